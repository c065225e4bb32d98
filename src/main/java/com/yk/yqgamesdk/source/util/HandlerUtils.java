/*
 * Routes messages through one app-wide Handler: getInstance creates the singleton, and its
 * constructor builds the Handler that every SendMessage overload posts to. On delivery, a what of
 * 999 carrying an HttpMessage runs that message's callback. Every other what value is passed to
 * each registered HandlerListener in registration order.
 */
package com.yk.yqgamesdk.source.util;

import android.os.Handler;
import android.os.Message;

import com.yk.yqgamesdk.source.http.HttpMessage;
import com.yk.yqgamesdk.source.interfaceselect.HandlerListener;

import java.util.ArrayList;
import java.util.List;

public class HandlerUtils {
	public static final int HttpMessagePackage =999;

	public static final int Invalid_Message =0;
	public static final int Click_Action_List_Item =1;
	public static final int Srv_Conf_Changed =2;
	public static final int Usr_Data_Changed =3;
	public static final int Srv_Info_Changed =4;


	private static HandlerUtils _instance;
	private static Handler _handler;
	private List<HandlerListener> _listeners = new ArrayList<HandlerListener>();
	
	protected HandlerUtils() {
		// The no-argument Handler binds to the Looper of the thread that first calls getInstance,
		// so that thread must have one, and all deliveries run on it.
		_handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// A 999 message whose obj is not an HttpMessage is dropped.
				if ( msg.what == HttpMessagePackage ) {
					if ( msg.obj instanceof HttpMessage ) {
						HttpMessage http_msg = (HttpMessage)msg.obj;
						http_msg.callback();
					}
				}
				else {
					// Listeners must not regist or unregist while this loop runs, because changing
					// the list during iteration throws ConcurrentModificationException.
					for (HandlerListener listener : _listeners) {
						listener.onMessageReceiver(msg);
					}
				}
			}
		};
	}
	
	public static synchronized HandlerUtils getInstance() {
		if ( _instance == null ) {
			_instance = new HandlerUtils();
		}
		return _instance;
	}
	
	/**
	 * Duplicate registrations are ignored, so each listener gets each message once.
	 */
	public void regist(HandlerListener listener) {
		if ( !_listeners.contains(listener) ) {
			_listeners.add(listener);
		}
	}	
	
	public void unregist(HandlerListener listener) {
		if ( _listeners.contains(listener) ) {
			_listeners.remove(listener);
		}
	}
	
	public boolean isRegist(HandlerListener listener) {
		return _listeners.contains(listener);
	}
	
	public Handler getHandler() {
		return _handler;
	}
	
	public boolean SendMessage(int what) {
		Message msg = _handler.obtainMessage(what);
		return _handler.sendMessage(msg);
	}
	
	public boolean SendMessage(int what , Object obj) {
		Message msg = _handler.obtainMessage(what, obj);
		return _handler.sendMessage(msg);			
	}
	
	public boolean SendMessage(int what,int arg1,int arg2) {
		Message msg = _handler.obtainMessage(what,arg1,arg2);
		return _handler.sendMessage(msg);
	}
	
	public boolean SendMessage(int what,int arg1,int arg2,Object obj) {
		Message msg = _handler.obtainMessage(what,arg1,arg2,obj);
		return _handler.sendMessage(msg);
	}
}
