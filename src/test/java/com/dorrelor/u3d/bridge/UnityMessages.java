package com.dorrelor.u3d.bridge;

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
        String prefix = objectAndMethod + ": ";
        String[] found = new String[1];
        ScreenDriver.waitFor("a message to " + objectAndMethod, () -> {
            List<ShadowLog.LogItem> logs = all();
            while (found[0] == null && seen < logs.size()) {
                String msg = logs.get(seen++).msg;
                if (msg.startsWith(prefix)) {
                    found[0] = msg.substring(prefix.length());
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the next DorreLorScene.DorreLorCallBack message, as JSON. */
    public JSONObject nextCallBack() throws Exception {
        return new JSONObject(next("DorreLorScene.DorreLorCallBack"));
    }
}
