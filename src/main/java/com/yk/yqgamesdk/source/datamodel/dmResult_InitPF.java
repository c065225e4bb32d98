/*
 * Platform init response: evt and srv come from nested objects, and props from an array of
 * dmProps_cell.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.util.annotation.ClassType;

import java.util.ArrayList;

public class dmResult_InitPF extends dmObject {

    public dmEvt evt;

    public dmSrv srv;

    @ClassType(clazz = dmProps_cell.class)
    public ArrayList<dmProps_cell> props;

}
