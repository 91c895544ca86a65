/*
 * Starts the Titanium application and connects ten native modules to its V8 JavaScript runtime.
 * onCreate runs in a fixed order: base setup and app settings, the asset crypt, registration of
 * each module's bootstrap class with a new V8Runtime, runtime initialization, then each module's
 * static onAppCreate hook followed by its module-info record. Classes are found by name through
 * reflection, so a missing class or a failing hook shows up only at startup. Any failure is logged
 * under TAG and rethrown unchecked, which ends onCreate before later modules are touched.
 */
package com.quatavel.sign;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Application class that is the main entry point for the application.
 * Registers the external native modules with the V8 runtime and calls
 * each module's onAppCreate hook.
 */
public final class Application extends TiApplication
{
	/**
	 * Log tag shared by every error message below, so all startup failures can be filtered under
	 * one tag.
	 */
	private static final String TAG = "Application";
	
    @Override
    public void onCreate()
    {
        // Base class setup runs before this class adds its own settings and modules.
        super.onCreate();
        // appInfo is assigned before postAppInfo() is called, so that call runs with this app's
        // settings object already in place.
        appInfo = new AppInfo(this);
        postAppInfo();
        // Installed before the runtime is created or initialized.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        
		// Every external module is added to this runtime before KrollRuntime.init receives it
		// below.
		V8Runtime v8Runtime = new V8Runtime();
		
		 try {
			// Class.forName loads the bootstrap by its fully qualified name; if the class is
			// absent it throws ClassNotFoundException, which the catch turns into a startup
			// failure.
			v8Runtime.addExternalModule("com.quatavel.baidulocation", (Class) Class.forName("com.quatavel.baidulocation.Baidulocation76750gaBootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "com.quatavel.baidulocation" + ".Baidulocation76750gaBootstrap");
		 	// A RuntimeException is rethrown as is; anything else, such as ClassNotFoundException
		 	// or an Error, is wrapped so onCreate can throw it without a throws clause. Either way
		 	// startup stops here and no later module is registered.
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
		 try {
			v8Runtime.addExternalModule("org.opencv.samples.facedetect", (Class) Class.forName("org.opencv.samples.facedetect.Facedetect702Bootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "org.opencv.samples.facedetect" + ".Facedetect702Bootstrap");
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
		 try {
			// The module id string is passed separately from the class name, so both literals must
			// be kept in step when a module's package or bootstrap class changes.
			v8Runtime.addExternalModule("ti.barcode", (Class) Class.forName("ti.barcode.ZxingBootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "ti.barcode" + ".ZxingBootstrap");
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
		 try {
			v8Runtime.addExternalModule("ti.wifimanager", (Class) Class.forName("ti.wifimanager.Wifimaneger702Bootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "ti.wifimanager" + ".Wifimaneger702Bootstrap");
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
		 try {
			v8Runtime.addExternalModule("com.quatavel.http", (Class) Class.forName("com.quatavel.http.Http702Bootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "com.quatavel.http" + ".Http702Bootstrap");
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
		 try {
			v8Runtime.addExternalModule("miga.tibeacon", (Class) Class.forName("miga.tibeacon.Tibeacon702Bootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "miga.tibeacon" + ".Tibeacon702Bootstrap");
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
		 try {
			v8Runtime.addExternalModule("com.quatavel.base", (Class) Class.forName("com.quatavel.base.Abase702Bootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "com.quatavel.base" + ".Abase702Bootstrap");
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
		 try {
			v8Runtime.addExternalModule("com.quatavel.jpush", (Class) Class.forName("com.quatavel.jpush.Jpush702Bootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "com.quatavel.jpush" + ".Jpush702Bootstrap");
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
		 try {
			v8Runtime.addExternalModule("com.quatavel.gallery", (Class) Class.forName("com.quatavel.gallery.Gallery702Bootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "com.quatavel.gallery" + ".Gallery702Bootstrap");
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
		 try {
			v8Runtime.addExternalModule("com.quatavel.step", (Class) Class.forName("com.quatavel.step.AndroidStep702Bootstrap"));
		 } catch (Throwable e) { 
		 	Log.e(TAG, "Failed to add external module: " + "com.quatavel.step" + ".AndroidStep702Bootstrap");
		 	throw (RuntimeException) (!(e instanceof RuntimeException) ? new RuntimeException(e) : e); 
		 }
        
        // Runs only after all ten addExternalModule calls have been made on the runtime passed in.
        KrollRuntime.init(this, v8Runtime);
        // Called after runtime init and before any module's onAppCreate hook below.
        postOnCreate();
         try {
			// Each hook is a public static method taking TiApplication; invoke gets null as its
			// target because the method is static, and getMethod throws NoSuchMethodException when
			// no such public method exists.
			Class moduleClass = Class.forName("com.quatavel.baidulocation.Baidulocation76750gaModule");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "com.quatavel.baidulocation" + ".Baidulocation76750gaModule" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			// Reflection wraps whatever the hook throws in InvocationTargetException, so
			// unwrapping reports the hook's own error. For example, an IllegalStateException
			// thrown inside onAppCreate is rethrown unchanged rather than wrapped twice. A null
			// cause keeps the wrapper itself.
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		// The info record is added only after the hook returns; if the hook fails, the throw above
		// skips this line and every later module.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("baidulocation7-6-750ga", "com.quatavel.baidulocation", "51814ab4-bb17-4190-9eb4-44ccaf436c38", "1.0", "baidulocation7-6-750ga", "adev", "Specify your license", "examplecorp"));
		 try {
			// getMethod also searches inherited public methods, so the hook may be declared on a
			// superclass of the module class.
			Class moduleClass = Class.forName("org.opencv.samples.facedetect.Facedetect702Module");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "org.opencv.samples.facedetect" + ".Facedetect702Module" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("facedetect-7-0-2", "org.opencv.samples.facedetect", "84e8c585-1304-470f-be2a-a2d272581ae7", "7.0.2", "facedetect-7-0-2", "adev", "Specify your license", "examplecorp"));
		 try {
			Class moduleClass = Class.forName("ti.barcode.ZxingModule");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "ti.barcode" + ".ZxingModule" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("zxing", "ti.barcode", "f5294fe2-5893-407b-92e2-4a75d30672a9", "7.0.2", "zxing", "adev", "Specify your license", "examplecorp"));
		 // Each module follows the same three steps: load the module class, run its hook, then
		 // register its info, in the same order the bootstraps were added above.
		 try {
			Class moduleClass = Class.forName("ti.wifimanager.Wifimaneger702Module");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "ti.wifimanager" + ".Wifimaneger702Module" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("wifimaneger-7-0-2", "ti.wifimanager", "79090df1-9df4-42aa-8908-e7a4091deaef", "7.0.2", "wifimaneger-7-0-2", "adev", "Specify your license", "examplecorp"));
		 try {
			Class moduleClass = Class.forName("com.quatavel.http.Http702Module");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "com.quatavel.http" + ".Http702Module" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("http-7-0-2", "com.quatavel.http", "592cf5ce-06a4-45c0-8702-56b7c9d84043", "7.0.2", "http-7-0-2", "adev", "Specify your license", "examplecorp"));
		 try {
			Class moduleClass = Class.forName("miga.tibeacon.Tibeacon702Module");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "miga.tibeacon" + ".Tibeacon702Module" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("tibeacon-7-0-2", "miga.tibeacon", "4a2ed2c9-821f-4ca5-94e4-5ac74a7fc5da", "7.0.2", "tibeacon-7-0-2", "adev", "Specify your license", "examplecorp"));
		 try {
			Class moduleClass = Class.forName("com.quatavel.base.Abase702Module");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "com.quatavel.base" + ".Abase702Module" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("abase-7-0-2", "com.quatavel.base", "226902da-4844-4333-a86d-33810931583c", "7.0.2", "abase-7-0-2", "adev", "Specify your license", "examplecorp"));
		 try {
			Class moduleClass = Class.forName("com.quatavel.jpush.Jpush702Module");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "com.quatavel.jpush" + ".Jpush702Module" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("jpush-7-0-2", "com.quatavel.jpush", "7a14bff1-c63c-4577-9c10-588fe28832cc", "7.0.2", "jpush-7-0-2", "adev", "Specify your license", "examplecorp"));
		 try {
			Class moduleClass = Class.forName("com.quatavel.gallery.Gallery702Module");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "com.quatavel.gallery" + ".Gallery702Module" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("gallery-7-0-2", "com.quatavel.gallery", "feeee641-5c75-40b9-921b-2f50e650963b", "7.0.2", "gallery-7-0-2", "adev", "Specify your license", "examplecorp"));
		 try {
			Class moduleClass = Class.forName("com.quatavel.step.AndroidStep702Module");
			moduleClass.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) { 
			Log.e(TAG, "Error invoking: " + "com.quatavel.step" + ".AndroidStep702Module" + "." + "onAppCreate" + "()");
			Throwable e1 = t; 
			if (e1 instanceof InvocationTargetException && e1.getCause() != null) {
				e1 = e1.getCause(); 
			}
			throw (RuntimeException) (!(e1 instanceof RuntimeException) ? new RuntimeException(e1) : e1); 
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("android-step-7-0-2", "com.quatavel.step", "4bff7e0a-f17e-4d44-93f9-80955056cf83", "2.0", "android-step-7-0-2", "adev", "Specify your license", "examplecorp"));
      
    }

    /**
     * The empty body replaces the TiApplication implementation, so calling this with the root
     * activity does nothing.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity)
	{

	}
}
