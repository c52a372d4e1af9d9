/*
 * Inflates a card for one scenic spot that shows a title, an English name and an image, plus a
 * play/stop icon. setData fills the text and image from a ScenicSpotResponse, and updatePlay swaps
 * only the icon, so the two can be called independently.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

public class ChildMainCardView extends LinearLayout {

    private Context mContext;
    private TextView sc_name;
    private ImageView must_l;
    private TextView sc_name_eu;
    private ImageView sc_image;
    private View view_play;
    private ImageView image_play;

    /**
     * This constructor sets mContext, which setData passes to the image loader.
     */
    public ChildMainCardView(Context context) {
        super(context);
        this.mContext = context;
        initView(context, null);
    }

    public ChildMainCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_sc_map_main, this);
        sc_name = findViewById(R.id.sc_name);
        must_l = findViewById(R.id.must_l);
        sc_name_eu = findViewById(R.id.sc_name_eu);
        sc_image = findViewById(R.id.sc_image);
        view_play = findViewById(R.id.view_play);
        image_play = findViewById(R.id.image_play);
    }

    /**
     * A null or empty audio name falls back to a fixed title. The English name is set as returned,
     * and the image loads asynchronously through GlideUtil using the stored context.
     */
    public void setData(ScenicSpotResponse response) {
        String name=response.getAudio_name();
        if (TextUtils.isEmpty(name)){
            sc_name.setText("整体介绍");
        }else {
            sc_name.setText(name);
        }

        sc_name_eu.setText(response.getName_en());
        GlideUtil.glideLoadImg(mContext, response.getImage(), sc_image);
    }

    /**
     * true shows the stop drawable, meaning audio is playing; false shows the play drawable.
     */
    public void updatePlay(boolean isPlay){
        //展示播放中
        image_play.setImageResource(isPlay ? R.drawable.mapview_stop_music : R.drawable.maview_play_music);
    }
}
