/*
 * One dmAttend entry holding its reward list. getRewardInfoByIdx returns null instead of throwing
 * when dmFuncHelper rejects the index.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.util.annotation.ClassType;

import java.util.ArrayList;

public class dmAttend_cell extends dmObject {
	@ClassType(clazz = dmRewardInfo.class)
	ArrayList<dmRewardInfo> rwd;

	public dmRewardInfo getRewardInfoByIdx(int index) {
		return dmFuncHelper.isInvalidIndex(rwd, index) ? null : rwd.get(index);
	}
}
