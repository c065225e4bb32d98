/*
 * Sends GET, POST and DELETE requests and APK downloads through one shared AsyncHttpClient held in
 * a static field. The public get, post and delete overloads fill in defaults and all end in
 * execute. Its text handler passes start and failure straight to the OnHttpCallback. Each
 * successful body is instead queued on HttpMessageLooper, so onSuccess, server-side failures and
 * onFinish reach the callback later through HttpMessage. downloadApkFile writes the body to
 * external storage and keeps its RequestHandle in _download_handles under the URL until the
 * request finishes; cancelDownFile and isHaveHandle read that entry.
 */
package com.yk.yqgamesdk.source.http;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;
import com.yk.yqgamesdk.source.common.ApplicationConfig;
import com.yk.yqgamesdk.source.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpClient 
{
	/**
	 * Shared by every request from this class, so its settings apply to all of them.
	 */
	static private AsyncHttpClient client = new AsyncHttpClient() {
		// Each request keeps its own context over the shared one, so requests that run side by side
		// don't read each other's connection from it.
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest uriRequest,
				String contentType, ResponseHandlerInterface responseHandler, Context context) {
			return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
		}
	};
	
	/**
	 * Maps a download URL to its running request; a second download of the same URL overwrites the
	 * stored handle, so only the later one can be reached for cancelling.
	 */
	static Map<String, RequestHandle> _download_handles = new HashMap<String, RequestHandle>();
	
	
	/**
	 * Values for the progressType argument; the overloads without one pass PT_No.
	 */
	public static final int PT_No     =      0;
	public static final int PT_Normal      =1;
	
	/**
	 * Action codes read only by execute; a value other than these three sends no request and calls
	 * nothing back.
	 */
	public static final int HTTP_ACTION_GET   =            1;
	public static final int HTTP_ACTION_POST      =         2;
	public static final int HTTP_ACTION_DELETE            =3;
	
	/**
	 * Each overload only chooses the action and defaults (null target class, PT_No) and hands
	 * everything to execute.
	 */
	public static void get(String url, RequestParams params, OnHttpCallback callback) 
	{
	    execute(HTTP_ACTION_GET, url, params, null, callback, PT_No);
	}
	
	public static void get(String url, RequestParams params, int progressType, OnHttpCallback callback) 
	{
	    execute(HTTP_ACTION_GET, url, params, null, callback, progressType);
	}
	
	public static void get(String url, RequestParams params, Class specific_clazz, OnHttpCallback callback) 
	{
	    execute(HTTP_ACTION_GET, url, params, specific_clazz, callback, PT_No);
	}
	
	public static void get(String url, RequestParams params, Class specific_clazz, int progressType, OnHttpCallback callback) 
	{
	    execute(HTTP_ACTION_GET, url, params, specific_clazz, callback, progressType);
	}
	
	public static void post(String url, RequestParams params, OnHttpCallback callback)
	{
		
		execute(HTTP_ACTION_POST, url, params, null, callback, PT_No);
	}
	
	public static void post(String url, RequestParams params, int progressType, OnHttpCallback callback) 
	{
	    execute(HTTP_ACTION_POST, url, params, null, callback, progressType);
	}
	
	public static void post(String url, RequestParams params, Class specific_clazz, OnHttpCallback callback)
	{
	    execute(HTTP_ACTION_POST, url, params, specific_clazz, callback, PT_No);
	}
	
	public static void post(String url, RequestParams params, Class specific_clazz, int progressType, OnHttpCallback callback)
	{
	    execute(HTTP_ACTION_POST, url, params, specific_clazz, callback, progressType);
	}
	
	public static void delete(String url, RequestParams params, OnHttpCallback callback) 
	{
	    execute(HTTP_ACTION_DELETE, url, params, null, callback, PT_No);
	}
	
	public static void delete(String url, RequestParams params, int progressType, OnHttpCallback callback) 
	{
	    execute(HTTP_ACTION_DELETE, url, params, null, callback, progressType);
	}
	
	
	/**
	 * @param action		GET,POST,DELETE
	 * @param url
	 * @param params
	 * @param specific_clazz
	 * @param callback
	 */
	private static void execute(int action, String url, RequestParams params, final Class specific_clazz, final OnHttpCallback callback, int progressType)
	{
		// A new handler per call captures this call's callback and target class; every forward
		// checks the callback for null, so a null callback still sends the request.
		TextHttpResponseHandler textResponseHandler = new TextHttpResponseHandler() 
		{			
			@Override
			public void onStart() 
			{
				if(callback != null)
				{
					callback.onStart();
				}
			}
			
			// Network and HTTP errors reach the callback as the status code alone, with the body
			// only logged, and onFinish is not called on this path.
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) 
			{
				
				Log.i("HttpClient", "onFailure----statusCode:"+statusCode+"------------"+responseString);
				if(callback != null)
				{
					callback.onFailure(statusCode);
				}
			}
			
			// The body is not read here: HttpMessage later judges it by its errno field, so an
			// HTTP 200 can still end in onFailure, and nothing reaches the callback until
			// HttpMessageLooper has been started.
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				
				//加入消息队列
				HttpMessageLooper.getInstance().add(responseString, callback, specific_clazz);
			}
			
		};
		
		if(action == HTTP_ACTION_GET)
		{
			client.get(url, params, textResponseHandler);
		}
		else if(action == HTTP_ACTION_POST)
		{
			client.post(url, params, textResponseHandler);
		}
		else if(action == HTTP_ACTION_DELETE)
		{
			client.delete(url, params, textResponseHandler);
		}
	}

	public static void downloadApkFile(final String url, final OnHttpCallback callback)
	{
		// The library reports a response with any other content type as a failure.
		String[] allowedTypes = new String[] { "application/vnd.android.package-archive" };
		RequestHandle reqHandle = 
		client.get(url, new BinaryHttpResponseHandler(allowedTypes) 
		{
			@Override
	        public void onProgress(final long bytesWritten, final long totalSize) 
			{
				if (callback != null) 
				{
					callback.onProgress(bytesWritten, totalSize);
				}
	        }
			
	        @Override
	        public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
	        
	        	// The target is external storage plus ApplicationConfig.Dir_Download, named by
	        	// StringUtils.getDownLoadFileName(url); an existing file of that name is
	        	// overwritten.
	        	File apk_dir = new File(Environment.getExternalStorageDirectory() + ApplicationConfig.Dir_Download);
				if (!apk_dir.exists())
				{
					apk_dir.mkdirs();
				}
				File apkFile = new File(apk_dir, StringUtils.getDownLoadFileName(url));
				FileOutputStream oStream = null;
				try {
					oStream = new FileOutputStream(apkFile);
					// The whole body arrives as one byte array and is written in one call.
					oStream.write(binaryData);
					oStream.flush();
					oStream.close();
					if (callback != null) 
					{
						String path = apkFile.getPath();
						// The callback receives the saved file's path, not the data.
						callback.onSuccess(path);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("hck", e.toString());
					// Closes again here because the exception may come before the close in the try
					// block.
					try { if (oStream != null) oStream.close(); } catch (IOException ignored) { }
					if (callback != null) 
					{
						callback.onFailure(statusCode);
					}
				}
	        	
	        }

	        @Override
	        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) 
	        {
	            if (callback != null) 
	            {
	            	callback.onFailure(statusCode);
				}
	        }
	        
	        // Runs after success or failure, so the map entry, and isHaveHandle's true answer,
	        // last only while the request is live.
	        @Override
	        public void onFinish() 
	        {
	        	super.onFinish();
	        	_download_handles.remove(url);
	        }
	       
	    });
		
		// Stored after client.get returns; onFinish or cancelDownFile removes it.
		_download_handles.put(url, reqHandle);
	}
	
	/**
	 * Returns false when no handle is stored for the URL: a download never started, already
	 * finished or already cancelled. Otherwise it cancels the request with interruption allowed
	 * and drops the entry.
	 */
	public static boolean cancelDownFile(String url)
	{
		boolean ret = true;
		RequestHandle reqHandle = _download_handles.get(url);
		if(reqHandle != null)
		{
			reqHandle.cancel(true);
			_download_handles.remove(url);
		}
		else 
		{
			ret = false;
		}
		return ret;
	}
	
	public static boolean isHaveHandle(String url)
	{
		boolean ret = true;
		RequestHandle reqHandle = _download_handles.get(url);
		if(reqHandle != null)
		{
			ret = true;
		}
		else 
		{
			ret = false;
		}
		return ret;
	}
	
}
