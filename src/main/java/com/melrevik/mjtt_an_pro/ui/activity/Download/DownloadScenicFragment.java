/*
 * Shows the downloaded content of one city as a two-column grid, with the city's guide first when
 * one exists and its downloaded scenic spots after it. The city arrives as a parcelable argument,
 * and a presenter built around it reads the local database on a worker thread and hands the list
 * back through selectScenicList on the UI thread. A click starts an unlock purchase, plays audio,
 * opens a child-scene page or opens the guide PDF, depending on the item. EventBus events for
 * deletions and unlock results trigger reloads, which are deferred through mNeedRefreshView while
 * the fragment is hidden.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;
import com.melrevik.mjtt_an_pro.events.DownloadChildScenicsEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.request.PurchasedRequest;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.pdf.ShowPDFActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.DownloadScenicAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.DownloadScenicViewHolder;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.JsonStrParseUtil;
import com.melrevik.mjtt_an_pro.util.MD5;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadScenicFragment extends BaseFragment implements IDownloadScenicView {

    private View rootView;
    private EasyRecyclerView recyclerView;
    /**
     * City whose downloads are shown, read from the "cityResponse" argument in onCreate; initViews
     * calls its getters without a null check, so that argument is required.
     */
    private CityResponse response;
    private DownloadScenicAdapter adapter;
    /**
     * Replaced with a new presenter on every reload by selectorCityFromDB; the delete listener
     * reads this field only when a delete happens, and by then initViews has set it.
     */
    private IDownloadScenicPresenter iDownloadScenicPresenter;
    /**
     * Set when a deletion event arrives while the fragment is not visible; onSupportVisible
     * consumes it with one reload.
     */
    private boolean mNeedRefreshView;

    public static DownloadScenicFragment newInstance(Bundle args) {
        DownloadScenicFragment fragment = new DownloadScenicFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so subscriptions span the whole fragment
        // lifetime and not just the view's; the handlers check isVisible themselves.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            response = (CityResponse) bundle.getParcelable("cityResponse");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept when the view is recreated, but initViews still runs every
        // time and rebuilds the adapter and reloads the list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_download_scenic, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        initTitleBar(rootView, response.getName(), true);
        recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.recyclerView);
        LogUtil.d("景点下载 id = " + response.getId());
        // The adapter must exist before the database load starts, because selectScenicList writes
        // the result into it.
        initRecyclerView();
        selectorCityFromDB();
    }

    private void selectorCityFromDB() {
        iDownloadScenicPresenter = new IDownloadScenicPresenterImpl(response, this);
        iDownloadScenicPresenter.selectFromDbToScenicList(getActivity());
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing is 0 dp, so the cells sit edge to edge.
        SpaceDecoration spaceDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(0, getActivity()));
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingStart(true);
        spaceDecoration.setPaddingHeaderFooter(true);
        recyclerView.addItemDecoration(spaceDecoration);
        adapter = new DownloadScenicAdapter(getActivity(), response, new DownloadScenicViewHolder.OnDeleteListener() {
            @Override
            public void onDelete() {
                iDownloadScenicPresenter.selectFromDbToScenicList(getActivity());
                // The tag "city_id" makes this fragment's own subscriber ignore the event, since
                // the list has just been reloaded here; other subscribers still receive it.
                EventBus.getDefault().post(new RefreshDownloadPageEvent(true, "city_id"));
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Object model = adapter.getItem(position);
                if (model instanceof ScenicSpotResponse) {
                    // Shadows the city field, so the city is reached below as
                    // DownloadScenicFragment.this.response.
                    ScenicSpotResponse response = (ScenicSpotResponse) (model);
                    // A locked scene starts the unlock flow; the entry code stored here is the
                    // value the unlock-result methods compare against before showing the success
                    // dialog.
                    if (Utils.isSceneLocked(response.is_locked(), response.getCity(), response.getId(), response.getCountry())) {
                        BaseApplication.getInstance().setUnlockEntry(12325);
                        // Integer.parseInt throws NumberFormatException if the scene id is not a
                        // decimal integer.
                        UnlockUtils.loadPriceInfo(getActivity(), response.getCity(), Integer.parseInt(response.getId()), response.getCountry());
                    } else {
                        // A scene with zero sub-scenes plays its audio directly; any other count
                        // opens the child-scene page.
                        if (response.getSubscenes() == 0) {
                            PlayAudioUtils.playSceneAudio(getActivity(), response, false);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 4);

                            List<SceneRouteLineInfo> lineInfoList = DBUtil.getRouteLineBySceneId(response.getId());
                            // Route lines are attached only when at least one is found, so an
                            // existing route list is otherwise left as it is.
                            if (null != lineInfoList && lineInfoList.size() > 0) {
                                response.setRoute_list(lineInfoList);
                            }

                            // Copied into an ArrayList because putParcelableArrayList requires
                            // one; on a null lookup the "play_info" key is left out.
                            List infoList = DBUtil.getScenePlayInfoBySceneId(response.getId());
                            if (null != infoList) {
                                bundle.putParcelableArrayList("play_info", new ArrayList<>(infoList));
                            }

                            bundle.putParcelable("scenic", response);
                            bundle.putParcelable("city", DownloadScenicFragment.this.response);
                            Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    }
                } else if (model instanceof DownloadCityGuideInfo) {
                    // 城市指南的点击
                    CityGuideInfo cityGuideInfo = DBUtil.getCityGuideInfo(((DownloadCityGuideInfo) model).getCity_id());
                    // The PDF path is the offline directory plus the MD5 of the guide's paper
                    // field plus ".pdf"; the file's existence is not checked before the path is
                    // passed on.
                    File pdfFile = new File(FileUtils.getOfflineFileDir(BaseApplication.getInstance()), MD5.md5(cityGuideInfo.getPaper()) + ".pdf");
                    Intent intent = new Intent(getActivity(), ShowPDFActivity.class);
                    intent.putExtra("file_path", pdfFile.getAbsolutePath());
                    intent.putExtra("mTitleStr", cityGuideInfo.getTitle());
                    intent.putExtra("city_id", cityGuideInfo.getCity());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(getActivity(), error);
    }

    @Override
    public void selectScenicList(List<ScenicSpotResponse> scenicList, DownloadCityGuideInfo cityGuideInfo) {
        // The guide, if any, goes at index 0 so it heads the grid, and the scenic spots follow; a
        // guide plus three spots gives four items with the guide first.
        List<Object> allList = new ArrayList<>();
        // Clearing first makes each reload replace the previous items instead of appending to
        // them.
        adapter.clear();

        if (cityGuideInfo != null) {
            // The guide row is shown with the city's image path and is also handed to the adapter
            // separately.
            cityGuideInfo.setImgPath(response.getImagePath());
            allList.add(0, cityGuideInfo);
            adapter.setCityGuideInfo(cityGuideInfo);
        }

        if (null != scenicList && scenicList.size() > 0) {
            allList.addAll(scenicList);
        }

        if (allList.size() > 0) {
            adapter.addAll(allList);
        } else {
            // With nothing left for this city, for example after the last item is deleted, the
            // page closes itself.
            _mActivity.onBackPressed();
        }
    }

    /**
     * 判断是否需要更新界面
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A deferred reload runs once per return to visibility, because the flag is cleared right
        // after it starts.
        if (mNeedRefreshView) {
            selectorCityFromDB();
            mNeedRefreshView = false;
        }
    }

    /**
     * 显示余额解锁成功界面
     */
    public void showBalanceUnlockResult(UserOrderResponse payResponse, String mUnlockType) {
        // The whole method is skipped while the fragment is hidden, so in that case neither the
        // reload nor the dialog happens.
        if (isVisible()) {
            // Only orders of type 2 refresh the purchase data; other types skip the reload.
            if (payResponse.getType() == 2) {
                loadAllUnlockInfo(getActivity(), 0);
            }
            //触发交易的id置空
            BaseApplication.getInstance().mPayTradeId = "";
            if (BaseApplication.getInstance().getUnlockEntry() == 12325) {
                //只有再这个入口点解锁才展示
                UnlockUtils.showUnlockSuccessInfo(getActivity(), payResponse, mUnlockType);
            }
        }
    }

    /**
     * 充值解锁后展示解锁成功界面
     */
    public void showRechargeUnlockResult(ConfirmWXPayResponse payResponse, String mUnlockType) {
        if (isVisible()) {
            // Unlike the balance path, a recharge result always reloads purchases and leaves
            // mPayTradeId unchanged.
            loadAllUnlockInfo(getActivity(), 0);
            if (BaseApplication.getInstance().getUnlockEntry() == 12325) {
                //只有在这个入口点解锁才展示
                UnlockUtils.showUnlockSuccessInfo(getActivity(), payResponse, mUnlockType);
            }
        }
    }

    /**
     * 重新更新所有解锁信息
     */
    private void loadAllUnlockInfo(final Context context, final int unlockType) {
        PurchasedRequest purchasedRequest = new PurchasedRequest();
        final int userId = BaseApplication.getInstance().getModel().getId();
        purchasedRequest.user_id = userId;
        // The body is the JSON form of a request carrying only user_id, sent with the logged-in
        // user's token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(purchasedRequest));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPurchasedCity(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                if (res.isSuccessful()) {
                    // The purchase data is stored before selectorCityFromDB runs below, so the
                    // reload follows the save.
                    JsonStrParseUtil.saveHadBuyInfo(res, userId);
                    // Both callers pass 0, so the child-scenes event is posted on every successful
                    // refresh.
                    if (unlockType == 0) {
                        EventBus.getDefault().post(new DownloadChildScenicsEvent(""));
                    }
                    //重新取数据库查
                    selectorCityFromDB();
                }else {
                    // A non-2xx response shows the data-error toast and skips the reload.
                    ToastUtil.show(context, context.getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as having no network, show the network toast and reload
                // nothing.
                ToastUtil.show(context, context.getString(R.string.fail_check_network));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDownloadPageEvent event) {
        // Only deletions made elsewhere count; events tagged "city_id" come from this fragment's
        // own delete listener, which has already reloaded.
        if (event.mIsDeleted && !TextUtils.equals(event.mCityId, "city_id")) {

            if (isVisible()) {
                selectorCityFromDB();
            } else {
                mNeedRefreshView = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        // Results that arrive while the fragment is hidden are dropped; a failed result shows the
        // event's error message.
        if (isVisible()) {
            LogUtil.d("--已下载景点列表页面 解锁成功弹窗 消息---");
            if (event.mIsSuccess) {
                // Dispatches on the runtime type of the result; any other type is ignored.
                if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                    showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
                } else if (event.mResultInfo instanceof UserOrderResponse) {
                    showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, event.mUnlockType);
                }
            } else {
                ToastUtil.show(getActivity(), event.mErrorMsg);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
