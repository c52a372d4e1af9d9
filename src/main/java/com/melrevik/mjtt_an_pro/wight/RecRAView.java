/*
 * Builds one recommended radio card. The constructor inflates recomm_radio into this LinearLayout,
 * shows the bean's name and loads its image through GlideUtil. A tap on the root layout reports
 * the bean to OnRAClickListener. If the bean or the listener is missing, the view stays empty.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

public class RecRAView extends LinearLayout {
    private ImageView bigbg;
    private TextView name;
    private RelativeLayout rootLayout;


    public RecRAView(Context context) {
        super(context);
        initView(context, null, null);
    }

    public RecRAView(Context context, UserReCommendEntity.DataBean.RadioListBean bean, OnRAClickListener listener) {
        super(context);
        initView(context, bean, listener);
    }

    public interface OnRAClickListener {
        void onClick(UserReCommendEntity.DataBean.RadioListBean radioListBean);
    }

    private void initView(Context context, UserReCommendEntity.DataBean.RadioListBean bean, OnRAClickListener listener) {
        // Both are required: without either, nothing is inflated, so the click handler below is
        // never set up with a null listener.
        if (bean == null || listener == null)
            return;
        LayoutInflater.from(context).inflate(R.layout.recomm_radio, this);
        rootLayout = findViewById(R.id.ra_root);
        bigbg = findViewById(R.id.ra_img);
        name =  findViewById(R.id.tv_ra);
        name.setText(bean.getName());
        // bigbg only exists after the inflate above, so this load has to come after the
        // findViewById calls.
        GlideUtil.glideLoadImgDefRadius(context,bean.getImage(),bigbg);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.getId();
                // Hands back the bean captured at construction.
                listener.onClick(bean);
            }
        });
    }

}
