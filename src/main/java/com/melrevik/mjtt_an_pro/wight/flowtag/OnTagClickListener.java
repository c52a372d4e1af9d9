/*
 * Callback that receives the tag layout, the tapped child view and that child's position.
 */
package com.melrevik.mjtt_an_pro.wight.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
