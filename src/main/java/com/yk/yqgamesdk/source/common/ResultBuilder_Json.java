/*
 * Builds the JSON string reported for an action result. It keeps two string maps: err holds
 * "error" and "errmsg", and content holds "class_type" plus any key/value pairs. The setters
 * return this so calls can be chained, and build nests content under "content" inside the error
 * object. For example, new ResultBuilder_Json("firstcharge").setContent("amount","30").build()
 * gives error "0", errmsg "" and content {"class_type":"firstcharge","amount":"30"}.
 */
package com.yk.yqgamesdk.source.common;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBuilder_Json {
	Map<String,String> err;
	Map<String,String> content;
	
	public static final String ClassType_FirstCharge="firstcharge";
	public static final String ClassType_FirstCharge30="recharge_30";
	public static final String ClassType_FirstCharge88="recharge_88";
	public static final String ClassType_FirstCharge10="recharge_10";
	
	
	public static final String PayResult="pay_result";
	public static final String Succeed="succeed";
	public static final String Failed="failed";
	public static final String Result="result";
	
	public static final String Action="action";
	public static final String Action_Login="action_login";
	public static final String Action_Logout="action_logout";
	public static final String Action_Pay="action_pay";
	public static final String Action_Cancel="action_cancel";
	
	public static final String Key_Amount="amount";
	public static final String Key_ChargeType="charge_type";
	
	public ResultBuilder_Json(){
		err=new HashMap<String, String>();
		content=new HashMap<String, String>();
		// Both constructors preset success, with code 0 and an empty message, so build always
		// emits both keys.
		setErrno(0);
		setErrMsg("");
	}
	
	public ResultBuilder_Json(String class_type){
		err=new HashMap<String, String>();
		content=new HashMap<String, String>();
		setErrno(0);
		setErrMsg("");
		setClassType(class_type);
	}
	
	public ResultBuilder_Json setErrno(int errno){
		// The code is stored as text, so the JSON carries "0" rather than the number 0.
		err.put("error", String.valueOf(errno));
		return this;
	}
	
	public ResultBuilder_Json setErrMsg(String errmsg){
		err.put("errmsg", errmsg);
		return this;
	}
	
	public ResultBuilder_Json setClassType(String class_type){
		content.put("class_type", class_type);
		return this;
	}
	
	public ResultBuilder_Json setContent(String key,String value){
		content.put(key, value);
		return this;
	}
	
	public String build(){
		if(err.size()==0&&content.size()==0){
			return "";
		}
		JSONObject joError=new JSONObject(err);
		JSONObject joContent=new JSONObject(content);	
		try {
			// The content map is added as a nested object, which puts it next to "error" and
			// "errmsg" at the top level.
			joError.put("content", joContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return joError.toString();
	}
}
