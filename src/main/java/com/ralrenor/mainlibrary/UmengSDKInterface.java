/*
 * Default do-nothing analytics and share object. MainActivity falls back to it when its reflective
 * load fails, and forwards lifecycle callbacks, permission results, share requests and event calls
 * to it. A loaded implementation must subclass this and offer a public constructor taking an
 * Activity.
 */
package com.ralrenor.mainlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class UmengSDKInterface
{
	/* constructor */
	public UmengSDKInterface(Activity activity)
	{
	}

	/* life-circle */
	public void onCreate(Bundle savedInstanceState) {}
	public void onStart() {}
	public void onRestart() {}
	public void onResume() {}
	public void onPause() {}
	public void onStop() {}
	public void onDestroy() {}
	public void onNewIntent(Intent intent) {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	/**
	 * MainActivity forwards permission results only to this object.
	 */
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {}

	/* interface */

	/* 微信请求 */
	public void DirectWeiXinShareContent(String json_string)
	{
	}

	public void DirectSinaShareContent(String json_string)
	{
	}

	public void ShareURLWithBoard(String url_string, String title_string, String descb_string)
	{
	}

	/* umeng sdk */
	/* 1. enter */
	public void SetProcessEvent(String event_id, String event_label)
	{
	}

	/* 2. leave */
	public void SetProcessEvents(String event_id, String event_label)
	{
	}
}
