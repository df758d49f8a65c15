/*
 * Checks the rules and error paths under the jobs: which registered entry the mediator picks and
 * its no-op fallback, and which keys open or close the exit dialog. It also covers a splash
 * dismissed while paused or without network, and a reward video closed early or never loaded. The
 * rest covers the ids ad events carry and how permission requests follow the grants. It reuses
 * JobsTest's IDS, ads and run with UnityHost, and noNetwork makes VivoAdManager.whyNoAd report no
 * network.
 */
package com.ralrenor.mainlibrary;

import static com.ralrenor.mainlibrary.JobsTest.IDS;
import static com.ralrenor.mainlibrary.JobsTest.ads;
import static com.ralrenor.mainlibrary.JobsTest.run;
import static com.ralrenor.mainlibrary.UnityHost.heard;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PermissionInfo;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.ralrenor.mainlibrary.SDKUtils.PermissionUtils;
import com.rensavio.vivosdk.Advertisement.RewardVideoActivity;
import com.rensavio.vivosdk.Advertisement.SplashActivity;
import com.rensavio.vivosdk.Utils.AdsDataMediator;
import com.rensavio.vivosdk.VivoSDKApplication;
import com.rensavio.vivosdk.VivoSDKImplement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	@After
	public void tearDown() throws Exception
	{
		UnityHost.reset();
	}

	/**
	 * Clears the active network, so every later whyNoAd in the test returns NO_NETWORK and no ad
	 * loads.
	 */
	private static void noNetwork()
	{
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static void returnsToTheGame(Activity activity)
	{
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mediatorTakesTheFirstEntryThatLoadsFromOneListOfAppAndActivityEntries() throws Exception
	{
		// Clears the entries registered at app start so only the five below count, in this order.
		UnityHost.reset();
		// The opposdk entries come first, yet the vivosdk classes must win, so entries that fail
		// to load are passed over; CommonSDKInterface, registered last, loses to the earlier
		// loadable one.
		CommonSDKMediator.RegisterApp("com.rensavio.opposdk.OppoSDKApplication");
		CommonSDKMediator.Register("com.rensavio.opposdk.OppoSDKImplement");
		CommonSDKMediator.RegisterApp("com.rensavio.vivosdk.VivoSDKApplication");
		CommonSDKMediator.Register("com.rensavio.vivosdk.VivoSDKImplement");
		CommonSDKMediator.Register("com.ralrenor.mainlibrary.CommonSDKInterface");
		assertTrue(CommonSDKMediator.GetValidCommonSDK() instanceof VivoSDKImplement);
		assertTrue(CommonSDKMediator.GetValidCommonApp() instanceof VivoSDKApplication);
		assertEquals("com.rensavio.vivosdk.VivoSDKApplication", CommonSDKMediator.GetValidCommonAppName());
	}

	@Test
	public void mediatorFallsBackToTheNoOpDefaults() throws Exception
	{
		UnityHost.reset();
		// The only registered entry is expected not to load, leaving the no-op base classes and an
		// empty app name.
		CommonSDKMediator.Register("com.ralrenor.project2.ChuanshanjiaSDKImplement");
		assertSame(CommonSDKInterface.class, CommonSDKMediator.GetValidCommonSDK().getClass());
		assertSame(CommonAppInterface.class, CommonSDKMediator.GetValidCommonApp().getClass());
		assertEquals("", CommonSDKMediator.GetValidCommonAppName());
		// mUmengSDK is private and read by reflection; with no entries the game holds the plain
		// UmengSDKInterface.
		Field umeng = MainActivity.class.getDeclaredField("mUmengSDK");
		umeng.setAccessible(true);
		assertSame(UmengSDKInterface.class, umeng.get(UnityHost.launch()).getClass());
	}

	@Test
	public void backActsOnReleaseOnlyCancelKeepsTheGameAndOtherKeysPassOn()
	{
		MainActivity main = UnityHost.launch();
		// Back is consumed on press, but no dialog opens until release.
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Other keys are not consumed.
		assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT)));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Cancel dismisses the dialog; after posted work runs the game is still not finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(Duration.ZERO);
		assertFalse(main.isFinishing());
	}

	@Test
	public void splashDismissedWhilePausedLeavesOnResumeAndSwallowsBack()
	{
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		run(Duration.ZERO);
		// Back is swallowed while the splash shows; the release, not asserted here, must not make
		// it leave either, as the checks below show.
		assertTrue(splash.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		splash.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Pausing before the five seconds run out means the dismissal arrives while the splash is
		// paused.
		splash.pause();
		run(Duration.ofSeconds(5));
		assertTrue(heard().contains("OnSplashAdDismissed"));
		// While paused, the dismissed splash neither starts the game nor finishes; it leaves only
		// once resumed.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		assertFalse(splash.get().isFinishing());
		splash.resume();
		returnsToTheGame(splash.get());
		splash.destroy();
		assertTrue(heard().endsWith("{\"msgType\":\"OnSplashAdDestroy\",\"content\":\"\"}\n"));
	}

	@Test
	public void splashWithoutAdFailsAndReturns()
	{
		noNetwork();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		run(Duration.ZERO);
		// The failure content is VivoAdManager.NO_NETWORK, and the splash returns to the game at
		// once, without waiting five seconds.
		assertTrue(heard().contains("{\"msgType\":\"OnSplashAdFailed\",\"content\":\"no network\"}"));
		returnsToTheGame(splash);
	}

	@Test
	public void rewardVideoClosedEarlyReturnsWithoutReward()
	{
		// The ids are set directly, since no Unity call passes them before this activity is built.
		AdsDataMediator.SetRewardVideoFromUnityData(IDS);
		RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
		// Two seconds of play, under the 5000 ms VIDEO_TIME: close pauses, adding 2000 ms to
		// mPlayed, and calls onVideoClose(2000 / 1000 = 2), heard as closed early with no reward.
		run(Duration.ofSeconds(2));
		UnityHost.lastView(video.getWindow()).getChildAt(1).performClick();
		assertEquals(ads("start") + ads("loaded") + ads("closed early"), heard());
		returnsToTheGame(video);
	}

	@Test
	public void rewardVideoWithoutNetworkReturnsSilently()
	{
		noNetwork();
		AdsDataMediator.SetRewardVideoFromUnityData(IDS);
		RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
		run(Duration.ZERO);
		// With no network nothing reaches Unity, yet the activity still returns to the game.
		assertEquals("", heard());
		returnsToTheGame(video);
	}

	@Test
	public void adEventsSendTheJsonsIdsAndEmptyForAnAbsentKey()
	{
		MainActivity main = UnityHost.launch();
		// This JSON names only the show event, so every other event of this ad sends empty
		// content.
		main.StartInterstitialAds("{\"onAdShowEventId\":\"show\"}");
		run(Duration.ZERO);
		UnityHost.lastView(ShadowDialog.getLatestDialog().getWindow()).getChildAt(1).performClick();
		noNetwork();
		main.StartBannerAds(IDS);
		run(Duration.ZERO);
		// Worked through: show, then ready with an empty id, then the close control (child 1) with
		// an empty id, then the banner, with IDS but no network, sends its failed id.
		assertEquals(ads("show") + ads("") + ads("") + ads("failed"), heard());
	}

	@Test
	public void permissionRequestsFollowTheGrants() throws Exception
	{
		Activity main = UnityHost.launch();
		List<Integer> codes = new ArrayList<>();
		ShadowActivity shadow = shadowOf(main);
		PermissionUtils.requestPermission(main, 13, codes::add);
		assertNull(shadow.getLastRequestedPermission());
		PermissionUtils.requestPermission(main, 1, codes::add);
		assertEquals(1, shadow.getLastRequestedPermission().requestCode);
		assertArrayEquals(new String[] { PermissionUtils.PERMISSION_ACCESS_FINE_LOCATION }, shadow.getLastRequestedPermission().requestedPermissions);
		// As on a device: the user can grant the dangerous ones; WAKE_LOCK comes with the install,
		// the others only to the system.
		List<String> dangerous = List.of(PermissionUtils.PERMISSION_WRITE_EXTERNAL_STORAGE, PermissionUtils.PERMISSION_ACCESS_FINE_LOCATION, PermissionUtils.PERMISSION_CALL_PHONE,
				PermissionUtils.PERMISSION_READ_PHONE_STATE, PermissionUtils.PERMISSION_READ_EXTERNAL_STORAGE, PermissionUtils.PERMISSION_ACCESS_COARSE_LOCATION, PermissionUtils.PERMISSION_GET_ACCOUNTS);
		// Registers every PERMISSION_ constant with the package manager at its protection level,
		// as the existing note above describes.
		for (Field field : PermissionUtils.class.getFields())
		{
			if (field.getName().startsWith("PERMISSION_"))
			{
				PermissionInfo info = new PermissionInfo();
				info.name = (String) field.get(null);
				info.protectionLevel = dangerous.contains(info.name) ? PermissionInfo.PROTECTION_DANGEROUS : PermissionInfo.PROTECTION_SIGNATURE;
				shadowOf(main.getPackageManager()).addPermissionInfo(info);
			}
		}
		PermissionUtils.requestMultiPermissions(main, codes::add);
		// Only the seven dangerous permissions are asked for; the signature ones are left out.
		assertEquals(dangerous.size(), shadow.getLastRequestedPermission().requestedPermissions.length);
		// Granting the first six leaves GET_ACCOUNTS; with a rationale due, the request waits
		// behind a dialog whose positive button asks for it alone.
		shadowOf(main.getApplication()).grantPermissions(dangerous.subList(0, 6).toArray(new String[0]));
		shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(PermissionUtils.PERMISSION_GET_ACCOUNTS, true);
		PermissionUtils.requestMultiPermissions(main, codes::add);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(Duration.ZERO);
		assertArrayEquals(new String[] { PermissionUtils.PERMISSION_GET_ACCOUNTS }, shadow.getLastRequestedPermission().requestedPermissions);
		shadowOf(main.getApplication()).grantPermissions(PermissionUtils.PERMISSION_GET_ACCOUNTS);
		PermissionUtils.requestMultiPermissions(main, codes::add);
		// Once all are granted the multi request calls back with CODE_MULTI_PERMISSION, and as
		// this is the list's only entry, none of the earlier requests called back.
		assertEquals(List.of(PermissionUtils.CODE_MULTI_PERMISSION), codes);
	}
}
