/*
 * Callback interface that receives a clicked position together with its String item.
 */
package com.yk.yqgamesdk.source.interfaceselect;

public interface ItemClick {
    public void onClickItem(int position, String item);
}
