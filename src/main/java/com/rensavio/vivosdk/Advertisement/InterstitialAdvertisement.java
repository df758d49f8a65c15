/*
 * Loads an interstitial ad as soon as the object is built and shows it the moment it becomes
 * ready, passing each lifecycle event to Unity. The constructor parses the caller's JSON and posts
 * init to the UI thread. init builds the ad with its listener and then calls load. Ready, show,
 * failure, close and click events all arrive later through the listener. Each callback sends
 * "OnAdsCallBack" with the event id stored under that event's key in the JSON.
 */
package com.rensavio.vivosdk.Advertisement;

import android.app.Activity;
import android.util.Log;

import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;
import com.ralrenor.mainlibrary.SDKUtils.JsonUtils;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

import org.json.JSONObject;

public class InterstitialAdvertisement {

    private static final String TAG = "InterstitialAds";

    private Activity mActivity;
    private VivoInterstitialAd mInterstitialAd;
    private JSONObject mFromUnityData;

    public InterstitialAdvertisement(Activity activity,String fromUnityData) {
        mFromUnityData = JsonUtils.GetJsonObject(fromUnityData);
        onCreate(activity);
    }


    private void onCreate(Activity activity) {
        mActivity = activity;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }


    private void init() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_VIVO_INTERSTITIAL_POSITION_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "interstitialback"));
        mInterstitialAd = new VivoInterstitialAd(mActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "onAdReady");
                // The listener is created before the constructor's result is assigned to
                // mInterstitialAd, so this check covers a ready callback that arrives before that
                // assignment.
                if (mInterstitialAd != null) {
                    mInterstitialAd.showAd();
                }
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdReadyEventId"));
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdShowEventId"));
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed:errMsg=" + (vivoAdError != null ? vivoAdError.getErrorMsg() : ""));
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdFailedEventId"));
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClose");
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdCloseEventId"));
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdClickEventId"));
            }
        });
        // Called after the assignment above, so the ad object exists when loading begins.
        mInterstitialAd.load();
    }

}
