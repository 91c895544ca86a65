// Stand-in for the bootstrap of the iBeacon module (miga.tibeacon), whose source is not part of this
// project. Its real bootstrap is native code that a script's require runs; this one does nothing.
package miga.tibeacon;

import org.appcelerator.kroll.KrollExternalModule;

public class Tibeacon702Bootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
