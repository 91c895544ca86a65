// Stand-in for the Titanium runtime: the app's settings, as the app gives them.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getId();
	String getName();
	String getVersion();
}
