// Stand-in for the vivo ads SDK (an ad service, not to be had here): the events of a banner or an interstitial.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener
{
	void onAdReady();
	void onAdShow();
	void onAdFailed(VivoAdError vivoAdError);
	void onAdClosed();
	void onAdClick();
}
