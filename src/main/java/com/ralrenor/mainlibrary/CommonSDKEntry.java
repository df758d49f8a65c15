package com.ralrenor.mainlibrary;

/**
 * One row per Register call, kept even when loading fails. In that case isValid is false and
 * className still records what was tried.
 */
public class CommonSDKEntry
{
	public CommonSDKInterface sdk;		// 需要创建的对象
	public CommonAppInterface app;
	public boolean isValid = false; 	// 创建是否成功
	public boolean isApp = false;		// 是否是 App 专有的
	public String className="";			// 需要创建的类型
};
