/*
 * Integer request codes for the launch page and for the landscape and portrait main pages, plus
 * two result codes.
 */
package com.yk.yqgamesdk.source.util;

public class Constant {
    public static final int ReqC_PreloadingActivity = 10001; // 启动页面
    public static final int ReqC_ActionMainActivity = 10002; // 主页面 横屏
    public static final int ReqC_ActionMainActivity_port = 10003; //主页面 竖屏

    public static final int RstC_Start = 1;
    public static final int RstC_Failed = 2;
}
