// Stand-in for the Titanium runtime: the dictionary that scripts and modules pass each other.
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollDict extends HashMap<String, Object>
{
}
