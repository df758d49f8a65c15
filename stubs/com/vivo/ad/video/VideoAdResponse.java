// Stand-in for the vivo ads SDK (an ad service, not to be had here): a loaded reward video. It plays as
// its placeholder over the activity, starts, completes after a few seconds of play, and its close
// control closes it.
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;

public class VideoAdResponse
{
	private static final long VIDEO_TIME = 5000;

	private final VideoAdListener mListener;
	private final Handler mMain = new Handler(Looper.getMainLooper());
	private final Runnable mComplete = this::complete;
	private View mAdView;
	private long mPlayed = 0;
	private long mStarted;
	boolean mPlaying = false;
	private boolean mCompleted = false;

	public VideoAdResponse(VideoAdListener listener)
	{
		mListener = listener;
	}

	public void playVideoAD(Activity activity)
	{
		mAdView = VivoAdManager.placeholder(activity, null, v -> close());
		activity.addContentView(mAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mListener.onVideoStart();
		resume();
	}

	void resume()
	{
		if (mAdView != null && !mPlaying && !mCompleted)
		{
			mPlaying = true;
			mStarted = SystemClock.uptimeMillis();
			mMain.postDelayed(mComplete, VIDEO_TIME - mPlayed);
		}
	}

	void pause()
	{
		if (mPlaying)
		{
			mPlaying = false;
			mMain.removeCallbacks(mComplete);
			mPlayed += SystemClock.uptimeMillis() - mStarted;
		}
	}

	private void complete()
	{
		pause();
		mCompleted = true;
		mListener.onVideoCompletion();
	}

	private void close()
	{
		pause();
		VivoAdManager.remove(mAdView);
		if (mCompleted)
		{
			mListener.onVideoCloseAfterComplete();
		}
		else
		{
			mListener.onVideoClose((int) (mPlayed / 1000));
		}
	}
}
