// Stand-in for the vivo ads SDK (an ad service, not to be had here): why no ad came.
package com.vivo.ad.model;

public class AdError
{
	private final String mErrorMsg;

	public AdError(String errorMsg)
	{
		mErrorMsg = errorMsg;
	}

	public String getErrorMsg()
	{
		return mErrorMsg;
	}
}
