/*
 * Gives a TextView's text a top-to-bottom two-colour gradient by setting a LinearGradient shader
 * on its paint, one text line tall; CLAMP means anything below that height keeps the end colour.
 */
package com.yk.yqgamesdk.source.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * View 工具
 */
public class ViewUtility {

	/**
	 * 文字从上到下的渐变色。这里在布局之前调用，所以渐变高度取一行文字的高度而不是 View 的高度。
	 */
	public static void setTextViewLinearGradient(TextView textView, int startColor, int endColor) {
		if (textView == null) {
			return;
		}
		float height = textView.getLineHeight();
		// A non-positive line height falls back to the text size, so the gradient never has zero
		// height.
		if (height <= 0) {
			height = textView.getTextSize();
		}
		Shader shader = new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP);
		textView.getPaint().setShader(shader);
		textView.invalidate();
	}
}
