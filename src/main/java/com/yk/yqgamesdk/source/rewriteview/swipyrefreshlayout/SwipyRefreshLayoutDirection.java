/*
 * Maps integer codes to pull directions: 0 is TOP, 1 is BOTTOM and 2 is BOTH. getFromInt scans
 * every constant and returns BOTH for any code that matches none of them, such as 5.
 */
package com.yk.yqgamesdk.source.rewriteview.swipyrefreshlayout;

public enum SwipyRefreshLayoutDirection {
    TOP(0), BOTTOM(1), BOTH(2);

    private int mValue;

    SwipyRefreshLayoutDirection(int value) {
        this.mValue = value;
    }

    public static SwipyRefreshLayoutDirection getFromInt(int value) {
        for (SwipyRefreshLayoutDirection one : SwipyRefreshLayoutDirection.values()) {
            if (one.mValue == value) {
                return one;
            }
        }
        return BOTH;
    }
}
