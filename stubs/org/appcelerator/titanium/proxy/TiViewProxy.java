// Stand-in for the Titanium runtime: a proxy that has a native view.
package org.appcelerator.titanium.proxy;

import android.app.Activity;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.view.TiUIView;

public abstract class TiViewProxy extends KrollProxy
{
	private TiUIView view;

	public abstract TiUIView createView(Activity activity);

	/** What the host asks for when it attaches the proxy to a window: the view, made once. */
	public TiUIView getOrCreateView()
	{
		if (view == null) {
			view = createView(getActivity());
			view.processProperties(properties);
		}
		return view;
	}
}
