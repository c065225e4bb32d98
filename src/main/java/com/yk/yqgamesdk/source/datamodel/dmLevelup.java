/*
 * Level-up config: after the base read, each top-level key whose value is a JSON object becomes a
 * dmLevelup_cell under that key.
 */
package com.yk.yqgamesdk.source.datamodel;

import java.util.Map;

import org.json.JSONObject;

public class dmLevelup extends dmConf_base {
    Map<String, dmLevelup_cell> cells;

    @Override
    public void onReadFinish(JSONObject json_obj) {
        super.onReadFinish(json_obj);

        cells = dmFuncHelper.readCell(dmLevelup_cell.class, json_obj);
    }
}
