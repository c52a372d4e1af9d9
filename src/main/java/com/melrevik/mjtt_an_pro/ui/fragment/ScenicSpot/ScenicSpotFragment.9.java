package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.content.DialogInterface;
import android.os.Bundle;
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
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PlayTjPagInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.events.FragmentJumpEvent;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.AliasCityInfo;
import com.melrevik.mjtt_an_pro.response.BrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.AliasCityAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.QAListAdapter2;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.adapter.TJListAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.utils.DialogUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView,
        IWXPayEntryView, NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener ,IMapOnLocationUpdateListener {

    private EasyRecyclerView mTjList;

    private RecyclerView alias_city_list;
    private TJListAdapter tjListAdapter;
    private List<PlayTjPagInfo.DataBean> tjBeanList;
    private boolean haseQa;
    private boolean haseTj;
    private PlayQaPagInfo.DataBean qaDataBean;
    private int qaPage = 1;
    private boolean haseQaVoice;
    private QAAudioInfo qaAudioInfo;

    private CityResponse mCityResponse;
    private List<ScenicSpotResponse> scenicList;


    private IScenicSpotPresenter mIScenicSpotPresenter;

    private boolean mUpdateDownloadStatus;
    private boolean mNeedRefreshView;
    private NetLoadDialog mDialog;
    private int mCityId;
    private int mCountryId;
    private String mScId = "0";
    private CityGuideInfo mCityGuideInfo;
    private String mBrochureId;
    private IMapView<ScenicSpotResponse,CityRouteInfo> mMapViewImpl;
    private EasyRecyclerView mQaList;
    private ImageView mIvCityGuide;
    private TextView mTvShowDownloadState, qa_unlock_txt, qa_unlock_voice;
    private ScenicSpotAdapter adapter;
    private boolean mMapStatus;
    private int sucIndex = INDEX_SC;
    private QAListAdapter2 qaListAdapter;
    private int mQaSetId = -1;
    private ImageView qa_lock;
    private ImageView qa_voice;

    /**
     * Walks the whole adapter list in order. Scenes before the first locked one get their data
     * saved; at the first locked scene it offers a purchase dialog and stops, so later scenes are
     * not saved and no download starts.
     */
    private void getCanDownloadAll() {
        List<ScenicSpotResponse> all = adapter.getAllData();

        boolean havNoScOperated = true;//没有遇到未解锁的景点
        for (final ScenicSpotResponse sc : all) {
            if (Utils.isSceneLocked(sc.getIs_locked(), sc.getCity(), sc.getId(), sc.getCountry())) {//未解锁景点，弹出购买dialog
                havNoScOperated = false;
                new AlertDialog.Builder(getActivity())
                        .setTitle("您有未解锁的景点，请购买后进行下载")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("购买并下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!Utils.isFastClick()) {//获取价格
                            mScId = sc.getId();
                            // The price lookup uses the clicked scene's id, which is also kept in
                            // mScId for later use. Integer.parseInt throws if the id is not
                            // numeric.
                            mIScenicSpotPresenter.loadPriceInfo(getActivity(), String.valueOf(mCityResponse.getId()), Integer.parseInt(sc.getId()), false);
                        }
                    }
                }).show();
                break;
            } else {
                DownloadOfflinePackageUtil.saveScData(getActivity(), sc.getId());
            }
        }
        // A download starts only when every scene was unlocked. On mobile data it needs the stored
        // consent flag first, and that flag is set only when the user picks the confirm item in
        // the network notice.
        if (havNoScOperated) {
            boolean isTypeWifi = NetUtils.getNetUtilsIntance().isWifi(getActivity());
            boolean key_is_type_mobile = SharePreUtil.getInstance().getBoolean("key_is_type_mobile", false);
            if (!isTypeWifi && !key_is_type_mobile) {
                hideProgress();
                DialogUtils.showNetStatusNotice(getActivity(), new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The consent is persisted, so later downloads on mobile data skip this
                        // prompt.
                        SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                        ToastUtil.showInCenter(getActivity(), "已允许\n在3G/4G环境下使用流量下载");
                        startDownload();
                    }
                });
            } else {
                startDownload();
            }
        } else {
            // A locked scene was found, so the progress indicator is hidden here; the purchase
            // flow decides what happens next.
            hideProgress();
        }
    }


    private void startDownload() {
        LogUtil.d("开始下载 startDownload...");

        // Passes the current label text so the status can be updated before the request is sent.
        updateDownloadStatus(mTvShowDownloadState.getText().toString());

        String mCityName = String.valueOf(mCityResponse.getId());

        // The city id is passed both as a string and as an int; the literal 2 is a type argument
        // for the download utility.
        DownloadOfflinePackageUtil.getInstance().getDownloadUrlById(getActivity(), mCityName, 2, mCityResponse.getId(), null);
    }

    /**
     * 停止下载
     */
    private void stopDownload() {
        LogUtil.d("停止下载 startDownload...");
        // The wait-list entries are fetched before anything is deleted, so the cancel loop below
        // still has them after the rows are removed.
        List<OfflineFileEntity> offlineFileEntities = DBUtil.getWaitDownloadEntityByCityId(mCityResponse.getId());
        hideProgress();
        //删除数据库
        for (OfflineFileEntity mEntity : offlineFileEntities) {
            DBUtil.deleteHadDownloadItem(mEntity);
        }
        //取消下载
        for (OfflineFileEntity mEntity : offlineFileEntities) {
            // Only the entry that is currently downloading is cancelled; queued entries are
            // dropped just by deleting their rows.
            if (DownloadOfflinePackageUtil.getInstance().isScenicDownloading(String.valueOf(mEntity.getId()))) {
                DownloadOfflinePackageUtil.getInstance().cancelCurrentDownload();
            }
        }
        ToastUtil.show(BaseApplication.getInstance(), "取消下载");
        DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
        DownloadOfflinePackageUtil.getInstance().updatePage();

        updateDownloadStatus(mTvShowDownloadState.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The map callbacks are sent in the order low-memory, stop, destroy-view, and only if a
        // map was created.
        if(mMapViewImpl != null){
            mMapViewImpl.onLowMemory(ScenicSpotFragment.class);
            mMapViewImpl.onStop(ScenicSpotFragment.class);
            mMapViewImpl.onDestroyView(ScenicSpotFragment.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Unregisters from EventBus here rather than in onDestroyView, so events keep arriving
        // while the view is torn down but the fragment still exists.
        EventBus.getDefault().unregister(this);
        // Clears the app-wide self-guide flag so it does not outlive this screen.
        BaseApplication.getInstance().mCityRouteSelfGuide = false;
        LogUtil.d("dbg 景点列表 onDestroy...");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        LogUtil.d("dbg  页面 可见了");

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        Utils.hideSoftInputForce(getActivity());

        // This flag is never cleared here, so statuses are recomputed every time the page becomes
        // visible while it stays set.
        if (mUpdateDownloadStatus) {
            refreshSceneDownloadStatus();

        }
        // This flag is reset after one refresh, so the full list redraw runs once per request.
        if (mNeedRefreshView) {
            refreshListShow();
            showDownloadStatus();
            mNeedRefreshView = false;
        }
        if (!mMapStatus) {
            showWifiStatus();
        }

    }

    /**
     * Status codes: a live download entry supplies its own status and progress. Otherwise 1 means
     * waiting in the download list, 3 means already saved, and -1 means not downloaded.
     * Integer.valueOf throws if a scene id is not numeric.
     */
    private void refreshSceneDownloadStatus() {
        if (scenicList != null && scenicList.size() > 0) {
            for (ScenicSpotResponse scenic : scenicList) {
                OfflineFileEntity mOfflineFileEntity = DownloadOfflinePackageUtil.getInstance().getDownloadEntityWithScenic(scenic);
                if (mOfflineFileEntity != null) {
                    scenic.setDownloadStatus(mOfflineFileEntity.getStatus());
                    scenic.setDownloadProgress(mOfflineFileEntity.getProgress());
                    LogUtil.d("刷新 " + scenic.getName() + " 状态值： " + scenic.getDownloadStatus() + " 进度： " + scenic.getDownloadProgress());
                } else {
                    if (DBUtil.isScenicInWaitDownloadList(Integer.valueOf(scenic.getId()))) {
                        scenic.setDownloadStatus(1);
                    } else {
                        if (DBUtil.isScenicSaved(scenic.getId())) {
                            scenic.setDownloadStatus(3);
                        } else {
                            scenic.setDownloadStatus(-1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        if(mMapViewImpl != null){
            mMapViewImpl.onPause(ScenicSpotFragment.class);
        }
    }

    /**
     * Linear search by id; returns -1 when no item matches.
     */
    private int getItemIndex(String id) {
        int ret = -1;
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            String item2 = adapter.getItem(i).getId();
            if (TextUtils.equals(item2, id)) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    private String getRouteLineColor(int position) {
        // Cycles through five fixed colours, so the sixth route (position 5) reuses the first
        // colour. A negative position would make the modulo negative and throw
        // ArrayIndexOutOfBoundsException.
        return (new String[]{"#FF0000", "#F15C00", "#24B9FF", "#9931A2", "#056400"})[position % 5];
    }

    /**
     * The loading dialog is dismissed only when the adapter has data to show.
     */
    private void refreshListShow() {
        if (adapter != null && adapter.getAllData() != null) {
            adapter.notifyDataSetChanged();

            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }


    /**
     * Haversine great-circle distance between two points given in degrees, using the Earth radius
     * 6378137 m, so the result is in metres. Two points 0.001 degrees of latitude apart give about
     * 111.3 m.
     */
    public double getDistance(double long1, double lat1, double long2, double lat2) {
        double a, b, R;
        R = 6378137; // 地球半径
        lat1 = rad(lat1);
        lat2 = rad(lat2);
        a = lat1 - lat2;
        b = rad(long1) - rad(long2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * R;
        // Rounds to four decimal places, that is to a tenth of a millimetre; 123.456789 becomes
        // 123.4568.
        s = (double) Math.round(s * 10000) / 10000;
        return s;
    }

    private void loadNearCityDataAndShow() {
        loadNearCity();
    }

    private void loadNearCity() {
        // The near-city request uses the app's last known coordinates; the city guide is requested
        // at the same time for mCityId.
        Map<String,Object> map = new HashMap<>();
        map.put("latitude",BaseApplication.getInstance().getLatitude());
        map.put("longitude",BaseApplication.getInstance().getLongitude());
        mIScenicSpotPresenter.loadNearCityInfo(map);
        mIScenicSpotPresenter.loadCityGuide(mCityId);
    }

    @Override
    public void showNearCityEmpty() {
        new ShowNoNearCityDialog(getActivity(), new ShowNoNearCityDialog.OnClickClose() {
            @Override
            public void onClose() {
                // Closing the no-nearby-city dialog leaves this screen.
                _mActivity.onBackPressed();
            }
        }).show();
    }

    @Override
    public void showRoutePrice(String cityRouteId, PriceInfo dataBean) {
        UnlockCartoonOrCityRoutePriceInfoDialog.showCityRouteUnlockPriceInfoDialog(getActivity(), cityRouteId, dataBean, 8997);
    }

    @Override
    public void showBrochureInfo(BrochureEntryInfo data) {
        mBrochureId = data.getBrochure_id();
    }

    @Override
    public void showAliasCityList(List<AliasCityInfo> data) {
        AliasCityAdapter mAdapter = new AliasCityAdapter(getActivity(), data, new AliasCityAdapter.OnClickHisItemListener() {
            @Override
            public void onClickItem(int position, AliasCityInfo mDataBean) {
                // Switches to the first tab and posts a jump event carrying this fragment's
                // country id; the clicked alias itself is not passed on.
                getMainActivity().setCustomTab(0);

                Bundle bundle = new Bundle();
                bundle.putString("country_id", "" + mCountryId);
                FragmentJumpEvent event = new FragmentJumpEvent(bundle, null, 1);
                EventBus.getDefault().post(event);
            }
        });
        alias_city_list.setAdapter(mAdapter);
    }

    @Override
    public void showQaInfo(PlayQaPagInfo paginfo, int selectIndex) {
        if (paginfo != null) {
            if (paginfo != null && paginfo.getCode() == 0) {
                // haseQa is recomputed only when the response code is 0; otherwise it keeps its
                // previous value.
                haseQa = paginfo.getData() != null && paginfo.getData().getResults().size() > 0 && paginfo != null;
            }
            // If getData() returns null, getResults() on the next lines throws
            // NullPointerException.
            qaDataBean = paginfo.getData();
            qaPage = selectIndex;
            List<HomeQaPagInfo.DataBean> beanList = qaDataBean.getResults();
            mQaSetId = qaDataBean.getSet_id();
            if (qaListAdapter == null) {
                qaListAdapter = new QAListAdapter2(getActivity());
                qaListAdapter.setOnItemClickListener(qaListClickListener);
                qaListAdapter.setMore(R.layout.view_more, ScenicSpotFragment.this);
                mQaList.setAdapter(qaListAdapter);
            }
            // Page 1 replaces the list; later pages append for load-more.
            if (selectIndex == 1) {
                if (qaListAdapter.getAllData().size() > 0) {
                    qaListAdapter.clear();
                }

                qaListAdapter.addAll(beanList);
            } else {

                qaListAdapter.addAll(beanList);
            }
            // The lock state is checked against the set id taken from this page's data.
            boolean isUnlock = Utils.isQaSetUnLocket("" + mQaSetId);
            if (isUnlock) {
                qa_unlock_txt.setText("已解锁");
                qa_lock.setImageResource(R.drawable.ic_sc_lock_all);
                String set_id = "" + qaDataBean.getSet_id();
                QAAudioEntity qaAuidoEntity = null;
                try {
                    // Looks up the stored audio record for this set and the current user. A
                    // DbException leaves the record null, so the label falls back to "收听全部".
                    qaAuidoEntity = Xutil.getInstance().selector(QAAudioEntity.class)
                            .where("set_id", "=", set_id)
                            .and("user_id", "=", Integer.valueOf(BaseApplication.getInstance().getModel().getId()))
                            .findFirst();

                } catch (DbException e) {
                }

                qa_voice.setImageResource(R.drawable.ic_sc_lock_voice);
                if (qaAuidoEntity != null) {
                    qa_unlock_voice.setText("播放音频");
                } else {
                    qa_unlock_voice.setText("收听全部");
                }

            } else {
                qa_unlock_txt.setText("解锁全部");
                qa_unlock_voice.setText("解锁音频");
                qa_lock.setImageResource(R.drawable.ic_sc_unlock_all);
                qa_voice.setImageResource(R.drawable.ic_sc_unlock_voice);
            }
        }
        // This runs even when paginfo is null, using the last known flags.
        showQuestionList(haseQa, haseTj);
    }

    @Override
    public void showRouteAudioInfo(List<CityRouteAudioEntity> data) {
        groupRouteAudioList(data);
    }

    @Override
    public void showTjInfo(PlayTjPagInfo paginfo) {
        if (paginfo != null) {
            // tjBeanList is replaced only on code 0; on other codes the previous list is shown
            // again.
            if (paginfo != null && paginfo.getCode() == 0) {
                haseTj = paginfo.getData() != null && paginfo.getData().size() > 0 && paginfo != null;
                tjBeanList = paginfo.getData();
            }
            if (tjListAdapter == null) {
                tjListAdapter = new TJListAdapter(getActivity());
                tjListAdapter.setOnItemClickListener(tjListClickListener);
                mTjList.setAdapter(tjListAdapter);
            }
            // The list is always replaced, never appended.
            if (tjListAdapter.getAllData().size() > 0) {
                tjListAdapter.clear();
            }
            tjListAdapter.addAll(tjBeanList);
        }
        showQuestionList(haseQa, haseTj);
    }

    @Override
    public void showQaVoice(QAAudioInfo info) {
        qaAudioInfo = info;
        // haseQaVoice is set to true even when info is null.
        haseQaVoice = true;
        updateSuIndex(sucIndex);
    }

    @Override
    public void showCityGuide(CityGuideInfo info) {
        mCityGuideInfo = info;
        // The guide icon is only ever shown here and never hidden again. info must not be null.
        if (!TextUtils.isEmpty(info.getPaper())) {
            mIvCityGuide.setVisibility(View.VISIBLE);
        }

    }
}
