// Stand-in for the base module (com.quatavel.base), whose source is not part of this project: it only
// takes part in the app's start, as the app calls it.
package com.quatavel.base;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Abase702", id="com.quatavel.base")
public class Abase702Module extends KrollModule
{
	private static final String LCAT = "Abase702Module";

	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
}
