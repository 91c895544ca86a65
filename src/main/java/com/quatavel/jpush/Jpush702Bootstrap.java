package com.quatavel.jpush;

import org.appcelerator.kroll.KrollExternalModule;

public class Jpush702Bootstrap implements KrollExternalModule
{
	/**
	 * Called by the Titanium runtime to initialize the module.
	 */
	@Override
	public void bootstrap()
	{
		// Runtime entry point; all setup is delegated to the native method.
		nativeBootstrap();
	}

	/** Implemented in native code. **/
	private native void nativeBootstrap();
}
