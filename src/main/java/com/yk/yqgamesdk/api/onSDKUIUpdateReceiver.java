package com.yk.yqgamesdk.api;

/**
 * 宿主处理完 SDK 事件后回调，让 SDK 界面刷新数据。
 */
public interface onSDKUIUpdateReceiver {

	public void onReceiver(String content);
}
