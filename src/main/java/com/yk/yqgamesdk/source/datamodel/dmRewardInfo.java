/*
 * Reward entry: ridx is parsed as an int and stays 0 when the key is absent or "null", while rcnt
 * stays raw text.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmRewardInfo extends dmObject {
    int ridx=0;

    String rcnt;

    public int getRidx() {
        return ridx;
    }

    public void setRidx(int ridx) {
        this.ridx = ridx;
    }

    public String getRcnt() {
        return rcnt;
    }

    public void setRcnt(String rcnt) {
        this.rcnt = rcnt;
    }



}
