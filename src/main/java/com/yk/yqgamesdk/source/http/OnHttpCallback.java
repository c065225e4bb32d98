package com.yk.yqgamesdk.source.http;

/**
 * Callback of an event-server request or an APK download. Parsed responses arrive on the main
 * thread (HandlerUtils message 999). Only onSuccess has to be implemented.
 */
public abstract class OnHttpCallback 
{
	/** 请求开始 */
	public void onStart()
	{
	}

	/**
	 * 请求成功
	 * @param obj	the parsed content (usually a dmResult_* object), or the saved file path for a download
	 */
	public abstract void onSuccess(Object obj);

	/**
	 * 请求失败
	 * @param statusCode	the HTTP status, or the server errno when the server answered with an error
	 */
	public void onFailure(int statusCode)
	{
	}

	/** 服务器应答已处理完（成功或失败之后） */
	public void onFinish()
	{
	}

	/** 下载进度 */
	public void onProgress(long bytesWritten, long totalSize)
	{
	}
}
