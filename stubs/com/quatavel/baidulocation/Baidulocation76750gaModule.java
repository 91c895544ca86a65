// Stand-in for the Baidu location module (com.quatavel.baidulocation), whose source is not part of this project: it only
// takes part in the app's start, as the app calls it.
package com.quatavel.baidulocation;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Baidulocation76750ga", id="com.quatavel.baidulocation")
public class Baidulocation76750gaModule extends KrollModule
{
	private static final String LCAT = "Baidulocation76750gaModule";

	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
}
