// Stand-in for the QR scanner library's scanning fragment and for the camera, neither of which
// can be had here. It shows the layout given through CodeUtils.setFragmentArgs. Its camera is the
// picture file that the system property "picture" names: once the screen runs, the picture is
// decoded with zxing and the callback hears the text, or that the picture holds no code. With no
// picture set, the camera sees nothing and nothing is called.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureFragment extends Fragment
{
	private CodeUtils.AnalyzeCallback analyzeCallback;

	public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback)
	{
		this.analyzeCallback = analyzeCallback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		String picture = System.getProperty("picture", "");
		Bitmap bitmap = picture.isEmpty() ? null : BitmapFactory.decodeFile(picture);
		if (bitmap == null || analyzeCallback == null) {
			return;
		}
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		String text;
		try {
			text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(width, height, pixels)))).getText();
		} catch (NotFoundException e) {
			analyzeCallback.onAnalyzeFailed();
			return;
		}
		analyzeCallback.onAnalyzeSuccess(bitmap, text);
	}
}
