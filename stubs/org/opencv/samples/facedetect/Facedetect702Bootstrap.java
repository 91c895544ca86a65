// Stand-in for the bootstrap of the face detection module (org.opencv.samples.facedetect), whose source is not part of this
// project. Its real bootstrap is native code that a script's require runs; this one does nothing.
package org.opencv.samples.facedetect;

import org.appcelerator.kroll.KrollExternalModule;

public class Facedetect702Bootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
