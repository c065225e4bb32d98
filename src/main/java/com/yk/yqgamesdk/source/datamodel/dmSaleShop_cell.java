/*
 * Sale-shop entry holding a fill cost as raw text, read from the key of the same name.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmSaleShop_cell extends dmObject {

    String fillcost;

    public String getFillcost() {
        return fillcost;
    }

    public void setFillcost(String fillcost) {
        this.fillcost = fillcost;
    }
}
