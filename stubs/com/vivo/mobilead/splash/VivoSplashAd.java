// Stand-in for the vivo ads SDK (an ad service, not to be had here): a splash is its placeholder over
// the activity, present once loaded; a tap is a click, and it is dismissed by its close control or
// after a few seconds.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd
{
	private static final int SHOW_TIME = 5000;

	private final Activity mActivity;
	private final SplashAdListener mListener;
	private final Handler mMain = new Handler(Looper.getMainLooper());
	private View mAdView;

	public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params)
	{
		mActivity = activity;
		mListener = listener;
	}

	public void loadAd()
	{
		final String why = VivoAdManager.getInstance().whyNoAd(mActivity);
		mMain.post(() -> {
			if (why != null)
			{
				mListener.onNoAD(new AdError(why));
				return;
			}
			mAdView = VivoAdManager.placeholder(mActivity, v -> mListener.onADClicked(), v -> dismiss());
			mActivity.addContentView(mAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mListener.onADPresent();
			mMain.postDelayed(this::dismiss, SHOW_TIME);
		});
	}

	private void dismiss()
	{
		close();
		mListener.onADDismissed();
	}

	public void close()
	{
		mMain.removeCallbacksAndMessages(null);
		VivoAdManager.remove(mAdView);
	}
}
