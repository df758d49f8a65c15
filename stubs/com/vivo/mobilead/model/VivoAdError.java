// Stand-in for the vivo ads SDK (an ad service, not to be had here): why no ad came.
package com.vivo.mobilead.model;

public class VivoAdError
{
	private final String mErrorMsg;

	public VivoAdError(String errorMsg)
	{
		mErrorMsg = errorMsg;
	}

	public String getErrorMsg()
	{
		return mErrorMsg;
	}
}
