/*
 * Tests Jpush702Module through Script.call, checking the module's results and its effect on the
 * "jpush" SharedPreferences that JPushInterface writes. Those preferences hold the registration
 * ID, the tag set and the alias. Robolectric builds a new application for each test, so every test
 * starts with fresh preferences. The fin test also listens for the aliasFin event and sends an
 * ordered broadcast to reach the app's receiver.
 */
package com.quatavel.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quatavel.sign.Script;

@RunWith(RobolectricTestRunner.class)
public class Jpush702ModuleTest
{
	private final Context app = RuntimeEnvironment.getApplication();
	private final Jpush702Module jpush = new Jpush702Module();

	/** The device's record that the push server keeps. */
	private SharedPreferences record()
	{
		// Uses the same file name and keys as JPushInterface, so these reads see what the module's
		// calls wrote.
		return app.getSharedPreferences("jpush", Context.MODE_PRIVATE);
	}

	private Set<String> tags()
	{
		// A missing tags key reads as an empty set, which is what cleanTags leaves behind after
		// removing the key.
		return record().getStringSet("tags", Collections.<String>emptySet());
	}

	@Test
	public void registrationIdIsTheOneGivenAtStartAndDeviceIdIsTheAndroidId() throws Exception
	{
		String id = (String) Script.call(jpush, "getRegistrationID");
		assertFalse(id.isEmpty());
		// A second module returns the same ID; JPushInterface.init writes an ID only when the key
		// is missing.
		assertEquals(id, Script.call(new Jpush702Module(), "getRegistrationID"));

		// Robolectric lets the test write ANDROID_ID, which ExampleUtil.getDeviceId then reads
		// back.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", Script.call(jpush, "getDeviceId"));
	}

	@Test
	public void addTagKeepsTheValidTagsAndCleanTagClearsThem() throws Exception
	{
		// "bad tag" fails the rule because of its space, and the repeated a collapses in the set,
		// leaving {a, b}.
		Script.call(jpush, "addTag", "a,b,bad tag,a");
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), tags());
		// A call whose only tag is invalid leaves the stored set as it was.
		Script.call(jpush, "addTag", "bad tag");
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), tags());
		Script.call(jpush, "cleanTag");
		assertEquals(Collections.emptySet(), tags());
	}

	@Test
	public void isValidTagAndAliasFollowsJPushRule() throws Exception
	{
		// The script sees an int, 1 or 0, not a boolean; "" fails because the pattern needs at
		// least one character.
		assertEquals(1, Script.call(jpush, "isValidTagAndAlias", "签到_1@a.b|c"));
		assertEquals(0, Script.call(jpush, "isValidTagAndAlias", ""));
		assertEquals(0, Script.call(jpush, "isValidTagAndAlias", " "));
		assertEquals(0, Script.call(jpush, "isValidTagAndAlias", "a-b"));
	}

	@Test
	public void setAliasThenDeleteAlias() throws Exception
	{
		Script.call(jpush, "setAlias", "user_1");
		assertEquals("user_1", record().getString("alias", null));
		Script.call(jpush, "deleteAlias");
		assertNull(record().getString("alias", null));
	}

	@Test
	public void finFiresAliasFinAndTheBroadcastReachesTestReceiver() throws Exception
	{
		Script.Functions functions = new Script.Functions();
		jpush.addEventListener("aliasFin", functions.named("aliasFin"));
		// The argument to fin comes back as the event's status.
		Script.call(jpush, "fin", 3);
		Script.Call call = functions.await();
		assertEquals("aliasFin", call.function);
		assertEquals(3, call.args.get("status"));

		// TestReceiver makes the result extras that the last receiver of the ordered broadcast sees.
		final Object[] extras = new Object[1];
		// The receiver given here runs after every receiver registered for SampleUser.Test, and
		// getResultExtras(false) returns null unless one of them set extras.
		app.sendOrderedBroadcast(new Intent("SampleUser.Test"), null, new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent)
			{
				extras[0] = getResultExtras(false);
			}
		}, null, Activity.RESULT_OK, null, null);
		// Ordered broadcasts are delivered on the main looper, and idling it runs them before the
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(extras[0]);
	}
}
