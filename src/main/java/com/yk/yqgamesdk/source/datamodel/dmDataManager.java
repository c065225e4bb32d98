/*
 * Lazily created process-wide holder for the data received from the server: user info, server
 * info, event configuration and the props table. Each update method stores the new object, then
 * posts a change message through HandlerUtils so listeners can refresh. Getters return the stored
 * references as they are, which are null until the first update. The getConf helpers reach into
 * the event configuration and return null while it is unset.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.util.HandlerUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class dmDataManager {
    /**
     * Internal flags are kept by key. isSetInternalVariable reports whether a key is present, not
     * what its value is.
     */
    private HashMap<String, String> _InternalVariableMap = new HashMap<String, String>();
    private static String Internal_Variable_IsDownloadingSpecialize = "IsDownloadingSpecialize";
    private static String Internal_Variable_IsNeedUpdateUserInfo = "IsNeedUpdateUserInfo";
    private static String Internal_Variable_IsNeedUpdateWallet = "IsNeedUpdateWallet";

    private void setInternalVariable(String key, String value) {
        _InternalVariableMap.put(key, value);
    }

    private String getInternalVariable(String key) {
        return _InternalVariableMap.get(key);
    }

    private void removeInternalVariable(String key) {
        _InternalVariableMap.remove(key);
    }

    private boolean isSetInternalVariable(String key) {
        return _InternalVariableMap.containsKey(key);
    }

    private static dmDataManager _ms_instance;

    /**
     * 玩家信息
     */
    private dmUsr _user_info;
    /**
     * 服务器信息
     */
    private dmSrv _srv_info;
    /**
     * 活动信息
     */
    private dmEvt _srv_conf;
    /**
     * 道具表
     */
    private ArrayList<dmProps_cell> _props_table;

    protected dmDataManager() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards; there is
     * no locking around the null check.
     */
    public static dmDataManager GetInstance() {
        if (_ms_instance == null) {
            _ms_instance = new dmDataManager();
        }
        return _ms_instance;
    }

    public void updateUserInfo(dmUsr userData) {
        // The data is stored before the message is sent, so a handler reacting to Usr_Data_Changed
        // reads the new value through getUserInfo.
        _user_info = userData;
        HandlerUtils.getInstance().SendMessage(HandlerUtils.Usr_Data_Changed);
    }

    public dmUsr getUserInfo() {
        return _user_info;
    }

    public void updateSrvInfo(dmSrv srvInfo) {
        _srv_info = srvInfo;
        HandlerUtils.getInstance().SendMessage(HandlerUtils.Srv_Info_Changed);
    }

    public dmSrv getSrvInfo() {
        return _srv_info;
    }

    public void updateSrvConf(dmEvt srvConf) {
        _srv_conf = srvConf;
        HandlerUtils.getInstance().SendMessage(HandlerUtils.Srv_Conf_Changed);
    }

    public dmEvt getSrvConf() {
        return _srv_conf;
    }

    public void updateProps(ArrayList<dmProps_cell> props) {
        _props_table = props;
        HandlerUtils.getInstance().SendMessage(HandlerUtils.Srv_Conf_Changed);
    }

    public ArrayList<dmProps_cell> getProps() {
        return _props_table;
    }

    public dmProps_cell getPropsCellById(int propId) {
        // Searches the props table, which stays null until updateProps has run.
        return dmFuncHelper.findObjById(this._props_table, propId);
    }

    public dmAttend getConfAttend() {
        return this._srv_conf == null ? null : this._srv_conf.getAttend();
    }

    public dmAttend_cell getAttendCellById(int cellId) {
        // Checks both the configuration and its attend part for null before the id lookup, so a
        // missing piece yields null instead of an exception.
        return this._srv_conf == null || this._srv_conf.getAttend() == null ? null : this._srv_conf.getAttend().getAttendCellById(cellId);
    }

    public dmFirstCharge getConfFirstcharge() {
        return this._srv_conf == null ? null : this._srv_conf.getFirstcharge();
    }

    public dmVipGrade getConfVipgrade() {
        return this._srv_conf == null ? null : this._srv_conf.getVipgrade();
    }

    public dmTotalCharge getConfTotalcharge() {
        return this._srv_conf == null ? null : this._srv_conf.getTotalcharge();
    }

    public dmTotalCost getConfTotalCost() {
        return this._srv_conf == null ? null : this._srv_conf.getTotalcost();
    }

    public dmLevelup getConfLevelup() {
        return this._srv_conf == null ? null : this._srv_conf.getLevelup();
    }

    public dmSaleShop getConfSaleShop() {
        return this._srv_conf == null ? null : this._srv_conf.getSaleshop();
    }
}
