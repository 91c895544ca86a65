// Stand-in for the Titanium runtime: the layout of views, with the arrangement of its children.
package org.appcelerator.titanium.view;

import android.content.Context;
import android.widget.FrameLayout;

public class TiCompositeLayout extends FrameLayout
{
	public enum LayoutArrangement { DEFAULT, VERTICAL, HORIZONTAL }

	public static class LayoutParams extends FrameLayout.LayoutParams
	{
		public boolean autoFillsWidth = false;
		public boolean autoFillsHeight = false;

		public LayoutParams()
		{
			super(WRAP_CONTENT, WRAP_CONTENT);
		}
	}

	private final LayoutArrangement arrangement;

	public TiCompositeLayout(Context context, LayoutArrangement arrangement)
	{
		super(context);
		this.arrangement = arrangement;
	}

	public LayoutArrangement getLayoutArrangement()
	{
		return arrangement;
	}
}
