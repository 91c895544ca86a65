// Stand-in for the JPush client SDK and its push server, which no registry serves. It keeps what
// the server would keep for this device: a registration ID given once at init, the device's tags
// and its alias, all in the app's SharedPreferences; each operation is logged with its sequence.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface
{
	private static final String TAG = "JPushInterface";
	private static final String PREFS = "jpush";
	private static final String REGISTRATION_ID = "registrationId";
	private static final String TAGS = "tags";
	private static final String ALIAS = "alias";

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void init(Context context)
	{
		if (!prefs(context).contains(REGISTRATION_ID)) {
			String id = UUID.randomUUID().toString().replace("-", "");
			prefs(context).edit().putString(REGISTRATION_ID, id).commit();
		}
		Log.i(TAG, "init: registration ID " + getRegistrationID(context));
	}

	public static String getRegistrationID(Context context)
	{
		return prefs(context).getString(REGISTRATION_ID, "");
	}

	public static void addTags(Context context, int sequence, Set<String> tags)
	{
		if (tags == null || tags.isEmpty()) {
			Log.i(TAG, "sequence " + sequence + ": addTags with no tag, nothing changed");
			return;
		}
		Set<String> all = new HashSet<String>(prefs(context).getStringSet(TAGS, new HashSet<String>()));
		all.addAll(tags);
		prefs(context).edit().putStringSet(TAGS, all).commit();
		Log.i(TAG, "sequence " + sequence + ": addTags " + tags + ", tags now " + all);
	}

	public static void cleanTags(Context context, int sequence)
	{
		prefs(context).edit().remove(TAGS).commit();
		Log.i(TAG, "sequence " + sequence + ": cleanTags");
	}

	public static void setAlias(Context context, int sequence, String alias)
	{
		prefs(context).edit().putString(ALIAS, alias).commit();
		Log.i(TAG, "sequence " + sequence + ": setAlias " + alias);
	}

	public static void deleteAlias(Context context, int sequence)
	{
		prefs(context).edit().remove(ALIAS).commit();
		Log.i(TAG, "sequence " + sequence + ": deleteAlias");
	}
}
