/*
 * Drives each job of the game end to end under Robolectric: app start, the game's lifecycle, back
 * and exit, the splash, banner, interstitial and reward video ads, messages to Unity, toasts and
 * permissions. Each test launches MainActivity through UnityHost and calls what a Unity script
 * would call. It then advances the main looper with run, so posted and delayed ad events fire.
 * Last, it compares heard(), the Unity log read back line by line, with the expected message
 * lines. tearDown clears the mediator's entries, which outlive a test.
 */
package com.ralrenor.mainlibrary;

import static com.ralrenor.mainlibrary.UnityHost.heard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;
import com.ralrenor.mainlibrary.SDKUtils.PermissionUtils;
import com.ralrenor.mainlibrary.SDKUtils.WindowUtils;
import com.rensavio.vivosdk.Advertisement.RewardVideoActivity;
import com.rensavio.vivosdk.Advertisement.SplashActivity;
import com.rensavio.vivosdk.VivoSDKImplement;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * One test a job of the program, as Android and Unity meet it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	/**
	 * Each key names an ad event and its value is the content Unity gets when that event fires, so
	 * expected output can use short words such as closed early.
	 */
	static final String IDS = "{\"onAdReadyEventId\":\"ready\",\"onAdShowEventId\":\"show\",\"onAdClickEventId\":\"click\",\"onAdCloseEventId\":\"close\","
			+ "\"onAdSuccessEventId\":\"loaded\",\"onAdPlayStartEventId\":\"start\",\"onAdPlayGetRewardEventId\":\"reward\",\"onAdPlayCompleteEventId\":\"complete\","
			+ "\"onAdPlayCloseEventId\":\"closed early\",\"onAdFailedEventId\":\"failed\"}";

	/**
	 * One line of heard() for an ad event, newline included; ads("click") is what a click sends
	 * with IDS.
	 */
	static String ads(String id)
	{
		return "PlatformManager.MessageFromAndroid: {\"msgType\":\"OnAdsCallBack\",\"content\":\"" + id + "\"}\n";
	}

	/**
	 * Advances the main looper clock, running posted work and delayed tasks that fall due;
	 * Duration.ZERO runs only what is due now, such as ad callbacks posted on load.
	 */
	static void run(Duration duration)
	{
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	@After
	public void tearDown() throws Exception
	{
		UnityHost.reset();
	}

	@Test
	public void appStartSetsUpTheVivoHookAndBothSdks()
	{
		Application application = RuntimeEnvironment.getApplication();
		assertTrue(application instanceof UnityApplication);
		assertEquals("com.rensavio.vivosdk.VivoSDKApplication", CommonSDKMediator.GetValidCommonAppName());
		assertEquals("initSdk YOUR_VIVO_APP_ID debug=false", ShadowLog.getLogsForTag("VivoUnionSDK").get(0).msg);
		// whyNoAd returns null only when VivoAdManager.init got this same application and a
		// network is connected, so null shows the ads SDK was set up at app start.
		assertNull(VivoAdManager.getInstance().whyNoAd(application));
	}

	@Test
	public void gameStartShowsThePlayerAndForwardsTheLifecycle()
	{
		// Runs each lifecycle step, and below both result callbacks, once; none may throw, and the
		// player must remain the content's first child.
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().restart().resume().newIntent(new Intent());
		MainActivity main = game.get();
		main.onActivityResult(1, 0, null);
		main.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertTrue(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
		assertTrue(CommonSDKMediator.GetValidCommonSDK() instanceof VivoSDKImplement);
		// A second launch after the first game is destroyed must still take a banner, added after
		// the player as the content's last child.
		game.pause().stop().destroy();
		main = UnityHost.launch();
		main.StartBannerAds(IDS);
		run(Duration.ZERO);
		assertFalse(UnityHost.lastView(main.getWindow()) instanceof UnityPlayer);
	}

	@Test
	public void backShowsTheExitDialogOnceAndExitFinishes()
	{
		MainActivity main = UnityHost.launch();
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		// Press and release are both consumed, yet only one dialog opens across them.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(main.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(Duration.ZERO);
		assertTrue(main.isFinishing());
	}

	@Test
	public void adsAreSupported()
	{
		assertTrue(UnityHost.launch().IsAdsSupportMobile());
	}

	@Test
	public void splashAdShowsThenReturnsToTheGame()
	{
		MainActivity main = UnityHost.launch();
		main.StartSplashAds();
		// Robolectric records the started intent without creating the activity, so the test builds
		// the splash from it.
		Intent intent = shadowOf(main).getNextStartedActivity();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		run(Duration.ZERO);
		UnityHost.lastView(splash.getWindow()).getChildAt(0).performClick();
		run(Duration.ofSeconds(5));
		assertEquals("PlatformManager.MessageFromAndroid: {\"msgType\":\"OnSplashAdResume\",\"content\":\"\"}\n"
				+ "PlatformManager.MessageFromAndroid: {\"msgType\":\"OnSplashAdShow\",\"content\":\"\"}\n"
				+ "PlatformManager.MessageFromAndroid: {\"msgType\":\"OnSplashAdClick\",\"content\":\"\"}\n"
				+ "PlatformManager.MessageFromAndroid: {\"msgType\":\"OnSplashAdDismissed\",\"content\":\"\"}\n", heard());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void bannerShowsAtTheTopWithItsIdsUntilDestroyed()
	{
		MainActivity main = UnityHost.launch();
		main.StartBannerAds(IDS);
		run(Duration.ZERO);
		ViewGroup banner = UnityHost.lastView(main.getWindow());
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		banner.getChildAt(0).performClick();
		// The SDK posts ready and show together after load; the tap on child 0, the ad itself,
		// adds click.
		assertEquals(ads("ready") + ads("show") + ads("click"), heard());
		main.DestroyBannerAds();
		assertTrue(UnityHost.lastView(main.getWindow()) instanceof UnityPlayer);
	}

	@Test
	public void interstitialShowsItselfWhenReady()
	{
		MainActivity main = UnityHost.launch();
		main.StartInterstitialAds(IDS);
		run(Duration.ZERO);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Show precedes ready: the ready handler must show the ad, firing onAdShow inside showAd,
		// before it sends its own ready message.
		assertEquals(ads("show") + ads("ready"), heard());
	}

	@Test
	public void rewardVideoPlaysAndRewards()
	{
		MainActivity main = UnityHost.launch();
		main.StartRewardVideo(IDS);
		Intent intent = shadowOf(main).getNextStartedActivity();
		RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
		run(Duration.ofSeconds(1));
		// One second in, the video is playing, so ActivityBridge.onBackPressed reports it busy and
		// back leaves the activity open.
		video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(video.isFinishing());
		// The completion was posted 5000 ms after start; 1000 plus 5000 ms passes it, so the close
		// below comes after completion.
		run(Duration.ofSeconds(5));
		UnityHost.lastView(video.getWindow()).getChildAt(1).performClick();
		// Start precedes loaded: the load handler plays the video, firing onVideoStart inside
		// playVideoAD, before it reports loaded.
		assertEquals(ads("start") + ads("loaded") + ads("reward") + ads("complete"), heard());
		assertEquals(MainActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
		assertTrue(video.isFinishing());
	}

	@Test
	public void messagesReachUnityAsJson()
	{
		Android2Unity.SendMessageToUnity("type", "content");
		Android2Unity.SendLogToUnity("log");
		// UnitySendMessage logs object.method: message; a message goes out as msgType and content
		// JSON, a log as plain text.
		assertEquals("PlatformManager.MessageFromAndroid: {\"msgType\":\"type\",\"content\":\"content\"}\n"
				+ "PlatformManager.LogFromAndroid: log\n", heard());
	}

	@Test
	public void toastShowsOnTheGame()
	{
		UnityHost.launch();
		WindowUtils.ShowToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void grantedPermissionCallsBack()
	{
		Activity main = UnityHost.launch();
		shadowOf(main.getApplication()).grantPermissions(PermissionUtils.PERMISSION_CALL_PHONE);
		List<Integer> codes = new ArrayList<>();
		PermissionUtils.requestPermission(main, 2, codes::add);
		// CALL_PHONE is already granted, so request code 2 calls straight back with its code.
		assertEquals(List.of(2), codes);
	}
}
