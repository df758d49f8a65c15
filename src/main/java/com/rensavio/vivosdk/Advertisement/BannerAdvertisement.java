/*
 * Shows a banner ad across the top of the host activity and passes each ad lifecycle event to
 * Unity. The constructor parses the caller's JSON and then posts init to the UI thread. init
 * builds the ad with its listener and attaches the ad view to the window. Each listener callback
 * sends an "OnAdsCallBack" message whose payload is the event id stored in that JSON under the
 * event's key, so the Unity side decides what each event means. Destroy releases the SDK banner,
 * and does nothing if init has not run yet.
 */
package com.rensavio.vivosdk.Advertisement;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;
import com.ralrenor.mainlibrary.SDKUtils.JsonUtils;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

import org.json.JSONObject;

public class BannerAdvertisement {

    private static final String TAG = "BannerAdvertisement";

    private Activity mActivity;
    private VivoBannerAd mBannerAd;
    /**
     * Parsed once in the constructor, and every callback reads its event id from here by key. For
     * example, onAdShow sends the value stored under "onAdShowEventId".
     */
    private JSONObject mFromUnityData;

    private  static final int REFRESH_INTERVAL = 15;//轮播时间15秒

    public BannerAdvertisement(Activity activity,String fromUnityData) {
        mFromUnityData = JsonUtils.GetJsonObject(fromUnityData);
        onCreate(activity);
    }

    private void onCreate(Activity activity){

        mActivity = activity;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });

    }

    public  void Destroy(){
        if(mBannerAd != null){
            mBannerAd.destroy();
        }
    }


    /**
     * Adds a view to the window, so it has to run on the UI thread; onCreate posts it there.
     */
    public void init() {
        //初始化参数
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_VIVO_BANNER_POSITION_ID");
        //设置轮播时间
        builder.setRefreshIntervalSeconds(REFRESH_INTERVAL);
        //设置点击后跳转的页面
        builder.setBackUrlInfo(new BackUrlInfo("",""));
        //初始化广告
        mBannerAd = new VivoBannerAd(mActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "onAdReady");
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

        // If the SDK returns no view, nothing is attached and only the listener callbacks report
        // what happened.
        View adView = mBannerAd.getAdView();
        if (adView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // MATCH_PARENT width with TOP gravity stretches the banner along the top edge, and the
            // ad view sets its own height.
            layoutParams.gravity = Gravity.TOP;
            mActivity.getWindow().addContentView(adView, layoutParams);
        }
    }
}
