/*
 * Total-charge config: after the base read, each object-valued top-level key becomes a
 * dmTotalCharge_cell under that key.
 */
package com.yk.yqgamesdk.source.datamodel;

import java.util.Map;

import org.json.JSONObject;

public class dmTotalCharge extends dmConf_base{
    Map<String, dmTotalCharge_cell> cells;

    @Override
    public void onReadFinish(JSONObject json_obj) {
        super.onReadFinish(json_obj);

        cells = dmFuncHelper.readCell(dmTotalCharge_cell.class, json_obj);
    }
}
