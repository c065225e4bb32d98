/*
 * Carries a login result (token, uid, union app id, channel id) through setters only;
 * StringUtil.bean2Json can turn it into JSON keyed by these field names.
 */
package com.dalrevex.sdk.info;

/**
 * 返回给游戏(CP)的登录结果
 */
public class BackCPUserInfo {

    private String token;
    private String uid;
    private String plAppId;
    private int channelId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPlAppId(String plAppId) {
        this.plAppId = plAppId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
