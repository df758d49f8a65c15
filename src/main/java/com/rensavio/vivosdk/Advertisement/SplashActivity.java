/*
 * Shows a vivo splash ad in its own activity and returns to MainActivity when the ad is dismissed,
 * fails to load, or throws during setup. Each ad event and lifecycle event is also reported to
 * Unity under its own message name. The mCanJump flag, written by onResume, onPause and next,
 * makes sure the return to MainActivity happens only while this activity is in the foreground. A
 * dismissal that arrives while the activity is paused is held back until the next resume.
 */
package com.rensavio.vivosdk.Advertisement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.ralrenor.mainlibrary.Android2Unity.Android2Unity;
import com.ralrenor.mainlibrary.MainActivity;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashActivity extends Activity {

    private static final int FETCH_TIME_OUT = 3000;
    private static final String TAG = "SplashActivity";
    private static final String APP_TITLE = "数字也疯狂";
    private static final String APP_DESC = "数字消除游戏";

    private VivoSplashAd mSplashAd;

    /**
     * True while the activity is resumed. A dismissal that arrives while it is false sets it to
     * true, so the next onResume completes the jump.
     */
    private boolean mCanJump = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchSplashAd();
    }

    private void fetchSplashAd() {
        try {
            SplashAdParams.Builder builder = new SplashAdParams.Builder("YOUR_VIVO_SPLASH_POSITION_ID");

            builder.setFetchTimeout(FETCH_TIME_OUT);
            builder.setAppTitle(APP_TITLE);
            builder.setAppDesc(APP_DESC);
            builder.setSplashOrientation(2);
            mSplashAd = new VivoSplashAd(this, new SplashAdListener() {
                @Override
                public void onADPresent() {
                    Log.d(TAG, "onAdShow");
                    Android2Unity.SendMessageToUnity("OnSplashAdShow","");
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.d(TAG, "onAdFailed errMsg=" + (adError != null ? adError.getErrorMsg() : "null"));
                    Android2Unity.SendMessageToUnity("OnSplashAdFailed",adError != null ? adError.getErrorMsg() : "null");
                    backToMainActivity();
                }

                @Override
                public void onADDismissed() {
                    Android2Unity.SendMessageToUnity("OnSplashAdDismissed","");
                    next();
                }

                @Override
                public void onADClicked() {
                    Log.d(TAG, "onAdClick");
                    Android2Unity.SendMessageToUnity("OnSplashAdClick","");
                }
            }, builder.build());
            mSplashAd.loadAd();
        } catch (Exception e) {
            Log.w(TAG, "vivo fetchSplashAd exception:", e);
            Android2Unity.SendLogToUnity(String.format("vivo fetchSplashAd exception:%s",e.getMessage()));
            backToMainActivity();
        }
    }

    private void backToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * If the ad is dismissed while the activity is resumed, mCanJump is true and the jump happens
     * at once. If it is dismissed while paused, mCanJump is false, so it is set to true and
     * onResume then calls next again, which jumps.
     */
    private void next() {
        if (mCanJump) {
            backToMainActivity();
        } else {
            mCanJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Android2Unity.SendMessageToUnity("OnSplashAdResume","");

        // On the first resume after onCreate the flag is still false, so no jump happens. It is
        // then set to true so that a later dismissal can jump.
        if(mCanJump){
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Android2Unity.SendMessageToUnity("OnSplashAdPause","");
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        if (mSplashAd != null) {
            mSplashAd.close();
            Android2Unity.SendMessageToUnity("OnSplashAdDestroy","");
        }
        super.onDestroy();
    }

    /**
     * 屏蔽返回键和Home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
