package com.dalrevex.sdk.info;

/**
 * 渠道初始化信息: the channel's app id that the union server answers at init.
 */
public class ChannelPlatformInfo {

    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
