// Stand-in for the bootstrap of the gallery module (com.quatavel.gallery), whose source is not part of this
// project. Its real bootstrap is native code that a script's require runs; this one does nothing.
package com.quatavel.gallery;

import org.appcelerator.kroll.KrollExternalModule;

public class Gallery702Bootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
