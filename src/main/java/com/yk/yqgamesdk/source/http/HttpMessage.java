/*
 * Turns one server response text into a result for an OnHttpCallback and delivers it. process runs
 * on HttpMessageLooper's thread. It parses the text, reads errno, errmsg and content into
 * _error_code, _error_desc and returnObj, then posts the message to the main thread. There,
 * callback reads those fields to choose onSuccess, onFailure or neither, followed by onFinish.
 * callback must run only after process has filled the fields.
 */
package com.yk.yqgamesdk.source.http;

import com.yk.yqgamesdk.source.common.MyApplication;
import com.yk.yqgamesdk.source.datamodel.dmFactory;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpMessage 
{

    /**
     * Shared by every message. When true, parseData tokenizes any text starting with { or [. When
     * false, it also requires the matching closing bracket and strips surrounding double quotes.
     */
    public static boolean useRFC5179CompatibilityMode = true;
    
    OnHttpCallback _callback;

    String _data;

    Class _specific_clazz;

    int _error_code;

    String _error_desc;

    /**
     * Given to onSuccess: a model from dmFactory, the raw JSONObject or JSONArray, a String, or
     * null.
     */
    Object returnObj;
    
    public HttpMessage(String data, OnHttpCallback callback, Class specific_clazz) {
        _data = data;
        _callback = callback;
        _specific_clazz = specific_clazz;
    }

    public void process() {
    	
        try {
            Object jsonResponse = parseData();
            if(jsonResponse instanceof JSONObject)
            {
                JSONObject rootJson = ((JSONObject) jsonResponse);
                // getInt, getString and get throw JSONException for a missing key, so errno 0
                // without content ends as -1 in the catch below.
                _error_code = rootJson.getInt("errno");
                _error_desc = rootJson.getString("errmsg");
                
                Object data = rootJson.get("content");
                // JSON null content arrives as JSONObject.NULL, not Java null, so it passes this
                // test and lands in the final else, giving onSuccess(null).
                if(_error_code == 0 && data != null)
                {
                	//处理指定对象内容
                	if(data instanceof JSONObject)
                	{
                		JSONObject jsonObjDataType = (JSONObject)data;
	                    // Tries the class-specific factory, then the generic one, then keeps the
	                    // raw JSON, so returnObj is never null on this branch.
	                    if (_specific_clazz != null)
	                    {
	                    	this.returnObj = dmFactory.InstanceObjFromJsonObject(this._specific_clazz, jsonObjDataType);
	                    }
	                    if (null == returnObj)
	                    {
	                    	this.returnObj = dmFactory.InstanceObjFromJsonObject(jsonObjDataType);
	                    }
	                    if (returnObj == null)
	                    {
	                    	this.returnObj = jsonObjDataType;
	                    }
                	}
                	else if(data instanceof JSONArray)
                	{
                		JSONArray jsonArrDataType = (JSONArray)data;
                		if (_specific_clazz != null)
                		{
                			this.returnObj = dmFactory.InstanceObjFromJsonArray(this._specific_clazz, jsonArrDataType);
                		}
                		if (null == returnObj)
                		{
                			this.returnObj = dmFactory.InstanceObjFromJsonArray(jsonArrDataType);
                		}
                		if (returnObj == null)
                		{
                			this.returnObj = jsonArrDataType;
                		}
                	}
                	else if(data instanceof String)
                	{
                		this.returnObj = data;
                	}
                	else
                	{
                		// Numbers and booleans land here: for content 5 the call still succeeds,
                		// with null as its result.
                		this.returnObj = null;
                	}
                }
            }
            else
            {
                // not a JSON object: the callback gets a failure
                _error_code = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // a missing or malformed key: the callback gets the server's error, or a failure
            if(_error_code == 0)
                _error_code = -1;
        }
        // hand the message over to the main thread, which calls callback()
        HandlerUtils.getInstance().SendMessage(HandlerUtils.HttpMessagePackage, this);
    }

    public void callback() {
    	// A null callback skips delivery entirely; otherwise onFinish below runs after every
    	// branch, 103 included.
    	if(_callback != null)
    	{
	        if (_error_code == 0) {
	            _callback.onSuccess(returnObj);
	        } 
	        else if(_error_code == 103)
	        {
	        	// 103: no failure callback and no toast
	        }
	        else {
	        	
	        	_callback.onFailure( _error_code);
	            // Every failing code except 304 also shows _error_desc as a toast on
	            // MyApplication.msCurrent.
	            if(_error_code != 304)
	            {
	            	StringUtils.setToast(MyApplication.msCurrent, _error_desc);
	            }
	        }
	        
	        //事情完成
	        _callback.onFinish();
    	}
    }

	/**
	 * Returns a JSONObject or JSONArray, an unquoted string in strict mode, or else the trimmed
	 * text itself; null input returns null. In compatibility mode, text like {abc throws here,
	 * which process turns into -1.
	 */
	protected Object parseData() throws JSONException {
        String data = this._data; 
        Object ret = null;
        if(data != null)
        {
        	data = data.trim();
        	if(useRFC5179CompatibilityMode)
        	{
        		if(data.startsWith("{") || data.startsWith("[")) {
                    // nextValue reads only the first value, so any text after it is ignored.
                    ret = new JSONTokener(data).nextValue();
                }
        	}
        	else
        	{
        		if(data.startsWith("{") && data.endsWith("}") || 
        				data.startsWith("[")  && data.endsWith("]"))
	            {
	                ret = new JSONTokener(data).nextValue();
	            }
        		else if(data.startsWith("\"") && data.endsWith("\""))
	            {
	            	ret = data.substring(1, data.length()-1); // 去除左右引号
	            }
        	}
        }
        if(ret == null)
        	ret = data;
        return ret;
    }


}
