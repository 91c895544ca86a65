// Stand-in for the Titanium runtime: a native object that scripts hold. Its host gives it its
// activity and its creation properties; a script listens for its events.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KrollProxy
{
	protected final KrollDict properties = new KrollDict();
	private final KrollObject krollObject = new KrollObject();
	private final Map<String, List<KrollFunction>> listeners = new ConcurrentHashMap<String, List<KrollFunction>>();
	private Activity activity;

	public void handleCreationDict(KrollDict options)
	{
		properties.putAll(options);
	}

	public boolean hasProperty(String name)
	{
		return properties.containsKey(name);
	}

	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	public KrollObject getKrollObject()
	{
		return krollObject;
	}

	public Activity getActivity()
	{
		return activity;
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public void addEventListener(String eventName, KrollFunction listener)
	{
		listeners.computeIfAbsent(eventName, name -> new CopyOnWriteArrayList<KrollFunction>()).add(listener);
	}

	/** Calls each listener of the event with the data; false when none listens. */
	public boolean fireEvent(String eventName, Object data)
	{
		List<KrollFunction> list = listeners.getOrDefault(eventName, Collections.<KrollFunction>emptyList());
		for (KrollFunction listener : list) {
			listener.callAsync(krollObject, (HashMap) data);
		}
		return !list.isEmpty();
	}
}
