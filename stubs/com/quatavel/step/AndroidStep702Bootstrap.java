// Stand-in for the bootstrap of the step counter module (com.quatavel.step), whose source is not part of this
// project. Its real bootstrap is native code that a script's require runs; this one does nothing.
package com.quatavel.step;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidStep702Bootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
