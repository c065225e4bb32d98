/*
 * Holds the ordered first-charge entries read from a JSON array, with lookup by position that
 * returns null when out of range.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.util.annotation.ClassType;

import java.util.ArrayList;

public class dmFirstCharge extends dmConf_base{

    @ClassType(clazz = dmFirstCharge_cell.class)
    ArrayList<dmFirstCharge_cell> list;

    public dmFirstCharge_cell getCellByIdx(int idx){
        return dmFuncHelper.findObjByIndex(list,idx);
    }

}
