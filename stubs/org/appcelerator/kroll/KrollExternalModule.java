// Stand-in for the Titanium runtime: what a native module's bootstrap class implements.
package org.appcelerator.kroll;

public interface KrollExternalModule
{
	void bootstrap();
}
