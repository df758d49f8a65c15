/*
 * Routes the game's general ad and exit requests to the vivo implementations. Splash and rewarded
 * video run in their own activities, started from the host activity. Banner and interstitial ads
 * are helper objects that attach to the host activity, and only the banner keeps a handle that can
 * be destroyed later. The rewarded video's Unity JSON travels through AdsDataMediator, because
 * that activity is started with an Intent that carries no extras.
 */
package com.rensavio.vivosdk;

import android.app.Activity;
import android.content.Intent;

import com.rensavio.vivosdk.Advertisement.BannerAdvertisement;
import com.rensavio.vivosdk.Advertisement.InterstitialAdvertisement;
import com.rensavio.vivosdk.Advertisement.RewardVideoActivity;
import com.rensavio.vivosdk.Advertisement.SplashActivity;
import com.rensavio.vivosdk.Utils.AdsDataMediator;
import com.ralrenor.mainlibrary.CommonSDKInterface;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoSDKImplement extends CommonSDKInterface {

    private BannerAdvertisement mBannerAdvertisement;
    private InterstitialAdvertisement mInterstitialAdvertisement;

    private Activity mActivity;

    public VivoSDKImplement(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void StartSplashAds() {
        Intent intent = new Intent(mActivity, SplashActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void DestroySplashAds() {

    }

    @Override
    public void StartBannerAds(String fromUnityData) {
        // Each call builds a new banner and replaces the stored reference.
        mBannerAdvertisement = new BannerAdvertisement(mActivity,fromUnityData);
    }

    @Override
    public void DestroyBannerAds() {
        if(mBannerAdvertisement != null){
            mBannerAdvertisement.Destroy();
            mBannerAdvertisement = null;
        }
    }

    @Override
    public void StartInterstitialAds(String fromUnityData) {
        mInterstitialAdvertisement = new InterstitialAdvertisement(mActivity,fromUnityData);
    }

    @Override
    public void DestroyInterstitialAds() {

    }

    @Override
    public void StartRewardVideo(String fromUnityData) {
        // Stored before startActivity so that RewardVideoActivity.onCreate can read it.
        AdsDataMediator.SetRewardVideoFromUnityData(fromUnityData);

        Intent intent = new Intent(mActivity, RewardVideoActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void DestroyRewardVideo() {

    }

    @Override
    public void onBackPressed() {
        // The union SDK shows its exit prompt, and the host activity finishes only if the player
        // confirms.
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                //这里可调用游戏的退出方式
                mActivity.finish();
            }

            @Override
            public void onExitCancel() {
                //一般这里不用写什么
            }
        });

    }

    @Override
    public boolean overrideOnBackPressed() {
        return true;
    }

    @Override
    public boolean IsAdsSupportMobile() {
        return true;
    }
}
