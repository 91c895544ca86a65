// Stand-in for the gallery module (com.quatavel.gallery), whose source is not part of this project: it only
// takes part in the app's start, as the app calls it.
package com.quatavel.gallery;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Gallery702", id="com.quatavel.gallery")
public class Gallery702Module extends KrollModule
{
	private static final String LCAT = "Gallery702Module";

	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
}
