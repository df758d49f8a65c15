/*
 * Fixed ad identifiers: the app ID plus the banner, interstitial, reward video and splash position
 * IDs.
 */
package com.rensavio.vivosdk.Utils;

public final class Constants
{
	public static final String ADS_APP_ID = "YOUR_ADS_APP_ID";
	public static final String ADS_BANNER_POS_ID = "YOUR_ADS_BANNER_POS_ID";
	public static final String ADS_INTERSTITIAL_POS_ID = "YOUR_ADS_INTERSTITIAL_POS_ID";
	public static final String ADS_REWARDVIDEO_ID = "YOUR_ADS_REWARDVIDEO_ID";
	public static final String ADS_SPLASH_POS_ID = "YOUR_ADS_SPLASH_POS_ID";
}
