package ti.barcode;

import org.appcelerator.titanium.TiApplication;

/**
 * The app's resource ids by name, so that the module needs no R of its own.
 */
public class RHelper
{
	public static int getLayout(String name)
	{
		return getResource(name, "layout");
	}

	public static int getId(String name)
	{
		return getResource(name, "id");
	}

	private static int getResource(String name, String type)
	{
		TiApplication app = TiApplication.getInstance();
		return app.getResources().getIdentifier(name, type, app.getPackageName());
	}
}
