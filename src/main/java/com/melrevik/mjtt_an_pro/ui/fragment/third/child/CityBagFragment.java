/*
 * Shows a city brochure in a RecyclerView. On view creation it restores the last bag id and the
 * cached city, asks the server for the city's bag, and then fetches that bag's brochure and
 * flattens it into one list: a header, its scenes, then its restaurants. Whether the saved bag or
 * the city's bag is loaded depends on whether a bag id was already saved, and each failed lookup
 * falls back to the saved bag or to a fixed default bag. Floating jump buttons scroll to the first
 * scene or the first restaurant with a two-step scroll that the move and mIndex fields hand to the
 * scroll listener. Adapter callbacks open the bag search screen, switch to the city's bag, play
 * audio, open the map tab, or offer navigation in an installed map app, while EventBus delivers
 * current-city updates between onCreate or onCreateView and onDestroyView.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.third.child;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.city_bag.CityBagAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.events.NoticeShowCurrentCityEvent;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityBroSearchEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.city_bag.CityBagSearchActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityBagFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for the bag search screen; onActivityResult reacts only to this code, and only
     * when the result is RESULT_OK.
     */
    public final int START_BAG_SEARCH_ACTIVITY = 16896;
    private View mRootView;
    private ImageView iv_go_sc, iv_go_ret, iv_go_menu;//跳转景点，饭店按钮
    private View iv_go_line;
    private LinearLayout ll_go;//跳转菜单
    private RecyclerView mRecyclerView;
    /**
     * Last loaded brochure and its two lists; the size of scene_list decides the adapter position
     * where restaurants start.
     */
    private CityBrochureEntryInfo brochureEntryInfo;
    private List<CityBrochureEntryInfo.RestaurantListBean> restaurant_list;
    private List<CityBrochureEntryInfo.SceneListBean> scene_list;

    /**
     * Adapter data in a fixed order: index 0 is the brochure itself, then every scene, then every
     * restaurant. It is cleared and refilled on each successful load.
     */
    private List<Object> bagData = new ArrayList<>();
    /**
     * Bag being shown. It is restored from preferences in onCreateView and written back by
     * loadData, so it survives restarts.
     */
    private String bagId = "";
    /**
     * Id of the first bag the server returns for the current city's name. It is kept apart from
     * bagId so the adapter can be told when the shown bag is not the city's bag, and so
     * onClickCheck can switch back to it.
     */
    private String curBagId = "";
    private CityBagAdapter cityBagAdapter;

    private CityResponse mCurrentCity;
    /**
     * move and mIndex carry a pending jump from moveToPosition to the scroll listener, which
     * finishes the alignment once the layout has moved.
     */
    private boolean move = false;
    private int mIndex = 0;

    public static CityBagFragment newInstance() {
        return new CityBagFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is rebuilt, but initViews still runs
        // again on it each time.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_city_bag, container, false);
        }
        // The guard avoids a second registration right after onCreate, yet re-registers after
        // onDestroyView has unregistered while the fragment instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // An empty saved id means no bag has been chosen yet; below, that decides whether the
        // city's bag is adopted.
        bagId = SharePreUtil.getInstance().getString("CITY_BAG_CURRENT_ID", "");

        initViews();
        mCurrentCity = (CityResponse) SharePreUtil.getInstance().getObject("last_current_city_entity", CityResponse.class);

        if (mCurrentCity == null) {//没有缓存的城市时使用默认城市
            // The fallback city sets no name, and showCurrentCityInfo sends any city whose name is
            // null to loadDef.
            mCurrentCity = new CityResponse();
            mCurrentCity.set_id(0);
            mCurrentCity.setCenter_latitude("31.2273");
            mCurrentCity.setCenter_longitude("31.2273");
            mCurrentCity.setId(139);
        }
        // True means there is no saved bag, so the city's bag is adopted. False keeps the saved
        // bag, and the city lookup only fills curBagId for comparison.
        if (TextUtils.isEmpty(bagId)) {
            showCurrentCityInfo(true);
        } else {
            showCurrentCityInfo(false);
        }

        return mRootView;
    }

    /**
     * Scrolls so that adapter position index sits at the top. An item already on screen is aligned
     * at once with scrollBy. Other items need scrollToPosition first, which only brings them into
     * view, so move is set and onScrolled finishes the job. Example: first visible 3, last visible
     * 8 and index 5 give child 2, and the list scrolls by that child's top.
     */
    private void moveToPosition(int index) {
        mIndex = index;
        // 获取第一个可见view的位置
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        //获取最后一个可见view的位置
        int fpos = layoutManager.findLastVisibleItemPosition();
        if (index <= pos) {
            // 如果跳转位置index在第一个可见项之前，则scrollToPosition可以直接跳转
            mRecyclerView.scrollToPosition(index);
            move = true;
        } else if (index <= fpos) {
            // 跳转位置在第一个可见项之后，且已经显示在当前屏幕里，则直接滑动到index的位置
            int movePosition = index - pos;
            // getChildAt counts only attached views, so the adapter position is turned into a
            // child index by subtracting the first visible position.
            int top = mRecyclerView.getChildAt(movePosition).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // 如果要跳转的位置在当前屏幕之后，则先利用scrollToPosition滑动到index
            mRecyclerView.scrollToPosition(index);
            move = true;
        }
    }

    private void initViews() {
        iv_go_sc = mRootView.findViewById(R.id.iv_go_sc);
        iv_go_ret = mRootView.findViewById(R.id.iv_go_ret);
        iv_go_line = mRootView.findViewById(R.id.iv_go_line);
        iv_go_menu = mRootView.findViewById(R.id.iv_go_menu);
        ll_go = mRootView.findViewById(R.id.ll_go);

        // Tapping the collapsed menu button swaps it for the expanded jump bar; the next scroll
        // swaps them back.
        iv_go_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_go_menu.setVisibility(View.GONE);
                ll_go.setVisibility(View.VISIBLE);
            }
        });

        mRecyclerView = mRootView.findViewById(R.id.recyclerview_show_home);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll collapses the jump bar. The menu button comes back only while the
                // brochure has scenes or restaurants.
                if (!isEmpGroup) {
                    iv_go_menu.setVisibility(View.VISIBLE);
                }
                ll_go.setVisibility(View.GONE);
                // Second step of moveToPosition. The flag is cleared first because the scrollBy
                // below fires onScrolled again.
                if (move) {
                    move = false;
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //获取第一个可见view的位置
                    int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                    // Example: mIndex 12 with first visible 9 gives child 3, and scrolling by its
                    // top leaves item 12 at the top. A target past the attached children is left
                    // where scrollToPosition put it.
                    int movePosition = mIndex - firstItem;
                    if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(movePosition).getTop();
                        recyclerView.scrollBy(0, top);
                    } else if (movePosition < 0) {
                        mLayoutManager.scrollToPositionWithOffset(mIndex, 2);
                    }
                }
            }
        });
        iv_go_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 1 is the first scene, because position 0 of bagData holds the brochure
                // header.
                moveToPosition(1);
            }
        });

        iv_go_ret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restaurants follow the header and every scene, so with 4 scenes the first
                // restaurant is at position 5.
                moveToPosition(scene_list.size() + 1);
            }
        });
    }

    /**
     * A city without a name cannot be searched, so the fixed default bag is loaded instead.
     */
    private void showCurrentCityInfo(boolean show_map) {
        if (mCurrentCity == null || mCurrentCity.getName() == null) {
            loadDef();
        } else {
            searchCityBrochure(mCurrentCity.getName(), show_map);
        }
    }

    /**
     * Looks up bags by city name and keeps the first one's id as curBagId. With show_map true,
     * that bag becomes bagId and is loaded. With false, the saved bagId is loaded and the adapter
     * flag is true only when it differs from curBagId. An HTTP error, a null body, a nonzero code,
     * an empty bag list or a network failure leaves curBagId unchanged and falls back to loadDef
     * when show_map is true, or to the saved bagId otherwise.
     */
    private void searchCityBrochure(String currentName, boolean show_map) {
        APIUtil.getApi().searchCityBrochure(currentName).enqueue(new Callback<BaseObjResponse<CityBroSearchEntryInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<CityBroSearchEntryInfo>> call, Response<BaseObjResponse<CityBroSearchEntryInfo>> response) {
                if (!response.isSuccessful()) {
                    if (show_map) {
                        loadDef();
                    } else {
                        loadData(bagId, false, currentName);
                    }
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        List<CityBroSearchEntryInfo.BagListBean> bag_list = response.body().getData().getBag_list();
                        if (bag_list.size() > 0) {
                            CityBroSearchEntryInfo.BagListBean bagListBean = bag_list.get(0);
                            // Stored as a string so it can be compared with the bagId read from
                            // preferences.
                            curBagId = "" + bagListBean.getId();
                            if (show_map) {
                                bagId = curBagId;
                                loadData(bagId, false, currentName);
                            } else {
                                // Example: saved bag "7" and city bag "12" pass true; a saved "12"
                                // passes false.
                                loadData(bagId, !bagId.equals(curBagId), currentName);
                            }
                        } else {
                            if (show_map) {
                                loadDef();
                            } else {
                                loadData(bagId, false, currentName);
                            }
                        }
                    } else {
                        ToastUtil.show(getActivity(), response.body().getMsg());
                        if (show_map) {
                            loadDef();
                        } else {
                            loadData(bagId, false, currentName);
                        }
                    }
                } else {
                    Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                    if (show_map) {
                        loadDef();
                    } else {
                        loadData(bagId, false, currentName);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<CityBroSearchEntryInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(getActivity(), t);
                if (show_map) {
                    loadDef();
                } else {
                    loadData(bagId, false, currentName);
                }
            }
        });
    }

    /**
     * Fallback for when no city bag is found. It overwrites the bagId field with a fixed id and
     * loads it with an empty city name and the adapter flag false.
     */
    private void loadDef() {
        bagId = "3";
        loadData(bagId, false, "");
    }

    /**
     * Set when the loaded brochure has neither scenes nor restaurants; the scroll listener then
     * keeps the menu button hidden.
     */
    private boolean isEmpGroup = false;

    /**
     * The bagId parameter hides the field, so code inside the callback uses
     * CityBagFragment.this.bagId to reach the field. show_map and currentName pass to the adapter
     * unchanged.
     */
    private void loadData(String bagId, boolean show_map, String currentName) {
        // Saved before the request is sent, so this id becomes the restored bag on the next start
        // even if the load fails.
        SharePreUtil.getInstance().putString("CITY_BAG_CURRENT_ID", bagId);
        APIUtil.getApi().getCityBrochure(bagId).enqueue(new Callback<BaseObjResponse<CityBrochureEntryInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<CityBrochureEntryInfo>> call, Response<BaseObjResponse<CityBrochureEntryInfo>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            brochureEntryInfo = response.body().getData();
                            if (brochureEntryInfo != null) {
                                isEmpGroup = false;
                                restaurant_list = brochureEntryInfo.getRestaurant_list();
                                scene_list = brochureEntryInfo.getScene_list();
                                // Header first, then scenes, then restaurants; the jump buttons'
                                // target positions depend on this order.
                                bagData.clear();
                                bagData.add(brochureEntryInfo);
                                bagData.addAll(scene_list);
                                bagData.addAll(restaurant_list);

                                // A jump button shows only when its list has items, and the
                                // divider only when both lists do. With both lists empty, the
                                // whole menu is hidden and isEmpGroup keeps it that way.
                                if (scene_list.isEmpty() && restaurant_list.isEmpty()) {
                                    isEmpGroup = true;
                                    iv_go_menu.setVisibility(View.GONE);
                                    ll_go.setVisibility(View.GONE);
                                } else if (scene_list.isEmpty()) {
                                    iv_go_sc.setVisibility(View.GONE);
                                    iv_go_line.setVisibility(View.GONE);
                                    iv_go_ret.setVisibility(View.VISIBLE);
                                } else if (restaurant_list.isEmpty()) {
                                    iv_go_sc.setVisibility(View.VISIBLE);
                                    iv_go_line.setVisibility(View.GONE);
                                    iv_go_ret.setVisibility(View.GONE);
                                } else {
                                    iv_go_sc.setVisibility(View.VISIBLE);
                                    iv_go_line.setVisibility(View.VISIBLE);
                                    iv_go_ret.setVisibility(View.VISIBLE);
                                }

                                // A new adapter is built on every load. The casts require the
                                // hosting activity to be MainTabActivity.
                                cityBagAdapter = new CityBagAdapter((MainTabActivity) getActivity(), brochureEntryInfo, bagData,
                                        show_map, currentName, new CityBagAdapter.OnClickItemListener() {
                                    @Override
                                    public void onClickSearch() {
                                        Intent intent = new Intent(getActivity(), CityBagSearchActivity.class);
                                        // Passes the field, the bag currently shown, not the bagId
                                        // this load was started with.
                                        intent.putExtra("bag_id", CityBagFragment.this.bagId);
                                        startActivityForResult(intent, START_BAG_SEARCH_ACTIVITY);
                                    }

                                    @Override
                                    public void onClickCheck() {
                                        // Switches to the city's bag found by searchCityBrochure
                                        // and loads it with the flag false and an empty name.
                                        CityBagFragment.this.bagId = curBagId;
                                        loadData(CityBagFragment.this.bagId, false, "");
                                    }

                                    @Override
                                    public void onClickCityPlay(String listen_id) {
                                        loadChildScData(listen_id);
                                    }

                                    @Override
                                    public void onClickMap(CityBrochureEntryInfo.CityBean cityBean) {
                                        Bundle bundle = new Bundle();
                                        // Only the city id is passed here, while clickHotCity
                                        // passes a whole CityResponse. The bundle is stored in
                                        // lastBundle before the event is posted.
                                        bundle.putInt("city_id", cityBean.getId());
                                        ((MainTabActivity) getActivity()).setCustomTab(1);
                                        BaseApplication.getInstance().lastBundle = bundle;
                                        EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
                                    }

                                    @Override
                                    public void onClickJt(CityBrochureEntryInfo.SceneListBean.SceneBean location, boolean mSelectedCar, double mStartLatitude, double mStartLongitude) {
                                        showMapDialog(location, mSelectedCar, mStartLatitude, mStartLongitude);
                                    }

                                    @Override
                                    public void onClickSc(String id) {
                                        loadSceneInfo(id);
                                    }
                                });
                                mRecyclerView.setAdapter(cityBagAdapter);
                            }
                        } else {
                            ToastUtil.show(getActivity(), response.body().getMsg());
                        }
                    } else {
                        Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<CityBrochureEntryInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(getActivity(), t);
            }
        });
    }

    /**
     * Fetches a scene. With sub-scenes, it opens ChildScenicActivity with type 7 and the scene id.
     * Without them, it opens PlayAudioActivity if the music service already holds a player, and
     * otherwise starts the scene's audio itself. An HTTP error or network failure shows a toast.
     */
    private void loadSceneInfo(String id) {
        APIUtil.getApi().getSceneInfo(id).enqueue(new Callback<ScenicSpotResponse>() {
            @Override
            public void onResponse(Call<ScenicSpotResponse> call, Response<ScenicSpotResponse> response) {
                if (response.isSuccessful()) {
                    ScenicSpotResponse scenicSpotResponse = response.body();
                    if (scenicSpotResponse.getSubscenes() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 7);
                        bundle.putString("scene_id", id);
                        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        if (BaseApplication.getInstance().getMusicService().mPlayer != null) {
                            Intent intent2 = new Intent(getActivity(), PlayAudioActivity.class);
                            startActivity(intent2);
                        } else {
                            PlayAudioUtils.playSceneAudio(getActivity(), scenicSpotResponse, false);
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), "获取景点信息失败");
                }
            }

            @Override
            public void onFailure(Call<ScenicSpotResponse> call, Throwable t) {
                ToastUtil.show(getActivity(), "获取景点信息失败");
            }
        });
    }

    /**
     * Sends a JSON body with the listen id and is_subscene false through the token-bearing API,
     * then hands the returned data to the child-scene audio player.
     */
    private void loadChildScData(String listen_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("listen_id", listen_id);
            object.put("is_subscene", false);
        } catch (JSONException e) {
            // If a put fails, the trace is printed and the request still goes out with whichever
            // fields were set.
            e.printStackTrace();
        }
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getChildDetailInfoById(Utils.jsonStr2RequestBody(object.toString())).enqueue(new Callback<BaseObjResponse<ChildScenicSpotResponse>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<ChildScenicSpotResponse>> call, Response<BaseObjResponse<ChildScenicSpotResponse>> response) {
                // A non-success HTTP status is dropped silently; only network failures reach the
                // error handler below.
                if (response.isSuccessful()) {
                    ChildScenicSpotResponse data = response.body().getData();
                    PlayAudioUtils.playChildSceneAudio(getActivity(), data, false, true);
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<ChildScenicSpotResponse>> call, Throwable t) {
                Utils.dealwithFailThrowable(BaseApplication.getInstance(), t, false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen's bag_id replaces bagId. showCurrentCityInfo(false) then keeps that
        // bag while refreshing curBagId for the comparison flag.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case START_BAG_SEARCH_ACTIVITY:
                    bagId = data.getStringExtra("bag_id");
                    showCurrentCityInfo(false);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The weather jump happens only when both the city and its weather are set. The
        // current-scenes item opens the city on tab 1 without the map.
        switch (v.getId()) {
            case R.id.ll_weather:
                if (mCurrentCity != null) {
                    if (mCurrentCity.getWeather() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("weather", mCurrentCity.getWeather());
                        bundle.putString("city_name", mCurrentCity.getName());
                        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 6));
                    }
                }
                break;
            case R.id.ll_current_scenes:
                clickHotCity(mCurrentCity, false);
                break;
        }
    }


    /**
     * Posts a jump event that carries the continent under the key info.
     */
    public void clickContinent(ContinentEntity continent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", continent);
        EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 7));
    }

    /**
     * Both branches move MainTabActivity to tab 1, keep the bundle in lastBundle and post
     * StartSecondFragmentEvent. showMap only adds show_map true to the bundle.
     */
    public void clickHotCity(CityResponse city, boolean showMap) {
        if (!showMap) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityResponse", city);

            ((MainTabActivity) getActivity()).setCustomTab(1);
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityResponse", city);
            bundle.putBoolean("show_map", true);

            ((MainTabActivity) getActivity()).setCustomTab(1);
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeShowCurrentCityEvent event) {
        // Only the cached city changes, and a null city is ignored. The shown brochure is not
        // reloaded until showCurrentCityInfo runs again.
        if (isAdded()) {
            if (event.mCity != null) {
                mCurrentCity = event.mCity;
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Light status bar while this fragment is visible; onSupportInvisible switches back to
        // dark mode.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, so onCreateView registers again when the view is
        // rebuilt.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offers three map apps for navigating to the scene. Each option first checks that its package
     * is installed, then requires a nonzero start latitude, which the code treats as a successful
     * location fix. Otherwise a toast is shown. mSelectedCar picks one of two route modes for each
     * app.
     */
    private void showMapDialog(final CityBrochureEntryInfo.SceneListBean.SceneBean location, final boolean mSelectedCar, final double mStartLatitude, final double mStartLongitude) {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder()
                .setTitle("请选择")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (MapUtils.isInstallByread(getActivity(), "com.autonavi.minimap")) {
                                    if (mSelectedCar) {//自驾
                                        // 起点纬度为0表示定位失败
                                        if (mStartLatitude != 0) {
                                            // The last argument is "2" for self-drive and "4" in
                                            // the other branch.
                                            String uri = ScenicSpotFragment.getGdMapUri(
                                                    "美景听听",
                                                    String.valueOf(mStartLatitude), String.valueOf(mStartLongitude), "",
                                                    String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                                                    location.getName(), "2");
                                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                                            // setPackage binds the VIEW intent to the app that was
                                            // just checked for.
                                            intent.setPackage("com.autonavi.minimap");
                                            startActivity(intent);
                                        } else {
                                            ToastUtil.show(getActivity(), "定位失败");
                                        }
                                    } else {
                                        if (mStartLatitude != 0) {
                                            String uri = ScenicSpotFragment.getGdMapUri(
                                                    "美景听听",
                                                    String.valueOf(mStartLatitude), String.valueOf(mStartLongitude), "",
                                                    String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                                                    location.getName(), "4");
                                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                                            intent.setPackage("com.autonavi.minimap");
                                            startActivity(intent);
                                        } else {
                                            ToastUtil.show(getActivity(), "定位失败");
                                        }
                                    }
                                } else {
                                    ToastUtil.show(getActivity(), "请先安装高德地图!");
                                }
                            }
                        }).addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        if (MapUtils.isInstallByread(getActivity(), "com.baidu.BaiduMap")) {
                            // Coordinates are joined as "latitude,longitude" strings.
                            String endLongitude = "" + location.getLongitude();
                            String endLatitude = "" + location.getLatitude();

                            if (mSelectedCar) {//自驾
                                if (mStartLatitude != 0) {
                                    String ll = endLatitude + "," + endLongitude;
                                    // The self-drive route passes an empty start and mode 0. The
                                    // other branch passes the start coordinates and mode 1.
                                    MapUtils.goToBaiduNaviActivity(getActivity(), "", ll,
                                            0);
                                } else {
                                    ToastUtil.show(getActivity(), "定位失败");
                                }
                            } else {
                                if (mStartLatitude != 0) {
                                    String sll = mStartLatitude + "," + mStartLongitude;
                                    String ell = endLatitude + "," + endLongitude;
                                    MapUtils.goToBaiduNaviActivity(getActivity(), sll, ell,
                                            1);
                                } else {
                                    ToastUtil.show(getActivity(), "定位失败");
                                }
                            }
                        } else {
                            ToastUtil.show(getActivity(), "请先安装百度地图!");
                        }
                    }
                }).addSheetItem("谷歌地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (MapUtils.isInstallByread(getActivity(), "com.google.android.apps.maps")) {
                            String endLongitude = "" + location.getLongitude();
                            String endLatitude = "" + location.getLatitude();

                            if (mSelectedCar) {//自驾
                                if (mStartLatitude != 0) {
                                    // Only the destination is sent. The start latitude merely
                                    // gates the call, and mSelectedCar selects mode 0 or mode 1.
                                    MapUtils.goToGoogleNavActivity(getActivity(), endLatitude, endLongitude,
                                            0);
                                } else {
                                    ToastUtil.show(getActivity(), "定位失败");
                                }
                            } else {
                                if (mStartLatitude != 0) {
                                    MapUtils.goToGoogleNavActivity(getActivity(), endLatitude, endLongitude,
                                            1);
                                } else {
                                    ToastUtil.show(getActivity(), "定位失败");
                                }
                            }
                        } else {
                            ToastUtil.show(getActivity(), "请先安装谷歌地图!");
                        }
                    }
                }).show();
    }
}
