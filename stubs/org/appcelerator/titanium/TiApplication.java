// Stand-in for the Titanium runtime: the base of the app's Application.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public class TiApplication extends Application
{
	private static final String TAG = "TiApplication";
	private static TiApplication tiApp;
	protected ITiAppInfo appInfo;

	public static TiApplication getInstance()
	{
		return tiApp;
	}

	/**
	 * Only records the instance; Titanium's own onCreate also does further setup.
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		tiApp = this;
	}

	protected void postAppInfo()
	{
		Log.i(TAG, "app " + appInfo.getId() + " (" + appInfo.getName() + ") " + appInfo.getVersion());
	}

	protected void postOnCreate()
	{
	}

	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
