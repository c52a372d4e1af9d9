/*
 * Builds one recommended question card from a QaListBean. The constructor inflates recomm_qa into
 * this LinearLayout and fills in the like count, the question text and the asker's nickname. It
 * loads the asker's avatar and the question image through Glide, then makes a tap on the root
 * layout pass the bean to the caller's OnQAClickListener. The one-argument constructor passes a
 * null bean, so that instance inflates nothing and stays empty.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.melrevik.mjtt_an_pro.util.GlideRoundTransform;

public class RecQAView extends LinearLayout {
    private ImageView bigbg;

    private ImageView icon;

    private TextView username;

    private TextView name;

    private TextView likenum;

    private RelativeLayout rootLayout;


    public RecQAView(Context context) {
        super(context);
        initView(context, null, null);
    }

    public RecQAView(Context context,UserReCommendEntity.DataBean.QaListBean bean, OnQAClickListener listener) {
        super(context);
        initView(context, bean, listener);
    }

    /**
     * Receives the same bean this card was built from when its root layout is tapped.
     */
    public interface OnQAClickListener {
        void onClick(UserReCommendEntity.DataBean.QaListBean qaListBean);
    }

    private void initView(Context context, UserReCommendEntity.DataBean.QaListBean bean, OnQAClickListener listener) {
        // Without a bean nothing is inflated, so every view field stays null and no click handler
        // is set.
        if (bean == null)
            return;
        LayoutInflater.from(context).inflate(R.layout.recomm_qa, this);
        rootLayout = findViewById(R.id.qa_root);
        bigbg = findViewById(R.id.qa_img);
        icon =  findViewById(R.id.qa_icon);
        name =  findViewById(R.id.tv_qa);
        username =  findViewById(R.id.tv_qa_name);
        likenum =  findViewById(R.id.tv_like_num);
        // Appending "" makes a String, so setText shows it as text; a bare number would instead be
        // read as a resource id.
        likenum.setText(bean.getLike_num()+"");
        name.setText(bean.getQuestion());
        // With no question user, the name is blanked and the avatar request is skipped, so icon
        // keeps whatever the layout gives it.
        if (bean.getQuestion_user()!=null){
            username.setText(bean.getQuestion_user().getNickname());
            Glide.with(context).load(bean.getQuestion_user().getAvatar()).bitmapTransform(new CropCircleTransformation(context)).into(icon);
        }else {
            username.setText("");
        }
        Glide.with(context).load( bean.getQuestion_image()).bitmapTransform(new CropCircleTransformation(context)).transform(new GlideRoundTransform(getContext())).into(bigbg);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.getId();
                // The bean captured at construction is the one handed back, so the listener sees
                // the data the card shows.
                listener.onClick(bean);
            }
        });
    }

}
