/*
 * Cumulative-spend reward tier filled by reflection; the threshold, reward index and count are all
 * kept as raw text, so callers must parse them before comparing amounts.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmTotalCost_cell extends dmObject {

    String totalcost;
    String ridx;
    String rcnt;

    public String getTotalcost() {
        return totalcost;
    }

    public void setTotalcost(String totalcost) {
        this.totalcost = totalcost;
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
