/*
 * Base for list header builders: fillView rejects null or empty-list data, stores the entity, then
 * has the subclass build its header and attach it to the ListView.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

/**
 * 抽象头部view
 */
public abstract class AbsHeaderView<T> {

    protected Activity mActivity;
    protected LayoutInflater mInflate;
    protected T mEntity;

    public AbsHeaderView(Activity context) {
        mActivity = context;
        mInflate = LayoutInflater.from(mActivity);
    }

    /**
     * 填充头View
     *
     * @return
     */
    public boolean fillView(T t, ListView listView) {
        if (t == null) {
            return false;
        }
        // A T that is a List with no items also counts as nothing to show; for any other type only
        // null is rejected. A false result means no header was added.
        if (t instanceof List) {
            List list = (List) t;
            if (list.size() == 0) {
                return false;
            }
        }
        mEntity = t;
        getView(t, listView);

        return true;
    }

    protected abstract void getView(T t, ListView listView);
}
