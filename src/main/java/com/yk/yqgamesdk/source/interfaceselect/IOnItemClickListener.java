package com.yk.yqgamesdk.source.interfaceselect;

/**
 * Passes both position and text, so the receiver needs no item lookup.
 */
public interface IOnItemClickListener {
	
	/**
	 * 获取item position点击和文本
	 * @param position
	 * @param content
	 */
	public void onItemClick(int position,String content);

}
