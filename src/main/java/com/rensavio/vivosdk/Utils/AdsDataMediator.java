/*
 * Static holder for the reward video data string from Unity; it is null until first set.
 */
package com.rensavio.vivosdk.Utils;

public final class AdsDataMediator
{
	public static void SetRewardVideoFromUnityData(String a_sData)
	{
		mRewardVideoFromUnityData = a_sData;
	}
	public static String GetRewardVideoFromUnityData() { return mRewardVideoFromUnityData; }

	private static String mRewardVideoFromUnityData;
};
