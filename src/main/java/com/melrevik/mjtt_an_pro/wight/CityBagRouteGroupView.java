/*
 * Renders one day of a city-brochure route: the day title, a background alternating with the day's
 * index, and one CityBagRouteScView per scene of that day. Clicks from each scene row are
 * forwarded unchanged to the OnRAClickListener passed in, so the caller handles image, Q&A, detail
 * and route taps for all rows. The selection flag greys the title when false and is also passed to
 * every row.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;

import java.util.ArrayList;
import java.util.List;

public class CityBagRouteGroupView extends LinearLayout{
     private   MainTabActivity mContext;
     private  boolean  isSelect;
    private List<CityBrochureEntryInfo.SceneListBean> sceneListBeans=new ArrayList<>();
    private TextView group_name;
    private LinearLayout root_rout;
    private int index;
    private LinearLayout route_group;
    public CityBagRouteGroupView(MainTabActivity context, int index, boolean isSelect, List<CityBrochureEntryInfo.SceneListBean> sceneListBeans, CityBrochureEntryInfo.DailyDetailBean bean, OnRAClickListener callback){
        super(context);
        mContext=context;
        // Fields are set before initView, which hands isSelect and sceneListBeans to each row.
        this.isSelect=isSelect;
        this.sceneListBeans=sceneListBeans;
        this.index=index;
        initView(context,bean,callback);
     }
  private void initView(Context context, CityBrochureEntryInfo.DailyDetailBean bean, final OnRAClickListener callback){
      // With no bean or no callback nothing is inflated, leaving an empty layout.
      if(bean==null||callback==null){
        return;
      }
      LayoutInflater.from(context).inflate(R.layout.view_citybag_route_group,this);
      group_name = (TextView) findViewById(R.id.group_name);
      root_rout = findViewById(R.id.root_rout);
      route_group=findViewById(R.id.route_group);
      // Black when selected, grey otherwise.
      group_name.setTextColor(Color.parseColor(isSelect ? "#000000" : "#A1A1A1"));
      String dailyName=bean.getTitle();
      List<CityBrochureEntryInfo.DailySceneBean> scene_list=bean.getScene_list();
      group_name.setText(dailyName);
      // Even indexes (0, 2, 4) use one background and odd ones the other, striping consecutive
      // days.
      if (index %2==0){
          root_rout.setBackgroundResource(R.drawable.bg_city_bag_bt7);
      }else{
          root_rout.setBackgroundResource(R.drawable.bg_city_bag_bt8);

      }
      // scene_list must be non-null; each row gets its position i and the shared scene list, and
      // rows are added in list order.
      for (int i = 0; i < scene_list.size(); i++) {
          CityBagRouteScView cityBagRouteScView=new
                  CityBagRouteScView(mContext, isSelect, i, sceneListBeans, scene_list.get(i), new CityBagRouteScView.OnRAClickListener() {
                      @Override
                      public void onImageClick(CityBrochureEntryInfo.DailySceneBean bean) {
                              callback.onImageClick(bean);
                           }
                      @Override
                      public void onQAClick(CityBrochureEntryInfo.DailySceneBean bean) {
                          callback.onQAClick(bean);
                       }
                      @Override
                      public void onDetailClick(CityBrochureEntryInfo.DailySceneBean bean) {
                          callback.onDetailClick(bean);
                       }
                      @Override
                      public void onRouteClick(CityBrochureEntryInfo.DailySceneBean bean, boolean isGoTo) {
                          callback.onRouteClick(bean, isGoTo);
                      }
                  });
          route_group.addView(cityBagRouteScView);
      }
  }

    /**
     * Mirrors CityBagRouteScView.OnRAClickListener so a caller implements one listener for all
     * rows of a group.
     */
    public  interface OnRAClickListener{
        void onImageClick(CityBrochureEntryInfo.DailySceneBean bean);
        void onQAClick(CityBrochureEntryInfo.DailySceneBean bean);
        void onDetailClick(CityBrochureEntryInfo.DailySceneBean bean);
        void onRouteClick(CityBrochureEntryInfo.DailySceneBean bean, boolean isGoTo);
    }

}
