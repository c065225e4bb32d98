/*
 * Builds the server URLs for init, login, payment and logout from DorreLorConstant.SERVER_HOST and
 * SERVER_VERSION, and holds the JSON content type and HTTP method names used with those requests.
 */
package com.dalrevex.sdk.config;

public class PLSDKConfig {

    public static final String CONTENT_TYPE_JSON = "application/json;charset=utf-8";

    public static final String REQUEST_GET = "GET";

    public static final String REQUEST_POST = "POST";

    /**
     * 获取SDK初始化地址
     */
    public static String SERVER_INIT(int channelId) {
        // The channel id goes into the path: channel 1008 gives https, the host, then
        // /v20/ch1008/init.php. SERVER_AUTH follows the same pattern, ending in auth.php.
        return "https://" + DorreLorConstant.SERVER_HOST + "/" + DorreLorConstant.SERVER_VERSION + "/ch" + channelId + "/init" +
                ".php";
    }

    /**
     * 获取SDK登录地址
     */
    public static String SERVER_AUTH(int channelId) {
        return "https://" + DorreLorConstant.SERVER_HOST + "/" + DorreLorConstant.SERVER_VERSION + "/ch" + channelId + "/auth" +
                ".php";
    }

    /**
     * 获取SDK支付地址
     */
    public static String SERVER_ORDER(int channelId) {
        // channelId is not used here, so every channel gets the same payment URL. SERVER_LOGOUT
        // works the same way, with report/logoutreport.php.
        return "https://" + DorreLorConstant.SERVER_HOST + "/" + DorreLorConstant.SERVER_VERSION + "/" +"pay/payment.php";
    }

    /**
     * 获取SDK登出上报地址
     */
    public static String SERVER_LOGOUT(int channelId) {
        return "https://" + DorreLorConstant.SERVER_HOST + "/" + DorreLorConstant.SERVER_VERSION + "/report" +
                "/logoutreport.php";
    }

}
