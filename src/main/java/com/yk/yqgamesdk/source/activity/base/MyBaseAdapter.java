/*
 * Generic BaseAdapter base that holds its items in a list and gives subclasses name-based layout
 * inflation and cached lookups of child views. The list starts null and is created on the first
 * add, getCount and getItem treat null as empty, and each change calls notifyDataSetChanged.
 * Subclasses implement getView, inflating a cell with getInflateByLayoutName and finding children
 * with getViewByName, which resolves the name to an id and then reads through the ViewHolder cache
 * kept in the cell's tag.
 */
package com.yk.yqgamesdk.source.activity.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yk.yqgamesdk.source.common.CPResourceUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<E> extends BaseAdapter{
	protected Context mContext;
	public List<E> mDataCache;
	public LayoutInflater mInflater;
	public MyBaseAdapter(Context context){
		mContext=context;
		mInflater=LayoutInflater.from(context);
	}
	
	/**
	 *为列表添加数据
	 */
	public void add(List<E> iDataList) {
		if(mDataCache == null) {
			mDataCache = new ArrayList<E>();
		}
		mDataCache.addAll(iDataList);
		notifyDataSetChanged();
	}
	
	/**
	 * 更新列表数据
	 */
	public void updateData(List<E> mDataCache) {
		// The caller's own list is kept, not copied, so a later add appends into that list, and
		// passing null leaves the adapter empty.
		this.mDataCache = mDataCache;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDataCache == null ? 0 : mDataCache.size();
	}

	@Override
	public E getItem(int position) {
		// An out-of-range position throws as List.get does; null is returned only when no list
		// exists.
		return mDataCache == null ? null : mDataCache.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {

		@SuppressWarnings("unchecked")
		public static <T extends View> T get(View view, int id) {
			// The cache lives in the cell's tag, so the tag must hold nothing else; any other
			// object stored there fails this cast with ClassCastException.
			SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
			if (viewHolder == null) {
				viewHolder = new SparseArray<View>();
				view.setTag(viewHolder);
			}
			View childView = viewHolder.get(id);
			// The first request for an id searches the hierarchy with findViewById, and later
			// binds of the same recycled cell get the cached child. A cached null is searched for
			// again on the next call.
			if (childView == null) {
				childView = view.findViewById(id);
				viewHolder.put(id, childView);
			}
			return (T) childView;
		}
	}
	
	
	public int getResColor(int id) {
		return mContext.getResources().getColor(id);
	}

	public int getResColor(String name) {
		return getResColor(CPResourceUtil.getColorId( mContext, name));
	}

	public Drawable getResDrawable(int id) {
		return mContext.getResources().getDrawable(id);
	}

	public Drawable getResDrawable(String name) {
		return getResDrawable(CPResourceUtil.getDrawableId( mContext, name));
	}

	public int getViewId(String name) {
		return CPResourceUtil.getId( mContext, name);
	}

	public <T extends View> T getViewByName(View view ,String name) {
		return getViewById( view, getViewId(name));
	}

	public <T extends View> T getViewById(View view ,int id) {
		return ViewHolder.get(view, id);
	}
	
	/**
	 * 根据名字获取layout inflater对象
	 * 
	 * @param root
	 *            父容器
	 * @param layoutName
	 *            layout的名字
	 * @return inflater对象 mInflater.inflate(layoutId, root, false);
	 */
	public View getInflateByLayoutName(ViewGroup root,String layoutName) {
		View ret = null;

		int layoutId = CPResourceUtil.getLayoutId(mContext, layoutName);// 得到layout所对应的id

		if (layoutId != 0) {// 获取到有效layout，则直接赋值
			// Passing root with attachToRoot false lets the root element's layout_ attributes
			// become LayoutParams for the parent without adding the view to it, which is what
			// AdapterView expects from getView.
			ret = mInflater.inflate(layoutId, root, false);
		} else {
			Log.e(this.getClass().getSimpleName() , " No resource identifier found for layout 'name="+layoutName+"'");
		}
		return ret;
	}

	/**
	 * 根据id获取layout inflater对象
	 * 
	 * @param root
	 *            父容器
	 * @param layoutId
	 *            layout的id
	 * @return inflater对象 mInflater.inflate(layoutId, root, false);
	 */
	public View getInflateByLayoutId(ViewGroup root ,int layoutId) {
		View ret = null;

		if (layoutId != 0) {// 获取到有效layout，则直接赋值
			ret = mInflater.inflate(layoutId, root, false);
		} else {
			Log.e(this.getClass().getSimpleName() , " No resource identifier found for layout 'id="+layoutId+"'");
		}

		return ret;
	}
}
