/*
 * Checks what Robolectric's start of the app leaves behind. It expects the manifest's Application,
 * the ten external modules, an "inside onAppCreate" log from each module hook, and the last ten
 * recorded module infos. All of these are compared as lists with equals, so their order must match
 * as well as their contents. The test then constructs a module and opens a root Activity.
 */
package com.quatavel.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.quatavel.jpush.Jpush702Module;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	private static final List<String> IDS = Arrays.asList("com.quatavel.baidulocation", "org.opencv.samples.facedetect",
		"ti.barcode", "ti.wifimanager", "com.quatavel.http", "miga.tibeacon", "com.quatavel.base", "com.quatavel.jpush",
		"com.quatavel.gallery", "com.quatavel.step");

	@Test
	public void androidStartsTheAppWithItsTenModulesAndOpensTheRootActivity()
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
		// The list taken from keySet equals IDS only if the map iterates in the same order as IDS.
		assertEquals(IDS, new ArrayList<String>(((V8Runtime) KrollRuntime.getInstance()).getExternalModules().keySet()));

		List<String> hooks = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// The log tag is each module's LCAT name, for example Baidulocation76750gaModule.
			if (item.msg.equals("inside onAppCreate")) {
				hooks.add(item.tag);
			}
		}
		assertEquals(Arrays.asList("Baidulocation76750gaModule", "Facedetect702Module", "ZxingModule", "Wifimaneger702Module",
			"Http702Module", "Tibeacon702Module", "Abase702Module", "Jpush702Module", "Gallery702Module", "AndroidStep702Module"), hooks);

		List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfoList();
		List<String> recorded = new ArrayList<String>();
		// Only the last IDS.size() entries are compared, so infos recorded before them don't
		// affect the result.
		for (KrollModuleInfo info : infos.subList(infos.size() - IDS.size(), infos.size())) {
			recorded.add(info.id);
		}
		assertEquals(IDS, recorded);

		// Only a module whose onAppCreate stored the application can be constructed.
		new Jpush702Module();
		// A newly built root Activity must still be running after setup.
		assertFalse(Robolectric.buildActivity(Activity.class).setup().get().isFinishing());
	}
}
