/*
 * Binds a mixed list of city-guide items into three card layouts, picked by the runtime class of
 * each entry in mDataList: a city introduction header, scenic-area cards and restaurant cards.
 * Each bind reads the user's position from the host activity into shared fields. That position
 * becomes a one-decimal kilometre distance to the place and a walking-time label. Scene cards
 * build a horizontal nested list of spots, and restaurant cards a two-column grid of dishes, with
 * a fresh inner adapter on every bind. Clicks go to the OnClickItemListener, or open
 * ChildScenicActivity or a dish dialog directly.
 */
package com.melrevik.mjtt_an_pro.adapter.city_bag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mapbox.geojson.Point;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.ui.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.wight.dialog.CityBagRestDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

// 城市锦囊
public class CityBagAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder to pick both the layout and the binding branch.
     */
    private static final int VIEW_TYPE_CITY = 1;
    private static final int VIEW_TYPE_SC = 2;
    private static final int VIEW_TYPE_REST = 3;
    /**
     * Held as the concrete activity rather than a plain Context, because binding and refresh
     * clicks read getLongitude and getLatitude from it.
     */
    private MainTabActivity mContext;
    private List<Object> mDataList;
    private String cityName;

    /**
     * User position shared by every card. Each bind and each refresh tap overwrites it, and
     * updateDistance and the traffic clicks read it, so the value here is whatever the latest bind
     * or refresh stored. Both start at 0.0 until the first bind.
     */
    private double mCurrentLongitude = 0.0;
    private double mCurrentLatitude = 0.0;

    /**
     * Whether the location banner in the city header is visible; it is reapplied on every bind of
     * that header.
     */
    private boolean showLo;
    private OnClickItemListener mListener;
    private CityBrochureEntryInfo cityBrochureInfo;
    private int totalScene = 0, mustScene = 0;

    // 餐厅
    private List<CityBrochureEntryInfo.RestaurantListBean> allRestaurantListBeans;

    /**
     * Keeps references to the given list and brochure, not copies. The brochure's scene list must
     * be non-null because its size is read here. Its restaurant list is kept so restaurant cards
     * can be numbered by their place in it.
     */
    public CityBagAdapter(MainTabActivity context, CityBrochureEntryInfo cityBrochureInfo, List<Object> dataList, boolean showLo, String cityName, OnClickItemListener listener) {
        mContext = context;
        mDataList = dataList;
        this.cityName = cityName;
        this.showLo = showLo;
        this.cityBrochureInfo = cityBrochureInfo;
        mListener = listener;
        totalScene = cityBrochureInfo.getScene_list().size();
        allRestaurantListBeans = cityBrochureInfo.getRestaurant_list();
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each view type inflates its own layout without attaching it to the parent, since
        // RecyclerView attaches the item view itself.
        if (i == VIEW_TYPE_REST) {
            return new BaseViewHolder(LayoutInflater
                    .from(mContext).inflate(R.layout.item_city_bag_rest, viewGroup,
                            false));
        } else if (i == VIEW_TYPE_SC) {
            return new BaseViewHolder(LayoutInflater
                    .from(mContext).inflate(R.layout.item_city_bag_sc, viewGroup,
                            false));
        } else if (i == VIEW_TYPE_CITY) {
            return new BaseViewHolder(LayoutInflater
                    .from(mContext).inflate(R.layout.item_city_bag_city, viewGroup,
                            false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Refreshes the shared position before any branch uses it, so distances reflect the
        // location at bind time.
        mCurrentLongitude = mContext.getLongitude();
        mCurrentLatitude = mContext.getLatitude();
        Object object = mDataList.get(position);
        if (holder.getItemViewType() == VIEW_TYPE_SC) {
            // 景区
            CityBrochureEntryInfo.SceneListBean sceneListBean = (CityBrochureEntryInfo.SceneListBean) object;
            CityBrochureEntryInfo.SceneListBean.SceneBean scene = sceneListBean.getScene();
            String intro = sceneListBean.getIntro();
            String openTime = sceneListBean.getOpen_time();
            final String playTime = sceneListBean.getPlay_time();
            final String tips = sceneListBean.getTips();
            final String ticketWebsite = sceneListBean.getTicket_website();
            final String traffic = sceneListBean.getTraffic();
            final List<CityBrochureEntryInfo.SceneListBean.SpotListBean> spotListBeans = sceneListBean.getSpot_list();
            // The spot list scrolls horizontally; its layout manager is set on every bind, before
            // the inner adapter below is attached.
            RecyclerView cibag_sc_jj = (RecyclerView) holder.getView(R.id.sc_jiangjie);
            cibag_sc_jj.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Tapping the scene image passes the scene id to the listener as a string.
            holder.getView(R.id.sc_image_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickSc(String.valueOf(scene.getId()));
                }
            });
            // Both traffic buttons pass the same scene and the shared position, with the flag true
            // for sc_jt_layout and false for sc_bx_layout. Latitude is passed before longitude,
            // matching the listener's parameter order.
            holder.getView(R.id.sc_jt_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickJt(scene, true, mCurrentLatitude, mCurrentLongitude);
                }
            });
            holder.getView(R.id.sc_bx_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickJt(scene, false, mCurrentLatitude, mCurrentLongitude);
                }
            });

            // distanceKm is already rounded to one decimal, so concatenation gives text such as
            // 2.5千米. A negative result from the distance helper is clamped and shows as 0.0千米.
            double distanceKm = updateDistance(scene.getLongitude(), scene.getLatitude());
            holder.setText(R.id.sc_buxin, distanceKm + "千米");
            holder.setText(R.id.sc_buxin_time, getaBuxinTime(distanceKm));

            // Re-reads the position on tap and rewrites both texts of this holder only; other
            // cards keep their last figures until they are rebound.
            holder.getView(R.id.sc_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCurrentLongitude = mContext.getLongitude();
                    mCurrentLatitude = mContext.getLatitude();
                    double distanceKm = updateDistance(scene.getLongitude(), scene.getLatitude());
                    holder.setText(R.id.sc_buxin_time, getaBuxinTime(distanceKm));
                    holder.setText(R.id.sc_buxin, distanceKm + "千米");
                }
            });

            holder.getView(R.id.sc_jiaotong).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            GlideUtil.glideLoadImgDefRadius(mContext, scene.getImage(), (ImageView) holder.getView(R.id.sc_image));

            //设置名称
            holder.setText(R.id.sc_name, scene.getName());
            // The section title block shows only on the card bound at adapter position 1, so it
            // appears once above the scenes.
            holder.setVisible(R.id.sc_title_layout, position == 1);

            //设置简介
            holder.setText(R.id.sc_intro, intro);

            //设置tips
            if (TextUtils.isEmpty(tips)) {
                // Label and text are toggled together in both branches, so a recycled holder never
                // keeps the previous scene's visibility.
                holder.setVisible(R.id.sc_tips_la, false);
                holder.setVisible(R.id.sc_tips, false);
            } else {
                holder.setVisible(R.id.sc_tips_la, true);
                holder.setVisible(R.id.sc_tips, true);
                holder.setText(R.id.sc_tips, tips);
            }

            holder.setVisible(R.id.sc_play_time, true);
            holder.setVisible(R.id.sc_play_time_la, true);
            //设置开放时间
            if (TextUtils.isEmpty(openTime)) {
                // When the opening time is missing, the play-time row is hidden only if the play
                // time is also empty. It is made visible above first, so a recycled holder shows
                // it again when needed.
                holder.setVisible(R.id.sc_open_time, false);
                holder.setVisible(R.id.sc_open_time_tip, false);
                if (TextUtils.isEmpty(playTime)) {
                    holder.setVisible(R.id.sc_play_time, false);
                    holder.setVisible(R.id.sc_play_time_la, false);
                }
            } else {
                holder.setVisible(R.id.sc_open_time, true);
                holder.setVisible(R.id.sc_open_time_tip, true);
                holder.setText(R.id.sc_open_time, openTime);
            }

            //设置游玩时间
            if (TextUtils.isEmpty(playTime)) {
                // With no play time the row keeps only its bare label. Per the branch above, the
                // row is visible in that case only when an opening time exists.
                holder.setText(R.id.sc_play_time, "游玩时间");
            } else {
                holder.setText(R.id.sc_play_time, "游玩时间：" + playTime);
            }

            //设置购票网址
            if (TextUtils.isEmpty(ticketWebsite)) {
                holder.setVisible(R.id.sc_ticket_website_la, false);
                holder.setVisible(R.id.sc_ticket_website, false);
            } else {
                holder.setVisible(R.id.sc_ticket_website_la, true);
                holder.setVisible(R.id.sc_ticket_website, true);
                holder.setText(R.id.sc_ticket_website, ticketWebsite);
            }

            //设置交通
            if (TextUtils.isEmpty(traffic)) {
                // Only the two label rows are hidden here. The text of sc_traffic is written only
                // when traffic is present, so an empty value leaves the earlier text under hidden
                // labels.
                holder.setVisible(R.id.sc_traffic_la, false);
                holder.setVisible(R.id.sc_traffic_la2, false);
            } else {
                holder.setVisible(R.id.sc_traffic_la, true);
                holder.setVisible(R.id.sc_traffic_la2, true);
                holder.setText(R.id.sc_traffic, traffic);
            }
            // 序号
            holder.setText(R.id.sc_num, position + "");
            // The must-see count comes from the brochure passed to the constructor, not from the
            // bound scene.
            holder.setText(R.id.hot_sc, "必看景区（" + cityBrochureInfo.getMain_scene_count() + "个）");

            if (spotListBeans != null && spotListBeans.size() > 0) {
                holder.setVisible(R.id.sc_jiangjie, true);
                holder.setVisible(R.id.sc_jiangjie_title, true);

                holder.setVisible(R.id.sc_jj_num, true);
                holder.setVisible(R.id.sc_jj_more, true);
                // The count shown is spot_count plus one, not the size of the spot list that feeds
                // the nested adapter.
                holder.setText(R.id.sc_jj_num, "（" + (sceneListBean.getSpot_count() + 1) + "个）");
                // The more link opens ChildScenicActivity with type 8 and this scene's id in a
                // bundle stored under "bundle", with FLAG_ACTIVITY_NEW_TASK set on the intent.
                holder.setOnClickListener(R.id.sc_jj_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 8);
                        bundle.putString("scene_id", sceneListBean.getScene().getId() + "");
                        Intent intent = new Intent(mContext, ChildScenicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    }
                });
                // A new inner adapter is attached on every bind because the holder may be reused
                // for a different scene. It reads the spotListBeans list captured for this scene.
                cibag_sc_jj.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
                    @Override
                    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                        return new BaseViewHolder(LayoutInflater
                                .from(mContext).inflate(R.layout.item_cibag_sc_jj, viewGroup,
                                        false));
                    }

                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
                        CityBrochureEntryInfo.SceneListBean.SpotListBean spotListBean = spotListBeans.get(i);
                        GlideUtil.glideLoadImgDefRadius(mContext, spotListBean.getImage(), (ImageView) baseViewHolder.getView(R.id.jj_scene_img));
                        baseViewHolder.setText(R.id.tv_scene_name, spotListBean.getName());
                        // Every spot tile opens the same screen as the more link, with the parent
                        // scene's id rather than the spot's own.
                        baseViewHolder.getView(R.id.rl_hot_scene).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 8);
                                bundle.putString("scene_id", sceneListBean.getScene().getId() + "");
                                Intent intent = new Intent(mContext, ChildScenicActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("bundle", bundle);
                                mContext.startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public int getItemCount() {
                        // A null list counts as empty, though this branch is only reached with a
                        // non-empty list.
                        return spotListBeans == null ? 0 : spotListBeans.size();
                    }
                });
            } else {
                holder.setVisible(R.id.sc_jj_num, false);
                holder.setVisible(R.id.sc_jj_more, false);
                holder.setVisible(R.id.sc_jiangjie, false);
                holder.setVisible(R.id.sc_jiangjie_title, false);
            }


        } else if (holder.getItemViewType() == VIEW_TYPE_REST) {
            //餐厅
            final CityBrochureEntryInfo.RestaurantListBean restaurantListBean = (CityBrochureEntryInfo.RestaurantListBean) object;
            holder.setText(R.id.rt_name, restaurantListBean.getName());
            holder.setText(R.id.rest_intro, restaurantListBean.getIntro());

            mCurrentLongitude = mContext.getLongitude();
            mCurrentLatitude = mContext.getLatitude();
            // Same distance and walking-time steps as the scene card, computed from the
            // restaurant's own coordinates.
            double distanceKmRest = updateDistance(restaurantListBean.getLongitude(), restaurantListBean.getLatitude());
            holder.setText(R.id.rest_buxin, distanceKmRest + "千米");
            holder.setText(R.id.rest_buxin_time, getaBuxinTime(distanceKmRest));
            holder.getView(R.id.rest_jiaotong).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rest_tsc);
            // Dishes are laid out in a two-column grid, set on every bind before the adapter is
            // attached.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

            // Re-reads the position on tap and updates this restaurant card's two distance texts
            // only.
            holder.getView(R.id.rest_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCurrentLongitude = mContext.getLongitude();
                    mCurrentLatitude = mContext.getLatitude();
                    double distanceKm = updateDistance(restaurantListBean.getLongitude(), restaurantListBean.getLatitude());
                    holder.setText(R.id.rest_buxin_time, getaBuxinTime(distanceKm));
                    holder.setText(R.id.rest_buxin, distanceKm + "千米");
                }
            });

            GlideUtil.glideLoadImgDefRadius(mContext, restaurantListBean.getIntro_image(), (ImageView) holder.getView(R.id.rt_image));
            //设置环境
            holder.setText(R.id.rt_hj, restaurantListBean.getEnv());
            //设置价格
            holder.setText(R.id.rt_jg, restaurantListBean.getPrice());
            //设置开放时间
            holder.setText(R.id.rt_open_time, restaurantListBean.getOpen_time());
            //设置交通
            holder.setText(R.id.rt_jt, restaurantListBean.getTraffic());

            // Each optional restaurant row is hidden when its value is empty and shown otherwise,
            // so recycled holders are reset either way.
            holder.setVisible(R.id.la_rt_hj, !TextUtils.isEmpty(restaurantListBean.getEnv()));
            holder.setVisible(R.id.la_rt_jg, !TextUtils.isEmpty(restaurantListBean.getPrice()));
            holder.setVisible(R.id.la_rt_open_time, !TextUtils.isEmpty(restaurantListBean.getOpen_time()));
            holder.setVisible(R.id.la_rt_jt, !TextUtils.isEmpty(restaurantListBean.getTraffic()));

            //设置特色
            holder.setVisible(R.id.la_rt_wz, !TextUtils.isEmpty(restaurantListBean.getSpecial_dishes()));
            holder.setText(R.id.rt_wz, restaurantListBean.getSpecial_dishes());

            //设置餐厅序号
            holder.setText(R.id.rt_num, (allRestaurantListBeans.indexOf(restaurantListBean) + 1) + "");

            final List<CityBrochureEntryInfo.DishListInfo> sceneBeansHot = restaurantListBean.getDish_list();
            // With dishes, a fresh grid adapter is set for this restaurant. Without them the grid
            // is only hidden; any earlier adapter stays attached but is not shown.
            if (sceneBeansHot != null && sceneBeansHot.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
                    @Override
                    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                        return new BaseViewHolder(LayoutInflater
                                .from(mContext).inflate(R.layout.item_cibag_ret_jj, viewGroup,
                                        false));
                    }

                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
                        final CityBrochureEntryInfo.DishListInfo dishListInfo = sceneBeansHot.get(i);
                        GlideUtil.glideLoadImg(mContext, dishListInfo.getImage(), R.drawable.bg_default_child, (ImageView) baseViewHolder.getView(R.id.jj_scene_img), RoundedCornersTransformation.CornerType.ALL);
                        baseViewHolder.setText(R.id.tv_ret_name, dishListInfo.getName());
                        baseViewHolder.getView(R.id.rl_hot_ret).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a dish opens a dialog built from that dish's data, using
                                // MyDialogStyle.
                                CityBagRestDialog cityBagRestDialog = new CityBagRestDialog(mContext, R.style.MyDialogStyle, dishListInfo);
                                cityBagRestDialog.show();
                            }
                        });
                    }

                    @Override
                    public int getItemCount() {
                        return sceneBeansHot == null ? 0 : sceneBeansHot.size();
                    }
                });
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == VIEW_TYPE_CITY) {
            // The city item is the brochure object itself; the city and the optional intro scene
            // are read from it.
            final CityBrochureEntryInfo cityBrochureEntryInfo = (CityBrochureEntryInfo) object;
            final CityBrochureEntryInfo.CityBean city = cityBrochureEntryInfo.getCity();
            final CityBrochureEntryInfo.IntroSceneBean introSceneBean = cityBrochureEntryInfo.getIntro_scene();
            // 城市
            // 简介内容点击
            holder.getView(R.id.city_image_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards only when an intro scene with a non-empty name exists and a
                    // listener is set. The same test below decides whether the play block is shown
                    // at all.
                    if (introSceneBean != null && !introSceneBean.getName().isEmpty()) {
                        if (mListener != null) {
                            mListener.onClickCityPlay(String.valueOf(introSceneBean.getId()));
                        }
                    }
                }
            });
            //设置footer 按钮
            holder.getView(R.id.city_map_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // Passes the city bean captured at bind time to the listener.
                        mListener.onClickMap(city);
                    }
                }
            });

            // 上层header
            holder.getView(R.id.go_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onClickSearch();
                    }
                }
            });

            holder.getView(R.id.tv_change_city).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The location banner is hidden before the listener runs; the next bind of
                        // this header resets it from showLo.
                        holder.setVisible(R.id.bag_local, false);
                        mListener.onClickCheck();
                    }
                }
            });

            holder.setVisible(R.id.bag_local, showLo);

            holder.setText(R.id.tv_current_city, cityName);

            holder.setText(R.id.city_name, city.getName() + "简介");
            // 城市景区总数
            holder.setText(R.id.city_all, cityBrochureEntryInfo.getTotal_scene_count() + "个");
            // 必看景区数量
            holder.setText(R.id.city_bk, cityBrochureInfo.getMain_scene_count() + "" + "个");
            // With an intro scene, its image and name fill the play block. Otherwise the
            // brochure's own intro image goes into the same ImageView and the play block is
            // hidden.
            if (introSceneBean != null && !introSceneBean.getName().isEmpty()) {
                // 第一个景区简介
                holder.setVisible(R.id.city_play, true);
                GlideUtil.glideLoadImgDefRadius(mContext, introSceneBean.getImage(), (ImageView) holder.getView(R.id.city_image));
                holder.setText(R.id.city_first_name, introSceneBean.getName());
            } else {
                GlideUtil.glideLoadImgDefRadius(mContext, cityBrochureEntryInfo.getIntro_image(), (ImageView) holder.getView(R.id.city_image));
                holder.setVisible(R.id.city_play, false);
            }

            GlideUtil.glideLoadImgDefRadius(mContext, cityBrochureEntryInfo.getMap_image(), (ImageView) holder.getView(R.id.city_map_image));
            holder.setText(R.id.city_intro, cityBrochureEntryInfo.getIntro());
            holder.setText(R.id.city_time, cityBrochureEntryInfo.getPlay_time());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Classes are tested in order: restaurant, then scene, then brochure. The first match
        // decides the layout.
        if (mDataList.get(position) instanceof CityBrochureEntryInfo.RestaurantListBean) {
            // 餐厅
            return VIEW_TYPE_REST;
        } else if (mDataList.get(position) instanceof CityBrochureEntryInfo.SceneListBean) {
            // 景区
            return VIEW_TYPE_SC;
        } else if (mDataList.get(position) instanceof CityBrochureEntryInfo) {
            // 城市简介信息
            return VIEW_TYPE_CITY;
        }
        return -1;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    // 更新距离
    private double updateDistance(double longitude, double latitude) {
        // Point.fromLngLat takes longitude first. The result depends on the shared position
        // fields, so callers store the current position before calling.
        double distanceKm = MapUtils.getDistance(Point.fromLngLat(mCurrentLongitude, mCurrentLatitude), Point.fromLngLat(longitude, latitude));
        // A negative distance is clamped to zero.
        if (distanceKm < 0) {
            distanceKm = 0;
        }
        // Formatting with Locale.ROOT keeps a dot as the decimal separator, so Double.parseDouble
        // can read the string back. For example, 2.46 formats as "2.5" and is returned as 2.5.
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String totalKm = decimalFormat.format(distanceKm);
        double totalKmDouble = Double.parseDouble(totalKm);
        return totalKmDouble;
    }

    // 步行时间: minutes at a walking pace of 5 km/h
    private String getaBuxinTime(double distanceKm) {
        String buxinTime = "";
        // Twelve minutes per kilometre: 3.0 km gives 36.0 minutes, shown as 36.0分钟.
        double time = distanceKm * 12;
        // 格式化小数
        DecimalFormat df = new DecimalFormat("0.0");
        // Above 60 minutes the figure becomes hours: 6.0 km is 72 minutes, or 1.2 hours, shown as
        // 1.2小时. Beyond 4 hours, for example 25 km at 5 hours, the text is 太远. Exactly 60 minutes
        // stays in minutes, and exactly 4 hours shows as 4.0小时.
        if (time > 60) {
            // 转成小时
            time = time / 60;
            if (time > 4) {
                buxinTime = "太远";
            } else {
                buxinTime = df.format(time) + "小时";
            }
        } else {
            buxinTime = df.format(time) + "分钟";
        }

        return buxinTime;
    }

    /**
     * Callbacks for header and scene-card actions. Restaurant dish taps and spot taps are handled
     * inside the adapter instead.
     */
    public interface OnClickItemListener {
        /***
         * 跳转更换城市
         */
        void onClickCheck();

        /***
         * 简介
         */
        void onClickCityPlay(String id);

        /***
         * 导览点击事件
         */
        void onClickMap(CityBrochureEntryInfo.CityBean city);

        /***
         * 景区点击事件
         */
        void onClickSc(String id);

        /***
         * 景区-交通点击事件
         */
        void onClickJt(CityBrochureEntryInfo.SceneListBean.SceneBean sceneBean, boolean type, double latitude, double longitude);

        /***
         * 跳转搜索页面
         */
        void onClickSearch();
    }
}
