// Stand-in for the step counter module (com.quatavel.step), whose source is not part of this project: it only
// takes part in the app's start, as the app calls it.
package com.quatavel.step;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="AndroidStep702", id="com.quatavel.step")
public class AndroidStep702Module extends KrollModule
{
	private static final String LCAT = "AndroidStep702Module";

	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
}
