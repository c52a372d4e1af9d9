/*
 * Callback that receives the tag layout and the list of currently selected positions.
 */
package com.melrevik.mjtt_an_pro.wight.flowtag;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
