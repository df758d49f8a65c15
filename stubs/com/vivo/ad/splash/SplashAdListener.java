// Stand-in for the vivo ads SDK (an ad service, not to be had here): the events of a splash ad.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener
{
	void onADPresent();
	void onNoAD(AdError adError);
	void onADDismissed();
	void onADClicked();
}
