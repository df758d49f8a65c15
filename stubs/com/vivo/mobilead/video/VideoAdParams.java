// Stand-in for the vivo ads SDK (an ad service, not to be had here): where a reward video goes.
package com.vivo.mobilead.video;

public class VideoAdParams
{
	public final String posId;

	private VideoAdParams(String posId)
	{
		this.posId = posId;
	}

	public static class Builder
	{
		private final VideoAdParams mParams;

		public Builder(String posId)
		{
			mParams = new VideoAdParams(posId);
		}

		public VideoAdParams build()
		{
			return mParams;
		}
	}
}
