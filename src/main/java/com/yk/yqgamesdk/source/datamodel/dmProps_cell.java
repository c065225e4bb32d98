package com.yk.yqgamesdk.source.datamodel;

/**
 * One entry of the prop table (content.props[]): the id (inherited, matched against
 * dmRewardInfo.ridx) and the icon url. Field names match the JSON keys.
 */
public class dmProps_cell extends dmObject {
    String url;

    public String getUrl() {
        return url;
    }
}
