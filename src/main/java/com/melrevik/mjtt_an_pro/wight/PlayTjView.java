/*
 * Draws one recommended-topic row from a title and an image URL. The image is center-cropped with
 * rounded corners, and the home flag chooses between two layouts.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.melrevik.mjtt_an_pro.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PlayTjView extends LinearLayout {
    private Context context;
    private boolean home;
    private String img;
    private String name;
    private ImageView iv_tj_item;
    private TextView tv_tj_item;

    /**
     * Uses the non-home layout.
     */
    public PlayTjView(Context context,String name,String img) {
        this(context,name,img,false);
    }

    public PlayTjView(Context context,String name,String img,boolean home) {
        super(context);
        this.context = context;
        this.img = img;
        this.name = name;
        this.home = home;
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The context must be an Activity. If it is finishing or destroyed, nothing is inflated
        // and the row stays empty, because Glide will not start a load for a destroyed Activity.
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        //获取ID
        if (home){
            // Both layouts must contain iv_tj_item and tv_tj_item, since the same lookups follow.
            LayoutInflater.from(context).inflate(R.layout.view_play_tj_home, this);
        }else {
            LayoutInflater.from(context).inflate(R.layout.view_play_tj, this);
        }
        iv_tj_item = findViewById(R.id.iv_tj_item);
        tv_tj_item = findViewById(R.id.tv_tj_item);
        tv_tj_item.setText(name);
        Glide.with(context).load(img).crossFade()
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(iv_tj_item);
    }
}
