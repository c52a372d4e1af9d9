/*
 * Binds a CityResponse into a list row inflated from layout_only_text, showing only the city's
 * name in its tv_name text view.
 */
package com.melrevik.mjtt_an_pro;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.CityResponse;

public class CityOnlyTextHolder extends BaseViewHolder<CityResponse> {
    private Context mContext;
    private TextView tvName;

    public CityOnlyTextHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.layout_only_text);
        mContext = context;
        // The text view is looked up once here and then reused on every bind.
        tvName = (TextView) $(R.id.tv_name);
    }

    @Override
    public void setData(CityResponse data) {
        super.setData(data);
        tvName.setText(data.getName());
    }
}
