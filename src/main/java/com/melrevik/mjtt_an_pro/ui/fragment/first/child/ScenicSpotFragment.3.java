/*
 * Drives a city's scenic-spot screen. loadData picks a loading path from mType, then starts
 * Retrofit requests for the brochure id, route audio points, invitation info, a success-dialog
 * image and the question list. Their callbacks fill this fragment's fields and views whenever
 * responses arrive, so they must tolerate related fields such as mCityResponse or mMapLoadFinish
 * being unset. Route audio entries are grouped by route, sorted and attached to the city's routes,
 * and unlocked ones are drawn on the map once the map has loaded. The bottom download bar compares
 * the adapter's spot count with the database and saves its label per city name, so loadData and
 * showDownloadStatus can restore it.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.caltevel.toolslib.widget.VerticalMarqueeView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotPresenter;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.SuccessDialogImageEntity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for one city's scenic spots. It implements many view and listener interfaces so that
 * presenters, adapters, dialogs, the music service and the map can call back into it.
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView,
        IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener,
        NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    private ImageView mIvShare;
    /**
     * Set as soon as a brochure request is sent, before any answer arrives, so it means
     * "requested", not "loaded".
     */
    private boolean mHaveLoadBrochureInfo;
    private List<CityRouteInfo> mRouteInfoList;
    private ImageView mIvShowAnimation;
    private TextView mTvShowDownloadState;
    /**
     * Starts true, so showRouteSelected marks the car tab unless this flag is changed first.
     */
    private boolean mSelectedCar = true;
    private ImageView mIvDownArrow;
    private RelativeLayout mRlDownloadAll;
    private TextView mTvCar;
    private TextView mTvWalk;
    /**
     * While true, cityRouteEntryAnimation will not start the route-entry animation even when asked
     * to.
     */
    private boolean mCityRouteDialogIsShow = false;

    private IScenicSpotPresenter mIScenicSpotPresenter;
    private ScenicSpotAdapter adapter;

    private String mBrochureId;

    /**
     * Last download-bar label read back from SharePreUtil for the current city name.
     */
    private String dwStatus;
    /**
     * When true, the download bar's visibility is left alone instead of being forced to VISIBLE.
     */
    private boolean mMapStatus;
    private CityResponse mCityResponse;
    private Animation mCityRouteAnimation;
    /**
     * Must be true before addUnlockedRouteAudioMarker will draw anything.
     */
    private boolean mMapLoadFinish;
    private boolean mFromHomeLocation;

    private RelativeLayout mRlQuestion;
    private boolean mShowQuestion;
    private VerticalMarqueeView mVmQuestion;
    private QuestionAnswerResponse mQuestionData;
    /**
     * Once set, addUnlockedRouteAudioMarker returns early, so markers are drawn once until this is
     * reset.
     */
    private boolean mAlreadyDrawRouteAudio;

    /**
     * Audio entries keyed by their getRoute() value. Keys are looked up with
     * CityRouteInfo.getId(), so the two values must compare equal for a route to get its audio.
     */
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    private List<CityRouteAudioEntity> mRouteAudioList;
    private InvitationActivityEntity mShareInfo;
    private View mViewShowQAList;
    private TextView mTvShowMoneyInfo;
    /**
     * Replaced by a new empty list each time groupRouteAudioList groups data.
     */
    private List<String> mAddedRouteAudioId;
    /**
     * Chooses the branch in loadData. The values 3344, 1122 and 2233 each have their own path, and
     * any other value takes the default path.
     */
    private int mType;
    private int mCountryId;
    private int mCityId;
    private String mCityName;
    private ImageView mIvCityRoute;

    /**
     * Styles both tabs from mSelectedCar, giving the selected drawable and main_bg colour to one
     * tab and the default drawable and gray_9 to the other. performClick then fires the chosen
     * tab's click listener, as if the user had tapped it.
     */
    private void showRouteSelected() {
        if (mSelectedCar) {
            mTvCar.setSelected(true);
            mTvCar.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_drive_check, 0, 0);
            mTvCar.setTextColor(getResources().getColor(R.color.main_bg));
            mTvCar.performClick();

            mTvWalk.setSelected(false);
            mTvWalk.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_walk_def, 0, 0);
            mTvWalk.setTextColor(getResources().getColor(R.color.gray_9));
        } else {
            mTvCar.setSelected(false);
            mTvCar.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_drive_def, 0, 0);
            mTvCar.setTextColor(getResources().getColor(R.color.gray_9));

            mTvWalk.setSelected(true);
            mTvWalk.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_walk_check, 0, 0);
            mTvWalk.setTextColor(getResources().getColor(R.color.main_bg));
            mTvWalk.performClick();
        }
    }

    /**
     * The Animation is loaded once and reused. Checking getAnimation before starting keeps a
     * running animation from restarting. When start is false, or the route dialog is showing, any
     * attached animation is cleared.
     */
    private void cityRouteEntryAnimation(boolean start) {
        if (mCityRouteAnimation == null) {
            mCityRouteAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_city_route);
        }
        if (start && !mCityRouteDialogIsShow) {
            if (mIvCityRoute.getAnimation() == null) {
                mIvCityRoute.startAnimation(mCityRouteAnimation);
            }
        } else {
            if (mIvCityRoute.getAnimation() != null) {
                mIvCityRoute.clearAnimation();
            }
        }
    }

    /**
     * Restores the saved label first. updateDownloadStatus shows the opposite of its argument, so
     * a saved "取消下载" is passed in as "全部下载" to keep the in-progress look. Anything else, including
     * no saved value, is passed in as "取消下载" to show the idle label.
     */
    private void loadData() {
        dwStatus = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
        if (!TextUtils.isEmpty(dwStatus) && dwStatus.equals("取消下载")) {
            updateDownloadStatus("全部下载");
        } else {
            updateDownloadStatus("取消下载");
        }

        // With a named mCityResponse already present, the list and share info load directly.
        // Otherwise the presenter fetches the city and its scene list first.
        if (mType == 3344) {
            if (mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getName())) {
                initRecyclerView();
                loadScenicSpotList();
                loadShareInfo();
            } else {
                mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
            }
            // 获取城市天气数据
            mIScenicSpotPresenter.loadWeatherInfo(getActivity(), mCityId + "");

            loadBrochureInfo();
            loadRouteAudioInfo();
        } else if (mType == 1122) {
            // Reads the last city id saved for the home location and asks the presenter to show
            // that cached city.
            int CityId = SharePreUtil.getInstance().getInt("home_location_last_city_id");
            mIScenicSpotPresenter.showLocationCacheCityInfo(CityId);
            loadCityGuide();
            loadShareInfo();
        } else if (mType == 2233) {
            loadNearCityDataAndShow();
            loadShareInfo();
        } else {
            if (mCityResponse != null && !TextUtils.isEmpty(mCityResponse.getName())) {
                initRecyclerView();
                loadScenicSpotList();
                loadShareInfo();
            } else {
                mIScenicSpotPresenter.loadCityAndSceneList(getActivity(), mCityId, getRequestParams(), mFromHomeLocation);
            }
            // 获取城市天气数据
            mIScenicSpotPresenter.loadWeatherInfo(getActivity(), mCityId + "");
        }
        // Runs for every type. Both calls check their own ids, so with mCityId 0 they send
        // nothing.
        loadBrochureInfo();
        loadRouteAudioInfo();
    }

    /**
     * Runs only when both country and city ids are non-zero. Server code 0 stores the brochure id.
     * Another code shows the server's message as a toast. HTTP errors and network failures go to
     * the Utils error helpers with the flag false.
     */
    private void loadBrochureInfo() {
        if (mCountryId != 0 && mCityId != 0) {
            mHaveLoadBrochureInfo = true;

            APIUtil.getApi().getBrochureId(mCountryId, String.valueOf(mCityId)).enqueue(new Callback<BaseObjResponse<BrochureEntryInfo>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<BrochureEntryInfo>> call, Response<BaseObjResponse<BrochureEntryInfo>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode() == 0) {
                            mBrochureId = response.body().getData().getBrochure_id();
                        } else {
                            ToastUtil.show(getActivity(), response.body().getMsg());
                        }
                    } else {
                        Utils.dealWithErrorInfo(getActivity(), response.errorBody(), false);
                    }
                }

                @Override
                public void onFailure(Call<BaseObjResponse<BrochureEntryInfo>> call, Throwable e) {
                    Utils.dealwithFailThrowable(getActivity(), e, false);
                }
            });
        }
    }

    /**
     * Fetches the audio points for the city's routes when mCityId is non-zero. Only code 0 reaches
     * groupRouteAudioList. Other codes are dropped without a message, while HTTP and network
     * errors go to the Utils helpers.
     */
    private void loadRouteAudioInfo() {
        if (mCityId != 0) {
            APIUtil.getApi().getCityRouteAudioList(mCityId).enqueue(new Callback<BaseArrayDataResponse<CityRouteAudioEntity>>() {
                @Override
                public void onResponse(Call<BaseArrayDataResponse<CityRouteAudioEntity>> call, Response<BaseArrayDataResponse<CityRouteAudioEntity>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode() == 0) {
                            groupRouteAudioList(response.body().getData());
                        }
                    } else {
                        Utils.dealWithErrorInfo(getActivity(), response.errorBody(), false);
                    }
                }

                @Override
                public void onFailure(Call<BaseArrayDataResponse<CityRouteAudioEntity>> call, Throwable e) {
                    Utils.dealwithFailThrowable(getActivity(), e, false);
                }
            });
        }
    }

    /**
     * The raw list is always kept. Grouping happens only when route info exists, taken from
     * mCityResponse if not already set. If neither is available, nothing is attached and no
     * markers are drawn.
     */
    private void groupRouteAudioList(List<CityRouteAudioEntity> data) {
        mRouteAudioList = data;
        if (mCityResponse != null && mRouteInfoList == null) {
            mRouteInfoList = mCityResponse.getRoute_list();
        }
        if (mRouteInfoList != null) {
            LogUtil.d("获取路线讲解点信息成功");
            mAddedRouteAudioId = new ArrayList<>();
            mRouteAudioMap = new HashMap<>();
            for (CityRouteAudioEntity entity : mRouteAudioList) {
                List<CityRouteAudioEntity> lis;
                // Builds one list per route value. For example, entries with route A, B, A give A
                // with two items and B with one.
                if (mRouteAudioMap.get(entity.getRoute()) == null) {
                    lis = new ArrayList<>();
                } else {
                    lis = mRouteAudioMap.get(entity.getRoute());
                }
                lis.add(entity);
                mRouteAudioMap.put(entity.getRoute(), lis);
            }
            for (CityRouteInfo info : mRouteInfoList) {
                if (mRouteAudioMap.containsKey(info.getId())) {
                    // Sorts each matched route's audio by ascending getSort. Entries for route A
                    // with sort 3 then 1 become [1, 3] before being attached to that route.
                    Collections.sort(mRouteAudioMap.get(info.getId()), (o1, o2) -> o1.getSort() - o2.getSort());
                    info.setAudioList(mRouteAudioMap.get(info.getId()));
                }
            }
            addUnlockedRouteAudioMarker();
        }
    }

    /**
     * Returns early when routes are missing, markers are already drawn, or the map isn't loaded.
     * Because the flag is set only after these checks pass, a call made before the map loads can
     * be repeated later and still draw.
     */
    private void addUnlockedRouteAudioMarker() {
        if (mRouteInfoList == null || mAlreadyDrawRouteAudio || !mMapLoadFinish) {
            return;
        }
        mAlreadyDrawRouteAudio = true;
        for (CityRouteInfo info : mRouteInfoList) {
            // Only routes that have at least one audio entry and that Utils.isCityRouteLocked
            // reports unlocked get markers.
            if (info.getAudioList() != null && info.getAudioList().size() > 0
                    && !Utils.isCityRouteLocked(info.isIs_locked(), info.getId())) {
                LogUtil.d("在地图上添加路线讲解点222");
                addCityRouteAudioMarker(info);
            }
        }
    }

    /**
     * The question list always loads, even in review mode. The invitation and success-dialog-image
     * requests are skipped when the app's mInReview flag is set.
     */
    private void loadShareInfo() {
        loadQuestionInfo();
        if (BaseApplication.getInstance().mInReview) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", BaseApplication.getInstance().getModel().getId());
        map.put("city_id", mCityId);
        APIUtil.getApi().getInvitationActivityInfo(map).enqueue(new Callback<BaseObjResponse<InvitationActivityEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<InvitationActivityEntity>> call, Response<BaseObjResponse<InvitationActivityEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mShareInfo = response.body().getData();
                        // Share views are shown or hidden by the app-wide mInvitationEntry flag,
                        // not by the returned data. Failures and non-zero codes leave them
                        // unchanged.
                        if (BaseApplication.getInstance().mInvitationEntry) {
                            mTvShowMoneyInfo.setVisibility(View.VISIBLE);
                            mIvShare.setVisibility(View.VISIBLE);
                        } else {
                            mTvShowMoneyInfo.setVisibility(View.GONE);
                            mIvShare.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<InvitationActivityEntity>> call, Throwable e) {

            }
        });

        // Sends the platform "android" and the app's version name. A non-null image is stored on
        // the application object for the unlock success dialog, and failures are ignored.
        APIUtil.getApi().getSuccessDialogImg("android", Utils.getVersionName(getActivity())).enqueue(new Callback<BaseObjResponse<SuccessDialogImageEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<SuccessDialogImageEntity>> call, Response<BaseObjResponse<SuccessDialogImageEntity>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    BaseApplication.getInstance().mUnlockSuccessDialogImg = response.body().getData().getImage();
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<SuccessDialogImageEntity>> call, Throwable e) {

            }
        });
    }

    /**
     * Needs a non-zero city id. user_id is sent only when the current user's id is positive.
     */
    private void loadQuestionInfo() {
        if (mCityId == 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("city_id", mCityId);
        if (BaseApplication.getInstance().getModel().getId() > 0) {
            map.put("user_id", BaseApplication.getInstance().getModel().getId());
        }
        APIUtil.getApi().getQuestionAnswerList(map).enqueue(new Callback<QuestionAnswerResponse>() {
            @Override
            public void onResponse(Call<QuestionAnswerResponse> call, Response<QuestionAnswerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getCode() == 0) {
                        showQuestionList(response.body());
                    }
                } else {
                    Utils.dealWithErrorInfo(getActivity(), response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<QuestionAnswerResponse> call, Throwable e) {
                Utils.dealwithFailThrowable(getActivity(), e, false);
            }
        });
    }

    /**
     * Stores the response whenever it is non-null. The marquee is shown only if the fragment still
     * has an activity and the list is non-empty; otherwise the question area is hidden.
     * showQADialog is called in both cases. mShowQuestion is set but never cleared here.
     */
    private void showQuestionList(QuestionAnswerResponse data) {
        if (data != null) {
            mQuestionData = data;
            if (getActivity() != null && data.getData() != null && data.getData().size() > 0) {
                mShowQuestion = true;
                initQuestionView(data.getData());
                mViewShowQAList.setOnClickListener(this);
                mVmQuestion.setVisibility(View.VISIBLE);
                mRlQuestion.setVisibility(View.VISIBLE);
            } else {
                mRlQuestion.setVisibility(View.GONE);
            }
            showQADialog();
        }
    }

    /**
     * Inflates one marquee row per question with no parent and adds 3 px extra line spacing to
     * each. setViews receives the full list in one call.
     */
    private void initQuestionView(List<QuestionInfoEntity> dadaList) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < dadaList.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_auto_move_question, null);
            ((TextView) view.findViewById(R.id.tv_info)).setText(dadaList.get(i).getQuestion());
            ((TextView) view.findViewById(R.id.tv_info)).setLineSpacing(3, 1);
            views.add(view);
        }
        mVmQuestion.setViews(views);
    }

    /**
     * Counts spots whose server version is greater than the version DBUtil returns for that spot.
     * For example, versions 2, 1, 1 against stored 1, 1, 1 give 1.
     */
    private int updateSize() {
        int updateSize = 0;
        for (ScenicSpotResponse sceneinfos : adapter.getAllData()) {
            if (sceneinfos.getVersion() > DBUtil.getSceneDownloadVersion(sceneinfos.getId(), sceneinfos.getVersion())) {
                updateSize += 1;
            }
        }
        return updateSize;
    }

    /**
     * 底部显示下载状态
     */
    private void updateDownloadStatus(String status) {
        // Any argument other than "取消下载" switches the bar to the downloading look: arrow shown,
        // "取消下载" label and a linear, repeating rotation started only if none is running. With no
        // network it only shows a toast and leaves the views as they were.
        if (!status.equals("取消下载")) {
            if (NetUtils.getNetUtilsIntance().isConnected(BaseApplication.getInstance())) {
                mIvDownArrow.setVisibility(View.VISIBLE);
                mIvShowAnimation.setImageResource(R.drawable.ic_circle_scenic_download_all);
                mTvShowDownloadState.setText("取消下载");
                if (mIvShowAnimation.getAnimation() == null) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotaterepeat);
                    animation.setInterpolator(new LinearInterpolator());
                    mIvShowAnimation.startAnimation(animation);
                }
            } else {
                ToastUtil.show(getActivity(), "网络状况不好~");
            }
        } else {
            if (!mMapStatus) {
                mRlDownloadAll.setVisibility(View.VISIBLE);
            }
            mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
            mTvShowDownloadState.setText("全部下载");
            mIvDownArrow.setVisibility(View.GONE);
            mIvShowAnimation.clearAnimation();
        }
        // Saves the label now shown, under a key with the city name appended. Each city name keeps
        // its own state, and it is saved even when the network check failed.
        SharePreUtil.getInstance().putString("SCP_DW_STATUS_STRING" + mCityName, mTvShowDownloadState.getText().toString());
    }

    /**
     * 控制底部下载状态
     */
    private void showDownloadStatus() {
        // Needs both the adapter and the city response; without either it returns and the bar is
        // left unchanged.
        if (adapter == null) {
            return;
        }
        if (mCityResponse == null) {
            return;
        }
        int adapterCount = adapter.getCount();
        int dbCount = DBUtil.getScenicSizeByCityId(String.valueOf(mCityResponse.getId()));
        DBUtil.getWaitDownloadSizeByCItyId(mCityResponse.getId());
        // Equal counts mean every listed spot is in the database. Zero outdated gives "下载完成". All
        // outdated gives "全部更新". Otherwise "全部下载" is shown. For example, with 5 spots, 0 outdated
        // gives "下载完成", 5 gives "全部更新" and 2 gives "全部下载". With 0 spots, both counts are 0, so
        // "全部下载" is shown.
        if (adapterCount == dbCount) {
            if (!mMapStatus) {
                mRlDownloadAll.setVisibility(View.VISIBLE);
            }
            mIvDownArrow.setVisibility(View.GONE);
            if (adapterCount > 0 && updateSize() == 0) {
                mIvShowAnimation.setImageResource(R.drawable.ic_city_download_all);
                mTvShowDownloadState.setText("下载完成");
            } else if (adapterCount > 0 && updateSize() == adapterCount) {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
                mTvShowDownloadState.setText("全部更新");
            } else {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
                mTvShowDownloadState.setText("全部下载");
            }
            mIvShowAnimation.clearAnimation();
        } else {
            if (!mMapStatus) {
                mRlDownloadAll.setVisibility(View.VISIBLE);
            }
            // When the counts differ, the saved label is restored with the same inversion as in
            // loadData. A saved "取消下载" keeps the spinning, downloading state, and anything else
            // shows the idle state.
            String dwStatus = SharePreUtil.getInstance().getString("SCP_DW_STATUS_STRING" + mCityName);
            if (!TextUtils.isEmpty(dwStatus) && dwStatus.equals("取消下载")) {
                mIvShowAnimation.setImageResource(R.drawable.ic_scenic_download_all);
                updateDownloadStatus("全部下载");
            } else {
                mIvShowAnimation.setImageResource(R.drawable.ic_circle_scenic_download_all);
                updateDownloadStatus("取消下载");
            }
        }
    }
}
