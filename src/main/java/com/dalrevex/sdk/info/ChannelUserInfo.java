package com.dalrevex.sdk.info;

/**
 * 渠道用户登录信息: before auth the token holds the channel sid, after auth the union uid and token.
 */
public class ChannelUserInfo {

    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
