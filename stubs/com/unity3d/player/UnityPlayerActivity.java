/*
 * Stand-in for the Unity player's activity (the Unity engine is not served here): a plain
 * Activity that hosts nothing, so that the bridge activity built on it can run.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
