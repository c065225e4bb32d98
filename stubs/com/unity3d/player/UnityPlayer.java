/*
 * Stand-in for the Unity player (the Unity engine is not served here): a message sent to a
 * GameObject is only logged, under the tag "UnityPlayer", as "object.method: message".
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", gameObject + "." + methodName + ": " + message);
    }
}
