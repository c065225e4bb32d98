package com.dalrevex.sdk.utils;

import android.util.Log;

/**
 * 常用日志记录
 */
public class LogUtil {


    /**
     * 打印调试信息到LogCat
     * @param msg 需要打印的信息
     * @param level 预留参数，当前未使用
     *
     */
    public static void logDebug(String msg,int level) {
        // Every message goes out under a fixed tag wrapped in "=== ... ==="; level never changes
        // the output.
        Log.d("DEBUG","=== "+msg+" ===");

    }

    /**
     * 打印错误信息到LogCat
     * @param msg 需要打印的错误信息
     *
     */
    public static void logError(String msg) {
        Log.d("ERROR", "=== "+msg+" ===");
    }

}
