/*
 * Builds the Universal Image Loader display options used for prop icons.
 */
package com.yk.yqgamesdk.source.common;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 道具图标的显示参数（ImageLoader 的配置在 RryGameSdkHelper.initImageLoader 中）。
 */
public class ImageLoaderUtils {

	/**
	 * 内存缓存 + 磁盘缓存，不设占位图：空地址或加载失败时 ImageView 保持原样。
	 */
	public static DisplayImageOptions initOptions() {
		// RGB_565 takes two bytes per pixel instead of four but has no alpha; considerExifParams
		// lets EXIF orientation rotate the image.
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
}
