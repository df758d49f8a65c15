// Stand-in for the vivo ads SDK (an ad service, not to be had here): it is set up with the
// application; an ad loads only for that application and on an active network, and is one plain
// placeholder view: a solid block with the word AD, and a close control on it.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.util.VOpenLog;

public class VivoAdManager
{
	public static final String NOT_SET_UP = "ads SDK not set up";
	public static final String NO_NETWORK = "no network";

	private static final VivoAdManager sInstance = new VivoAdManager();

	private Application mApplication;

	public static VivoAdManager getInstance()
	{
		return sInstance;
	}

	public void init(Application application, String mediaId)
	{
		mApplication = application;
		VOpenLog.log("init " + mediaId);
	}

	/**
	 * Why no ad can load now, or null when one can.
	 */
	public String whyNoAd(Context context)
	{
		String why = null;
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (mApplication == null || mApplication != context.getApplicationContext())
		{
			why = NOT_SET_UP;
		}
		else if (network == null || !network.isConnected())
		{
			why = NO_NETWORK;
		}
		VOpenLog.log(why == null ? "ad loads" : "no ad: " + why);
		return why;
	}

	/**
	 * The ad's view: child 0 is the ad itself, child 1 its close control.
	 */
	public static View placeholder(Context context, View.OnClickListener onClick, View.OnClickListener onClose)
	{
		FrameLayout frame = new FrameLayout(context);
		TextView ad = new TextView(context);
		ad.setText("AD");
		ad.setTextSize(24);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.rgb(190, 90, 0));
		ad.setGravity(Gravity.CENTER);
		ad.setMinHeight(160);
		ad.setOnClickListener(onClick);
		frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Button close = new Button(context);
		close.setText("Close");
		close.setOnClickListener(onClose);
		frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		return frame;
	}

	public static void remove(View view)
	{
		if (view != null && view.getParent() != null)
		{
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
