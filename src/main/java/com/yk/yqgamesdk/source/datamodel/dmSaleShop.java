/*
 * Sale-shop config: after the base read, each object-valued top-level key becomes a
 * dmSaleShop_cell under that key.
 */
package com.yk.yqgamesdk.source.datamodel;

import java.util.Map;

import org.json.JSONObject;

public class dmSaleShop extends dmConf_base {
    Map<String, dmSaleShop_cell> cells;

    @Override
    public void onReadFinish(JSONObject json_obj) {
        super.onReadFinish(json_obj);

        cells = dmFuncHelper.readCell(dmSaleShop_cell.class, json_obj);
    }
}
