package com.dorrelor.plugin.ayxi.info;

/**
 * The union uid and token after auth, kept on the channel side for payment.
 */
public class AYXIUserInfo {
    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
