/*
 * Holds one row of an action list: an int id, two int type codes, a main and a sub title, and an
 * unread flag. Values come in through one of two constructors and change only through setters, and
 * nothing is derived or checked.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmcactionlistdata extends dmObject {
	int id;					//ID	
	int title_type;			//标题类型	
	int recommend_type;		//推荐项	
	String main_title;		//主标题	
	String sub_title;		//副标题
	boolean unread;			//是否未读	
	public dmcactionlistdata(int id, int title_type, int recommend_type,
			String main_title, String sub_title, boolean unread) {
		this.id = id;
		this.title_type = title_type;
		this.recommend_type = recommend_type;
		this.main_title = main_title;
		this.sub_title = sub_title;
		this.unread = unread;
	}
	/**
	 * Shorter form for callers with no read state, where unread always starts false.
	 */
	public dmcactionlistdata(int id, int title_type, int recommend_type,
			String main_title, String sub_title) {
		this.id = id;
		this.title_type = title_type;
		this.recommend_type = recommend_type;
		this.main_title = main_title;
		this.sub_title = sub_title;
		this.unread = false;
	}
	/**
	 * getId and setId override the dmObject methods, so they read and write the id field declared
	 * in this class.
	 */
	@Override
	public int getId() {
		return id;
	}
	@Override
	public void setId(int id) {
		this.id = id;
	}
	public int getTitle_type() {
		return title_type;
	}
	public void setTitle_type(int title_type) {
		this.title_type = title_type;
	}
	public int getRecommend_type() {
		return recommend_type;
	}
	public void setRecommend_type(int recommend_type) {
		this.recommend_type = recommend_type;
	}
	public String getMain_title() {
		return main_title;
	}
	public void setMain_title(String main_title) {
		this.main_title = main_title;
	}
	public String getSub_title() {
		return sub_title;
	}
	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}
	public boolean isUnread() {
		return unread;
	}
	public void setUnread(boolean unread) {
		this.unread = unread;
	}

}
