/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.quatavel.sign;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.quatavel.sign.permission.JPUSH_MESSAGE";
	}
}
