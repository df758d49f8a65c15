// Stand-in for the vivo ads SDK (an ad service, not to be had here): where a clicked ad leads back to.
package com.vivo.mobilead.model;

public class BackUrlInfo
{
	public final String url;
	public final String name;

	public BackUrlInfo(String url, String name)
	{
		this.url = url;
		this.name = name;
	}
}
