/*
 * Persists login and configuration strings in SharedPreferences, by default in the file named by
 * PlayerPrefsXml. initialize must run first: until _app_context is set, every setter does nothing
 * and every getter returns an empty string. The typed getters read the stored string and convert
 * it through StringUtils. The saveAccount and saveSubjectsDic helpers write several keys in one
 * call.
 */
package com.yk.yqgamesdk.source.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerPrefs {
	private static Context _app_context = null;
	/**
	 * Public and non-final, so changing it redirects later reads and writes of the default-file
	 * methods to another preference file.
	 */
	public static String PlayerPrefsXml = "PlayerPrefsXml";

	public static void initialize(Context applicationContext) {
		_app_context = applicationContext;
	}

	public static final String Login_Account = "Login_Account";
	public static final String Login_Password = "Login_Password";
	public static final String Login_Account_Head = "Login_Account_head";		//头像image
	public static final String Login_Account_Nickname = "Login_Account_Nickname";
	public static final String Login_AutoLogin = "Login_AutoLogin";

	public static final String Config_SubjectsDicVersion = "Config_SubjectsDicVersion";
	public static final String Config_SubjectsDicContent = "Config_SubjectsDicContent";

	public static void setString(String key, String val) {
		if (_app_context != null) {
			SharedPreferences sp = _app_context.getSharedPreferences(
					PlayerPrefsXml, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, val);
			// commit writes to disk before it returns.
			editor.commit();
		}
	}

	public static String getString(String key) {
		if (_app_context == null) {
			return "";
		}
		SharedPreferences sp = _app_context.getSharedPreferences(
				PlayerPrefsXml, Context.MODE_PRIVATE);
		// A missing key also yields an empty string.
		return sp.getString(key, "");
	}

	public static boolean getBoolean(String key) {
		return StringUtils.String2Boolean(getString(key));
	}

	public static int getInt(String key) {
		// A missing key comes back as an empty string and reaches the converter with 0 as its
		// default.
		return StringUtils.String2Int(getString(key), 0);
	}

	public static float getFloat(String key) {
		return StringUtils.String2Float(getString(key), 0);
	}

	public static void saveAccount(boolean saveAcc, String acc, String psw){
		// Always blanks the stored head image and nickname. The password is kept only when saveAcc
		// is true and is otherwise blanked, so a later getString(Login_Password) returns an empty
		// string.
		PlayerPrefs.setString(PlayerPrefs.Login_AutoLogin,StringUtils.Boolean2String(saveAcc));
		PlayerPrefs.setString(PlayerPrefs.Login_Account,acc);
		if(saveAcc){
			PlayerPrefs.setString(PlayerPrefs.Login_Password,psw);
		}else{
			PlayerPrefs.setString(PlayerPrefs.Login_Password,"");
		}
		PlayerPrefs.setString(PlayerPrefs.Login_Account_Head, "");
		PlayerPrefs.setString(PlayerPrefs.Login_Account_Nickname,"");
	}

	public static void saveAccount(boolean saveAcc, String acc, String psw, String userHead, String userName){
		// Must run first: the three-argument call blanks head and nickname, which the next two
		// lines then overwrite.
		saveAccount(saveAcc, acc, psw);
		PlayerPrefs.setString(PlayerPrefs.Login_Account_Head, userHead);
		PlayerPrefs.setString(PlayerPrefs.Login_Account_Nickname,userName);
	}

	public static void saveSubjectsDic(String ver, String content) {
		// Skips both writes when either value is null, so the stored version and content stay a
		// matching pair.
		if(ver == null || content == null) return;
		PlayerPrefs.setString(PlayerPrefs.Config_SubjectsDicVersion,ver);
		PlayerPrefs.setString(PlayerPrefs.Config_SubjectsDicContent,content);
	}

	//更改xml 名称设置
	public static void setString(String name, String key , String value){
		// Works like the default-file setter but writes to the preference file called name.
		if (_app_context != null) {
			SharedPreferences sp = _app_context.getSharedPreferences(
					name, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}

	//更改xml 名称获取
	public static String getString(String name, String key) {
		if (_app_context == null) {
			return "";
		}
		SharedPreferences sp = _app_context.getSharedPreferences(
				name, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}


}
