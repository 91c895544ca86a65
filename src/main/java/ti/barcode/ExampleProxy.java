/*
 * Exposes a Titanium view proxy that JavaScript uses to open the barcode scanner. openCamera
 * stores the caller's options and this proxy in the static User holder, then starts
 * SecondActivity, which reads them back to deliver the result. createView builds a composite
 * layout that fills its parent, arranged horizontally or vertically according to the layout
 * property. The message accessors, printMessage and handleCreationDict only log or return fixed
 * text.
 */
package ti.barcode;

import android.app.Activity;
import android.content.Intent;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

/**
 * This proxy can be created by calling Zxing.createExample({message: "hello world"})
 */
@Kroll.proxy(creatableInModule=ZxingModule.class, propertyAccessors={
	"message"
})
public class ExampleProxy extends TiViewProxy
{
	// Standard Debugging variables
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;
	// Static, so every instance shares it; it is set both when a view is created and when
	// openCamera runs.
	private static Activity act=null;
	// Set by openCamera from the options, but SecondActivity takes its own copies from User
	// instead of reading these.
	public KrollFunction success=null;
	public KrollFunction error=null;

	private class ExampleView extends TiUIView {
		public ExampleView(TiViewProxy proxy) {
            super(proxy);
            TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;

            if (proxy.hasProperty("layout")) {
                String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));
                // Only the exact strings horizontal and vertical change the arrangement; any other
                // value, or no layout property, keeps DEFAULT.
                if (layoutProperty.equals("horizontal")) {
                    arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
                } else if (layoutProperty.equals("vertical")) {
                    arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
                }
            }

            setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
            act=proxy.getActivity();
        }

        @Override
        public void processProperties(KrollDict d) {
            super.processProperties(d);
        }
		
	}
	
	// Constructor
	public ExampleProxy()
	{
		super();
	}

	@Override
	public TiUIView createView(Activity activity) {
		TiUIView view = new ExampleView(this);
		// The view stretches to fill its parent in both directions unless it is given an explicit
		// size.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view;
	}

	@Override
	public void handleCreationDict(KrollDict options) {
		super.handleCreationDict(options);

		if (options.containsKey("message")) {
			Log.d(LCAT, "example created with message: " + options.get("message"));
		}
	}
	
	// Methods
	@Kroll.method
    public void openCamera(KrollDict arg) {
        // SecondActivity reads success and error again from User.getArgs(), so setArgs and setProxy
        // must run before the activity starts.
        success = (KrollFunction) arg.get("success");
        error = (KrollFunction) arg.get("error");
        User.setArgs(arg);
        User.setProxy(this);
        // Any exception while starting the activity is only printed to standard output, and
        // neither callback is invoked.
        try {
            act = getActivity();

            Intent intent = new Intent();
            intent.setClass(act, SecondActivity.class);
            act.startActivity(intent);
        }catch (Exception e){
			System.out.println("proxy:"+e.toString());
        }
	}
	
	@Kroll.method
	public void printMessage(String message)
	{
		Log.d(LCAT, "printing message: " + message);
	}
	
	
	// Properties
	@Kroll.getProperty @Kroll.method
    public String getMessage() {
		// Always returns this fixed text; setMessage below only logs and stores nothing.
		return "Hello World from my module";
    }

    @Kroll.setProperty @Kroll.method
    public void setMessage(String message) {
		Log.d(LCAT, "Tried setting module message to: " + message);
    }


}
