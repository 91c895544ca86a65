// Stand-in for the iBeacon module (miga.tibeacon), whose source is not part of this project: it only
// takes part in the app's start, as the app calls it.
package miga.tibeacon;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Tibeacon702", id="miga.tibeacon")
public class Tibeacon702Module extends KrollModule
{
	private static final String LCAT = "Tibeacon702Module";

	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
}
