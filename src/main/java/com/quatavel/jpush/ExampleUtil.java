package com.quatavel.jpush;

import android.content.Context;
import android.provider.Settings;

import java.util.regex.Pattern;

public class ExampleUtil
{
	// JPush's rule for a tag or an alias: letters, digits, _, Chinese characters and @!#$&*+=.|
	private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

	public static boolean isValidTagAndAlias(String s)
	{
		return s != null && TAG_ALIAS.matcher(s).matches();
	}

	// The device's Android ID
	public static String getDeviceId(Context context)
	{
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
