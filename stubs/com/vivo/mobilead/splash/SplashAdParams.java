// Stand-in for the vivo ads SDK (an ad service, not to be had here): where a splash goes and what it names.
package com.vivo.mobilead.splash;

public class SplashAdParams
{
	public final String posId;
	int fetchTimeout;
	String appTitle;
	String appDesc;
	int splashOrientation;

	private SplashAdParams(String posId)
	{
		this.posId = posId;
	}

	public static class Builder
	{
		private final SplashAdParams mParams;

		public Builder(String posId)
		{
			mParams = new SplashAdParams(posId);
		}

		public void setFetchTimeout(int fetchTimeout)
		{
			mParams.fetchTimeout = fetchTimeout;
		}

		public void setAppTitle(String appTitle)
		{
			mParams.appTitle = appTitle;
		}

		public void setAppDesc(String appDesc)
		{
			mParams.appDesc = appDesc;
		}

		public void setSplashOrientation(int splashOrientation)
		{
			mParams.splashOrientation = splashOrientation;
		}

		public SplashAdParams build()
		{
			return mParams;
		}
	}
}
