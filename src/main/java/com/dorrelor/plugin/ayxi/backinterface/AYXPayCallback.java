/*
 * Maps the pay SDK's payment outcome onto PAYMENT union callbacks. Cancel and failure send the
 * generic CANCEL or FAIL code with no payload, and the SDK's error number is not passed on. On
 * success, it builds a BackCPPayInfo. The amount comes from the toolsPrice entry of the SDK's
 * result map, and the order id comes from the cpParams of the payment this callback was built
 * with. The callback then receives the data field of that object's JSON form.
 */
package com.dorrelor.plugin.ayxi.backinterface;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPPayInfo;
import com.dalrevex.sdk.utils.StringUtil;
import com.dorrelor.plugin.ayxi.info.AYXIPayMentInfo;

import java.util.Map;

import org.json.JSONException;

public class AYXPayCallback implements EgamePayListener {

    private Activity mActivity;
    private UnionCallBack unionCallBack;
    private AYXIPayMentInfo mPayment;

    public AYXPayCallback(Activity mActivity, UnionCallBack unionCallBack, AYXIPayMentInfo mPayment) {
        this.mActivity = mActivity;
        this.unionCallBack = unionCallBack;
        this.mPayment = mPayment;
    }

    @Override
    public void payCancel(Map<String, String> map) {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);

    }

    @Override
    public void payFailed(Map<String, String> map, int errorInt) {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);

    }

    @Override
    public void paySuccess(Map<String, String> map) {
        BackCPPayInfo backCPPayInfo = new BackCPPayInfo();
        // Map.get returns null for a missing key, so without a toolsPrice entry the amount is set
        // to null.
        backCPPayInfo.setAmount(map.get("toolsPrice"));
        backCPPayInfo.setChannelId(DorreLorConstant.PL_CHID_CTGAME);
        // The order id comes from the stored request rather than the SDK map, so this callback
        // must be built with the same payment info that was passed to EgamePay.pay.
        backCPPayInfo.setDorreLorOrderId(mPayment.getCpParams());
        // Any exception from serialising or from the union callback itself is printed and
        // swallowed, so a failure here sends no further callback.
        try {
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPPayInfo).getString("data"));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
