/*
 * Runs a rewarded video in its own activity. On create it reads the Unity JSON that
 * VivoSDKImplement stored in AdsDataMediator before starting it, requests an ad, and plays the ad
 * in this activity once it loads. Listener callbacks send "OnAdsCallBack" with the matching event
 * id. Each failure or close path calls backToMainActivity. The ActivityBridge obtained on load
 * receives this activity's resume, pause and back-press events so the video player can react to
 * them.
 */
package com.rensavio.vivosdk.Advertisement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.rensavio.vivosdk.Utils.AdsDataMediator;
import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;
import com.ralrenor.mainlibrary.MainActivity;
import com.ralrenor.mainlibrary.SDKUtils.JsonUtils;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import org.json.JSONObject;

public class RewardVideoActivity extends Activity {

    private JSONObject mFromUnityData;
    private VivoVideoAd mRewardVideoAd;
    private ActivityBridge mActivityBridge;
    private VideoAdResponse mVideoAdResponse;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mediator carries the JSON string across the activity start, because the launching
        // Intent carries no extras.
        mFromUnityData = JsonUtils.GetJsonObject(AdsDataMediator.GetRewardVideoFromUnityData());
        initData();
    }

    private  void initData(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        VideoAdParams.Builder builder = new VideoAdParams.Builder("YOUR_VIVO_REWARD_VIDEO_POSITION_ID");
        mRewardVideoAd = new VivoVideoAd(this, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad(VideoAdResponse ad) {
                mVideoAdResponse = ad;
                if (mVideoAdResponse != null) {
                    // The bridge exists only after an ad has loaded. Until then, onResume, onPause
                    // and onBackPressed skip it through their null checks.
                    mActivityBridge = mRewardVideoAd.getActivityBridge();
                    mVideoAdResponse.playVideoAD(RewardVideoActivity.this);
                }
                // Sent whether or not the response was null, so Unity receives the success id even
                // when no video plays.
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdSuccessEventId"));
            }

            @Override
            public void onAdFailed(String msg) {
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdFailedEventId"));
                backToMainActivity();
            }

            @Override
            public void onVideoError(String msg) {
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdPlayErrorEventId"));
                backToMainActivity();
            }

            @Override
            public void onVideoStart() {
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdPlayStartEventId"));
            }

            @Override
            public void onVideoCompletion() {
                // The reward id is sent on completion. Closing is reported separately, through
                // onVideoClose or onVideoCloseAfterComplete.
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdPlayGetRewardEventId"));
            }

            @Override
            public void onVideoClose(int i) {
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdPlayCloseEventId"));
                backToMainActivity();
            }

            @Override
            public void onVideoCloseAfterComplete() {
                // Closing after completion sends a separate event, then leaves this activity too.
                Android2Unity.SendMessageToUnity("OnAdsCallBack",JsonUtils.GetStringValue(mFromUnityData,"onAdPlayCompleteEventId"));
                backToMainActivity();
            }

            // The network-error, frequency and request-limit callbacks leave the activity without
            // sending any event to Unity.
            @Override
            public void onNetError(String msg) {
                backToMainActivity();
            }

            @Override
            public void onFrequency() {
                backToMainActivity();
            }

            @Override
            public void onRequestLimit() {
                backToMainActivity();
            }
        });
        mRewardVideoAd.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // If the bridge reports that it consumed the back press, the activity stays open;
        // otherwise the default handling runs.
        if (mActivityBridge != null && mActivityBridge.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Starts MainActivity and then finishes this activity, so it is removed from the back stack.
     * Every exit path of the ad flow ends here.
     */
    private void backToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
