/*
 * Do-nothing application hook, used when no registered app class can be created.
 */
package com.ralrenor.mainlibrary;

import android.app.Application;

public class CommonAppInterface
{
	public CommonAppInterface(Application a_Application)
	{
	}

	public void onCreate() { }
};
