/*
 * Builds one row of a city route list from a DailySceneBean. It inflates the row layout, fills in
 * the image, names, play time and sort number, and picks the active or dimmed look from isSelect.
 * Taps on the five controls go to an OnRAClickListener, but only when the row was built as
 * selected. The detail icon is shown only when the scene's id matches a scene in the sceneList
 * passed to the constructor.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CityBagRouteScView extends LinearLayout {
    private MainTabActivity mContext;

    /**
     * Fixed at construction. It picks the bright or dimmed drawables and gates every click handler
     * set in initView.
     */
    private boolean isSelect;

    private List<CityBrochureEntryInfo.SceneListBean> sceneList = new ArrayList<>();

    /**
     * Every callback receives the DailySceneBean the row was built from. onRouteClick gets isLocal
     * true from the location icon and false from the centre area.
     */
    public interface OnRAClickListener {
        void onDetailClick(CityBrochureEntryInfo.DailySceneBean sceneBean);

        void onRouteClick(CityBrochureEntryInfo.DailySceneBean scene_bean, boolean isLocal);

        void onQAClick(CityBrochureEntryInfo.DailySceneBean sceneBean);

        void onImageClick(CityBrochureEntryInfo.DailySceneBean sceneBean);
    }

    private TextView route_name;
    private TextView route_sub;
    private TextView route_en;
    private ImageView route_tip;
    private ImageView route_image;
    private ImageView route_qa;
    private ImageView route_local;
    private ImageView route_detail;
    private TextView tv_num;

    private View route_line1, route_line2, route_line3;
    private LinearLayout route_root;

    private int index;

    /**
     * sceneList must be assigned before initView runs, because hasDetail reads it while the row is
     * being filled in.
     */
    public CityBagRouteScView(MainTabActivity context, boolean isSelect, int index, List<CityBrochureEntryInfo.SceneListBean> sceneList, CityBrochureEntryInfo.DailySceneBean scene_bean, OnRAClickListener listener) {
        super(context);
        mContext = context;
        this.isSelect = isSelect;
        this.sceneList = sceneList;
        this.index = index;
        initView(context, scene_bean, listener);
    }

    /**
     * Scans the list in order, comparing each entry's scene id with the given id. It stops at the
     * first match, and an empty list gives false.
     */
    private boolean hasDetail(int id) {
        for (int j = 0; j < sceneList.size(); j++) {
            if (sceneList.get(j).getScene().getId() == id) {
                return true;
            }
        }
        return false;
    }

    private void initView(Context context, final CityBrochureEntryInfo.DailySceneBean scene_bean, final OnRAClickListener listener) {
        // With a null bean or listener the row stays empty: nothing is inflated and no click
        // handlers are set.
        if (scene_bean == null || listener == null) return;

        LayoutInflater.from(context).inflate(R.layout.view_citybag_route, this);

        tv_num = (TextView) findViewById(R.id.tv_num);
        route_image = (ImageView) findViewById(R.id.route_image);
        route_root = (LinearLayout) findViewById(R.id.route_root);
        route_name = (TextView) findViewById(R.id.route_name);
        route_sub = (TextView) findViewById(R.id.route_sub);
        route_en = (TextView) findViewById(R.id.route_en);
        route_tip = (ImageView) findViewById(R.id.route_tip);
        route_qa = (ImageView) findViewById(R.id.route_qa);
        route_local = (ImageView) findViewById(R.id.route_local);
        route_detail = (ImageView) findViewById(R.id.route_detail);

        // An unselected row draws its image at half opacity and uses the second variant of each
        // icon.
        route_image.setAlpha(isSelect?1.0f:0.5f);
        tv_num.setTextColor(Color.parseColor(isSelect?"#ee000000":"#A1A1A1"));
        tv_num.setBackgroundResource(isSelect?R.drawable.bg_city_bag_circle:R.drawable.bg_city_bag_circle2);
        route_qa.setImageResource(isSelect?R.drawable.city_bag_route_lis1:R.drawable.city_bag_route_lis2);
        route_local.setImageResource(isSelect?R.drawable.city_bag_route_loc1:R.drawable.city_bag_route_loc2);
        route_detail.setImageResource(isSelect?R.drawable.city_bag_route_del1:R.drawable.city_bag_route_del2);



        GlideUtil.glideLoadImgDefRadius(context, scene_bean.getImage(), 8, route_image);
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout when the scene has no
        // detail.
        route_detail.setVisibility(hasDetail(scene_bean.getId()) ? VISIBLE : INVISIBLE);
        route_name.setText(scene_bean.getName());
        route_en.setText(scene_bean.getName_en());
        route_sub.setText(scene_bean.getPlay_time());
        // Appending an empty string turns the int sort value into text. Passing the int on its own
        // would be read as a string resource id.
        tv_num.setText(scene_bean.getSort() + "");
        route_tip.setImageResource(isSelect?R.drawable.city_bag_route_tip1:R.drawable.city_bag_route_tip2);
        // The tip icon appears only for scenes flagged as major, and it takes no space otherwise.
        route_tip.setVisibility(scene_bean.isIs_major() ? VISIBLE : GONE);

        // Each handler reads isSelect at tap time, so a row built unselected ignores every tap.
        route_qa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelect){
                    listener.onQAClick(scene_bean);
                }

            }
        });
        route_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               if (isSelect){
                   listener.onImageClick(scene_bean);
               }
            }
        });

        findViewById(R.id.rout_center).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelect){
                    listener.onRouteClick(scene_bean, false);
                }
            }
        });
        route_local.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelect){
                    listener.onRouteClick(scene_bean, true);
                }
            }
        });
        route_detail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelect){
                    listener.onDetailClick(scene_bean);
                }
            }
        });
    }
}
