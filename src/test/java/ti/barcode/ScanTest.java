/*
 * Tests the barcode scan screen with a picture: a PNG written to a temp file and named in the
 * picture system property, which serves as the scanner's camera. Each test opens the camera
 * through ExampleProxy on a new root Activity. It then builds SecondActivity from the Intent that
 * the root started. After each test the property is cleared, so a later test sees no picture.
 */
package ti.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.appcelerator.kroll.KrollDict;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.quatavel.sign.Activity;
import com.quatavel.sign.Script;

@RunWith(RobolectricTestRunner.class)
public class ScanTest
{
	private final Script.Functions functions = new Script.Functions();

	@After
	public void noPicture()
	{
		System.clearProperty("picture");
	}

	/** The camera's picture: the QR code of text, or a white picture when text is null. */
	private static void picture(String text) throws Exception
	{
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		// new BitMatrix(200) has no module set, so every pixel turns white; the UTF-8 hint lets
		// the Chinese text be encoded.
		BitMatrix code = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
			Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 200; y++) {
				// A set module becomes black (0) and an unset one white (0xFFFFFF).
				image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		File file = File.createTempFile("picture", ".png");
		ImageIO.write(image, "png", file);
		// The property is set only after the file is fully written.
		System.setProperty("picture", file.getPath());
	}

	private SecondActivity openCamera() throws Exception
	{
		return openCamera(functions.callbacks("title", "签到", "content", "请扫描"));
	}

	private SecondActivity openCamera(KrollDict args) throws Exception
	{
		Activity root = Robolectric.buildActivity(Activity.class).setup().get();
		ExampleProxy proxy = new ExampleProxy();
		proxy.setActivity(root);
		Script.call(proxy, "openCamera", args);
		// Robolectric records the started Intent instead of launching it; building SecondActivity
		// from that Intent gives it what openCamera put there.
		return Robolectric.buildActivity(SecondActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
	}

	@Test
	public void aQrCodeGivesItsTextAndClosesTheScreen() throws Exception
	{
		// The text has a space and Chinese characters, and the success result must return it
		// unchanged.
		picture("签到 42");
		SecondActivity screen = openCamera();
		Script.Call call = functions.await();
		assertEquals("success", call.function);
		assertEquals("签到 42", call.args.get("result"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aPictureWithoutACodeGivesAnalyzeFailed() throws Exception
	{
		picture(null);
		SecondActivity screen = openCamera();
		Script.Call call = functions.await();
		assertEquals("error", call.function);
		assertEquals("analyze failed", call.args.get("error"));
		assertTrue(screen.isFinishing());

		// A script that gives only a success function hears nothing, and the screen still closes.
		assertTrue(openCamera(Script.dict("success", functions.named("success"))).isFinishing());
	}

	@Test
	public void theScreenShowsTitleAndContentAndReturnViewClosesIt() throws Exception
	{
		SecondActivity screen = openCamera();
		// The title and content come from the dict passed to openCamera.
		assertEquals("签到", ((TextView) screen.findViewById(RHelper.getId("title_view"))).getText().toString());
		assertEquals("请扫描", ((TextView) screen.findViewById(RHelper.getId("content_view"))).getText().toString());
		// With no picture set nothing is decoded, and the screen stays open until return_view is
		// clicked.
		assertFalse(screen.isFinishing());
		screen.findViewById(RHelper.getId("return_view")).performClick();
		assertTrue(screen.isFinishing());
	}
}
