/*
 * Cumulative-charge reward tier filled by reflection; the threshold, reward index and count are
 * all kept as raw text, so callers must parse them before comparing amounts.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmTotalCharge_cell extends dmObject {

    String totalcash;

    String ridx;

    String rcnt;

    public String getTotalcash() {
        return totalcash;
    }

    public void setTotalcash(String totalcash) {
        this.totalcash = totalcash;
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
