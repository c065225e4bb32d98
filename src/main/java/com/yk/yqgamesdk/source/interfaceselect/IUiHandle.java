/*
 * Declares four parameterless setup hooks, none returning a value, that a screen implements.
 */
package com.yk.yqgamesdk.source.interfaceselect;

/**
 * 界面初始化步骤，由基类 Activity / Fragment 在创建时依次调用。
 */
public interface IUiHandle {

	public void initIntent();

	public void initView();

	public void initData();

	public void initListener();
}
