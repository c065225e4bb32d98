package com.dalrevex.sdk;

import com.dalrevex.sdk.config.DorreLorConstant;

/**
 * 联运SDK结果回调: every init, login, payment and exit result reaches the game through here.
 */
public interface UnionCallBack {

    /**
     * @param callBackType 回调类型
     * @param code         DorreLorStatusCode.COMMON_CODE_MSG 的状态码
     * @param message      状态信息
     * @param jsonData     结果数据(JSON), 可为空
     */
    void callBack(DorreLorConstant.CALL_BACK_TYPE callBackType, int code, String message, String jsonData);
}
