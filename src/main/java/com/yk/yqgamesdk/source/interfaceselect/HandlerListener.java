package com.yk.yqgamesdk.source.interfaceselect;

import android.os.Message;

/**
 * Receives the UI messages that HandlerUtils posts on the main thread (1 = action list click,
 * 2 = server config changed, 3 = user data changed, 4 = server info changed).
 */
public interface HandlerListener {

	public void onMessageReceiver(Message msg);
}
