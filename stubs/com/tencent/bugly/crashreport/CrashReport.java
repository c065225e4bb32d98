/*
 * Stand-in for the crash-report SDK (its reports go only to its vendor's servers, which can't be
 * reached from here): starting it only logs.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "initCrashReport appId=" + appId + " debug=" + isDebug);
    }
}
