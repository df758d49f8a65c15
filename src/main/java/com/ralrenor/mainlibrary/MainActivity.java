/*
 * Unity host activity that loads two plug-ins by reflection during onCreate: the first usable
 * payment and ad SDK from CommonSDKMediator, and an analytics and share object. It then forwards
 * lifecycle callbacks to both and exposes public methods that Unity calls to reach them. Both
 * fields are assigned in onCreate, and later callbacks dereference them without checks. The back
 * key is offered to the SDK before the activity finishes.
 */
package com.ralrenor.mainlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;
import com.ralrenor.mainlibrary.SDKUtils.WindowUtils;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Constructor;

public class MainActivity extends UnityPlayerActivity
{
	private Context mContext;
	private CommonSDKInterface mCommonSDK;
	private UmengSDKInterface mUmengSDK;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// A player already present before base creation is quit and cleared first.
		if (mUnityPlayer != null)
		{
			mUnityPlayer.quit();
			mUnityPlayer = null;
		}

		super.onCreate(savedInstanceState);
		mContext = this;
		WindowUtils.activity = this;

		/* 初始化各个SDK */
		InitCommonSDK(savedInstanceState);
		// Runs after the common SDK; both fields must be non-null before onStart calls them.
		InitUmengSDK(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Here and in the callbacks below, the Umeng object is told before the common SDK.
		mUmengSDK.onStart();
		mCommonSDK.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		mUmengSDK.onRestart();
		mCommonSDK.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		mUmengSDK.onResume();
		mCommonSDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();

		mUmengSDK.onPause();
		mCommonSDK.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();

		mUmengSDK.onStop();
		mCommonSDK.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		mUmengSDK.onDestroy();
		mCommonSDK.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		mUmengSDK.onNewIntent(intent);
		mCommonSDK.onNewIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// Only the Umeng object receives permission results; CommonSDKInterface has no such
		// method.
		mUmengSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mUmengSDK.onActivityResult(requestCode, resultCode, data);
		mCommonSDK.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Volume and D-pad keys go to the base, back is consumed here, and any other key also
		// reaches the base.
		switch (event.getKeyCode())
		{
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_DPAD_DOWN:
				return super.dispatchKeyEvent(event);

			case KeyEvent.KEYCODE_BACK:
				// Only the release runs the back logic, so one press (down, then up) acts once;
				// the down event is swallowed too.
				if(event.getAction() == KeyEvent.ACTION_UP)
				{
					onBackPressed();
				}
				return true;	// <<-- 阻止 Unity 底层点掉後台
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onBackPressed()
	{
		// An SDK that claims the back key handles it alone; otherwise, including with the no-op
		// default, the activity finishes.
		if(mCommonSDK.overrideOnBackPressed())
		{
			mCommonSDK.onBackPressed();
		}
		else
		{
			finish();
		}
	}

	/* 1.1 初始化友盟 SDK */
	private void InitUmengSDK(Bundle savedInstanceState)
	{
		try
		{
			// Failing to find, build or cast this class leaves a no-op UmengSDKInterface, so later
			// calls still work.
			Class<?> the_class = Class.forName("com.rensavio.umengsdk.UmengSdkImplement");
			Constructor<?> constructor = the_class.getConstructor(Activity.class);
			mUmengSDK = (UmengSDKInterface) constructor.newInstance(this);
		}
		catch (Exception ex)
		{
			mUmengSDK = new UmengSDKInterface(this);
		}

		mUmengSDK.onCreate(savedInstanceState);
	}

	/* 1.2 初始化支付 SDK */
	private void InitCommonSDK(Bundle savedInstanceState)
	{
		// Must come before Register, whose constructors receive mainActivity.
		CommonSDKMediator.mainActivity = this;

		// Registration order is priority: the first of these that builds becomes mCommonSDK.
		CommonSDKMediator.Register("com.rensavio.vivosdk.VivoSDKImplement");
		CommonSDKMediator.Register("com.rensavio.opposdk.OppoSDKImplement");
		CommonSDKMediator.Register("com.ralrenor.project2.ChuanshanjiaSDKImplement");

		mCommonSDK = CommonSDKMediator.GetValidCommonSDK();
		mCommonSDK.onCreate(savedInstanceState);
	}

	/* interface for unity */

	/* 微信请求 */
	public void DirectWeiXinShareContent(String json_string)
	{
		mUmengSDK.DirectWeiXinShareContent(json_string);
	}

	public void DirectSinaShareContent(String json_string)
	{
		mUmengSDK.DirectSinaShareContent(json_string);
	}

	public void ShareURLWithBoard(String url_string, String title_string, String descb_string)
	{
		Android2Unity.SendLogToUnity("ShareURLWithBoard");
		mUmengSDK.ShareURLWithBoard(url_string, title_string, descb_string);
	}

	/* umeng sdk */
	/* enter */
	public void SetProcessEvent(String event_id, String event_label)
	{
		mUmengSDK.SetProcessEvent(event_id, event_label);
	}

	/* 2. leave */
	public void SetProcessEvents(String event_id, String event_label)
	{
		mUmengSDK.SetProcessEvents(event_id, event_label);
	}

	/* commonsdk */
	public void DOPay()
	{
		// These calls go to whichever SDK InitCommonSDK picked; with the default they do nothing.
		mCommonSDK.DOPay();
	}

	public boolean IsAdsSupportMobile()
	{
		return mCommonSDK.IsAdsSupportMobile();
	}
	// SplashAds
	public void StartSplashAds() { mCommonSDK.StartSplashAds(); }
	public void DestroySplashAds() { mCommonSDK.DestroySplashAds(); }

	// BannerAds
	public void StartBannerAds(String fromUnityData) { mCommonSDK.StartBannerAds(fromUnityData); }
	public void DestroyBannerAds() { mCommonSDK.DestroyBannerAds(); }

	// InterstitialAds
	public void StartInterstitialAds(String fromUnityData) { mCommonSDK.StartInterstitialAds(fromUnityData); }
	public void DestroyInterstitialAds() { mCommonSDK.DestroyInterstitialAds(); }

	// RewardVideo
	public void StartRewardVideo(String fromUnityData) { mCommonSDK.StartRewardVideo(fromUnityData); }
	public void DestroyRewardVideo() { mCommonSDK.DestroyRewardVideo(); }
}
