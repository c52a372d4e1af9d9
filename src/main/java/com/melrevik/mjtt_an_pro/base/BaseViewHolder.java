/*
 * Caches views found under the item view by id, so getView searches the hierarchy once per id, and
 * every setter goes through getView. Setters cast to TextView or ImageView, so an id naming
 * another view type throws ClassCastException.
 */
package com.melrevik.mjtt_an_pro.base;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder that finds its item's views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A missing id stores null, so later lookups search again, and setters on that id throw
        // NullPointerException.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: T comes from the call site, so a mismatch fails where the result is
        // used, not here.
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public void setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
    }

    public void setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
    }

    public void setVisible(int id, boolean visible) {
        // Hidden views use GONE, which also removes the space they take.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setBackgroundRes(int id, int res) {
        getView(id).setBackgroundResource(res);
    }

    public void setImageResource(int id, int res) {
        ImageView view = getView(id);
        view.setImageResource(res);
    }

    public void setImageDrawable(int id, Drawable drawable) {
        ImageView view = getView(id);
        view.setImageDrawable(drawable);
    }

    public void setCompoundDrawablesWithIntrinsicBounds(int id, int left, int top, int right, int bottom) {
        TextView view = getView(id);
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setTextViewRightDrawable(int id, int drawableRes) {
        // Passing 0 for the other sides clears any drawable set there, leaving only the right one.
        setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, drawableRes, 0);
    }
}
