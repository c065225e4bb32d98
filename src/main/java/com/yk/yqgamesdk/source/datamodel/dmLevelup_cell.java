/*
 * A level-up entry filled by reflection from the JSON keys of the same names. All three values are
 * kept as raw text, so callers must parse lv, ridx and rcnt themselves.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmLevelup_cell extends dmObject {

    String lv;

    String ridx;

    String rcnt;

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getRidx() {
        return ridx;
    }

    public void setRidx(String ridx) {
        this.ridx = ridx;
    }

    public String getRcnt() {
        return rcnt;
    }

    public void setRcnt(String rcnt) {
        this.rcnt = rcnt;
    }
}
