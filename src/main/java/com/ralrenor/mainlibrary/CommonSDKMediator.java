/*
 * Builds SDK objects from class names by reflection and keeps them in one list, from which the
 * first usable activity SDK or application hook is picked. mainActivity or mainApplication must be
 * set before Register or RegisterApp, because the constructors receive whichever value is set at
 * that moment. When nothing in the list fits, the Get methods return a no-op default instead of
 * null.
 */
package com.ralrenor.mainlibrary;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class CommonSDKMediator
{
	/**
	 * Shared by app and activity entries, in registration order. The first usable entry wins, and
	 * a class registered again replaces its earlier entry of the same kind.
	 */
	private static ArrayList<CommonSDKEntry> mSDKEntries = new ArrayList<CommonSDKEntry>();

	// 注册登记
	public static void Register(String class_name)
	{
		Register(class_name, false);
	}
	public static void RegisterApp(String class_name)
	{
		Register(class_name, true);
	}
	/**
	 * Both kinds share one list, so the Get methods tell them apart by which of sdk or app is
	 * non-null.
	 */
	public static void Register(String class_name, Boolean isApp)
	{
		CommonSDKEntry entry = new CommonSDKEntry();
		entry.className = class_name;
		entry.isApp = isApp;

		try
		{
			Class<?> the_class = Class.forName(class_name);

			if(isApp)
			{
				Constructor<?> constructor = the_class.getConstructor(Application.class);
				if (constructor != null)
				{
					entry.app = (CommonAppInterface) constructor.newInstance(mainApplication);
				}
			}
			else
			{
				Constructor<?> constructor = the_class.getConstructor(Activity.class);
				if (constructor != null)
				{
					entry.sdk = (CommonSDKInterface) constructor.newInstance(mainActivity);
				}
			}

			// Reached only if the class was found and its constructor, instantiation and cast all
			// succeeded; any failure goes to the catch, and the invalid entry is still listed.
			entry.isValid = true;
		}
		catch (Exception ex)
		{
			entry.sdk = null;
			entry.isValid = false;
		}

		// A re-created activity registers again: its new objects replace those bound to the old one.
		mSDKEntries.removeIf(old -> old.isApp == entry.isApp && old.className.equals(class_name));
		mSDKEntries.add(entry);
	}


	public static CommonSDKInterface GetValidCommonSDK()
	{
		for(int i=0; i<mSDKEntries.size(); i++)
		{
			CommonSDKEntry entry = mSDKEntries.get(i);
			if(entry.isValid && entry.sdk!=null)
			{
				return entry.sdk;
			}
		}

		// Nothing usable, so a fresh no-op instance bound to mainActivity is built on each call.
		return new CommonSDKInterface(mainActivity);
	}


	public static CommonAppInterface GetValidCommonApp()
	{
		for(int i=0; i<mSDKEntries.size(); i++)
		{
			CommonSDKEntry entry = mSDKEntries.get(i);
			if(entry.isValid && entry.app!=null)
			{
				return entry.app;
			}
		}

		return new CommonAppInterface(mainApplication);
	}


	/**
	 * Names the class whose hook GetValidCommonApp would return, or empty when it would fall back.
	 */
	public static String GetValidCommonAppName()
	{
		for(int i=0; i<mSDKEntries.size(); i++)
		{
			CommonSDKEntry entry = mSDKEntries.get(i);
			if(entry.isValid && entry.app!=null)
			{
				return entry.className;
			}
		}

		return "";
	}

	public static Activity mainActivity;
	public static Application mainApplication;
};
