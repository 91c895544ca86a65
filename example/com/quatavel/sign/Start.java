/*
 * Runs the app end to end as one JUnit test, which main starts through JUnitCore so it can be
 * launched as a plain program. The test lists the recorded modules and builds the root Activity.
 * It then runs views, http, jpush and scan in that order, each sharing that Activity and one
 * Functions queue. Functions hands out calls in the order they arrived, so each await in http and
 * scan takes the oldest callback not yet taken. Every result is printed rather than asserted; a
 * step fails only by throwing, for example on a script call that is not bound or an await that
 * times out.
 */
package com.quatavel.sign;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.io.File;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.quatavel.http.Http702Module;
import com.quatavel.jpush.Jpush702Module;

import ti.barcode.RHelper;
import ti.barcode.SecondActivity;
import ti.barcode.ZxingModule;

/**
 * The start. Under Robolectric, Android creates the Application from the manifest and opens the
 * root Activity; then this does the Titanium host's part and the app script's: it calls the three
 * modules as a script would and prints what each callback and event receives. Its inputs are the
 * system properties url (Http702 is called only when it is set), tags, alias and picture (the
 * scanner's camera).
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	public static void main(String[] args)
	{
		Result result = JUnitCore.runClasses(Start.class);
		// Only failures are printed, each with its full stack trace.
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Robolectric leaves threads behind.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * The one queue for every callback and event of the run; await hands them out in arrival
	 * order.
	 */
	private final Script.Functions functions = new Script.Functions();
	/**
	 * Set at the start of the test, before any step hands it to a proxy with setActivity.
	 */
	private Activity root;

	@Test
	public void start() throws Exception
	{
		// Prints the id and version of each module info the runtime recorded while the app
		// started.
		for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
			System.out.println("module " + info.id + " " + info.version);
		}
		// setup drives the Activity through its lifecycle, so the proxies get a live Activity.
		root = Robolectric.buildActivity(Activity.class).setup().get();
		// One module instance is shared by views and jpush.
		Jpush702Module jpush = new Jpush702Module();
		views(jpush);
		// An unset property reads as "" through the default, and so does -Durl= with no value;
		// either skips http.
		if (!System.getProperty("url", "").isEmpty()) {
			http(System.getProperty("url"));
		}
		jpush(jpush);
		scan();
	}

	private void views(Jpush702Module jpush) throws Exception
	{
		// Index i pairs each proxy with layouts[i]: the http proxy gets horizontal, jpush vertical
		// and barcode composite.
		TiViewProxy[] proxies = { new com.quatavel.http.ExampleProxy(), new com.quatavel.jpush.ExampleProxy(),
			new ti.barcode.ExampleProxy() };
		String[] layouts = { "horizontal", "vertical", "composite" };
		for (int i = 0; i < proxies.length; i++) {
			// What a script's createExample({message, layout}) asks of the host.
			proxies[i].setActivity(root);
			proxies[i].handleCreationDict(Script.dict("message", "hello", "layout", layouts[i]));
			// The cast expects a TiCompositeLayout, which ExampleProxyTest also relies on.
			TiCompositeLayout view = (TiCompositeLayout) proxies[i].getOrCreateView().getNativeView();
			// Going through Script.call means printMessage must carry @Kroll.method and take one
			// parameter, or a NoSuchMethodException is thrown.
			Script.call(proxies[i], "printMessage", "printed by the script");
			// getMessage is read by plain reflection, so it needs no script binding.
			System.out.println(proxies[i].getClass().getName() + " layout " + layouts[i] + ": "
				+ view.getLayoutArrangement() + ", message " + proxies[i].getClass().getMethod("getMessage").invoke(proxies[i]));
		}
		ZxingModule zxing = new ZxingModule();
		// example is called as a script would call it, while getExampleProp is called directly
		// from Java.
		System.out.println("Jpush702 example() " + Script.call(jpush, "example") + ", exampleProp " + jpush.getExampleProp());
		System.out.println("Zxing example() " + Script.call(zxing, "example") + ", exampleProp " + zxing.getExampleProp());
	}

	private void http(String url) throws Exception
	{
		Http702Module http = new Http702Module();
		// Each request is followed by an await, so its success or error is taken before the next
		// request starts; await throws an AssertionError after 20 seconds with no call.
		Script.call(http, "get", functions.callbacks("url", url));
		functions.await();
		// initPair and then setPair build the pairs; Http702ModuleTest shows post sending them as
		// a URL-encoded form.
		Script.call(http, "initPair");
		Script.call(http, "setPair", "name", "签到");
		Script.call(http, "setPair", "day", "2026-12-17");
		Script.call(http, "post", functions.callbacks("url", url));
		functions.await();
		// The same temp file is first the download target and then the upload source, so upload
		// sends what download wrote.
		File file = File.createTempFile("download", ".bin");
		Script.call(http, "download", functions.callbacks("url", url, "path", file.getPath()));
		functions.await();
		Script.call(http, "upload", functions.callbacks("url", url, "path", file.getPath()));
		functions.await();
	}

	private void jpush(Jpush702Module jpush) throws Exception
	{
		System.out.println("registration ID " + Script.call(jpush, "getRegistrationID"));
		System.out.println("device ID " + Script.call(jpush, "getDeviceId"));
		String tags = System.getProperty("tags", ""), alias = System.getProperty("alias", "");
		// On the default "", split gives one empty string, so the check still runs once;
		// Jpush702ModuleTest shows "" reported as 0.
		for (String tag : tags.split(",")) {
			System.out.println("isValidTagAndAlias(\"" + tag + "\") " + Script.call(jpush, "isValidTagAndAlias", tag));
		}
		System.out.println("isValidTagAndAlias(\"" + alias + "\") " + Script.call(jpush, "isValidTagAndAlias", alias));
		// addTag gets the whole comma-separated list; Jpush702ModuleTest shows that only valid
		// tags are kept.
		Script.call(jpush, "addTag", tags);
		Script.call(jpush, "setAlias", alias);
		// The listener is added before fin, so the aliasFin event that fin fires has a function to
		// reach.
		jpush.addEventListener("aliasFin", functions.named("aliasFin"));
		Script.call(jpush, "fin", 1);
	}

	private void scan() throws Exception
	{
		KrollProxy proxy = new ti.barcode.ExampleProxy();
		proxy.setActivity(root);
		// Robolectric only records the Intent that openCamera starts, so the next line builds
		// SecondActivity from it by hand.
		Script.call(proxy, "openCamera", functions.callbacks("title", "签到", "content", "请扫描签到二维码"));
		SecondActivity screen = Robolectric.buildActivity(SecondActivity.class, shadowOf(root).getNextStartedActivity())
			.setup().get();
		System.out.println("scan screen shows \"" + ((TextView) screen.findViewById(RHelper.getId("title_view"))).getText()
			+ "\" and \"" + ((TextView) screen.findViewById(RHelper.getId("content_view"))).getText() + "\"");
		// With no picture nothing is decoded and nothing is awaited; with one, await takes the
		// success or error of the decode.
		if (!System.getProperty("picture", "").isEmpty()) {
			functions.await();
		}
		System.out.println("scan screen " + (screen.isFinishing() ? "closed" : "open"));
	}
}
