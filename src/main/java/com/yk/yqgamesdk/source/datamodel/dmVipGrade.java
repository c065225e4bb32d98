/*
 * Configuration type whose onReadFinish runs the base reading first, then fills cells from
 * dmFuncHelper.readCell over the same JSON.
 */
package com.yk.yqgamesdk.source.datamodel;

import java.util.Map;

import org.json.JSONObject;

public class dmVipGrade extends dmConf_base {
	Map<String,dmVipGrade_cell> cells;
	
	@Override
	public void onReadFinish(JSONObject json_obj){
		super.onReadFinish(json_obj);
		
		cells = dmFuncHelper.readCell(dmVipGrade_cell.class, json_obj);
	}
	
}
