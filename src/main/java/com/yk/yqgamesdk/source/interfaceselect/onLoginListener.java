package com.yk.yqgamesdk.source.interfaceselect;

/**
 * Login screen callbacks; checkSelfLogin passes the result of the login check as flag.
 */
public interface onLoginListener {
	/**
	 * 游客进入
	 */
	public void enter();
	
	/**
	 * 返回输入的账号和密码
	 */
	void findUserInfo();
	/**
	 * 检测是否已经登陆
	 * @param flag
	 */
	void checkSelfLogin(boolean flag);

	/**
	 * 切为注册对话框
	 */
	void register();
}
