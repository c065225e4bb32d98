/*
 * Online-time config: after the base read, each top-level key whose value is a JSON object becomes
 * a dmOnline_cell under that key.
 */
package com.yk.yqgamesdk.source.datamodel;

import java.util.Map;

import org.json.JSONObject;

public class dmOnline extends dmConf_base {
    Map<String, dmOnline_cell> cells;

    @Override
    public void onReadFinish(JSONObject json_obj) {
        super.onReadFinish(json_obj);

        cells = dmFuncHelper.readCell(dmOnline_cell.class, json_obj);
    }

}
