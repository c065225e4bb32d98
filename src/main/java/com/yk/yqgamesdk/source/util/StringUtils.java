/*
 * Offers null-tolerant string helpers: every String argument may be null without throwing, and
 * each parser trims its input and falls back to the caller's default instead of raising an
 * exception.
 */
package com.yk.yqgamesdk.source.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 字符串工具：空串判断、文本与数值/布尔互转、Toast 提示等。
 */
public class StringUtils {

	/**
	 * 显示一个短 Toast。必须在主线程调用；context 为 null 时什么也不做。
	 */
	public static void setToast(Context context, String text) {
		if (context == null) {
			return;
		}
		// A null text shows an empty toast rather than throwing.
		Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * null、空串、只有空白或文本 "null" 都算空
	 */
	public static boolean isNullString(String s) {
		if (s == null) {
			return true;
		}
		String trimmed = s.trim();
		// The comparison ignores case and surrounding blanks, so " Null " also counts as empty.
		return trimmed.length() == 0 || "null".equalsIgnoreCase(trimmed);
	}

	public static boolean isNotNullString(String s) {
		return !isNullString(s);
	}

	/**
	 * 解析整数（去掉首尾空白），失败时返回 defaultValue。"1.0" 这类文本不是整数。
	 */
	public static int String2Int(String s, int defaultValue) {
		if (s == null) {
			return defaultValue;
		}
		try {
			// Values outside int range, such as "2147483648", also throw NumberFormatException and
			// give defaultValue.
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static float String2Float(String s, float defaultValue) {
		if (s == null) {
			return defaultValue;
		}
		try {
			// Float.parseFloat also accepts forms such as "1e3", "NaN" and "Infinity", so these
			// come back as numbers rather than the default.
			return Float.parseFloat(s.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static double String2Double(String s, double defaultValue) {
		if (s == null) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * "true"（不分大小写）或 "1" 为 true，其余（包括 null）为 false。与 Boolean2String 互逆。
	 */
	public static boolean String2Boolean(String s) {
		if (s == null) {
			return false;
		}
		String trimmed = s.trim();
		// Only "1" counts as numeric true; "2", "0" or "yes" all give false.
		return "true".equalsIgnoreCase(trimmed) || "1".equals(trimmed);
	}

	public static String Boolean2String(boolean b) {
		return b ? "true" : "false";
	}

	/**
	 * 去掉首尾空白，null 变为 ""，从不返回 null
	 */
	public static String formatString(String s) {
		return s == null ? "" : s.trim();
	}

	/**
	 * 取下载地址中的文件名，即最后一个 "/" 之后、"?" 或 "#" 之前的部分。
	 * 例如 http://host/dir/game.apk?v=2 得到 game.apk；null 得到 ""。
	 */
	public static String getDownLoadFileName(String url) {
		if (url == null) {
			return "";
		}
		String path = url.trim();
		int end = path.length();
		// Cutting at whichever of "?" and "#" comes first means a "/" after it is not taken as
		// part of the path; e.g. "a/b.apk#x?y" ends at "#", giving "b.apk".
		int query = path.indexOf('?');
		if (query >= 0 && query < end) {
			end = query;
		}
		int fragment = path.indexOf('#');
		if (fragment >= 0 && fragment < end) {
			end = fragment;
		}
		path = path.substring(0, end);
		// With no "/", lastIndexOf gives -1 and the whole remaining string is returned; a url
		// ending in "/" gives "".
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * 生成带颜色的 HTML 片段，如 &lt;font color="#ff0000"&gt;text&lt;/font&gt;，供 Html.fromHtml 使用。
	 * 文本中的 HTML 特殊字符会被转义。
	 */
	public static String buildHtmlString(String text, String color) {
		// The text is escaped before the color check, so a blank color still returns escaped text,
		// e.g. "a<b" becomes "a&lt;b".
		String content = text == null ? "" : TextUtils.htmlEncode(text);
		if (isNullString(color)) {
			return content;
		}
		return "<font color=\"" + color + "\">" + content + "</font>";
	}
}
