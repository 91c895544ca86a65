// Stand-in for the bootstrap of the base module (com.quatavel.base), whose source is not part of this
// project. Its real bootstrap is native code that a script's require runs; this one does nothing.
package com.quatavel.base;

import org.appcelerator.kroll.KrollExternalModule;

public class Abase702Bootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
