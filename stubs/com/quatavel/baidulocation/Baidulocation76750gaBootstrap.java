// Stand-in for the bootstrap of the Baidu location module (com.quatavel.baidulocation), whose source is not part of this
// project. Its real bootstrap is native code that a script's require runs; this one does nothing.
package com.quatavel.baidulocation;

import org.appcelerator.kroll.KrollExternalModule;

public class Baidulocation76750gaBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
