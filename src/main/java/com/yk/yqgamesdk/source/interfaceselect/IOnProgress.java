package com.yk.yqgamesdk.source.interfaceselect;

/**
 * Progress is reported as display text, not as a number or percentage.
 */
public interface IOnProgress {

	/**
	 * 当前操作的进度
	 * 
	 * @param tips
	 */
	public void onProgress(String tips);
}
