/*
 * Common base for configuration objects. It carries evtcontext, condcnt and isable as raw strings
 * with plain getters and setters, and dmAttend inherits them by extending it.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmConf_base extends dmObject {
	protected String evtcontext;
	protected String condcnt;
	protected String isable;

	public String getEvtcontext() {
		return evtcontext;
	}

	public void setEvtcontext(String evtcontext) {
		this.evtcontext = evtcontext;
	}

	public String getCondcnt() {
		return condcnt;
	}

	public void setCondcnt(String condcnt) {
		this.condcnt = condcnt;
	}

	public String getIsable() {
		return isable;
	}

	public void setIsable(String isable) {
		this.isable = isable;
	}
}
