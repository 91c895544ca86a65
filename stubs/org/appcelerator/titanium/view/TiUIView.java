// Stand-in for the Titanium runtime: the native side of a view proxy.
package org.appcelerator.titanium.view;

import android.view.View;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;

public abstract class TiUIView
{
	private final TiCompositeLayout.LayoutParams layoutParams = new TiCompositeLayout.LayoutParams();
	private View nativeView;

	public TiUIView(TiViewProxy proxy)
	{
	}

	public void setNativeView(View view)
	{
		nativeView = view;
		view.setLayoutParams(layoutParams);
	}

	public View getNativeView()
	{
		return nativeView;
	}

	public TiCompositeLayout.LayoutParams getLayoutParams()
	{
		return layoutParams;
	}

	/**
	 * Empty here; Titanium's applies view properties such as opacity.
	 */
	public void processProperties(KrollDict d)
	{
	}
}
