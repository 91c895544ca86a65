/*
 * Forwards the Kroll external-module bootstrap call straight to native code.
 */
package com.quatavel.http;

import org.appcelerator.kroll.KrollExternalModule;

public class Http702Bootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
