/*
 * Builds one home-page section: an optional top banner, a titled row of PlayTjView tiles for a
 * group of albums, and a background that alternates by position. The four-argument constructor
 * records the index, then initView inflates the layout, chooses the banner from the index and
 * image, and adds one tile per album. Tapping a tile opens SomeFragmentActivity with that album's
 * id. The one-argument constructor inflates nothing, so that view stays empty.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.response.HomeHotsResponse;
import com.melrevik.mjtt_an_pro.util.FastUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

public class HomeBtView extends LinearLayout {
    private Context mContext;

    //contentView
    private LinearLayout bt_root;
    private LinearLayout bt_content;
    private LinearLayout bt_top_vie;
    private ImageView bt_top_img;
    private TextView bt_title_view;

    /**
     * Position of this section: only index 0 can show the top area, and its parity picks the
     * background.
     */
    private int mIndex = 0; //第几个标题栏

    public HomeBtView(Context context) {
        super(context);
        mContext = context;
    }

    public HomeBtView(Context context, int index, HomeHotsResponse.DataBean.AlbumGroupListBean albumGroupListBean, String bigImage) {
        super(context);
        this.mContext = context;
        this.mIndex = index;
        try {
            initView(context, albumGroupListBean, bigImage);
        } catch (Exception e) {


        }
    }

    private void initView(Context context, HomeHotsResponse.DataBean.AlbumGroupListBean albumGroupListBean, String bigImage) {
        LayoutInflater.from(context).inflate(R.layout.view_home_bt, this);
        bt_content = (LinearLayout) findViewById(R.id.bt_content);
        bt_top_vie = (LinearLayout) findViewById(R.id.bt_top_vie);
        bt_top_img = (ImageView) findViewById(R.id.bt_top_img);
        bt_title_view = (TextView) findViewById(R.id.bt_title_view);
        bt_root = (LinearLayout) findViewById(R.id.bt_root);

        //如果是第一个并且有大图，显示大图
        if (this.mIndex == 0) {
            // TextUtils.isEmpty treats null and empty alike, so a missing image falls back to the
            // plain title bar.
            if (TextUtils.isEmpty(bigImage)) {
                bt_top_vie.setVisibility(VISIBLE);
                bt_top_img.setVisibility(GONE);
            } else { //加载大图
                bt_top_vie.setVisibility(GONE);
                bt_top_img.setVisibility(VISIBLE);
                GlideUtil.glideLoadImg(mContext,
                        bigImage,
                        bt_top_img);
            }
        } else {
            bt_top_vie.setVisibility(GONE);
            bt_top_img.setVisibility(GONE);
        }

        if (albumGroupListBean != null) {


            //设置背景
            if (mIndex % 2 == 0) {
                bt_root.setBackgroundResource(R.drawable.bg_home_bt_item1);
            }
            if (mIndex % 2 == 1) {
                bt_root.setBackgroundResource(R.drawable.bg_home_bt_item2);
            }


            String group_name = albumGroupListBean.getGroup_name();
            List<HomeHotsResponse.DataBean.AlbumListBean> albumListBeen = albumGroupListBean.getAlbum_list();

            bt_title_view.setText(group_name);

            // Cleared before refilling so tiles never pile up; album_list must not be null here,
            // or the size call throws and the constructor's catch stops the build.
            bt_content.removeAllViews();
            for (int m = 0; m < albumListBeen.size(); m++) {
                final HomeHotsResponse.DataBean.AlbumListBean albumListBean = albumListBeen.get(m);

                PlayTjView albumView = new PlayTjView(mContext, albumListBean.getName(), albumListBean.getImage(), true);
                albumView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The launch happens only when FastUtils.isFastClick returns true; the id
                        // goes as a string under the key "id", with 3 as the second argument to
                        // start.
                        if (FastUtils.isFastClick()) {
                            Bundle bun = new Bundle();
                            bun.putString("id", albumListBean.getId() + "");
                            SomeFragmentActivity.start(mContext, SomeFragmentActivity.FRAGMENT_TYPE_NewAlbumDetailsFragment, bun);
                        }
                    }
                });

                bt_content.addView(albumView);
            }

        }


    }
}
