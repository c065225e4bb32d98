/*
 * Event configuration container with one field per event type, each with a getter and setter.
 * dmDataManager stores an instance as its server configuration, and its getConf methods read these
 * fields. They return whatever is set here, possibly null.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmEvt extends dmObject {
	/**
	 * The field names match the keys used for each event type, for example "attend" and
	 * "firstcharge".
	 */
	protected dmAttend 			attend;
    protected dmFirstCharge 	firstcharge;

    protected dmLevelup 		levelup;
    protected dmOnline 			online;
    protected dmSaleShop 		saleshop;

    protected dmTotalCharge 	totalcharge;
    protected dmTotalCost 		totalcost;

	protected dmVipGrade 		vipgrade;

	/**
	 * dmDataManager.getConfAttend and getAttendCellById both read this field.
	 */
	public dmAttend getAttend() {
		return attend;
	}

	public void setAttend(dmAttend attend) {
		this.attend = attend;
	}

	public dmFirstCharge getFirstcharge() {
		return firstcharge;
	}

	public void setFirstcharge(dmFirstCharge firstcharge) {
		this.firstcharge = firstcharge;
	}

	public dmLevelup getLevelup() {
		return levelup;
	}

	public void setLevelup(dmLevelup levelup) {
		this.levelup = levelup;
	}

	public dmOnline getOnline() {
		return online;
	}

	public void setOnline(dmOnline online) {
		this.online = online;
	}

	public dmSaleShop getSaleshop() {
		return saleshop;
	}

	public void setSaleshop(dmSaleShop saleshop) {
		this.saleshop = saleshop;
	}

	public dmTotalCharge getTotalcharge() {
		return totalcharge;
	}

	public void setTotalcharge(dmTotalCharge totalcharge) {
		this.totalcharge = totalcharge;
	}

	public dmTotalCost getTotalcost() {
		return totalcost;
	}

	public void setTotalcost(dmTotalCost totalcost) {
		this.totalcost = totalcost;
	}

	public dmVipGrade getVipgrade() {
		return vipgrade;
	}

	public void setVipgrade(dmVipGrade vipgrade) {
		this.vipgrade = vipgrade;
	}

}
