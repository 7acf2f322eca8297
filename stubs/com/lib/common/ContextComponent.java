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
	public void configDefaultLoadingImage(Drawable loadingImage) {
		this.loadingImage = loadingImage;
	}

	/** Sets the pixel format pictures are decoded to. */
	public void configDefaultBitmapConfig(Bitmap.Config bitmapConfig) {
		this.bitmapConfig = bitmapConfig;
	}

	/** Turns the memory cache on or off. */
	public void configMemoryCacheEnabled(boolean memoryCacheEnabled) {
		this.memoryCacheEnabled = memoryCacheEnabled;
	}

	/** Turns the disk cache on or off. */
	public void configDiskCacheEnabled(boolean diskCacheEnabled) {
		this.diskCacheEnabled = diskCacheEnabled;
	}
}
