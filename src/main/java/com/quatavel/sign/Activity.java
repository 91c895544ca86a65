package com.quatavel.sign;

import org.appcelerator.titanium.TiRootActivity;

/**
 * Root activity of the app, instantiated by Android.
 */
public final class Activity extends TiRootActivity
{
}
