/*
 * Slot flag entry whose three ints are parsed from JSON text. dmSlots treats sflag 1 with gflag 0
 * as claimable and sflag 1 with gflag 1 as claimed.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmSlot_cell extends dmObject {
    int slot;

    int sflag;

    int gflag;

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getGflag() {
        return gflag;
    }

    public void setGflag(int gflag) {
        this.gflag = gflag;
    }

    public int getSflag() {
        return sflag;
    }

    public void setSflag(int sflag) {
        this.sflag = sflag;
    }

}
