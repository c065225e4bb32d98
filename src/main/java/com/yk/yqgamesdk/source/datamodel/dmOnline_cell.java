/*
 * An online-time reward entry filled by reflection from keys of the same names. tick, ridx and
 * rcnt all stay raw text, so callers must convert them before doing arithmetic.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmOnline_cell extends dmObject {

    String tick;

    String ridx;

    String rcnt;

    public String getTick() {
        return tick;
    }

    public void setTick(String tick) {
        this.tick = tick;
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
