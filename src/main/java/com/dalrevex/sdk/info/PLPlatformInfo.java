package com.dalrevex.sdk.info;

/**
 * 联运初始化信息: the union app id and key from the manifest, and the channel id.
 */
public class PLPlatformInfo {

    private String appId;
    private String appKey;
    private int channelId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
