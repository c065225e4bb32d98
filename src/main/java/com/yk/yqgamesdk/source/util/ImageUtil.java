package com.yk.yqgamesdk.source.util;

import android.graphics.Bitmap;

/**
 * 图片工具
 */
public class ImageUtil {

	/**
	 * 把图片缩放到 width x height 像素。bitmap 为 null 时返回 null；宽高不是正数时返回原图。
	 */
	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap == null || width <= 0 || height <= 0) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
