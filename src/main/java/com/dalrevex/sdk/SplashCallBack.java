/*
 * Receives the splash activity and a flag that says whether the splash finished.
 */
package com.dalrevex.sdk;

import android.app.Activity;

public interface SplashCallBack {

    void splashCallback(Activity activity, boolean finish);
}
