package com.dorrelor.u3d.bridge;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Reads the messages that reach UnityPlayer.UnitySendMessage (the stand-in logs them), running
 * the main looper while it waits.
 */
public class UnityMessages {

    private int seen;

    public UnityMessages() {
        seen = all().size();
    }

    static List<ShadowLog.LogItem> all() {
        return ShadowLog.getLogsForTag("UnityPlayer");
    }

    /** Waits for the next message to object.method and returns its text. */
    public String next(String objectAndMethod) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> logs = all();
            while (seen < logs.size()) {
                String msg = logs.get(seen++).msg;
                if (msg.startsWith(objectAndMethod + ": ")) {
                    return msg.substring(objectAndMethod.length() + 2);
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("no message to " + objectAndMethod);
        return null;
    }

    /** Waits for the next DorreLorScene.DorreLorCallBack message, as JSON. */
    public JSONObject nextCallBack() throws Exception {
        return new JSONObject(next("DorreLorScene.DorreLorCallBack"));
    }
}
