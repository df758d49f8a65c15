// Stand-in for the vivo ads SDK (an ad service, not to be had here): a reward video loads when
// the SDK is set up and the network is active, else it reports the failure or the net error.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd
{
	private final Activity mActivity;
	private final VideoAdListener mListener;
	private final VideoAdResponse mResponse;

	public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener)
	{
		mActivity = activity;
		mListener = listener;
		mResponse = new VideoAdResponse(listener);
	}

	public void loadAd()
	{
		final String why = VivoAdManager.getInstance().whyNoAd(mActivity);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (why == null)
			{
				mListener.onAdLoad(mResponse);
			}
			else if (why.equals(VivoAdManager.NO_NETWORK))
			{
				mListener.onNetError(why);
			}
			else
			{
				mListener.onAdFailed(why);
			}
		});
	}

	public ActivityBridge getActivityBridge()
	{
		return new ActivityBridge(mResponse);
	}
}
