/*
 * Slot reward flags read from a JSON array under rwdflag, with queries for claimable and claimed
 * slots by position.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.util.annotation.ClassType;

import java.util.ArrayList;

public class dmSlots extends dmObject {
    @ClassType(clazz = dmSlot_cell.class)
    ArrayList<dmSlot_cell> rwdflag = new ArrayList<dmSlot_cell>();

    /**
     * True as soon as any slot has sflag 1 and gflag 0, that is, a slot that is set but not yet
     * taken.
     */
    public boolean hasUnread() {
        for (dmSlot_cell cell : rwdflag) {
            if (cell.getSflag() == 1 && cell.getGflag() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * An out-of-range index gives false; for example, with flags (1,0) at index 0, enableGet(0) is
     * true and enableGet(5) is false.
     */
    public boolean enableGet(int idx) {
        dmSlot_cell cell = dmFuncHelper.findObjByIndex(rwdflag, idx);

        if (null != cell) {
            if (cell.getSflag() == 1 && cell.getGflag() == 0) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Needs both flags at 1; for example, with flags (1,1) at index 2, alreadyGet(2) is true.
     */
    public boolean alreadyGet(int idx) {
        dmSlot_cell cell = dmFuncHelper.findObjByIndex(rwdflag, idx);

        if (null != cell) {
            if (cell.getSflag() == 1 && cell.getGflag() == 1) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }
}
