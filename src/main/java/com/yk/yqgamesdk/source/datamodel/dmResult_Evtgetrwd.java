/*
 * Reward response: usr comes from a nested object, and reward from a JSON array of dmRewardInfo
 * entries.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.util.annotation.ClassType;

import java.util.ArrayList;

public class dmResult_Evtgetrwd extends dmObject {
    public dmUsr usr;

    @ClassType(clazz = dmRewardInfo.class)
    public ArrayList<dmRewardInfo> reward;
}
