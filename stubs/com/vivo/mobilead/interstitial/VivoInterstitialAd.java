// Stand-in for the vivo ads SDK (an ad service, not to be had here): an interstitial is its
// placeholder in a dialog, shown once loaded; a tap is a click, its close control closes it.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd
{
	private final Activity mActivity;
	private final IAdListener mListener;
	private boolean mLoaded = false;

	public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener)
	{
		mActivity = activity;
		mListener = listener;
	}

	public void load()
	{
		final String why = VivoAdManager.getInstance().whyNoAd(mActivity);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (why != null)
			{
				mListener.onAdFailed(new VivoAdError(why));
				return;
			}
			mLoaded = true;
			mListener.onAdReady();
		});
	}

	public void showAd()
	{
		if (!mLoaded)
		{
			return;
		}
		mLoaded = false;
		final Dialog dialog = new Dialog(mActivity);
		dialog.setContentView(VivoAdManager.placeholder(mActivity, v -> mListener.onAdClick(), v -> {
			dialog.dismiss();
			mListener.onAdClosed();
		}));
		dialog.show();
		mListener.onAdShow();
	}
}
