// Stand-in for the Titanium runtime: the base of native modules, and the record of their infos.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class KrollModule extends KrollProxy
{
	private static final List<KrollModuleInfo> customModuleInfoList = new ArrayList<KrollModuleInfo>();

	public static synchronized void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfoList.add(info);
	}

	public static synchronized List<KrollModuleInfo> getCustomModuleInfoList()
	{
		return new ArrayList<KrollModuleInfo>(customModuleInfoList);
	}

	public void onDestroy(Activity activity)
	{
	}
}
