// Stand-in for the image loader library: it keeps the configuration it is given.
package com.lib.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ContextComponent {

	private Drawable loadingImage;
	private Bitmap.Config bitmapConfig;
	private boolean memoryCacheEnabled = true;
	private boolean diskCacheEnabled = true;

	public ContextComponent(Context context) {
	}

	/** Sets the image shown while a picture loads. */
	public void a(Drawable loadingImage) {
		this.loadingImage = loadingImage;
	}

	/** Sets the pixel format pictures are decoded to. */
	public void a(Bitmap.Config bitmapConfig) {
		this.bitmapConfig = bitmapConfig;
	}

	/** Turns the memory cache on or off. */
	public void a(boolean memoryCacheEnabled) {
		this.memoryCacheEnabled = memoryCacheEnabled;
	}

	/** Turns the disk cache on or off. */
	public void b(boolean diskCacheEnabled) {
		this.diskCacheEnabled = diskCacheEnabled;
	}
}
