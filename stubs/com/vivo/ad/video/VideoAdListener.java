// Stand-in for the vivo ads SDK (an ad service, not to be had here): the events of a reward video.
package com.vivo.ad.video;

public interface VideoAdListener
{
	void onAdLoad(VideoAdResponse ad);
	void onAdFailed(String msg);
	void onVideoError(String msg);
	void onVideoStart();
	void onVideoCompletion();
	void onVideoClose(int seconds);
	void onVideoCloseAfterComplete();
	void onNetError(String msg);
	void onFrequency();
	void onRequestLimit();
}
