/*
 * Remaps red, green and blue of every pixel through a curve sampled once into a 256-entry table,
 * returning a new ARGB_8888 bitmap with alpha unchanged.
 */
package ru.syneno.filtres;

import android.graphics.Bitmap;
import android.graphics.Color;

/** TransferFilter maps red, green and blue through transferFunction */
public abstract class TransferFilter
{
	protected abstract float transferFunction(float x);

	public Bitmap filter(Bitmap src)
	{
		int[] table = new int[256];
		for(int i = 0; i < 256; i++)
			table[i] = Math.round(transferFunction(i / 255f) * 255);
		int w = src.getWidth(), h = src.getHeight();
		int[] pixels = new int[w * h];
		src.getPixels(pixels, 0, w, 0, 0, w, h);
		for(int i = 0; i < pixels.length; i++)
		{
			int p = pixels[i];
			pixels[i] = Color.argb(Color.alpha(p), table[Color.red(p)], table[Color.green(p)], table[Color.blue(p)]);
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
