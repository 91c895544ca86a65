/*
 * Defines a Titanium view proxy whose native view is a composite layout. The layout fills its
 * parent and is arranged by the proxy's layout property. A message property and a printMessage
 * method only log or return fixed text. createView builds the inner view, which reads layout once,
 * when it is constructed.
 */
package com.quatavel.http;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule=Http702Module.class)
public class ExampleProxy extends TiViewProxy{
	
	// Standard Debugging variables
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;

	private class ExampleView extends TiUIView {
		public ExampleView(TiViewProxy proxy) {
			super(proxy);
					
			// Uses a composite layout as the native view, arranged according
			// 	to the proxy's "layout" property.
			TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;
			
			// Matching is exact and case-sensitive. "horizontal" and "vertical" pick those
			// arrangements; any other value, or no layout property at all, keeps DEFAULT.
			if (proxy.hasProperty("layout")) {
				String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));
				
				if (layoutProperty.equals("horizontal")) {
					arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
				} else if (layoutProperty.equals("vertical")) {
					arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
				}
			}
			
			this.setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
		}
		
		@Override
		public void processProperties(KrollDict d)
		{
			super.processProperties(d);
		}
	}
	
	// Constructor
	public ExampleProxy()
	{
		super();
	}

	@Override
	public TiUIView createView(Activity activity) 
	{
		TiUIView view = new ExampleView(this);
		// Both flags mark the view to fill its parent's height and width.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view ;
	}

	// Handle creation options
	// Logs the message passed in the creation dictionary, if any.
	@Override
	public void handleCreationDict(KrollDict options)
	{
		super.handleCreationDict(options);
		
	    // The message option is optional; without it nothing is logged.
	    if (options.containsKey("message")) {
	        Log.d(LCAT, "example created with message: " + options.get("message"));
	    }
	}
	
	@Kroll.method
	public void printMessage(String msg)
	{
		Log.d(LCAT, "printing message: " + msg);
	}
		
	// Dynamic property getters
	@Kroll.getProperty @Kroll.method
	public String getMessage()
	{
	    // Always returns this fixed text; setMessage doesn't change it.
	    return "Hello World from my module";
	}

	// Dynamic property setters
	@Kroll.setProperty @Kroll.method
	public void setMessage(String msg)
	{
		// Only logs; the value is not stored, so reading message afterwards still gives the fixed
		// text.
		Log.d(LCAT, "Tried setting module message to: " + msg);
	}
		
}
