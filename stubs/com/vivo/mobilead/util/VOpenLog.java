// Stand-in for the vivo ads SDK (an ad service, not to be had here): its own log, off unless enabled.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog
{
	private static boolean sEnabled;

	public static void setEnableLog(boolean enabled)
	{
		sEnabled = enabled;
	}

	public static void log(String message)
	{
		if (sEnabled)
		{
			Log.d("VivoAd", message);
		}
	}
}
