package com.yk.yqgamesdk.api;

/**
 * SDK 到宿主的事件通道。content 是 ResultBuilder_Json 生成的 JSON，event 是宿主处理完（如充值完成）后
 * 要回调的接收者。
 */
public interface onSDKMessagekListener {

	public void onMessage(String content, onSDKUIUpdateReceiver event);
}
