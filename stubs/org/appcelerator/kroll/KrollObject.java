// Stand-in for the Titanium runtime: the script-side object of a proxy, handed to its callbacks.
package org.appcelerator.kroll;

public class KrollObject
{
}
