// Stand-in for the bootstrap of the Wi-Fi manager module (ti.wifimanager), whose source is not part of this
// project. Its real bootstrap is native code that a script's require runs; this one does nothing.
package ti.wifimanager;

import org.appcelerator.kroll.KrollExternalModule;

public class Wifimaneger702Bootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
