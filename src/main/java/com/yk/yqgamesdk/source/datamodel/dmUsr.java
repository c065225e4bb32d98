/*
 * Plain data holder for one user's state: an id and token, a set of counters and status values
 * kept as strings, and seven dmSlots references. Every member is a field with a matching getter
 * and setter. There is no constructor, validation or derived value, so the object carries only
 * what callers set on it.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmUsr extends dmObject {
	/**
	 * No field has an initializer, so each one stays null until its setter is called.
	 */
	String uid;	//user id
	String token;
	String sattend;		//signin status (in or out)	       		
	/**
	 * Counters like this one are stored as strings, so any arithmetic on them needs the caller to
	 * parse the text first, and these accessors accept any text, including null.
	 */
	String rechkcnt;    //total fail retry logins count	              	      	     
	String chgcash;  //total credit count                       	     
	String giftcash; //total gift count
	String totcost;  //total cost
	String level;  //status level	                  
	String tickonline;   //online tick 	                          	             
	String lastonline;   //onlie counter 	                          	             
	String slotonline;   //onlie slots count 	                      	             
	String slotonover;   //onlie over slots count 	                  
	/**
	 * The seven dmSlots fields are held by reference: a setter stores the given object itself and
	 * a getter hands back that same object, so changes made through either holder are seen by the
	 * other.
	 */
	dmSlots attend;	   	      	                              	                          	             
	dmSlots firstcharge;	                                	                          	             
	dmSlots levelup;	                                     	                          	             
	dmSlots online;	  	      	                              	                          	             
	dmSlots totalcharge;	                              	                          	             
	dmSlots totalcost;	   	                               	                          	             
	dmSlots vipgrade;	   
	
	
	/**
	 * Each getter returns the field as last set, and each setter overwrites it with no check,
	 * conversion or side effect.
	 */
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getSattend() {
		return sattend;
	}
	public void setSattend(String sattend) {
		this.sattend = sattend;
	}
	public String getRechkcnt() {
		return rechkcnt;
	}
	public void setRechkcnt(String rechkcnt) {
		this.rechkcnt = rechkcnt;
	}
	public String getChgcash() {
		return chgcash;
	}
	public void setChgcash(String chgcash) {
		this.chgcash = chgcash;
	}
	public String getGiftcash() {
		return giftcash;
	}
	public void setGiftcash(String giftcash) {
		this.giftcash = giftcash;
	}
	public String getTotcost() {
		return totcost;
	}
	public void setTotcost(String totcost) {
		this.totcost = totcost;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getTickonline() {
		return tickonline;
	}
	public void setTickonline(String tickonline) {
		this.tickonline = tickonline;
	}
	public String getLastonline() {
		return lastonline;
	}
	public void setLastonline(String lastonline) {
		this.lastonline = lastonline;
	}
	public String getSlotonline() {
		return slotonline;
	}
	public void setSlotonline(String slotonline) {
		this.slotonline = slotonline;
	}
	public String getSlotonover() {
		return slotonover;
	}
	public void setSlotonover(String slotonover) {
		this.slotonover = slotonover;
	}
	/**
	 * Setters for the dmSlots fields accept null, which then comes back from the matching getter.
	 */
	public dmSlots getAttend() {
		return attend;
	}
	public void setAttend(dmSlots attend) {
		this.attend = attend;
	}
	public dmSlots getFirstcharge() {
		return firstcharge;
	}
	public void setFirstcharge(dmSlots firstcharge) {
		this.firstcharge = firstcharge;
	}
	public dmSlots getLevelup() {
		return levelup;
	}
	public void setLevelup(dmSlots levelup) {
		this.levelup = levelup;
	}
	public dmSlots getOnline() {
		return online;
	}
	public void setOnline(dmSlots online) {
		this.online = online;
	}
	public dmSlots getTotalcharge() {
		return totalcharge;
	}
	public void setTotalcharge(dmSlots totalcharge) {
		this.totalcharge = totalcharge;
	}
	public dmSlots getTotalcost() {
		return totalcost;
	}
	public void setTotalcost(dmSlots totalcost) {
		this.totalcost = totalcost;
	}
	public dmSlots getVipgrade() {
		return vipgrade;
	}
	public void setVipgrade(dmSlots vipgrade) {
		this.vipgrade = vipgrade;
	}
	
}
