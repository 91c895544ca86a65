// Stand-in for the face detection module (org.opencv.samples.facedetect), whose source is not part of this project: it only
// takes part in the app's start, as the app calls it.
package org.opencv.samples.facedetect;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Facedetect702", id="org.opencv.samples.facedetect")
public class Facedetect702Module extends KrollModule
{
	private static final String LCAT = "Facedetect702Module";

	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
}
