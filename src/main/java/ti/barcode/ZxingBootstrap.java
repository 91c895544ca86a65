/*
 * Hands Kroll's external-module bootstrap call to a native method.
 */
package ti.barcode;

import org.appcelerator.kroll.KrollExternalModule;

public class ZxingBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap() {
		this.nativeBootstrap();
	}

	private native void nativeBootstrap();
}
