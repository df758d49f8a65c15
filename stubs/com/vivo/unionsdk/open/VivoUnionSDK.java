// Stand-in for the vivo union SDK (a sign-in and billing service, not to be had here): it logs
// the app id it is set up with and shows a plain exit dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK
{
	public static void initSdk(Context context, String appId, boolean debug)
	{
		Log.i("VivoUnionSDK", "initSdk " + appId + " debug=" + debug);
	}

	public static void exit(Activity activity, final VivoExitCallback callback)
	{
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
				.setOnCancelListener(dialog -> callback.onExitCancel())
				.show();
	}
}
