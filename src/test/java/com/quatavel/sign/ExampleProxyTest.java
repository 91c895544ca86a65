/*
 * Checks the view each ExampleProxy builds from its creation dict. "horizontal" and "vertical"
 * select those arrangements, while a different case or a missing layout key gives DEFAULT. Every
 * view must also fill both width and height. Each assertView call uses a new proxy and dict
 * against the one root Activity of the test.
 */
package com.quatavel.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three modules' ExampleProxy views, as a script's createExample({message, layout}) makes them. */
@RunWith(RobolectricTestRunner.class)
public class ExampleProxyTest
{
	/**
	 * Built once for each test object and set up, so every proxy in the test gets the same live
	 * Activity.
	 */
	private final Activity root = Robolectric.buildActivity(Activity.class).setup().get();

	private void assertView(TiViewProxy proxy, String layout, LayoutArrangement arrangement)
	{
		proxy.setActivity(root);
		// A null layout leaves the key out of the dict rather than giving it a null value.
		proxy.handleCreationDict(layout == null ? Script.dict("message", "hi") : Script.dict("message", "hi", "layout", layout));
		TiUIView view = proxy.getOrCreateView();
		assertEquals(arrangement, ((TiCompositeLayout) view.getNativeView()).getLayoutArrangement());
		assertTrue(view.getLayoutParams().autoFillsWidth && view.getLayoutParams().autoFillsHeight);
	}

	private void assertViews(Class<? extends TiViewProxy> proxyClass) throws Exception
	{
		assertView(proxyClass.newInstance(), "horizontal", LayoutArrangement.HORIZONTAL);
		assertView(proxyClass.newInstance(), "vertical", LayoutArrangement.VERTICAL);
		// Matching is case-sensitive: "Vertical" gives DEFAULT, not VERTICAL.
		assertView(proxyClass.newInstance(), "Vertical", LayoutArrangement.DEFAULT);
		assertView(proxyClass.newInstance(), null, LayoutArrangement.DEFAULT);
	}

	@Test
	public void httpExampleView() throws Exception
	{
		assertViews(com.quatavel.http.ExampleProxy.class);
	}

	@Test
	public void jpushExampleView() throws Exception
	{
		assertViews(com.quatavel.jpush.ExampleProxy.class);
	}

	@Test
	public void barcodeExampleView() throws Exception
	{
		assertViews(ti.barcode.ExampleProxy.class);
	}
}
