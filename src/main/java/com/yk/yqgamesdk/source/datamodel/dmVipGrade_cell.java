/*
 * One entry of the map that dmVipGrade.cells holds: three string values with plain accessors that
 * store and return them unchanged, without parsing.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmVipGrade_cell extends dmObject{
	String ridx;
	String rcnt;
	String totalcash;
	
	public String getTotalcash() {
		return totalcash;
	}
	public void setTotalcash(String totalcash) {
		this.totalcash = totalcash;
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
