/*
 * Event configuration whose dmAttend_cell entries are looked up by id through
 * dmFuncHelper.findObjById. The ClassType annotation names the list's element class.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.util.annotation.ClassType;

import java.util.ArrayList;

public class dmAttend extends dmConf_base {
	@ClassType(clazz = dmAttend_cell.class)
	ArrayList<dmAttend_cell> list;

    public dmAttend_cell getAttendCellById(int cellId){
        return dmFuncHelper.findObjById(this.list,cellId);
    }

}
