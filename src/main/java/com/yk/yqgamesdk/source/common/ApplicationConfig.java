/*
 * Holds app-wide static settings: download and log directory suffixes, running-mode tags, the
 * server address and name, and flags. init must run before anything reads RunningMode or the list
 * page size, because it sets IsDebugMode and derives both values from it.
 */
package com.yk.yqgamesdk.source.common;

import android.app.Application;

import com.yk.yqgamesdk.source.datamodel.dmConstanDefine;

public class ApplicationConfig {
    public final static String Dir_Download = "/yqgamesdk/Download";
    public final static String Dir_AppLog = "/yqgamesdk/Log";
    public static String DEBUG_TAG = "debug";
    public static String RELEASE_TAG = "release";
    public static String ServerNameTag_dev_test = "dev_test";
    public static String ServerNameTag_dev_uat = "dev_uat";
    public static String ServerNameTag_pro = "pro";

    public static String RunningMode;
    public static boolean IsDebugMode = false;

    public static String ServerUrl = "http://evtclt.demogame.example";
    public static String ServerName = "demogame";//对应于服务器端的 serverid
    public static boolean IsCheckUpdate = false;
    public final static String DeviceType = "android";

    public static void init(Application app) {
        IsDebugMode = true;

        // Debug mode shows 5 items per pull-to-load page and release mode shows 10.
        dmConstanDefine.PULL_LISTITEM_COUNT = IsDebugMode ? 5 : 10;
        RunningMode = IsDebugMode ? DEBUG_TAG : RELEASE_TAG;
    }
}
