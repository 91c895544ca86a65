// Stand-in for the QR scanner library, which can't be had here: how a screen sets up the scanning
// fragment and hears its result.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils
{
	static final String LAYOUT_ID = "layout_id";

	public interface AnalyzeCallback
	{
		void onAnalyzeSuccess(Bitmap mBitmap, String result);

		void onAnalyzeFailed();
	}

	public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId)
	{
		Bundle bundle = new Bundle();
		bundle.putInt(LAYOUT_ID, layoutId);
		captureFragment.setArguments(bundle);
	}
}
