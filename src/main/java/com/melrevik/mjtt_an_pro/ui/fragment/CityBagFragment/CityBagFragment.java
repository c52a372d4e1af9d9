/*
 * Shows one city brochure ("bag") as a scrolling list and lets the user jump between its sections,
 * switch bags and act on the items in it. The bag id comes from preferences, from a search by the
 * current city name, or from a fixed fallback. loadData first renders any copy cached in DBUtil
 * and then fetches the server copy. showBrochure flattens the brochure into bagData: the header
 * first, then the daily plans, scenes and restaurants. The jump buttons compute list positions
 * from those section sizes, and moveToPosition works with the scroll listener to put the target
 * item at the top. EventBus events change the city or the bag, and adapter callbacks lead to audio
 * playback, the unlock page, the scenic-spot screen or an external map app.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.CityBagFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadUtil;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.events.ChangeCityBagEvent;
import com.melrevik.mjtt_an_pro.events.CitybagCityChangeEvent;
import com.melrevik.mjtt_an_pro.events.CitybagUpdateEvent;
import com.melrevik.mjtt_an_pro.events.NoticeCityBagShowEvent;
import com.melrevik.mjtt_an_pro.events.NoticeCurrentCityNameEvent;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.request.PriceInfoRequest;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityBroSearchEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.ImagePreviewActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.activity.city_bag.CityBagSearchActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.city_bag.CityBagAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.BagTipDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.CityBagCheckDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the go-top, go-back and download buttons. The other
 * buttons get their own anonymous listeners in initViews.
 */
public class CityBagFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for CityBagSearchActivity. onActivityResult matches it to read the chosen bag
     * id.
     */
    public final int START_BAG_SEARCH_ACTIVITY = 0x4200;
    private View mRootView;
    private RecyclerView mRecyclerView;
    private CityBrochureEntryInfo brochureEntryInfo;
    private CityBagAdapter cityBagAdapter;
    /**
     * The list given to the adapter. showBrochure keeps its order as header at index 0, then daily
     * plans, scenes and restaurants, and every jump position in this class depends on that order.
     */
    private List<Object> bagData = new ArrayList<>();
    private String mCurrentCityName;
    private ImageView mIvDownload;
    /**
     * Id of the bag shown or being requested. It is saved under CITY_BAG_CURRENT_ID on every
     * loadData, and it is empty until a bag has been chosen or restored.
     */
    private String bagId = "";
    /**
     * Id of the first bag that searchCityBrochure found for the current city. The check dialog and
     * onClickCheck switch bagId to this value.
     */
    private String curBagId = "";
    private ImageView mIvGoTop;
    private ImageView ivGoBack;
    private ImageView mIvPrint;
    private ImageView iv_go_sc;
    private ImageView iv_go_ret;
    private View iv_go_line;
    private View iv_go_line2;
    private ImageView iv_go_route, iv_go_group;
    /**
     * These three section lists are replaced by the brochure's own lists in showBrochure. The jump
     * offsets read their sizes, so they must match what is in bagData.
     */
    private List<CityBrochureEntryInfo.RestaurantListBean> restaurant_list = new ArrayList<>();
    private List<CityBrochureEntryInfo.SceneListBean> scene_list = new ArrayList<>();
    private List<CityBrochureEntryInfo.DailyPlanBean> daily_list = new ArrayList<>();
    private ImageView iv_check;
    private LinearLayout ll_go;
    private ImageView iv_go_menu;
    /**
     * Created lazily and reused. bagTipSceneId is read when OK is pressed, so the most recently
     * set scene id is the one opened.
     */
    private BagTipDialog bagTipDialog;
    private String bagTipSceneId;

    public CityBagFragment() {
    }

    public static CityBagFragment newInstance() {
        return new CityBagFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroyView unregisters, so onCreateView registers again when the view is rebuilt.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and kept across view recreation. initViews then
        // looks up the same views again and attaches their listeners again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_city_bag, container, false);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bagId = SharePreUtil.getInstance().getString("CITY_BAG_CURRENT_ID", "");
        initViews();
        mCurrentCityName = SharePreUtil.getInstance().getString("HOME_OPEN_LAST_CITY_NAME");
        // With no saved bag, the city search may adopt the city's own bag. With a saved bag, that
        // bag is kept and the check button appears if it differs from the city's bag.
        if (TextUtils.isEmpty(bagId)) {
            showCurrentCityInfo(true);
        } else {
            showCurrentCityInfo(false);
        }
        return mRootView;
    }

    /**
     * List position that the scroll listener must finish aligning after a scrollToPosition jump.
     */
    private int mIndex = 0;

    /**
     * Set when scrollToPosition was used. That call only brings the item into view, so the next
     * onScrolled scrolls by the item's top to pin it to the top edge.
     */
    private boolean move = false;

    /**
     * 滑动到指定位置
     */
    private void moveToPosition(int n) {
        this.mIndex = n;
        // Position 1 is the first item after the header. Jumping there hides the back button, and
        // any other target shows it.
        ivGoBack.setVisibility(n == 1 ? View.GONE : View.VISIBLE);
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n);
            move = true;
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时

            //滑动到指定位置
            mRecyclerView.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }

    /**
     * mTemOffset follows the top of the first visible child during ordinary scrolls. mLastOffset
     * copies it when a jump finishes, and the back button uses it as the offset for position 1.
     */
    private int mTemOffset = 0;
    private int mLastOffset = 0;
    /**
     * True when the brochure has no daily plans, scenes or restaurants. In that case the scroll
     * listener leaves the jump menu hidden.
     */
    private boolean isEmpGroup = false;

    private void initViews() {
        iv_go_sc = mRootView.findViewById(R.id.iv_go_sc);
        iv_go_ret = mRootView.findViewById(R.id.iv_go_ret);
        iv_go_line = mRootView.findViewById(R.id.iv_go_line);
        iv_go_line2 = mRootView.findViewById(R.id.iv_go_line2);
        iv_go_route = mRootView.findViewById(R.id.iv_go_route);
        iv_check = mRootView.findViewById(R.id.iv_check);
        iv_go_menu = mRootView.findViewById(R.id.iv_go_menu);
        iv_go_group = mRootView.findViewById(R.id.iv_go_group);


        mIvGoTop = mRootView.findViewById(R.id.iv_go_top);
        ivGoBack = mRootView.findViewById(R.id.iv_go_back);
        mIvPrint = mRootView.findViewById(R.id.iv_print);
        mIvDownload = mRootView.findViewById(R.id.iv_download);

        mIvGoTop.setOnClickListener(this);
        ivGoBack.setOnClickListener(this);
        mIvPrint.setOnClickListener(this);
        mIvDownload.setOnClickListener(this);
        ll_go = mRootView.findViewById(R.id.ll_go);
        // The menu button and the expanded bar ll_go swap visibility. The menu button expands the
        // bar and iv_go_group collapses it.
        iv_go_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_go_menu.setVisibility(View.GONE);
                ll_go.setVisibility(View.VISIBLE);
            }
        });

        iv_go_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_go_menu.setVisibility(View.VISIBLE);
                ll_go.setVisibility(View.GONE);
            }
        });

        mRecyclerView = mRootView.findViewById(R.id.recyclerview_show_home);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll collapses the expanded bar and shows the menu button again, unless
                // the brochure is empty.
                if (!isEmpGroup) {
                    iv_go_menu.setVisibility(View.VISIBLE);
                }
                ll_go.setVisibility(View.GONE);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                //当前页面第一个可见的item位置
                int firstItem = layoutManager.findFirstVisibleItemPosition();

                //获取第一个可见的View
                if (move) {
                    move = false;
                    // Keeps the first item's offset recorded before the jump, so the back button
                    // can restore position 1 at that offset.
                    mLastOffset = mTemOffset;
                    int n = mIndex - firstItem;
                    if (n >= 0 && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    } else if (n < 0) {
                        layoutManager.scrollToPositionWithOffset(mIndex, 2);
                    }

                } else {
                    View firstVisibleItem = layoutManager.getChildAt(0);
                    //获取第一个显示item距离屏幕上面的距离
                    mTemOffset = firstVisibleItem.getTop();
                }


                // When position 1 is again first and its top is within 130 px of the saved offset,
                // the user is back where the jump started. The back button is then hidden and the
                // offset reset. For example, saved -40 and top -100 differ by 60, so the button is
                // hidden.
                if (firstItem == 1 && Math.abs(layoutManager.getChildAt(0).getTop() - mLastOffset) < 130) {
                    ivGoBack.setVisibility(View.GONE);
                    mLastOffset = 0;
                }

                // The go-top button stays hidden only while the header (position 0) is first and
                // its top is at least -1840 px. A top of -1000 hides it, while -2000, or any later
                // first item, shows it.
                View childAt = recyclerView.getChildAt(0);
                int top = childAt.getTop();
                Log.d("dy", "--dy---- " + (firstItem) + "  top --- " + top);
                if ((firstItem <= 0) && (top >= -1840)) {
                    mIvGoTop.setVisibility(View.GONE);


                } else {
                    mIvGoTop.setVisibility(View.VISIBLE);

                }
            }
        });
        iv_go_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scenes start right after the header and the daily plans. With 3 daily plans the
                // first scene is at position 4.
                moveToPosition(daily_list.size() + 1);
            }
        });

        iv_go_ret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restaurants follow the scenes. With 3 daily plans and 5 scenes the first
                // restaurant is at 3 + 5 + 1 = 9.
                moveToPosition(daily_list.size() + scene_list.size() + 1);
            }
        });
        iv_go_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first daily plan sits at position 1, right after the header.
                moveToPosition(1);
            }
        });
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBagCheckDialog();
            }
        });
    }

    /**
     * Without a stored city name the city search is skipped and the fallback bag is loaded.
     */
    private void showCurrentCityInfo(boolean showCheck) {
        if (mCurrentCityName != null) {
            searchCityBrochure(mCurrentCityName, showCheck);
        } else {
            loadDef();
        }
    }

    /**
     * Looks up bags for the city name and then always ends in exactly one loadData or loadDef
     * call. With showCheck true, bagId is set to the city's first bag only if it is still empty,
     * and no check button is shown. With showCheck false, bagId is kept, and the check button is
     * shown when it differs from the city's bag. Empty results, error codes, HTTP errors and
     * failures lead to loadDef when showCheck is true, or otherwise reload the current bagId
     * without the check button.
     */
    private void searchCityBrochure(final String cityName, final boolean showCheck) {
        final Call<BaseObjResponse<CityBroSearchEntryInfo>> call = APIUtil.getApi().searchCityBrochure(cityName);
        call.enqueue(new Callback<BaseObjResponse<CityBroSearchEntryInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<CityBroSearchEntryInfo>> call, Response<BaseObjResponse<CityBroSearchEntryInfo>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            List<CityBroSearchEntryInfo.BagListBean> bag_list = response.body().getData().getBag_list();
                            // Only the first bag in the result is used. For example, with bagId
                            // "12" and a first bag of 15, curBagId becomes "15" and loadData("12",
                            // true, name) shows the check button.
                            if (bag_list.size() > 0) {
                                CityBroSearchEntryInfo.BagListBean bagListBean = bag_list.get(0);
                                curBagId = bagListBean.getId() + "";
                                if (showCheck) {
                                    if (TextUtils.isEmpty(bagId)) {//判断之前的bagId是否存在
                                        bagId = curBagId;
                                    }
                                    loadData(bagId, false, cityName);
                                } else {
                                    loadData(bagId, !bagId.equals(curBagId), cityName);
                                }

                            } else {
                                if (showCheck) {
                                    loadDef();
                                } else {
                                    loadData(bagId, false, cityName);
                                }
                            }

                        } else {
                            // A non-zero code shows the server message and then falls back in the
                            // same way as a failure.
                            ToastUtil.show(getActivity(), response.body().getMsg());
                            if (showCheck) {
                                loadDef();
                            } else {
                                loadData(bagId, false, cityName);
                            }
                        }
                    } else {
                        Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                        if (showCheck) {
                            loadDef();
                        } else {
                            loadData(bagId, false, cityName);
                        }
                    }
                } else {
                    if (showCheck) {
                        loadDef();
                    } else {
                        loadData(bagId, false, cityName);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<CityBroSearchEntryInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(getActivity(), t);
                if (showCheck) {
                    loadDef();
                } else {
                    loadData(bagId, false, cityName);
                }
            }
        });
    }

    /**
     * Fallback used when no city name or city bag is available. It loads a fixed bag id with an
     * empty name and no check button.
     */
    private void loadDef() {
        bagId = "3";
        loadData(bagId, false, "");
    }

    /**
     * Shown only while the fragment is attached and visible. It displays checkName, and "go"
     * switches to the city's bag and reloads it without the check button.
     */
    private void showBagCheckDialog() {
        if (isAdded() && isVisible()) {
            CityBagCheckDialog cityBagCheckDialog = new CityBagCheckDialog(getActivity(), checkName, new CityBagCheckDialog.OnDialogClickListener() {
                @Override
                public void onGoClick() {
                    bagId = curBagId;
                    loadData(bagId, false, "");
                }
            });
            cityBagCheckDialog.show();
        }
    }

    private String checkName = "";

    /**
     * An empty id becomes the fixed fallback id. The name is recorded for the check dialog, and
     * the check button is shown or hidden. The id is saved, any cached copy is shown at once, and
     * the server copy is then fetched and shown again. So a cached bag is rendered twice.
     */
    private void loadData(String id, boolean showCheck, String name) {
        if (TextUtils.isEmpty(id)) {
            id = "3";
        }
        checkName = name;
        iv_check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        final long currentTimeMillis = System.currentTimeMillis();
        // The dialog opens by itself at most once per calendar day, and only when showCheck is
        // true. The timestamp is saved only if the fragment is visible, so a day in which the
        // dialog could not be shown does not use up that day's prompt.
        if (!Utils.isSameDay(currentTimeMillis, SharePreUtil.getInstance().getLong("HOME_CITY_BAG_CHANGE_TIME")) && showCheck) {
            showBagCheckDialog();
            if (isAdded() && isVisible()) {
                SharePreUtil.getInstance().putLong("HOME_CITY_BAG_CHANGE_TIME", currentTimeMillis);
            }
        }
        // The id is saved before the network call, so a failed fetch still leaves this bag as the
        // one restored next time.
        SharePreUtil.getInstance().putString("CITY_BAG_CURRENT_ID", id);
        // A cached copy makes the download icon show the downloaded state and renders immediately.
        // Without one, the list stays as it was until the server answers.
        final CityBrochureEntryInfo cityBrochureEntryInfo = DBUtil.getCityBrochureEntryInfo(id);
        if (cityBrochureEntryInfo != null) {
            isCache = true;
            mIvDownload.setImageResource(R.drawable.ic_bag_downloaded);
            brochureEntryInfo = cityBrochureEntryInfo;
            showBrochure(showCheck, name);
        } else {
            isCache = false;
            mIvDownload.setImageResource(R.drawable.ic_bag_download);

        }
        APIUtil.getApi().getCityBrochure(id).enqueue(new Callback<BaseObjResponse<CityBrochureEntryInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<CityBrochureEntryInfo>> call, Response<BaseObjResponse<CityBrochureEntryInfo>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            // The server copy replaces any cached brochure. Its city name is
                            // broadcast, and the list is rebuilt with the same showCheck and name.
                            brochureEntryInfo = response.body().getData();
                            EventBus.getDefault().post(new CitybagCityChangeEvent(brochureEntryInfo.getCity().getName()));
                            showBrochure(showCheck, name);
                            // The offline copy is refreshed only when one exists and
                            // Utils.shouldDbUpdate finds the server version higher than the cached
                            // one. Bags never downloaded are not stored here.
                            if (cityBrochureEntryInfo != null) {
                                if (Utils.shouldDbUpdate(brochureEntryInfo.getVersion(), cityBrochureEntryInfo.getVersion())) {
                                    DownloadUtil.downloadCityBag(brochureEntryInfo);
                                }
                            }

                        } else {
                            // On a non-zero code, only the message is shown. The cached rendering,
                            // if any, stays on screen.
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
     * Does nothing while no brochure has been loaded. Each call rebuilds bagData in place, first
     * shows all jump buttons and then hides the ones whose section is empty, and attaches a new
     * adapter.
     */
    private void showBrochure(boolean showCheck, final String name) {
        if (brochureEntryInfo != null) {
            isEmpGroup = false;
            restaurant_list = brochureEntryInfo.getRestaurant_list();
            scene_list = brochureEntryInfo.getScene_list();
            daily_list = brochureEntryInfo.getDaily_plan();
            bagData.clear();
            bagData.add(brochureEntryInfo);
            bagData.addAll(daily_list);
            bagData.addAll(scene_list);
            bagData.addAll(restaurant_list);

            iv_go_sc.setVisibility(View.VISIBLE);
            iv_go_line.setVisibility(View.VISIBLE);
            iv_go_ret.setVisibility(View.VISIBLE);
            iv_go_line2.setVisibility(View.VISIBLE);
            iv_go_route.setVisibility(View.VISIBLE);
            // With all three sections empty, both the menu button and the expanded bar are hidden.
            // isEmpGroup keeps the scroll listener from showing the menu again.
            if (scene_list.isEmpty() && restaurant_list.isEmpty() && daily_list.isEmpty()) {
                isEmpGroup = true;
                iv_go_menu.setVisibility(View.GONE);
                ll_go.setVisibility(View.GONE);
            }
            if (scene_list.isEmpty()) {
                iv_go_sc.setVisibility(View.GONE);
                iv_go_line.setVisibility(View.GONE);
            }
            // The divider iv_go_line is hidden when either scenes or restaurants are empty.
            // iv_go_line2 goes with the daily-route button.
            if (restaurant_list.isEmpty()) {
                iv_go_line.setVisibility(View.GONE);
                iv_go_ret.setVisibility(View.GONE);
            }
            if (daily_list.isEmpty()) {
                iv_go_line2.setVisibility(View.GONE);
                iv_go_route.setVisibility(View.GONE);
            }

            // The adapter receives the same bagData list object that this class fills. The host
            // activity must be a MainTabActivity, because it is cast to one here.
            cityBagAdapter = new CityBagAdapter((MainTabActivity) getActivity(), brochureEntryInfo, bagData, showCheck, name, new CityBagAdapter.OnClickItemListener() {
                @Override
                public void onClickSearch() {
                    // The search screen gets the current bag id, and the chosen bag comes back
                    // through onActivityResult.
                    Intent intent = new Intent(getActivity(), CityBagSearchActivity.class);
                    intent.putExtra("bag_id", bagId);
                    startActivityForResult(intent, START_BAG_SEARCH_ACTIVITY);
                }

                @Override
                public void onClickCheck() {
                    // Has the same effect as "go" in the check dialog: switch to the city's bag
                    // and reload it without the check button.
                    bagId = curBagId;
                    loadData(bagId, false, "");
                }

                @Override
                public void onClickCityPlay(String id) {//播放城市介绍
                    loadChildScData(id);
                }

                @Override
                public void onClickMap(CityBrochureEntryInfo.CityBean city) {
                    // Switches the host to its second tab. The city id bundle is stored in
                    // lastBundle and also posted in a StartSecondFragmentEvent.
                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", city.getId());
                    ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                    BaseApplication.getInstance().lastBundle = bundle;
                    EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
                }

                @Override
                public void onClickJt(CityBrochureEntryInfo.SceneListBean.SceneBean sceneBean, boolean mSelectedCar, double mStartLatitude, double mStartLongitude) {
                    showMapDialog(sceneBean, mSelectedCar, mStartLatitude, mStartLongitude);
                }

                @Override
                public void onClickSc(String id) {
                    loadSceneInfo(id);
                }

                @Override
                public void onQAClick(CityBrochureEntryInfo.DailySceneBean sceneBean) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("scene_id", sceneBean.getId() + "");
                    Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }

                @Override
                public void onImageClick(CityBrochureEntryInfo.DailySceneBean sceneBean) {
                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    intent.putExtra("image", sceneBean.getImage());
                    startActivity(intent);
                }

                @Override
                public void onDetailClick(CityBrochureEntryInfo.DailySceneBean sceneBean) {
                    // Finds the scene with the same id by a linear search of scene_list and jumps
                    // to it at index + daily_list.size() + 1. For example, index 3 with 2 daily
                    // plans gives position 6. When no scene matches, nothing scrolls.
                    int id = sceneBean.getId();
                    int index = -1;
                    for (int i = 0; i < scene_list.size(); i++) {
                        CityBrochureEntryInfo.SceneListBean sceneListBean = scene_list.get(i);
                        if (sceneListBean.getScene().getId() == id) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0)
                        moveToPosition(index + daily_list.size() + 1);
                }

                @Override
                public void onRouteClick(final String id, final String cityName, final boolean isAfter) {
                    // Needs phone-state and both location permissions. When the route's city
                    // differs from the current city and isAfter is true, a tip dialog must be
                    // confirmed before the jump. Otherwise the scenic-spot screen opens at once.
                    if (AndPermission.hasPermission(getActivity(), Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {

                        if (!TextUtils.equals(mCurrentCityName, cityName) && isAfter) {
                            if (bagTipDialog == null) {
                                bagTipDialog = new BagTipDialog(getActivity()) {
                                    @Override
                                    public void onClickOK() {
                                        jumpToSc(bagTipSceneId);
                                    }
                                };
                            }
                            // Set before show, so the shared dialog's OK opens the scene from the
                            // latest click.
                            bagTipSceneId = id;
                            bagTipDialog.show();
                        } else {
                            jumpToSc(id);
                        }

                    } else {

                        // Without the permissions, they are requested first. On success the same
                        // city check runs, and on denial a notice toast is shown.
                        PermissionsUtil.permission(getActivity(), null, new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                if (!TextUtils.equals(mCurrentCityName, cityName) && isAfter) {
                                    if (bagTipDialog == null) {
                                        bagTipDialog = new BagTipDialog(getActivity()) {
                                            @Override
                                            public void onClickOK() {
                                                jumpToSc(bagTipSceneId);
                                            }
                                        };
                                    }
                                    bagTipSceneId = id;
                                    bagTipDialog.show();
                                } else {
                                    jumpToSc(id);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                ToastUtil.show(getActivity(), getActivity().getString(R.string.notifyMsg));
                            }
                        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

                    }
                }
            });
            mRecyclerView.setAdapter(cityBagAdapter);
        }
    }

    /**
     * Opens the scenic-spot screen with the map shown, for the city of the current brochure, so
     * brochureEntryInfo must already be loaded. sceneId and type 3344 are added only when an id is
     * given.
     */
    private void jumpToSc(String id) {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("city_id", brochureEntryInfo.getCity().getId());
        bundle1.putString("city_name", brochureEntryInfo.getCity().getName());
        bundle1.putInt("back_index", 2);
        bundle1.putBoolean("show_map", true);
        if (!TextUtils.isEmpty(id)) {
            bundle1.putString("sceneId", id);
            bundle1.putInt("type", 3344);
        }
        SomeFragmentActivity.start(getActivity(), SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment, bundle1);
    }

    /**
     * Fetches the scene and picks one of three paths. A scene with subscenes opens
     * ChildScenicActivity with type 7. A locked scene requests price info, which leads to the
     * unlock page. Otherwise the scene's audio is started, or the player screen is opened.
     */
    private void loadSceneInfo(final String id) {
        APIUtil.getApi().getSceneInfo(id).enqueue(new Callback<ScenicSpotResponse>() {
            @Override
            public void onResponse(Call<ScenicSpotResponse> call, Response<ScenicSpotResponse> response) {
                if (response.isSuccessful()) {
                    ScenicSpotResponse childScenicSpotResponse = response.body();
                    String countryId = childScenicSpotResponse.getCountry();
                    String cityId = childScenicSpotResponse.getCity();
                        if (childScenicSpotResponse.getSubscenes() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 7);
                            bundle.putString("scene_id", id);
                            Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        } else {
                            if (childScenicSpotResponse.isIs_locked()) {
                                // The scene id and the city id, through loadPriceInfo, are parsed
                                // as integers, so both must be numeric strings.
                                loadPriceInfo(getActivity(), countryId,cityId,Integer.parseInt(id));
                            } else {
                                // If a player already exists, the player screen is opened instead
                                // of starting this scene's audio.
                                if (BaseApplication.getInstance().getMusicService().mPlayer != null) {
                                    Intent intent = new Intent(getActivity(), PlayAudioActivity.class);
                                    startActivity(intent);
                                } else {
                                    PlayAudioUtils.playSceneAudio(getActivity(), childScenicSpotResponse, false);
                                }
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
     * Builds a JSON body with listen_id and is_subscene false, sends it with the user's token, and
     * plays the returned child-scene audio.
     */
    private void loadChildScData(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("listen_id", id);
            jsonObject.put("is_subscene", false);
        } catch (JSONException e) {
            // put declares JSONException, so the exception is only printed and the request is
            // still sent with the fields added so far.
            e.printStackTrace();
        }
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getChildDetailInfoById(Utils.jsonStr2RequestBody(jsonObject.toString())).enqueue(new Callback<BaseObjResponse<ChildScenicSpotResponse>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<ChildScenicSpotResponse>> call, Response<BaseObjResponse<ChildScenicSpotResponse>> response) {
                if (response.isSuccessful()) {
                    ChildScenicSpotResponse childScenicSpotResponse = response.body().getData();
                    PlayAudioUtils.playChildSceneAudio(getActivity(), childScenicSpotResponse, false,true);
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<ChildScenicSpotResponse>> call, Throwable t) {
                Utils.dealwithFailThrowable(BaseApplication.getInstance(), t, false);
            }
        });
    }


    /**
     * Only RESULT_OK with the search request code is handled. The chosen bag is kept, and the
     * check button appears if it differs from the city's bag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        int id = v.getId();
        if (id == R.id.iv_go_top) {
            try {
                mRecyclerView.scrollToPosition(0);
            } catch (Exception e) {
                LogUtil.d("scrollToPositionException", e);
            }
        } else if (id == R.id.iv_go_back) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(1, mLastOffset);
        } else if (id == R.id.iv_download) {
            // Downloads only when the shown bag has no cached copy. On success the icon changes to
            // the downloaded state.
            if ((!isCache)) {

                DownloadUtil.downloadCityBag(brochureEntryInfo, new DownloadUtil.ImageLoadFinishCallback() {
                    @Override
                    public void loadSuccess(String filePath) {
                        ToastUtil.show(getActivity(),"下载成功");
                        mIvDownload.setImageResource(R.drawable.ic_bag_downloaded);
                    }

                    @Override
                    public void loadFail() {
                        ToastUtil.show(getActivity(),"下载失败");
                    }
                });
            }
        }
    }

    /**
     * Both branches put the city into a bundle, switch to the second tab, store the bundle in
     * lastBundle and post it. Only the near-city branch adds show_map true.
     */
    public void clickHotCity(CityResponse city, boolean isNear) {
        if (!isNear) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityResponse", city);
            ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("cityResponse", city);
            bundle.putBoolean("show_map", true);
            ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
            BaseApplication.getInstance().lastBundle = bundle;
            EventBus.getDefault().post(new StartSecondFragmentEvent(bundle));
        }
    }

    /**
     * Set by loadData and CitybagUpdateEvent from whether DBUtil holds a copy of the bag. The
     * download button acts only while it is false.
     */
    private boolean isCache = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CitybagUpdateEvent citybagUpdateEvent) {
        if (isAdded()) {
            String currentBagId = bagId;
            if (TextUtils.isEmpty(currentBagId)) {//判断之前的bagId是否存在
                currentBagId = "3";
            }
            SharePreUtil.getInstance().putString("CITY_BAG_CURRENT_ID", currentBagId);
            CityBrochureEntryInfo cityBrochureEntryInfo1 = DBUtil.getCityBrochureEntryInfo(currentBagId);
            if (cityBrochureEntryInfo1 != null) {
                isCache = true;
                mIvDownload.setImageResource(R.drawable.ic_bag_downloaded);
                brochureEntryInfo = cityBrochureEntryInfo1;
            } else {
                mIvDownload.setImageResource(R.drawable.ic_bag_download);

            }
        }
    }

    /**
     * City name received from NoticeCurrentCityNameEvent and kept until a NoticeCityBagShowEvent
     * applies it.
     */
    private String indexCurrentCityName = "";


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeCityBagShowEvent noticeCityBagShowEvent) {
        // The pending name is applied only if it differs from the shown city. It is then cleared,
        // so the same notice reloads only once.
        if (isAdded() && !TextUtils.isEmpty(indexCurrentCityName) && !indexCurrentCityName.equals(mCurrentCityName)) {
            mCurrentCityName = indexCurrentCityName;
            showCurrentCityInfo(false);
            indexCurrentCityName = "";
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeCurrentCityNameEvent noticeCurrentCityNameEvent) {
        // Only records the name. The reload waits for NoticeCityBagShowEvent.
        if (isAdded() && noticeCurrentCityNameEvent.mCityName!=null) {
            indexCurrentCityName = noticeCurrentCityNameEvent.mCityName;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeCityBagEvent changeCityBagEvent) {
        // An external bag choice replaces bagId and reloads through the city search without
        // adopting the city's bag.
        if (isAdded() && changeCityBagEvent.bagId != null) {
            bagId = changeCityBagEvent.bagId;
            showCurrentCityInfo(false);
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Uses a light-mode status bar while this fragment is visible, and a dark-mode one when it
        // is hidden.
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
        // Paired with the registration in onCreate and the re-registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offers three map-app choices for routing to the scene. In each one, a start latitude of 0
     * counts as no location and shows a toast. Car mode needs a location and is chosen when
     * mSelectedCar is true, with the other mode used otherwise. Any exception, such as the target
     * app being missing, shows an install prompt.
     */
    private void showMapDialog(CityBrochureEntryInfo.SceneListBean.SceneBean sceneBean, boolean mSelectedCar, double mStartLatitude, double mStartLongitude) {
        new ActionSheetDialog(getActivity())
                .builder()
                .setTitle("请选择")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    if (mSelectedCar && mStartLatitude != 0) {
                                        // The first choice builds a URI with
                                        // ScenicSpotFragment.getGdMapUri from the current position
                                        // to the scene, using mode "2" for car and "4" otherwise,
                                        // and opens it with ACTION_VIEW limited to one package.
                                        String uri = ScenicSpotFragment.getGdMapUri("美景听听", mStartLatitude + "", mStartLongitude + "", "当前位置",
                                            sceneBean.getLatitude() + "",
                                            sceneBean.getLongitude() + "", sceneBean.getName(), "2");
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setPackage("com.autonavi.minimap");
                                        intent.setData(Uri.parse(uri)); //将功能Scheme以URI的方式传入data
                                        startActivity(intent); //启动高德地图
                                    } else if (mStartLatitude != 0) {
                                        String uri = ScenicSpotFragment.getGdMapUri("美景听听", mStartLatitude + "", mStartLongitude + "", "当前位置",
                                            sceneBean.getLatitude() + "",
                                            sceneBean.getLongitude() + "", sceneBean.getName(), "4");
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setPackage("com.autonavi.minimap");
                                        intent.setData(Uri.parse(uri)); //将功能Scheme以URI的方式传入data
                                        startActivity(intent); //启动高德地图
                                    } else {
                                        ToastUtil.show(getActivity(), "定位失败");
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show(getActivity(), "请先安装高德地图!");
                                }
                            }
                        })
                .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    String toLon = sceneBean.getLongitude()+"";
                                    String toLat = sceneBean.getLatitude()+"";
                                    if (mSelectedCar && mStartLatitude != 0) {
                                        // The second choice passes an empty origin with mode 0 for
                                        // car. Otherwise it passes the current latitude and
                                        // longitude as the origin with mode 1. The destination is
                                        // always "lat,lon".
                                        MapUtils.goToBaiduNaviActivity(getActivity(),"",toLat+","+toLon,0);

                                    } else if (mStartLatitude != 0) {
                                        MapUtils.goToBaiduNaviActivity(getActivity(),mStartLatitude+","+mStartLongitude,toLat+","+toLon,1);

                                    } else {
                                        ToastUtil.show(getActivity(), "定位失败");
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show(getActivity(), "请先安装百度地图!");
                                }
                            }
                        })
                .addSheetItem("谷歌地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    String lon = sceneBean.getLongitude()+"";
                                    String lat = sceneBean.getLatitude()+"";
                                    if (mSelectedCar && mStartLatitude != 0) {
                                        // The third choice passes only the destination, with mode
                                        // 0 for car and 1 otherwise.
                                        MapUtils.goToGoogleNavActivity(getActivity(), lat, lon,0);

                                    } else if (mStartLatitude != 0) {
                                        MapUtils.goToGoogleNavActivity(getActivity(), lat, lon,1);

                                    } else {
                                        ToastUtil.show(getActivity(), "定位失败");
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show(getActivity(), "请先安装谷歌地图!");
                                }
                            }
                        }).show();
    }

    /**
     * Sends the city id, scene id, app version name and channel "other" as a JSON body with the
     * user's token. A successful response opens the unlock page with the returned price data.
     * Failures do nothing.
     */
    public void loadPriceInfo(final Activity activity, final String country, final String city, final int sceneId) {
        PriceInfoRequest priceInfoRequest = new PriceInfoRequest();
        priceInfoRequest.city_id = Integer.parseInt(city);
        priceInfoRequest.scene_id = sceneId;
        priceInfoRequest.version = Utils.getVersionName(activity);
        priceInfoRequest.channel = "other";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            new Gson().toJson(priceInfoRequest));
        final Call<PriceInfoResponse> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPriceInfo(requestBody);

        call.enqueue(new Callback<PriceInfoResponse>() {
            @Override
            public void onResponse(Call<PriceInfoResponse> call, Response<PriceInfoResponse> response) {
                if (response.isSuccessful()) {
                    showLockDialog(response.body().data, country, city, String.valueOf(sceneId));
                }
            }

            @Override
            public void onFailure(Call<PriceInfoResponse> call, Throwable t) {
            }
        });

    }


    private void showLockDialog(PriceInfoEntity detailInfo, String country, String currentCityId, String currentSceneId) {
        // Sets unlock entry 12320 before opening the unlock page for this scene and city. Despite
        // the method's name, it opens an activity rather than a dialog.
        BaseApplication.getInstance().setUnlockEntry(12320);
        SceneAudioUnlockActivity.openSceneAudioUnlockPage(getActivity(), detailInfo, String.valueOf(currentCityId),
            country, currentSceneId);
    }


}
