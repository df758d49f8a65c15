// Stand-in for the vivo ads SDK (an ad service, not to be had here): where a banner goes and how often it turns.
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams
{
	public final String posId;
	int refreshIntervalSeconds;
	BackUrlInfo backUrlInfo;

	private BannerAdParams(String posId)
	{
		this.posId = posId;
	}

	public static class Builder
	{
		private final BannerAdParams mParams;

		public Builder(String posId)
		{
			mParams = new BannerAdParams(posId);
		}

		public void setRefreshIntervalSeconds(int refreshIntervalSeconds)
		{
			mParams.refreshIntervalSeconds = refreshIntervalSeconds;
		}

		public void setBackUrlInfo(BackUrlInfo backUrlInfo)
		{
			mParams.backUrlInfo = backUrlInfo;
		}

		public BannerAdParams build()
		{
			return mParams;
		}
	}
}
