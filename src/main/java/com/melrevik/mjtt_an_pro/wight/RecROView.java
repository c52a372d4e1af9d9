/*
 * Builds one recommended route card from a RouteListBean. The constructor inflates recomm_route,
 * then sets the name, the intro text and the tag text and loads the intro image. It wires two
 * taps: the arrow image opens and closes the intro text, and a tap on the root layout hands the
 * bean to OnROClickListener. If the bean or the listener is missing, the view stays empty.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

public class RecROView extends LinearLayout {
    private ImageView bigbg;
    private LinearLayout rootLayout;
    private TextView name;

    private TextView tvDesc;

    private TextView title;


    public RecROView(Context context) {
        super(context);
        initView(context, null, null);
    }

    public RecROView(Context context, UserReCommendEntity.DataBean.RouteListBean bean, OnROClickListener listener) {
        super(context);
        initView(context, bean, listener);
    }

    public interface OnROClickListener {
        void onClick(UserReCommendEntity.DataBean.RouteListBean routeListBean);
    }

    private void initView(Context context, UserReCommendEntity.DataBean.RouteListBean bean, OnROClickListener listener) {
        // Both are required: without either, nothing is inflated and neither tap handler is set.
        if (bean == null || listener == null)
            return;
        LayoutInflater.from(context).inflate(R.layout.recomm_route, this);
        rootLayout = findViewById(R.id.ro_root);
        bigbg = findViewById(R.id.ro_img);
        name =  findViewById(R.id.tv_ro);
        tvDesc =  findViewById(R.id.tv_desc);
        title =  findViewById(R.id.tv_ro_title);
        // Kept as a local variable. The listener below can capture it because it is never
        // reassigned.
        ImageView duImg = findViewById(R.id.iv_show_desc);
        duImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads tvDesc's visibility on each tap, so the layout's starting
                // visibility decides the first tap. VISIBLE switches to GONE with the down arrow.
                // Anything else, including INVISIBLE, switches to VISIBLE with the up arrow.
                if(tvDesc.getVisibility() == VISIBLE) {
                    duImg.setImageResource(R.drawable.ic_down);
                    tvDesc.setVisibility(View.GONE);
                } else {
                    duImg.setImageResource(R.drawable.ic_up);
                    tvDesc.setVisibility(View.VISIBLE);
                }
            }
        });
        name.setText(bean.getName());
        // The intro text is set even while it is hidden, so opening it needs no further data.
        tvDesc.setText(bean.getIntro_text());
        title.setText(bean.getTag_text());
        GlideUtil.glideLoadImgDefRadius(context,bean.getIntro_image(),bigbg);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.getId();
                listener.onClick(bean);
            }
        });
    }

}
