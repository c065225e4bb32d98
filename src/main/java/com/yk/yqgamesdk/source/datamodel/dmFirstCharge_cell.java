/*
 * A first-charge tier: a minimum cash amount kept as raw text and a list of rewards read from a
 * JSON array of dmRewardInfo.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.util.annotation.ClassType;

import java.util.ArrayList;

public class dmFirstCharge_cell extends dmObject {

    String mincash;

    @ClassType(clazz = dmRewardInfo.class)
    ArrayList<dmRewardInfo> rwd;

    public String getMincash() {
        return mincash;
    }

    public void setMincash(String mincash) {
        this.mincash = mincash;
    }

    public ArrayList<dmRewardInfo> getRwd() {
        return rwd;
    }

    public void setRwd(ArrayList<dmRewardInfo> rwd) {
        this.rwd = rwd;
    }


    /**
     * Returns null for an out-of-range index or when rwd was never filled, for example when the
     * JSON had no rwd array or an empty one.
     */
    public dmRewardInfo getRewardInfoByIdx(int idx){
        return dmFuncHelper.findObjByIndex(rwd,idx);
    }


}
