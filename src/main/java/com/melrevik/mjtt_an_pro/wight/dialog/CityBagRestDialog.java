/*
 * Shows one dish entry's name and image in a dialog whose theme the caller chooses; a tap anywhere
 * on the root view closes it. The bean is kept from the constructor and read only in onCreate, so
 * it has to be non-null by the time the dialog is shown.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CityBagRestDialog extends Dialog {

    private CityBrochureEntryInfo.DishListInfo bean;
    private Context mContext;
    private TextView tv_rest_name ,tv_rest_en;
    private ImageView rest_img;

    public CityBagRestDialog(@NonNull Context context, int themeResId, CityBrochureEntryInfo.DishListInfo bean) {
        super(context, themeResId);
        this.bean = bean;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_bag_rest);
        // The listener sits on the whole root view, so any tap inside the layout dismisses the
        // dialog.
        findViewById(R.id.root_rest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rest_img = findViewById(R.id.rest_img);
        tv_rest_name = findViewById(R.id.tv_rest_name);
        tv_rest_en = findViewById(R.id.tv_rest_en);
        tv_rest_name.setText(bean.getName());
        // The image is loaded through GlideUtil with a default drawable and rounding on all four
        // corners.
        GlideUtil.glideLoadImg(mContext, bean.getImage(), R.drawable.bg_default_child, rest_img, RoundedCornersTransformation.CornerType.ALL);
    }
}
