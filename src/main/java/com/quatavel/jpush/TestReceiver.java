/*
 * Handles a broadcast by only fetching the result extras bundle, which is created if absent.
 */
package com.quatavel.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TestReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		getResultExtras(true);
	}
	
}
