/*
 * Callback interface that reports a keyboard state as a single int value.
 */
package com.yk.yqgamesdk.source.interfaceselect;

public interface IOnKeyboardStateChangedListener {

	public void onKeyboardStateChanged(int state);
}
