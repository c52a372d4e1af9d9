/*
 * Base for ListView header builders: fillView rejects a null entity or an empty List, keeps the
 * entity in mEntity, then calls the subclass's getView with it and returns true.
 */
package com.melrevik.mjtt_an_pro.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

public abstract class AbsHeaderView<T> {
    protected Activity mActivity;
    protected T mEntity;
    protected LayoutInflater mInflate;

    public AbsHeaderView(Activity activity) {
        this.mActivity = activity;
        mInflate = LayoutInflater.from(mActivity);
    }

    public boolean fillView(T entity, ListView listView) {

        if (entity == null) {
            return false;
        }

        // Only List entities get the size check; any other non-null value, such as an empty
        // String, goes through and returns true.
        if (entity instanceof List) {
            if ((((List) entity).size() == 0))
                return false;
        }

        mEntity = entity;

        getView(entity, listView);
        return true;
    }

    protected abstract void getView(T entity, ListView listView);

}
