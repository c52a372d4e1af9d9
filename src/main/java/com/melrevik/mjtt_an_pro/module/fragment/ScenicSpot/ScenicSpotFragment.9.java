/*
 * Shows a city's scenic spots with their Q&A and tj lists, offline download controls, purchase
 * prompts and a map dialog, acting as the view that the presenter calls back through the show*
 * methods. Presenter responses fill the lazily created adapters, and the haseQa and haseTj flags
 * carry each list's result into showQuestionList so either response can update both sections.
 * Download actions go through DownloadOfflinePackageUtil and DBUtil, and
 * refreshSceneDownloadStatus copies their state back onto the scene objects. Refreshes are
 * deferred through mUpdateDownloadStatus and mNeedRefreshView until onSupportVisible, so pending
 * changes are applied when the page becomes visible again.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.AliasCityAdapter;
import com.melrevik.mjtt_an_pro.adapter.QAListAdapter2;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.adapter.TJListAdapter;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PlayTjPagInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.module.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.utils.DialogUtils;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.AliasCityInfo;
import com.melrevik.mjtt_an_pro.response.BrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoNearCityDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockCartoonOrCityRoutePriceInfoDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView,
        RecyclerArrayAdapter.OnLoadMoreListener, View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem,
        IScenicSpotsTabView, IPersonalView, IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView,
        NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {
    private String mBrochureId;
    private int mCityId;
    private int mCountryId;
    private int mCurrentIndex;
    private NetLoadDialog mDialog;
    private EasyRecyclerView mQaList;
    /**
     * Stays -1 until showQaInfo receives its first response, and is then replaced by that
     * response's set id.
     */
    private int mQaSetId = -1;

    /**
     * Type 4 is sent only when there is no connection and the scene is already saved in the
     * database; every other case sends type 2. The scene's play info is copied into an ArrayList
     * because putParcelableArrayList only accepts that type, and the key is left out when the
     * lookup returns null.
     */
    public void goChildListPage(final ScenicSpotResponse scenic) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", scenic);
        bundle.putParcelable("city", mCityResponse);
        // Offline and already saved: open the offline page type
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            if (DBUtil.isScenicSaved(scenic.getId())) {
                bundle.putInt("type", 4);
            } else {
                bundle.putInt("type", 2);
            }
        } else {
            bundle.putInt("type", 2);
        }

        List infos = DBUtil.getScenePlayInfoBySceneId(scenic.getId());
        if (infos != null) {
            ArrayList infoBeans = new ArrayList(infos);
            bundle.putParcelableArrayList("play_info", infoBeans);
        }
        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);

    }

    private void showMapDialog() {
        // With mShowOnlyOneScene set, mOnlyShowScene is used; otherwise mCurrentIndex must be a
        // valid index into mMapScenicList.
        ScenicSpotResponse response = mShowOnlyOneScene ? mOnlyShowScene : mMapScenicList.get(mCurrentIndex);
        DialogUtils.showMapDialog(getActivity(), mSelectedCar, mStartLatitude, mStartLongitude, response);
    }

    /**
     * Builds an AMap route navigation URI.
     */
    public static String getGdMapUri(String s, String s1, String s2, String s3, String s4, String s5, String s6,
            String s7) {
        // s to s6 fill sourceApplication, slat, slon, sname, dlat, dlon and dname in that order,
        // and s7 is joined onto the format string as the value of t, so the eighth format argument
        // is never read by a placeholder.
        return String.format("amapuri://route?sourceApplication=%1$s&slat=%2$s&slon=%3$s&sname=%4$s&dlat=%5$s&dlon=%6$s&dname=%7$s&dev=0&m=0&t="
                + s7, s, s1, s2, s3, s4, s5, s6, s7);
    }

    /**
     * Holds the id of the scene whose purchase was last requested from the download dialog.
     */
    private String mScId = "0";

    private RecyclerView alias_city_list;
    private List<ScenicSpotResponse> scenicList;
    private ScenicSpotAdapter scAdapter;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private CityResponse mCityResponse;
    private boolean mSelectedCar = false;
    private double mStartLatitude = 0;
    private double mStartLongitude = 0;
    private TextView mTvShowDownloadState;

    @Override
    public void showQaInfo(PlayQaPagInfo qaInfo, int page) {

        // haseQa changes only when the response code is 0, so any other code leaves the value from
        // an earlier response in place.
        if (qaInfo != null) {
            if (qaInfo != null && qaInfo.getCode() == 0) {
                if (qaInfo.getData() != null && qaInfo.getData().getResults().size() > 0 && qaInfo != null) {
                    haseQa = true;
                } else {
                    haseQa = false;
                }
            }

            if (qaInfo.getData() == null) {
                showQuestionList(haseQa, haseTj);
                return;
            }
            qaDataBean = qaInfo.getData();
            qaPage = page;
            List<HomeQaPagInfo.DataBean> list = qaDataBean.getResults();
            mQaSetId = qaDataBean.getSet_id();
            // The adapter is built once and wires the load-more footer to this fragment, which is
            // the OnLoadMoreListener that asks for the following pages.
            if (qaListAdapter == null) {
                qaListAdapter = new QAListAdapter2(getActivity());
                qaListAdapter.setOnItemClickListener(qaListClickListener);
                qaListAdapter.setMore(R.layout.view_more, this);
                mQaList.setAdapter(qaListAdapter);
            }
            // Page 1 replaces the current rows and later pages append, so a reload that starts
            // again from page 1 does not duplicate entries.
            if (page == 1) {
                if (qaListAdapter.getAllData().size() > 0) {
                    qaListAdapter.clear();
                }
                qaListAdapter.addAll(list);
            } else {
                qaListAdapter.addAll(list);
            }

            // The id is turned into a string for the unlock check; an unlocked set also looks for
            // a saved audio record that matches this set and the current user.
            if (Utils.isQaSetUnLocket(mQaSetId + "")) {
                qa_unlock_txt.setText("\u5df2\u89e3\u9501");
                qa_lock.setImageResource(R.drawable.ic_sc_lock_all);

                String id = qaDataBean.getSet_id() + "";
                QAAudioEntity qaAudioEntity = null;
                try {
                    qaAudioEntity = Xutil.getInstance().selector(QAAudioEntity.class)
                            .where("set_id", "=", id)
                            .and("user_id", "=", Integer.valueOf(BaseApplication.getInstance().getModel().getId()))
                            .findFirst();
                } catch (DbException e) {
                }
                qa_voice.setImageResource(R.drawable.ic_sc_lock_voice);

                if (qaAudioEntity != null) {
                    qa_unlock_voice.setText("\u64ad\u653e\u97f3\u9891");
                } else {
                    qa_unlock_voice.setText("\u6536\u542c\u5168\u90e8");
                }

            } else {
                qa_unlock_txt.setText("\u89e3\u9501\u5168\u90e8");
                qa_unlock_voice.setText("\u89e3\u9501\u97f3\u9891");
                qa_lock.setImageResource(R.drawable.ic_sc_unlock_all);
                qa_voice.setImageResource(R.drawable.ic_sc_unlock_voice);
            }

        }
        showQuestionList(haseQa, haseTj);
    }

    @Override
    public void showRouteAudioInfo(List<CityRouteAudioEntity> result) {
        groupRouteAudioList(result);
    }

    private boolean mShowOnlyOneScene;
    private ScenicSpotResponse mOnlyShowScene;
    private boolean mNeedRefreshView;

    @Override
    public void showTjInfo(PlayTjPagInfo tjInfo) {
        // tjBeanList is replaced only when the code is 0; for any other code the adapter is filled
        // again with the previous list.
        if (tjInfo != null) {
            if (tjInfo != null && tjInfo.getCode() == 0) {
                if (tjInfo.getData() != null && tjInfo.getData().size() > 0 && tjInfo != null) {
                    haseTj = true;
                } else {
                    haseTj = false;
                }
                tjBeanList = tjInfo.getData();
            }

            if (tjListAdapter == null) {
                tjListAdapter = new TJListAdapter(getActivity());
                tjListAdapter.setOnItemClickListener(tjListClickListener);
                mTjList.setAdapter(tjListAdapter);
            }
            // The tj list has no paging, so each response clears the adapter and fills it from
            // scratch.
            if (tjListAdapter.getAllData().size() > 0) {
                tjListAdapter.clear();
            }
            tjListAdapter.addAll(tjBeanList);
        }
        showQuestionList(haseQa, haseTj);
    }

    /**
     * Saves every scene for offline download, or asks to buy the first locked one.
     */
    private void getCanDownloadAll() {
        boolean lockByPriceState = true;
        List<ScenicSpotResponse> allData = scAdapter.getAllData();
        // Unlocked scenes are saved in list order until the first locked one, which opens the
        // purchase dialog and ends the loop. Scenes saved before it stay saved, and the scenes
        // after it are skipped.
        for (final ScenicSpotResponse scenic : allData) {
            if (Utils.isSceneLocked(scenic.getIs_locked(), scenic.getCity(), scenic.getId(), scenic.getCountry())) {
                lockByPriceState = false;
                new AlertDialog.Builder(getActivity()).setTitle("\u60a8\u6709\u672a\u89e3\u9501\u7684\u666f\u70b9\uff0c\u8bf7\u8d2d\u4e70\u540e\u8fdb\u884c\u4e0b\u8f7d").setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("\u8d2d\u4e70\u5e76\u4e0b\u8f7d", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The fast-click guard stops repeated taps from starting more than one
                        // price request for the same scene.
                        if (Utils.isFastClick()) return;
                        mScId = scenic.getId();
                        mIScenicSpotPresenter.loadPriceInfo(getActivity(), String.valueOf(mCityResponse.getId()), Integer.parseInt(scenic.getId()), false);
                    }
                }).show();
                break;
            } else {
                DownloadOfflinePackageUtil.saveScData(getActivity(), scenic.getId());
            }
        }


        // The download only starts when no locked scene was found; otherwise the progress
        // indicator is hidden and the purchase dialog decides what happens next.
        if (lockByPriceState) {
            boolean netWorkType = NetUtils.getNetUtilsIntance().isWifi(getActivity());
            boolean typeMobile = SharePreUtil.getInstance().getBoolean("key_is_type_mobile", false);
            // Not on wifi and mobile data not yet allowed: ask first
            if (!netWorkType && !typeMobile) {
                hideProgress();
                DialogUtils.showNetStatusNotice(getActivity(), new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                        ToastUtil.showInCenter(getActivity(), "\u5df2\u5141\u8bb8\n\u57283G/4G\u73af\u5883\u4e0b\u4f7f\u7528\u6d41\u91cf\u4e0b\u8f7d");
                        startDownload();
                    }
                });
            } else {
                startDownload();
            }
        } else {
            hideProgress();
        }
    }

    private void startDownload() {
        LogUtil.d("\u5f00\u59cb\u4e0b\u8f7d startDownload...");
        CityResponse city = mCityResponse;
        // The current label text is passed back to updateDownloadStatus before the download URLs
        // for the whole city are requested by city id with the argument 2.
        updateDownloadStatus(mTvShowDownloadState.getText().toString());
        DownloadOfflinePackageUtil.getInstance().getDownloadUrlById(getActivity(), String.valueOf(city.getId()), 2, city.getId(), null);
    }


    private void stopDownload() {
        LogUtil.d("\u505c\u6b62\u4e0b\u8f7d startDownload...");
        CityResponse city = mCityResponse;
        // Every waiting entry for the city is deleted from the database, and the active transfer
        // is cancelled if any of those entries is the one downloading. Sizes, page and status
        // label are then refreshed.
        List<OfflineFileEntity> entities = DBUtil.getWaitDownloadEntityByCityId(city.getId());

        hideProgress();
        for (OfflineFileEntity entity : entities) {
            DBUtil.deleteHadDownloadItem(entity);
        }
        for (OfflineFileEntity entity : entities) {
            if (DownloadOfflinePackageUtil.getInstance().isScenicDownloading(String.valueOf(entity.getId()))) {
                DownloadOfflinePackageUtil.getInstance().cancelCurrentDownload();
            }
        }
        ToastUtil.show(BaseApplication.getInstance(), "\u53d6\u6d88\u4e0b\u8f7d");
        DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
        DownloadOfflinePackageUtil.getInstance().updatePage();
        updateDownloadStatus(mTvShowDownloadState.getText().toString());
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
        // The map view is told about low memory, then stop, then view destruction, in that order,
        // with this fragment's class passed to each call.
        if (mMapViewImpl != null) {
            mMapViewImpl.onLowMemory(ScenicSpotFragment.class);
            mMapViewImpl.onStop(ScenicSpotFragment.class);
            mMapViewImpl.onDestroyView(ScenicSpotFragment.class);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NewMusicService.removeListener(this);
        // Clears the application-wide city-route self-guide flag when this page is destroyed.
        BaseApplication.getInstance().mCityRouteSelfGuide = false;
        LogUtil.d("hyh \u666f\u70b9\u5217\u8868 onDestroy...");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtil.d("hyh  \u9875\u9762 \u53ef\u89c1\u4e86");
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        Utils.hideSoftInputForce(getActivity());

        // mUpdateDownloadStatus is not cleared here, so while it stays true the statuses are
        // synced again each time the page becomes visible.
        if (mUpdateDownloadStatus) {
            refreshSceneDownloadStatus();
        }

        // mNeedRefreshView is reset after one refresh, so the list is redrawn only once for each
        // request.
        if (mNeedRefreshView) {
            refreshListShow();
            showDownloadStatus();
            mNeedRefreshView = false;
        }
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // The map is paused when the page is hidden but is only stopped and destroyed in
        // onDestroyView.
        if (mMapViewImpl != null) {
            mMapViewImpl.onPause(ScenicSpotFragment.class);
        }
    }

    private void refreshSceneDownloadStatus() {
        // Sync each scene's download state from the downloader and the database
        if (scenicList != null && scenicList.size() > 0) {
            for (ScenicSpotResponse scenicSpotResponse : scenicList) {
                OfflineFileEntity offlineFileEntity = DownloadOfflinePackageUtil.getInstance().getDownloadEntityWithScenic(scenicSpotResponse);
                if (offlineFileEntity != null) {
                    scenicSpotResponse.setDownloadStatus(offlineFileEntity.getStatus());
                    scenicSpotResponse.setDownloadProgress(offlineFileEntity.getProgress());
                    LogUtil.d("\u5237\u65b0 " + scenicSpotResponse.getName() + " \u72b6\u6001\u503c\uff1a " + scenicSpotResponse.getDownloadStatus() + " \u8fdb\u5ea6\uff1a " + scenicSpotResponse.getDownloadProgress());
                } else {
                    if (DBUtil.isScenicInWaitDownloadList(Integer.valueOf(scenicSpotResponse.getId()))) {
                        scenicSpotResponse.setDownloadStatus(1);
                    } else {
                        if (DBUtil.isScenicSaved(scenicSpotResponse.getId())) {
                            scenicSpotResponse.setDownloadStatus(3);
                        } else {
                            scenicSpotResponse.setDownloadStatus(-1);
                        }
                    }
                }
            }
        }
    }


    // Position of the scene with the given id in the adapter, or -1
    private int getItemIndex(String dsId) {
        for (int i = 0; i < scAdapter.getAllData().size(); i++) {
            if (TextUtils.equals(scAdapter.getItem(i).getId(), dsId)) {
                return i;
            }
        }
        return -1;
    }

    // Route line colors cycle through five fixed values
    private String getRouteLineColor(int i) {
        return (new String[]{"#FF0000", "#F15C00", "#24B9FF", "#9931A2", "#056400"})[i % 5];
    }

    /**
     * Great-circle distance in meters between two points.
     *
     * @param lng1 longitude of the first point
     * @param lat1 latitude of the first point
     * @param lng2 longitude of the second point
     * @param lat2 latitude of the second point
     */
    public double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137.0;// earth radius in meters
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }


    private void loadNearCityDataAndShow() {
        loadNearCity();
    }

    /**
     * The location comes from the application's last stored latitude and longitude, and the guide
     * for mCityId is requested in the same call.
     */
    private void loadNearCity() {
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", BaseApplication.getInstance().getLatitude());
        map.put("longitude", BaseApplication.getInstance().getLongitude());
        mIScenicSpotPresenter.loadNearCityInfo(map);
        mIScenicSpotPresenter.loadCityGuide(mCityId);
    }

    @Override
    public void showNearCityEmpty() {
        // Closing the dialog triggers the activity's back press, which leaves this page.
        ShowNoNearCityDialog showNoNearCityDialog = new ShowNoNearCityDialog(getActivity(), new ShowNoNearCityDialog.OnClickClose() {
            @Override
            public void onClose() {
                _mActivity.onBackPressed();
            }
        });
        showNoNearCityDialog.show();
    }

    @Override
    public void showRoutePrice(String trackId, PriceInfo priceInfo) {
        if (!isAdded()) return;
        UnlockCartoonOrCityRoutePriceInfoDialog.showCityRouteUnlockPriceInfoDialog(getActivity(), trackId, priceInfo,
                8997);
    }

    @Override
    public void showBrochureInfo(BrochureEntryInfo info) {
        // info must not be null; only the brochure id is kept.
        mBrochureId = info.getBrochure_id();
    }

    @Override
    public void showAliasCityList(List<AliasCityInfo> info) {
        // A new adapter is built for each list. Item clicks ignore which alias was tapped: they
        // switch the main tab to 0 and post a FragmentJumpEvent that carries this fragment's
        // country id as a string.
        AliasCityAdapter mAliasCityAdapter = new AliasCityAdapter(getActivity(), info, new AliasCityAdapter.OnClickHisItemListener() {
            @Override
            public void onClickItem(int i, AliasCityInfo aliasCityInfo) {
                getMainActivity().setCustomTab(0);
                Bundle bundle = new Bundle();
                bundle.putString("country_id", mCountryId + "");

                EventBus.getDefault().post(new FragmentJumpEvent(bundle, null, 1));
            }
        });

        alias_city_list.setAdapter(mAliasCityAdapter);
    }


    private List<ScenicSpotResponse> mMapScenicList;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private Handler mHandler;
    private QAListAdapter2 qaListAdapter;
    private PlayQaPagInfo.DataBean qaDataBean;
    private boolean haseQa;
    private boolean haseTj;

    private TextView qa_unlock_txt;
    private TextView qa_unlock_voice;
    private ImageView qa_lock;
    private ImageView qa_voice;

    private TJListAdapter tjListAdapter;
    private List<PlayTjPagInfo.DataBean> tjBeanList;

    private EasyRecyclerView mTjList;

    private int qaPage = 1;
    private boolean mUpdateDownloadStatus;

    private void refreshListShow() {
        // The adapter is redrawn and the loading dialog dismissed only when the adapter and its
        // data list exist; otherwise a showing dialog stays open.
        if (scAdapter != null && scAdapter.getAllData() != null) {
            scAdapter.notifyDataSetChanged();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }

}
