// Stand-in for the Wi-Fi manager module (ti.wifimanager), whose source is not part of this project: it only
// takes part in the app's start, as the app calls it.
package ti.wifimanager;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Wifimaneger702", id="ti.wifimanager")
public class Wifimaneger702Module extends KrollModule
{
	private static final String LCAT = "Wifimaneger702Module";

	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
}
