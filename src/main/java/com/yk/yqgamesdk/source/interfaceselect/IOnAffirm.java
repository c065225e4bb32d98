/*
 * Callback interface that hands one String of content to whoever implements it.
 */
package com.yk.yqgamesdk.source.interfaceselect;

public interface IOnAffirm{
	/**
	 * 拿到edittext中输入的文字内容
	 * @param content
	 */
	public void onAffirm(String content);

}
