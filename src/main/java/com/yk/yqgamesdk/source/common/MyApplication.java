package com.yk.yqgamesdk.source.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * SDK 全局状态：当前显示的 SDK 界面，以及按创建顺序排列的已打开 SDK 界面。
 * 只有静态成员，宿主的 Application 仍是游戏自己的。
 */
public class MyApplication {

	/**
	 * 当前（前台）的 SDK Activity，用于弹窗、Toast 和按名字查找资源。
	 * The base activities set it in onCreate and onRestart.
	 */
	public static Context msCurrent;

	private static ArrayList<Activity> mListActivity = new ArrayList<Activity>();

	/**
	 * 界面创建时加入列表
	 */
	public static void addActivity(Activity activity) {
		if (activity != null && !mListActivity.contains(activity)) {
			mListActivity.add(activity);
		}
	}

	/**
	 * 界面销毁时移出列表。如果它正是当前界面，当前界面改为列表中最后一个仍打开的界面，没有则为 null。
	 */
	public static void removeActivity(Activity activity) {
		mListActivity.remove(activity);
		if (activity != null && msCurrent == activity) {
			msCurrent = mListActivity.isEmpty() ? null : mListActivity.get(mListActivity.size() - 1);
		}
	}

	/**
	 * 已打开的 SDK 界面，按创建顺序，最后一个是最新打开的。返回的是内部列表本身。
	 */
	public static ArrayList<Activity> getListActivity() {
		return mListActivity;
	}
}
