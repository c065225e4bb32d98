/*
 * Defines the status codes carried by every result: each constant pairs an int code, 0 to 4 in
 * declaration order, with its Chinese message, read through getCode and getMessage.
 */
package com.dalrevex.sdk.config;

/**
 * 功能描述:回调状态码<br/>
 */
public class DorreLorStatusCode {

    public enum COMMON_CODE_MSG {
        SUCCESS(0, "成功"),
        FAIL(1, "失败"),
        CANCEL(2, "取消"),
        NO_INIT(3, "未初始化"),
        NO_LOGIN(4, "未登录");

        private int code;
        private String message;

        COMMON_CODE_MSG(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
