// Stand-in for the vivo ads SDK (an ad service, not to be had here): why no banner or
// interstitial came, as AdError tells it for a splash.
package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError
{
	public VivoAdError(String errorMsg)
	{
		super(errorMsg);
	}
}
