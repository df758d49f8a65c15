/*
 * On creation, sets CommonSDKMediator's application, registers three app classes in priority
 * order, and runs onCreate on the first one that builds, or on a no-op default.
 */
package com.ralrenor.mainlibrary;

import android.app.Application;

public class UnityApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		InitCommonApplication(this);
	}

	private void InitCommonApplication(Application mainApplication)
	{
		CommonSDKMediator.mainApplication = mainApplication;

		CommonSDKMediator.RegisterApp("com.rensavio.vivosdk.VivoSDKApplication");
		CommonSDKMediator.RegisterApp("com.rensavio.opposdk.OppoSDKApplication");
		CommonSDKMediator.RegisterApp("com.ralrenor.project2.ChuanshanjiaSDKApplication");

		mCommonApplication = CommonSDKMediator.GetValidCommonApp();
		mCommonApplication.onCreate();
	}

	private CommonAppInterface mCommonApplication;
}
