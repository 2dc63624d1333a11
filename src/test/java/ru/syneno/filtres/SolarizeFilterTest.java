/*
 * Tests SolarizeFilter on a one-row, four-pixel bitmap.
 */
package ru.syneno.filtres;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolarizeFilterTest
{
	@Test
	public void foldsEachChannelAndKeepsAlpha()
	{
		int[] in = {0xFF000000, 0xFFFFFFFF, 0xFF808080, 0x80FF4000};
		Bitmap src = Bitmap.createBitmap(in, 4, 1, Bitmap.Config.ARGB_8888);
		int[] out = new int[4];
		new SolarizeFilter().filter(src).getPixels(out, 0, 4, 0, 0, 4, 1);
		// Expected levels: 0 and 255 become 255, 128 becomes 1, 64 becomes 127; the 0x80 alpha
		// passes through.
		assertArrayEquals(new int[] {0xFFFFFFFF, 0xFFFFFFFF, 0xFF010101, 0x80FF7FFF}, out);
		// The source bitmap must stay unmodified.
		src.getPixels(out, 0, 4, 0, 0, 4, 1);
		assertArrayEquals(in, out);
	}
}
