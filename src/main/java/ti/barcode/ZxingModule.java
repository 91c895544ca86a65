/*
 * Declares the Zxing module with id ti.barcode, the namespace from which JavaScript creates
 * ExampleProxy; its method and property only log and return fixed text.
 */
package ti.barcode;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Zxing", id="ti.barcode")
public class ZxingModule extends KrollModule
{

	// Standard Debugging variables
	private static final String LCAT = "ZxingModule";
	private static final boolean DBG = TiConfig.LOGD;
	
	/**
	 * Only logs; nothing else is set up here.
	 */
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}

	public ZxingModule()
	{
		super();
	}
	
	@Kroll.method
	public String example()
	{
		Log.d(LCAT, "example called");
		return "hello world";	
	}
	
	@Kroll.getProperty
	public String getExampleProp()
	{
		Log.d(LCAT, "get example property");
		return "hello world";
	}
	
	/**
	 * Logs the value and stores nothing, so getExampleProp still returns hello world.
	 */
	@Kroll.setProperty
	public void setExampleProp(String value) {
		Log.d(LCAT, "set example property: " + value);
	}
}
