// Stand-in for WheelView (com.contrarywind): the members this app calls; not the library.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
