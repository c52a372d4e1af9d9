/*
 * Binds one city brochure to a RecyclerView of four row kinds: a city header, daily route plans,
 * scenes and restaurants, with the row kind chosen by the class of each element in mDataList. Each
 * branch of onBindViewHolder fills its views from the bean at that position. Taps are either
 * forwarded to OnClickItemListener or open web pages, child scene pages and dialogs directly. Rows
 * share adapter fields: routeCheckIndex picks the checked plan, cityMapImageIdex tracks the plan
 * map on show, and the current coordinates, reread from MainTabActivity on every bind and refresh
 * tap, feed the distance and walking-time texts.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.city_bag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.geojson.Point;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.wight.CityBagImageIndexView;
import com.melrevik.mjtt_an_pro.wight.CityBagRouteGroupView;
import com.melrevik.mjtt_an_pro.wight.dialog.CityBagImageDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.CityBagRestDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One instance serves every row, so its fields act as list-wide state that any row's bind or tap
 * can change for the others.
 */
public class CityBagAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * These four ids are returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other and from the -1 given to an
     * unrecognised element.
     */
    private static final int VIEW_TYPE_CITY = 1;
    private static final int VIEW_TYPE_ROUTE = 2;
    private static final int VIEW_TYPE_SC = 3;
    private static final int VIEW_TYPE_REST = 4;

    private int totalScene = 0;
    private int mustScene = 0;

    /**
     * The host activity is the inflation and Glide context, the source of the current coordinates,
     * and the starter of every activity and dialog opened here.
     */
    private MainTabActivity mContext;
    /**
     * The list is kept by reference rather than copied, so a caller that changes it must notify
     * the adapter; getItemCount treats null as an empty list.
     */
    private List<Object> mDataList;
    private String cityName;
    private boolean showLo;
    private CityBrochureEntryInfo cityBrochureInfo;

    /**
     * Current position shared by all rows: it is overwritten at the start of every bind and by
     * each refresh tap, and updateDistance reads it. A click listener therefore sees the latest
     * stored value, not the one from its own row's bind.
     */
    private double mCurrentLongitude = 0;
    private double mCurrentLatitude = 0;
    /**
     * Position of the daily-plan row whose check is on, or -1 for none; the start value 1 is the
     * first plan row when the city row sits at position 0.
     */
    private int routeCheckIndex = 1;
    private List<CityBrochureEntryInfo.SceneListBean> sceneList = new ArrayList<>();
    private OnClickItemListener mListener;
    /**
     * Index, within the city row's plan image list, of the map now shown; 0 is the first plan, and
     * a map tap reaches onClickMap only while it is 0.
     */
    private int cityMapImageIdex = 0;
    /**
     * Full restaurant list from the brochure, used so each restaurant row can number itself by its
     * place in it.
     */
    private List<CityBrochureEntryInfo.RestaurantListBean> allRestaurantListBeans;

    /**
     * cityBrochureInfo and its scene list must be non-null, because both are dereferenced here
     * before any row is bound.
     */
    public CityBagAdapter(MainTabActivity context, CityBrochureEntryInfo cityBrochureInfo, List<Object> dataList,
                          boolean show, String CurrentCityName, OnClickItemListener listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.cityName = CurrentCityName;
        this.showLo = show;
        this.cityBrochureInfo = cityBrochureInfo;
        this.mListener = listener;

        // The scene list is read once and handed to every CityBagRouteGroupView; totalScene
        // records its size at construction only.
        sceneList = cityBrochureInfo.getScene_list();
        totalScene = sceneList.size();
        allRestaurantListBeans = cityBrochureInfo.getRestaurant_list();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout without attaching it to the parent; a type
        // outside the four, such as -1, falls through to the null return.
        if (viewType == VIEW_TYPE_REST) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_bag_rest, parent, false));
        } else if (viewType == VIEW_TYPE_ROUTE) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_bag_route, parent, false));
        } else if (viewType == VIEW_TYPE_SC) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_bag_sc, parent, false));
        } else if (viewType == VIEW_TYPE_CITY) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_bag_city, parent, false));
        }
        return null;
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Reading the coordinates on every bind means distances use the newest location the
        // activity holds at the time this row is drawn.
        mCurrentLongitude = mContext.getLongitude();
        mCurrentLatitude = mContext.getLatitude();
        Object data = mDataList.get(position);
        // Route row: the data is a DailyPlanBean whose details each become one group view inside
        // bag_route.
        if (holder.getItemViewType() == VIEW_TYPE_ROUTE) {
            CityBrochureEntryInfo.DailyPlanBean dailyPlanBean = (CityBrochureEntryInfo.DailyPlanBean) mDataList.get(position);
            List<CityBrochureEntryInfo.DailyDetailBean> detailBeans = dailyPlanBean.getDetails();
            LinearLayout routeContent = (LinearLayout) holder.getView(R.id.bag_route);
            ImageView routeCheck = (ImageView) holder.getView(R.id.rou_check);
            TextView routeJh = (TextView) holder.getView(R.id.route_jihua);
            TextView routeDay = (TextView) holder.getView(R.id.rou_title);
            FrameLayout routeDayLayout = (FrameLayout) holder.getView(R.id.rou_title_layout);

            // The "行程计划" heading is shown only at position 1, the first plan row when plans
            // directly follow the city row.
            routeJh.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            routeJh.setText(cityBrochureInfo.getCity().getName() + "·行程计划");
            routeDay.setText("[ " + dailyPlanBean.getName() + " ]");
            // The checked row (routeCheckIndex == position) gets red text, bg_city_bag_bt5 and the
            // checked icon; every other plan row gets grey text, bt6 and the unchecked icon.
            routeDay.setTextColor(Color.parseColor(routeCheckIndex == position ? "#FF3B30" : "#A1A1A1"));
            routeDayLayout.setBackgroundResource(routeCheckIndex == position ? R.drawable.bg_city_bag_bt5 : R.drawable.bg_city_bag_bt6);
            routeCheck.setImageResource(routeCheckIndex == position ? R.drawable.ic_city_bag_check : R.drawable.ic_city_bag_check_un);
            // Tapping the checked row clears the selection to -1, tapping any other moves it
            // there, so at most one plan is checked. For example, with 1 checked, a tap on row 2
            // sets 2 and a second tap sets -1. notifyDataSetChanged rebinds all rows because the
            // previously checked row must redraw as well.
            routeCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (routeCheckIndex == position) {
                        routeCheckIndex = -1;
                    } else {
                        routeCheckIndex = position;
                    }
                    notifyDataSetChanged();
                }
            });

            // Old group views are removed first, or a recycled holder would keep the previous
            // plan's details above the new ones.
            routeContent.removeAllViews();
            for (int i = 0; i < detailBeans.size(); i++) {
                CityBrochureEntryInfo.DailyDetailBean dailyDetailBean = detailBeans.get(i);
                // Each group view gets its index i, whether this plan is the checked one, the full
                // scene list and the detail; its four callbacks are passed straight on to
                // mListener, which must be non-null here.
                CityBagRouteGroupView routeGroupView = new CityBagRouteGroupView(mContext, i, routeCheckIndex == position, sceneList,
                        dailyDetailBean, new CityBagRouteGroupView.OnRAClickListener() {
                    @Override
                    public void onImageClick(CityBrochureEntryInfo.DailySceneBean dailySceneItem) {
                        mListener.onImageClick(dailySceneItem);
                    }

                    @Override
                    public void onQAClick(CityBrochureEntryInfo.DailySceneBean dailySceneItem) {
                        mListener.onQAClick(dailySceneItem);
                    }

                    @Override
                    public void onDetailClick(CityBrochureEntryInfo.DailySceneBean dailySceneItem) {
                        mListener.onDetailClick(dailySceneItem);
                    }

                    @Override
                    public void onRouteClick(CityBrochureEntryInfo.DailySceneBean dailySceneItem, boolean needTip) {
                        // The daily scene id is turned into text and the brochure's city name is
                        // added before forwarding.
                        mListener.onRouteClick(dailySceneItem.getId() + "", cityBrochureInfo.getCity().getName(), needTip);
                    }
                });
                routeContent.addView(routeGroupView);
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_SC) {
            CityBrochureEntryInfo.SceneListBean sceneBean = (CityBrochureEntryInfo.SceneListBean) data;
            CityBrochureEntryInfo.SceneListBean.SceneBean mainScene = sceneBean.getScene();

            String intro = sceneBean.getIntro();
            String open_time = sceneBean.getOpen_time();
            String play_time = sceneBean.getPlay_time();
            String tips = sceneBean.getTips();
            String ticket = sceneBean.getTicket();
            String website = sceneBean.getWebsite();
            String traffic = sceneBean.getTraffic();
            List<CityBrochureEntryInfo.SceneListBean.SpotListBean> spot_list = sceneBean.getSpot_list();
            // The nested spot list scrolls horizontally; its layout manager is set again on each
            // bind.
            RecyclerView scScJiangJie = (RecyclerView) holder.getView(R.id.sc_jiangjie);
            scScJiangJie.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            holder.getView(R.id.sc_image_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image area forwards the main scene id as text.
                    mListener.onClickSc(String.valueOf(mainScene.getId()));
                }
            });

            holder.getView(R.id.sc_jt_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons call onClickJt and are told apart by the flag, true from
                    // sc_jt_layout and false from sc_bx_layout; the coordinates passed are the
                    // shared fields at tap time.
                    mListener.onClickJt(mainScene, true, mCurrentLatitude, mCurrentLongitude);
                }
            });

            holder.getView(R.id.sc_bx_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClickJt(mainScene, false, mCurrentLatitude, mCurrentLongitude);
                }
            });

            // The distance is in kilometres rounded to one decimal, for example 2.345 becomes 2.3.
            // getaBuxinTime turns the same number into a walking time.
            double distance1 = updateDistance(mainScene.getLongitude(), mainScene.getLatitude());
            holder.setText(R.id.sc_buxin, distance1 + "千米");
            holder.setText(R.id.sc_buxin_time, getaBuxinTime(distance1));
            // Refresh rereads the location and rewrites both distance texts on this holder
            // directly, without a rebind.
            holder.getView(R.id.sc_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentLongitude = mContext.getLongitude();
                    mCurrentLatitude = mContext.getLatitude();
                    double distance2 = updateDistance(mainScene.getLongitude(), mainScene.getLatitude());
                    holder.setText(R.id.sc_buxin_time, getaBuxinTime(distance2));
                    holder.setText(R.id.sc_buxin, distance2 + "千米");
                }
            });
            holder.getView(R.id.sc_jiaotong).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The transport button asks for a route to this scene's id with needTip set to
                    // true.
                    mListener.onRouteClick(mainScene.getId() + "", cityBrochureInfo.getCity().getName(), true);
                }
            });

            // The cover image is preferred; the main scene's own image is used only when the cover
            // is empty.
            if (TextUtils.isEmpty(sceneBean.getCover_image())) {
                GlideUtil.glideLoadImgDefRadius(mContext, getImageUrl(mainScene.getImage()), holder.getView(R.id.sc_image));
            } else {
                GlideUtil.glideLoadImgDefRadius(mContext, getImageUrl(sceneBean.getCover_image()), holder.getView(R.id.sc_image));
            }
            holder.setText(R.id.sc_name, mainScene.getName());

            // The header shows only on the first scene row. With the city row at 0 and three plans
            // at 1–3, the first scene at 4 gives 4 − 3 = 1.
            holder.setVisible(R.id.sc_title_layout, (position - cityBrochureInfo.getDaily_plan().size()) == 1);

            // The two full-width spaces indent the first line of the paragraph; tips, the
            // restaurant intro and the city intro use the same prefix.
            holder.setText(R.id.sc_intro, "　　" + intro);
            if (TextUtils.isEmpty(tips)) {
                holder.setVisible(R.id.sc_tips_la, false);
                holder.setVisible(R.id.sc_tips, false);
            } else {
                holder.setVisible(R.id.sc_tips_la, true);
                holder.setVisible(R.id.sc_tips, true);
                holder.setText(R.id.sc_tips, "　　" + tips);
            }

            // When there is no open time, the play-time views are hidden only if play time is
            // empty as well; they are shown first, so a recycled holder shows them again. The
            // play-time text is still set below either way.
            holder.setVisible(R.id.sc_play_time, true);
            holder.setVisible(R.id.sc_play_time_la, true);
            if (TextUtils.isEmpty(open_time)) {
                holder.setVisible(R.id.sc_open_time, false);
                holder.setVisible(R.id.sc_open_time_tip, false);
                if (TextUtils.isEmpty(play_time)) {
                    holder.setVisible(R.id.sc_play_time, false);
                    holder.setVisible(R.id.sc_play_time_la, false);
                }
            } else {
                holder.setVisible(R.id.sc_open_time, true);
                holder.setVisible(R.id.sc_open_time_tip, true);
                holder.setText(R.id.sc_open_time, open_time);
            }
            if (TextUtils.isEmpty(play_time)) {
                holder.setText(R.id.sc_play_time, "游玩时间");
            } else {
                holder.setText(R.id.sc_play_time, "游玩时间：" + play_time);
            }


            // Hiding the ticket/website block also hides sc_website and sc_web_tip. A website
            // shows them again, so a recycled holder does not keep them hidden.
            if (TextUtils.isEmpty(ticket) && TextUtils.isEmpty(website)) {
                holder.setVisible(R.id.sc_ticket_website_la, false);
                holder.setVisible(R.id.sc_website, false);
                holder.setVisible(R.id.sc_web_tip, false);
                holder.setVisible(R.id.sc_ticket, false);
            } else {
                holder.setVisible(R.id.sc_ticket_website_la, true);
                if (TextUtils.isEmpty(ticket)) {
                    holder.setVisible(R.id.sc_ticket, false);
                } else {
                    holder.setVisible(R.id.sc_ticket, true);
                    holder.setText(R.id.sc_ticket, ticket);
                }

                if (TextUtils.isEmpty(website)) {
                    holder.setVisible(R.id.sc_website_la, false);
                } else {
                    holder.setVisible(R.id.sc_website_la, true);
                    holder.setVisible(R.id.sc_website, true);
                    holder.setVisible(R.id.sc_web_tip, true);
                    holder.setOnClickListener(R.id.sc_website, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ShowWebPageActivity.class);
                            intent.putExtra("type", 0);
                            intent.putExtra("load_url", website);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }

            if (TextUtils.isEmpty(traffic)) {
                holder.setVisible(R.id.sc_traffic_la, false);
                holder.setVisible(R.id.sc_traffic_la2, false);
            } else {
                holder.setVisible(R.id.sc_traffic_la, true);
                holder.setVisible(R.id.sc_traffic_la2, true);
                holder.setText(R.id.sc_traffic, traffic);
            }

            // Scene number is the position minus the plan count, so in the layout above the scene
            // at position 6 shows "3".
            holder.setText(R.id.sc_num, (position - cityBrochureInfo.getDaily_plan().size()) + "");
            // Each scene row fills the heading with the brochure's main scene count, so the text
            // is the same on every scene row.
            holder.setText(R.id.hot_sc, "必看景区（" + cityBrochureInfo.getMain_scene_count() + "个）");

            // The spot section is shown only for a non-null, non-empty spot list; otherwise its
            // four views are hidden, so a recycled holder does not keep an old list visible.
            if (spot_list != null && spot_list.size() > 0) {
                holder.setVisible(R.id.sc_jiangjie, true);
                holder.setVisible(R.id.sc_jiangjie_title, true);
                holder.setVisible(R.id.sc_jj_num, true);
                holder.setVisible(R.id.sc_jj_more, true);
                // The count shows spot_count plus one, for example a spot_count of 4 gives "（5个）".
                holder.setText(R.id.sc_jj_num, "（" + (sceneBean.getSpot_count() + 1) + "个）");
                // The "more" link and each spot tile open ChildScenicActivity with type 8 and the
                // main scene's id, not the spot's, in a bundle under "bundle" with
                // FLAG_ACTIVITY_NEW_TASK.
                holder.setOnClickListener(R.id.sc_jj_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 8);
                        bundle.putString("scene_id", "" + sceneBean.getScene().getId());
                        Intent intent = new Intent(mContext, ChildScenicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }
                });
                // A new inner adapter is built on each bind and reads the spot_list captured from
                // this bind, so recycled holders always show the current scene's spots.
                scScJiangJie.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
                    @NonNull
                    @Override
                    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cibag_sc_jj, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        CityBrochureEntryInfo.SceneListBean.SpotListBean bean = spot_list.get(position);
                        GlideUtil.glideLoadImgDefRadius(mContext, getImageUrl(bean.getImage()), holder.getView(R.id.jj_scene_img));
                        holder.setText(R.id.tv_scene_name, bean.getName());
                        holder.getView(R.id.rl_hot_scene).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 8);
                                bundle.putString("scene_id", "" + sceneBean.getScene().getId());
                                Intent intent = new Intent(mContext, ChildScenicActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("bundle", bundle);
                                mContext.startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public int getItemCount() {
                        return spot_list == null ? 0 : spot_list.size();
                    }
                });
            } else {
                holder.setVisible(R.id.sc_jj_num, false);
                holder.setVisible(R.id.sc_jj_more, false);
                holder.setVisible(R.id.sc_jiangjie, false);
                holder.setVisible(R.id.sc_jiangjie_title, false);
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_REST) {
            // Restaurant row: the data is a RestaurantListBean, shown with distance, details, a
            // web link and a dish grid.
            CityBrochureEntryInfo.RestaurantListBean restaurantListBean = (CityBrochureEntryInfo.RestaurantListBean) data;
            holder.setText(R.id.rt_name, restaurantListBean.getName());
            holder.setText(R.id.rest_intro, "　　" + restaurantListBean.getIntro());
            mCurrentLongitude = mContext.getLongitude();
            mCurrentLatitude = mContext.getLatitude();
            double distance1 = updateDistance(restaurantListBean.getLongitude(), restaurantListBean.getLatitude());
            holder.setText(R.id.rest_buxin, distance1 + "千米");
            holder.setText(R.id.rest_buxin_time, getaBuxinTime(distance1));
            holder.getView(R.id.rest_jiaotong).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the scene row, this transport button passes an empty scene id
                    // together with the city name.
                    mListener.onRouteClick("", cityBrochureInfo.getCity().getName(), true);
                }
            });

            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rest_tsc);
            // Dishes are laid out in a two-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.getView(R.id.rest_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentLongitude = mContext.getLongitude();
                    mCurrentLatitude = mContext.getLatitude();
                    double distanceR2 = updateDistance(restaurantListBean.getLongitude(), restaurantListBean.getLatitude());
                    holder.setText(R.id.rest_buxin_time, getaBuxinTime(distanceR2));
                    holder.setText(R.id.rest_buxin, distanceR2 + "千米");
                }
            });

            GlideUtil.glideLoadImgDefRadius(mContext, getImageUrl(restaurantListBean.getIntro_image()), holder.getView(R.id.rt_image));
            holder.setText(R.id.rt_hj, restaurantListBean.getEnv());
            holder.setText(R.id.rt_jg, restaurantListBean.getPrice());
            holder.setText(R.id.rt_open_time, restaurantListBean.getOpen_time());
            holder.setText(R.id.rt_jt, restaurantListBean.getTraffic());
            // The texts are always set, but each label row is visible only when its text is
            // non-empty; la_rt_wz follows special_dishes even though that value is not shown as
            // text.
            holder.setVisible(R.id.la_rt_hj, !TextUtils.isEmpty(restaurantListBean.getEnv()));
            holder.setVisible(R.id.la_rt_jg, !TextUtils.isEmpty(restaurantListBean.getPrice()));
            holder.setVisible(R.id.la_rt_open_time, !TextUtils.isEmpty(restaurantListBean.getOpen_time()));
            holder.setVisible(R.id.la_rt_jt, !TextUtils.isEmpty(restaurantListBean.getTraffic()));
            holder.setVisible(R.id.la_rt_wz, !TextUtils.isEmpty(restaurantListBean.getSpecial_dishes()));
            // The special-dishes value is opened as the load_url of ShowWebPageActivity with type
            // 0, like the scene website.
            holder.setOnClickListener(R.id.rt_wz, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShowWebPageActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("load_url", restaurantListBean.getSpecial_dishes());
                    mContext.startActivity(intent);
                }
            });
            // The number is the indexOf position in the full restaurant list plus one, so the
            // first restaurant shows "1"; indexOf compares with equals, and an element not found
            // there gives −1 + 1 = "0".
            holder.setText(R.id.rt_num, (allRestaurantListBeans.indexOf(restaurantListBean) + 1) + "");

            List<CityBrochureEntryInfo.DishListInfo> dish_list = restaurantListBean.getDish_list();
            // With no dishes the grid is hidden; otherwise it is shown and gets a new adapter over
            // this restaurant's dish list.
            if (dish_list == null || dish_list.size() <= 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
                    @NonNull
                    @Override
                    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cibag_ret_jj, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        CityBrochureEntryInfo.DishListInfo bean = dish_list.get(position);
                        // Dish images use bg_default_child as placeholder and round all four
                        // corners.
                        GlideUtil.glideLoadImg(mContext, getImageUrl(bean.getImage()), R.drawable.bg_default_child,
                                holder.getView(R.id.jj_scene_img), RoundedCornersTransformation.CornerType.ALL);
                        holder.setText(R.id.tv_ret_name, bean.getName());
                        holder.getView(R.id.rl_hot_ret).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a dish opens CityBagRestDialog with that dish's bean.
                                new CityBagRestDialog(mContext, R.style.MyDialogStyle, bean).show();
                            }
                        });
                    }

                    @Override
                    public int getItemCount() {
                        return dish_list == null ? 0 : dish_list.size();
                    }
                });
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_CITY) {
            // City row: the element itself is a CityBrochureEntryInfo holding the city, intro
            // scene and plan images.
            CityBrochureEntryInfo cityBrochureEntryInfo = (CityBrochureEntryInfo) data;
            CityBrochureEntryInfo.CityBean city = cityBrochureEntryInfo.getCity();
            CityBrochureEntryInfo.IntroSceneBean intro_scene = cityBrochureEntryInfo.getIntro_scene();
            // The intro-scene block is shown only when an intro scene exists with a non-empty
            // name; the tap handler and image choice below repeat this test.
            holder.setVisible(R.id.city_ly_layout, !(intro_scene == null
                    || intro_scene.getName() == null || intro_scene.getName().isEmpty()));

            holder.getView(R.id.city_image_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (intro_scene == null || intro_scene.getName() == null || intro_scene.getName().isEmpty()) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.onClickCityPlay(String.valueOf(intro_scene.getId()));
                    }
                }
            });
            holder.getView(R.id.city_map_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map tap reaches onClickMap only while the first plan image is shown,
                    // that is while cityMapImageIdex is 0.
                    if (mListener != null && cityMapImageIdex < 1) {
                        mListener.onClickMap(city);
                    }
                }
            });

            holder.getView(R.id.go_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickSearch();
                    }
                }
            });
            holder.getView(R.id.tv_change_city).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // bag_local is hidden before onClickCheck is called, and only when a
                        // listener is set.
                        holder.setVisible(R.id.bag_local, false);
                        mListener.onClickCheck();
                    }
                }
            });
            holder.setText(R.id.tv_current_city, cityName);
            holder.setText(R.id.city_name, city.getName() + "简介");
            // The total count comes from this row's object, while the must-see count comes from
            // the brochure passed to the constructor.
            holder.setText(R.id.city_all, cityBrochureEntryInfo.getTotal_scene_count() + "个");
            holder.setText(R.id.city_bk, cityBrochureInfo.getMain_scene_count() + "个");

            // Without an intro scene, intro_image is loaded only when non-empty and the play icon
            // is hidden; with one, its image and name fill the block.
            if (intro_scene == null || intro_scene.getName() == null || intro_scene.getName().isEmpty()) {
                if (!TextUtils.isEmpty(cityBrochureEntryInfo.getIntro_image())) {
                    GlideUtil.glideLoadImgDefRadius(mContext, getImageUrl(cityBrochureEntryInfo.getIntro_image()), holder.getView(R.id.city_image));
                }
                holder.setVisible(R.id.city_play, false);
            } else {
                holder.setVisible(R.id.city_play, true);
                GlideUtil.glideLoadImgDefRadius(mContext, getImageUrl(intro_scene.getImage()), holder.getView(R.id.city_image));
                holder.setText(R.id.city_first_name, intro_scene.getName());
            }

            List<CityBrochureEntryInfo.PlanImageBean> plan_image_list = cityBrochureEntryInfo.getPlan_image_list();
            LinearLayout imageIndexLayout = (LinearLayout) holder.getView(R.id.city_map_image_index);
            // When there are no plan images, an entry named "3天路线图" holding the brochure's
            // map_image is appended to the list from getPlan_image_list, so the index views below
            // get at least one entry.
            if (plan_image_list.size() == 0) {
                CityBrochureEntryInfo.PlanImageBean planImageBean0 = new CityBrochureEntryInfo.PlanImageBean();
                planImageBean0.setName("3天路线图");
                planImageBean0.setImage(cityBrochureEntryInfo.getMap_image());
                plan_image_list.add(planImageBean0);
            }
            if (plan_image_list.size() > 0) {
                imageIndexLayout.setVisibility(View.VISIBLE);
                // The index views are rebuilt on every bind so that recycled holders don't collect
                // duplicates. The map image, cityMapImageIdex and the join marker are reset to the
                // first plan together.
                imageIndexLayout.removeAllViews();
                GlideUtil.glideLoadImgDefRadius(mContext, getImageUrl(plan_image_list.get(0).getImage()), holder.getView(R.id.city_map_image));
                cityMapImageIdex = 0;
                holder.setVisible(R.id.city_img_join, true);

                for (int i = 0; i < plan_image_list.size(); i++) {
                    int finalI = i;
                    // Every index view starts with the first plan's name as the selected name,
                    // together with its own plan bean.
                    imageIndexLayout.addView(new CityBagImageIndexView(mContext, plan_image_list.get(0).getName(),
                            plan_image_list.get(i), new CityBagImageIndexView.CallBack() {
                        @Override
                        public void onTap(CityBrochureEntryInfo.PlanImageBean bh) {
                            holder.setVisible(R.id.city_img_join, finalI < 1);
                            cityMapImageIdex = finalI;
                            GlideUtil.glideLoadImgDefRadius(mContext, getImageUrl(bh.getImage()), holder.getView(R.id.city_map_image));
                            for (int j = 0; j < imageIndexLayout.getChildCount(); j++) {
                                CityBagImageIndexView imageIndexView = (CityBagImageIndexView) imageIndexLayout.getChildAt(j);
                                imageIndexView.updateData(bh.getName());
                            }
                        }
                    }));
                }
            } else {
                imageIndexLayout.setVisibility(View.GONE);
            }
            // The zoom dialog opens on the plan list at the current index; its onChange does the
            // same four steps as onTap, so index views, marker and map stay in step whichever is
            // used.
            holder.setOnClickListener(R.id.city_img_zoom, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CityBagImageDialog(mContext, plan_image_list, cityMapImageIdex, new CityBagImageDialog.OnChangeListener() {
                        @Override
                        public void onChange(CityBrochureEntryInfo.PlanImageBean bh, int finalI) {
                            holder.setVisible(R.id.city_img_join, finalI < 1);
                            cityMapImageIdex = finalI;
                            GlideUtil.glideLoadImgDefRadius(mContext, getImageUrl(bh.getImage()), holder.getView(R.id.city_map_image));
                            for (int j = 0; j < imageIndexLayout.getChildCount(); j++) {
                                CityBagImageIndexView imageIndexView = (CityBagImageIndexView) imageIndexLayout.getChildAt(j);
                                imageIndexView.updateData(bh.getName());
                            }
                        }
                    }).show();
                }
            });
            holder.setText(R.id.city_intro, "　　" + cityBrochureEntryInfo.getIntro());
            // The suggested play time is prefixed with "建议游玩：".
            holder.setText(R.id.city_time, "建议游玩：" + cityBrochureEntryInfo.getPlay_time());
        }
    }

    /**
     * The view type is decided by the element's runtime class, checked in this order; any other
     * object gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) instanceof CityBrochureEntryInfo.RestaurantListBean)
            return VIEW_TYPE_REST;
        else if (mDataList.get(position) instanceof CityBrochureEntryInfo.SceneListBean)
            return VIEW_TYPE_SC;
        else if (mDataList.get(position) instanceof CityBrochureEntryInfo.DailyPlanBean)
            return VIEW_TYPE_ROUTE;
        else if (mDataList.get(position) instanceof CityBrochureEntryInfo)
            return VIEW_TYPE_CITY;
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Callbacks the adapter forwards; the route, scene and restaurant rows call them without a
     * null check, so the listener must be non-null whenever those rows exist.
     */
    public interface OnClickItemListener {
        void onClickCheck();

        void onClickSearch();

        void onClickCityPlay(String scene_id);

        void onClickMap(CityBrochureEntryInfo.CityBean city);

        /**
         * isSc is true from sc_jt_layout and false from sc_bx_layout; la and lo are the adapter's
         * current coordinates at tap time.
         */
        void onClickJt(CityBrochureEntryInfo.SceneListBean.SceneBean sceneBean, boolean isSc, double la, double lo);

        void onClickSc(String scene_id);

        /**
         * scene_id is empty when the call comes from a restaurant row.
         */
        void onRouteClick(String scene_id, String cityName, boolean needTip);

        void onImageClick(CityBrochureEntryInfo.DailySceneBean dailySceneItem);

        void onQAClick(CityBrochureEntryInfo.DailySceneBean dailySceneItem);

        void onDetailClick(CityBrochureEntryInfo.DailySceneBean dailySceneItem);
    }

    /**
     * This returns the distance from the stored current position to the given point, rounded to
     * one decimal, or 0 when MapUtils reports a negative value. The round trip through text uses
     * a fixed locale, so a device locale with a comma decimal separator still parses.
     */
    private double updateDistance(double longitude, double latitude) {
        // Point.fromLngLat takes longitude first, matching the argument order of this method.
        Point start = Point.fromLngLat(mCurrentLongitude, mCurrentLatitude);
        Point end = Point.fromLngLat(longitude, latitude);
        double dis = MapUtils.getDistance(start, end);
        if (dis < 0) {
            return 0;
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
            return Double.parseDouble(decimalFormat.format(dis));
        }
    }

    /**
     * The distance in kilometres is walked at 5 km/h, so 1 km takes 12 minutes. Above 60 minutes
     * it is turned into hours, for example 7.5 km becomes 1.5 "hours". Above 4 hours (20 km) it
     * shows "too far". Times of 60 minutes or less are shown as minutes with one decimal.
     */
    private String getaBuxinTime(double distance) {
        // The default locale is used here because this text is only displayed and never parsed
        // back.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String timeStr;
        // At 12 minutes per kilometre, 3.0 km gives "36.0分钟", 5.0 km gives exactly 60 and stays
        // "60.0分钟", and 10.0 km gives 120 minutes, shown as "2.0小时".
        double minutes = distance * 12;
        if (minutes > 60) {
            double hour = minutes / 60.0;
            // Exactly 4 hours (20 km, 240 minutes) still shows "4.0小时"; 20.1 km gives 241.2
            // minutes, 4.02 hours, and so "太远".
            if (hour > 4) {
                timeStr = "太远";
            } else {
                timeStr = decimalFormat.format(hour) + "小时";
            }
        } else {
            timeStr = decimalFormat.format(minutes) + "分钟";
        }
        return timeStr;
    }

    /**
     * A "##" prefix marks a local image: every "##" in the path is removed and the rest goes
     * through FileUtils.getImageFilePath, while other paths are returned unchanged. The path must
     * be non-null, since startsWith is called on it.
     */
    private String getImageUrl(String path) {
        if (path.startsWith("##")) {
            return FileUtils.getImageFilePath(path.replace("##", ""));
        }
        return path;
    }
}
