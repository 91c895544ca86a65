// Stand-in for the Titanium runtime: a script's function; here the script gives it as Java code.
package org.appcelerator.kroll;

import java.util.HashMap;

public interface KrollFunction
{
	void callAsync(KrollObject krollObject, HashMap args);
}
