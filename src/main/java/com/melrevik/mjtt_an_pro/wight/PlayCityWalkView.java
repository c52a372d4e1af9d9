/*
 * Draws one city walk route row: the route name, its image center-cropped with rounded corners,
 * and one tag per audio entry showing that entry's title. Everything is built in the constructor,
 * so the row is complete as soon as it is created.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class PlayCityWalkView extends LinearLayout {
    private Context context;
    private String img;
    private String name;
    private List<CityRouteAudioEntity> audioList;
    private ImageView iv_zm_item;
    private TextView tv_zm_item;
    private LinearLayout zuimei_tag;

    public PlayCityWalkView(Context context, String name,String img,List<CityRouteAudioEntity> audioList) {
        super(context);
        this.context = context;
        this.audioList = audioList;
        this.img = img;
        this.name = name;
        initView(context, null);
    }

    /**
     * Called from the constructor with null attrs, after the fields are set, because the name,
     * image and audio list are read here.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_play_zm, this);
        //获取ID
        iv_zm_item = findViewById(R.id.iv_zm_item);
        tv_zm_item = findViewById(R.id.tv_zm_item);
        zuimei_tag = findViewById(R.id.zuimei_tag);
        tv_zm_item.setText(name);
        Glide.with(context).load(img).crossFade()
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(iv_zm_item);
        // Old tags are cleared before one view_play_zm_tag is added per audio entry, in list
        // order. Inflating with attach set to false lets each tag be added explicitly.
        zuimei_tag.removeAllViews();
        for (int i = 0; i < audioList.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_play_zm_tag, zuimei_tag, false);
            TextView tv_zm_tag = inflate.findViewById(R.id.tv_zm_tag);
            tv_zm_tag.setText(audioList.get(i).getTitle());
            zuimei_tag.addView(inflate);
        }
    }
}
