// Stand-in for the vivo ads SDK (an ad service, not to be had here): a banner is its placeholder
// view, ready and shown once loaded; a tap is a click, its close control closes it.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd
{
	private View mAdView;

	public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener)
	{
		final String why = VivoAdManager.getInstance().whyNoAd(activity);
		Handler main = new Handler(Looper.getMainLooper());
		if (why != null)
		{
			main.post(() -> listener.onAdFailed(new VivoAdError(why)));
			return;
		}
		mAdView = VivoAdManager.placeholder(activity, v -> listener.onAdClick(), v -> {
			destroy();
			listener.onAdClosed();
		});
		main.post(() -> {
			listener.onAdReady();
			listener.onAdShow();
		});
	}

	public View getAdView()
	{
		return mAdView;
	}

	public void destroy()
	{
		VivoAdManager.remove(mAdView);
	}
}
