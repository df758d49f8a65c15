// Stand-in for the vivo ads SDK (an ad service, not to be had here): where an interstitial goes.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams
{
	public final String posId;
	BackUrlInfo backUrlInfo;

	private InterstitialAdParams(String posId)
	{
		this.posId = posId;
	}

	public static class Builder
	{
		private final InterstitialAdParams mParams;

		public Builder(String posId)
		{
			mParams = new InterstitialAdParams(posId);
		}

		public void setBackUrlInfo(BackUrlInfo backUrlInfo)
		{
			mParams.backUrlInfo = backUrlInfo;
		}

		public InterstitialAdParams build()
		{
			return mParams;
		}
	}
}
