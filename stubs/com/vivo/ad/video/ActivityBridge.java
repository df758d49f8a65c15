// Stand-in for the vivo ads SDK (an ad service, not to be had here): the host activity's lifecycle
// reaches the video: a pause pauses it, a resume plays on, and back is taken while it plays.
package com.vivo.ad.video;

public class ActivityBridge
{
	private final VideoAdResponse mResponse;

	public ActivityBridge(VideoAdResponse response)
	{
		mResponse = response;
	}

	public void onResume()
	{
		mResponse.resume();
	}

	public void onPause()
	{
		mResponse.pause();
	}

	public boolean onBackPressed()
	{
		return mResponse.mPlaying;
	}
}
