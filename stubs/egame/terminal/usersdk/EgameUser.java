/*
 * Stand-in for the channel's user (sign-in) SDK, which is not served here: start signs the
 * player in at once and answers, on the main thread, a session id made from the app id.
 */
package egame.terminal.usersdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class EgameUser {

    private static int sessions = 0;

    public static void start(Activity activity, int appId, final CallBackListener listener) {
        final String sid = "sid-" + appId + "-" + (++sessions);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(sid);
            }
        });
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
