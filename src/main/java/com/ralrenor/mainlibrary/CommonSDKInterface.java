/*
 * Default do-nothing SDK: every lifecycle, back-key, payment and ad method is empty, so
 * MainActivity can forward calls without checks when no registered SDK class loads. Subclasses
 * built by CommonSDKMediator through their Activity constructor override whatever they support.
 */
package com.ralrenor.mainlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CommonSDKInterface
{
	/* constructor */
	public CommonSDKInterface(Activity activity)
	{
	}

	/* life-circle */
	public void onCreate(Bundle savedInstanceState) {}
	public void onStart() {}
	public void onRestart() {}
	public void onResume() {}
	public void onPause() {}
	public void onStop() {}
	public void onDestroy() {}
	public void onNewIntent(Intent intent) {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	/**
	 * Returning false makes MainActivity finish on back instead of calling onBackPressed here.
	 */
	public boolean overrideOnBackPressed() { return false; }
	public void onBackPressed() { }

	/* interface */
	public void DOPay() { }


	public boolean IsAdsSupportMobile() { return false; }

	// SplashAds
	public void StartSplashAds() { }
	public void DestroySplashAds() { }

	// BannerAds
	public void StartBannerAds(String fromUnityData) { }
	public void DestroyBannerAds() { }

	// InterstitialAds
	public void StartInterstitialAds(String fromUnityData) { }
	public void DestroyInterstitialAds() { }

	// RewardVideo
	public void StartRewardVideo(String fromUnityData) { }
	public void DestroyRewardVideo() { }
}
