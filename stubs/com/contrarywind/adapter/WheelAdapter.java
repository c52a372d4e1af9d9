// Stand-in for WheelView (com.contrarywind): the members this app calls; not the library.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
