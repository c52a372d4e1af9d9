/*
 * Binds a PhoneCodeEntity into an item_pick_phone_code row, which shows a name and the dialing
 * prefix.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeEntity;

public class SearchPhoneCodeViewHolder extends BaseViewHolder<PhoneCodeEntity> {

    private Context mContext;

    private TextView tvName;
    private TextView tvCode;

    public SearchPhoneCodeViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_pick_phone_code);

        mContext = context;

        tvName = $(R.id.tv_name);
        tvCode = $(R.id.tv_code);
    }

    @Override
    public void setData(final PhoneCodeEntity data) {
        super.setData(data);

        // TextUtils.isEmpty is true for both null and "", so either one falls back to the plain
        // country name. Any other value is parsed as HTML, so markup in it renders styled.
        if (TextUtils.isEmpty(data.getSearch_show())) {
            tvName.setText(data.getCountry_name());
        } else {
            tvName.setText(Html.fromHtml(data.getSearch_show()));
        }
        tvCode.setText(data.getPrefix());
    }

}
