/*
 * Checks whether a path exists, treating blank or "null" text as no path at all.
 */
package com.yk.yqgamesdk.source.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

	/**
	 * 文件（或目录）是否存在，路径为空时返回 false
	 */
	public static boolean existFile(String path) {
		if (StringUtils.isNullString(path)) {
			return false;
		}
		return new File(path).exists();
	}
}
