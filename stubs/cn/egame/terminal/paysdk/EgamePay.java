/*
 * Stand-in for the channel's pay (billing) SDK, which is not served here. A payment is answered
 * unpaid (payFailed); only code among the tests sets paid. The exit dialog is answered as a
 * player confirming it. Answers come on the main thread.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class EgamePay {

    public static final int ERROR_UNPAID = -1;

    static boolean paid = false;

    public static void init(Activity activity) {
        Log.i("EgamePay", "init");
    }

    public static void pay(Activity activity, final Map<String, String> params, final EgamePayListener listener) {
        Log.i("EgamePay", "pay " + params);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.paySuccess(params);
                } else {
                    listener.payFailed(params, ERROR_UNPAID);
                }
            }
        });
    }

    public static void exit(Activity activity, final EgameExitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.exit();
            }
        });
    }
}
