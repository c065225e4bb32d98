/*
 * Holds the rewards granted by an exchange and the generated card number in cpnnum. The ClassType
 * annotation names the reward list's element class. getRewardInfoByIdx returns null instead of
 * throwing for an index that dmFuncHelper rejects.
 */
package com.yk.yqgamesdk.source.datamodel;

import com.yk.yqgamesdk.source.util.annotation.ClassType;

import java.util.ArrayList;

public class dmExchangeResult extends dmObject {
	@ClassType(clazz = dmRewardInfo.class)
	ArrayList<dmRewardInfo> rwd; // 奖励列表
	String cpnnum; // 生成的卡号

	public String getCpnnum() {
		return cpnnum;
	}

	public void setCpnnum(String cpnnum) {
		this.cpnnum = cpnnum;
	}

	public ArrayList<dmRewardInfo> getRwd() {
		return rwd;
	}

	public void setRwd(ArrayList<dmRewardInfo> rwd) {
		this.rwd = rwd;
	}

	/**
	 * An index is rejected when dmFuncHelper.isInvalidIndex reports it invalid for rwd; only then
	 * is null returned.
	 */
	public dmRewardInfo getRewardInfoByIdx(int index) {
		return dmFuncHelper.isInvalidIndex(rwd, index) ? null : rwd.get(index);
	}
}
