package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.PageQaPayInfo;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.map.IMapOffLineDowListener;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.ui.MyTTCurrencyActivity;
import com.melrevik.mjtt_an_pro.ui.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.ui.ShowRoutInfoActivity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.activity.pdf.ShowPDFActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.utils.DialogUtils;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeWifiDownloadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.OfflineMapDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.QaNoticeUnlockSuccessDialog;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements
        IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener,
        ScenicSpotViewHolder.OnClickUnlockItem,
        IScenicSpotsTabView, IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener,
        IMapOnLocationUpdateListener {

    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_DONE = 2;
    public static int OFFLINE_MAP_STATUS_NO;
    public static int OFFLINE_MAP_STATUS_PA = 3;

    private CityResponse mCityResponse;
    private ImageView mIvMapOffStatus;
    private ImageView mIvMapOffStatus2;
    private RelativeLayout mRlDownloadAll;
    private TextView mTvMapOffPro;
    private TextView mTvMapOffPro2;
    private TextView mTvMapOffStatus;
    private TextView mTvMapOffStatus2;
    /**
     * OFFLINE_MAP_STATUS_NO has no initializer, so it is 0; this field starts in that state, which
     * is the only state from which offlineMapDown() begins a new download.
     */
    private int offLineMapStatus = ScenicSpotFragment.OFFLINE_MAP_STATUS_NO;
    private String mScId = "0";
    private double offlineMapCoin = -1.0;

    private PageQaPayInfo pageQaPayInfo;
    private PlayQaPagInfo.DataBean qaDataBean;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    private ImageView qa_voice;
    private QAAudioInfo qaAudioInfo;
    private TextView qa_unlock_voice;

    private void downloadAndOpen() {
        QAAudioEntity qaAudioEntity = new QAAudioEntity();
        qaAudioEntity.setName(mCityName);
        qaAudioEntity.setAudio(qaAudioInfo.getAudio());
        qaAudioEntity.setImage(qaAudioInfo.getImage());
        //qa音频页数是负数
        if (pageQaPayInfo != null) {
            // The QA page count is stored negated in the duration field, so a value like 12 pages
            // becomes -12; this keeps it apart from real scene durations. It is skipped when no
            // pay info has been loaded, leaving the default duration.
            qaAudioEntity.setDuration(-pageQaPayInfo.getData().getTotal().getQa_count());
        }
        qaAudioEntity.setVersion(qaAudioInfo.getVersion());
        qaAudioEntity.setSize((float) qaAudioInfo.getSize());
        qaAudioEntity.setSetId(qaDataBean.getSet_id() + "");


        // The branch is chosen from the button's visible label, so changing that string resource
        // breaks the switch between playing and downloading.
        if (qa_unlock_voice.getText().toString().equals("播放音频")) {

            PlayAudioUtils.playQAAudio(getActivity(), qaAudioEntity);
        } else {
            // The lock icon is swapped before downloading starts so the user sees progress; the
            // presenter fetches image and audio for the current city.
            qa_voice.setImageResource(R.drawable.ic_sc_lock_voice_dow);
            mIScenicSpotsTabPresenter.downloadImgAndAudio(mCityId, qaAudioEntity,
                    qaAudioInfo.getImage(), qaAudioInfo.getAudio());
        }
    }

    private int mCheckMarkerType;

    private void openOrPlay() {
        // When a player already exists, the player page is opened instead of starting playback
        // again, so the current track is not restarted.
        if (BaseApplication.getInstance().getMusicService().mPlayer != null) {
            startActivity(new Intent(getActivity(), PlayAudioActivity.class));
        } else {
            PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
        }
    }

    /**
     * 播放上一个界面传递来的音频，需要根据不同的音频类型进行区分，还有是否需要连续播放
     */
    private void playAudio(boolean isClickList) {
        // Marker type 1 means a scene or sub-scene and type 3 means a route audio; any other type
        // does nothing.
        if (mCheckMarkerType == 1) {
            //景点或者子景点

            if (mCheckScene.getSubscenes() > 0) {
                //有子景点
                if (isClickList) {
                    goChildListPage(mCheckScene);
                } else {
                    openOrPlay();
                }
            } else {
                //没有子景点，判断景区是否有锁
                boolean isUnLook = Utils.isSceneLocked(mCheckScene.getIs_locked(), mCheckScene.getCity(),
                        mCheckScene.getId(), mCheckScene.getCountry());
                // Free scenes play straight away. Locked scenes need a login, and when the user is
                // not logged in nothing happens.
                if (mCheckScene.getIs_locked()) {
                    if (isLogin()) {
                        //判断景区是否解锁了
                        if (isUnLook) {
                            // 没有解锁
                            chickUnlockItem(mCheckScene.getCity(), Integer.parseInt(mCheckScene.getId()));
                        } else {
                            //已经解锁了
                            if (isClickList) {
                                PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
                            } else {
                                openOrPlay();
                            }
                        }
                    }
                }else{
                    if (isClickList) {
                        PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
                    } else{
                        openOrPlay();
                    }

                }
            }

        } else if (mCheckMarkerType == 3) {
            // When this fragment is hosted by one of these wrapper activities, closing the host
            // returns to the page the user came from instead of starting playback here.
            if (getActivity() instanceof FragmentInitActivity
                    || getActivity() instanceof SomeFragmentActivity) {
                getActivity().finish();
            } else {
                // The playlist is the route's audio list, and the start index is where the
                // selected item sits in it. indexOf returns -1 when the item is not in the list.
                PlayAudioUtils.playCityRouteAudio(getActivity(),
                        mRouteAudioMap.get(mCheckRouteAudio.getRoute()),
                        mRouteAudioMap.get(mCheckRouteAudio.getRoute()).indexOf(
                                mCheckRouteAudio));
            }
        }
    }

    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    private CityRouteAudioEntity mCheckRouteAudio;
    /**
     * 所有路线的文字记录
     */
    private List<CityRouteInfo> mRouteInfoList;
    /**
     * 当前播放的景点对象
     */
    private ScenicSpotResponse mCheckScene;

    public static void showQaSuccessDialog(Context context, String setId) {
        QaNoticeUnlockSuccessDialog qa = new QaNoticeUnlockSuccessDialog(context, setId);
        qa.show();
    }

    private void showLockDialog(PriceInfoEntity entity) {
        if (isLogin()) {
            // The entry code is saved before the unlock page opens so the unlock flow can tell
            // where it was started from.
            BaseApplication.getInstance().setUnlockEntry(12320);
            SceneAudioUnlockActivity.openSceneAudioUnlockPage(getActivity(), entity,
                    String.valueOf(mCityResponse.getId()), String.valueOf(mCityResponse.getCountry()), mScId);
        }
    }

    private NoticeWifiDownloadDialog mWifiNoticeDialog;

    private void showWifiNotice() {
        mWifiNoticeDialog = new NoticeWifiDownloadDialog(getActivity(),
                new NoticeWifiDownloadDialog.ClickDialogListener() {
                    @Override
                    public void clickCancel() {
                        mWifiNoticeDialog.dismiss();
                    }

                    @Override
                    public void clickDownload() {
                        // Accepting the Wi-Fi notice simulates a tap on the download-all view, so
                        // it runs the same path as a manual tap.
                        mRlDownloadAll.performClick();
                        mWifiNoticeDialog.dismiss();
                    }
                });
        mWifiNoticeDialog.show();
        // This flag is set on the application singleton so the Wi-Fi notice is recorded as already
        // shown.
        BaseApplication.getInstance().mShowWifiDialog = true;
    }

    /**
     * 下载离线地图
     */
    private void showOfflineMapDownDia() {
        // The price is captured once here; offlineMapCoin is -1.0 until it is loaded, so a dialog
        // opened earlier shows that value.
        final double offmap_price = offlineMapCoin;
        if (Utils.isUnlockMapByCityId(BaseApplication.getInstance().getModel().getId(), mCityId + "")) {
            //已解锁该城市地图
            offlineMapDown();
        } else {
            OfflineMapDialog dialog;
            double price;

            // The check is inverted: any member type other than "INDI-FREE" gets price 0, and only
            // "INDI-FREE" users are shown the offline map coin price.
            if (!"INDI-FREE".equals(BaseApplication.getInstance().getModel().getType())) {
                //判断会员是否属于免费下载
                price = 0;
            } else {
                price = offmap_price;
            }
            dialog = new OfflineMapDialog(getActivity(), price, new OfflineMapDialog.OnDialogClickListener() {
                @Override
                public void onFreeClick() {
                    offlineMapDown();
                }

                @Override
                public void onPayClick() {
                    mIScenicSpotPresenter.loadPriceInfo(getActivity(), String.valueOf(mCityResponse.getId()), 0, false);
                }

                @Override
                public void onCoinClick(double price) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        //没有登录
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // The unlock dialog only opens when the balance covers the price, for
                        // example a balance of 5 against a price of 3; otherwise the user is sent
                        // to the currency page.
                        if (BaseApplication.getInstance().getModel().getBalance() >= price) {
                            //余额不足时无法解锁
                            PriceInfo pin = new PriceInfo();
                            pin.city_name = mCityName;
                            pin.title = "解锁" + mCityName + "地图";
                            pin.price = (float) price;// 本次操作所需的金额
                            pin.productType = 9013;// 当前操作的类型
                            // The unlock type and city id are written to the application singleton
                            // before the pay dialog opens, because later payment handling reads
                            // them from there.
                            BaseApplication.getInstance().mUnlockType = 9013;// 本次操作的类型
                            //保存当前操作的城市Id到唯一实例中
                            BaseApplication.getInstance().cityId = mCityId + "";
                            UnlockPayInfoDialogUtil.showPayToUnlockDialog(getActivity(), pin.productType, pin, mCityId + "", null, true);
                        } else {
                            startActivity(new Intent(getActivity(), MyTTCurrencyActivity.class));
                        }
                    }
                }
            });
            dialog.show();
        }
    }


    /**
     * 当前城市
     */
    private int mCityId;

    private String mCityName;

    private void offlineMapDown() {
        // The same entry point works as a toggle: NO starts a download, DOING pauses it and drops
        // back to NO, and PA resumes. DONE falls through and does nothing.
        if (offLineMapStatus == OFFLINE_MAP_STATUS_NO) {
            float density = getActivity().getResources().getDisplayMetrics().density;

            mMapViewImpl.downloadOfflineMap(mCityName, mCityId, density,
                    new IMapOffLineDowListener() {

                        @Override
                        public void startProgress() {
                            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_ing);
                            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_ing);
                            ToastUtil.show(getActivity(), "开始下载");
                            // The status is set to DOING only when the map reports that progress
                            // has started, so a second tap before that still sees NO and can start
                            // another download.
                            offLineMapStatus = OFFLINE_MAP_STATUS_DOING;
                            mTvMapOffPro.setVisibility(View.VISIBLE);
                            mTvMapOffPro2.setVisibility(View.VISIBLE);
                            mTvMapOffStatus.setText("取消下载");
                            mTvMapOffStatus2.setText("取消下载");
                            mTvMapOffStatus.setTextColor(0xff666666);
                            mTvMapOffStatus2.setTextColor(0xff666666);
                        }

                        @Override
                        public void onUpdataProgress(int Progress) {
                            mTvMapOffPro.setText(Progress + "%");
                            mTvMapOffPro2.setText(Progress + "%");
                        }

                        @Override
                        public void endProgress(String msg) {
                            ToastUtil.show(getActivity(), "下载完成");
                            LogUtil.d("离线地图列表 刷新存储= " + offLineMapStatus);
                            mIvMapOffStatus.setImageResource(R.mipmap.map_offline_done);
                            mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_done);
                            mTvMapOffPro.setVisibility(View.GONE);
                            mTvMapOffPro2.setVisibility(View.GONE);
                            mIvMapOffStatus.setVisibility(View.VISIBLE);
                            mIvMapOffStatus2.setVisibility(View.VISIBLE);
                            mTvMapOffStatus.setTextColor(0xff000000);
                            mTvMapOffStatus2.setTextColor(0xff000000);
                            mTvMapOffStatus.setText("地图已下");
                            mTvMapOffStatus2.setText("地图已下");
                            // Completion is saved per city under "offline_status" plus the city
                            // id, so the done state survives leaving the page.
                            offLineMapStatus = OFFLINE_MAP_STATUS_DONE;
                            SharePreUtil.getInstance().putInt(
                                    "offline_status" + mCityId,
                                    OFFLINE_MAP_STATUS_DONE);
                        }

                        @Override
                        public void onError(String msg) {
                        }
                    });
        } else if (offLineMapStatus == OFFLINE_MAP_STATUS_DOING) {
            mMapViewImpl.pauseDownloadOfflineMap(mCityName);
            // After a pause the state is NO, not PA, so the next tap calls downloadOfflineMap
            // again rather than restartDownloadOfflineMap.
            offLineMapStatus = OFFLINE_MAP_STATUS_NO;
            updataOffmapView(offLineMapStatus);
        } else if (offLineMapStatus == OFFLINE_MAP_STATUS_PA) {
            mMapViewImpl.restartDownloadOfflineMap(mCityName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on to UMShareAPI so that share and login callbacks started from
        // this page get completed.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }


    private void showRouteInfoDialog() {
        ShowRoutInfoActivity.startActivity(getActivity(), (ArrayList<CityRouteInfo>) mRouteInfoList);
    }

    /**
     * 路线列表点击定位方法
     */
    public void clickRoute(int pos) {
        CityRouteInfo cityRouteInfo = mRouteInfoList.get(pos);

        // Only routes marked locked need a login and an unlock check; unlocked routes are centred
        // on the map at once.
        if (cityRouteInfo.isIs_locked()) {
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                //没有登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                //判断该路线是否锁定
                if (Utils.isCityRouteLocked(cityRouteInfo.isIs_locked(), cityRouteInfo.getId())) {
                    // 没有解锁，就去获取解锁相关信息
                    mIScenicSpotPresenter.loadRoutePriceInfo(cityRouteInfo.getId());
                } else {
                    moveRouteToCenter(cityRouteInfo);
                }
            }

        } else {
            moveRouteToCenter(cityRouteInfo);
        }
    }

    private void moveRouteToCenter(CityRouteInfo cityRouteInfo) {
        mMapViewImpl.moveCamera(
                cityRouteInfo.getLatitude(), cityRouteInfo
                        .getLongitude());
        expandMapNoLoad();
    }

    private CityGuideInfo mCityGuideInfo;

    private void openPDF(File file) {
        Intent intent2 = new Intent(getActivity(), ShowPDFActivity.class);
        intent2.putExtra("file_path", file.getAbsolutePath());
        intent2.putExtra("mTitleStr", mCityGuideInfo.getTitle());
        intent2.putExtra("city_id", mCityId);
        intent2.putExtra("show_download", true);
        intent2.putExtra("city", mCityResponse);
        startActivity(intent2);
    }

    public void goChildListPage(ScenicSpotResponse scenic) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", scenic);
        bundle.putParcelable("city", mCityResponse);
        int type;
        // Type 2 is used when online or when the scene is not saved; type 4 is used only when
        // offline and the scene is saved locally.
        if (NetUtils.getNetUtilsIntance().isConnected()
                || !DBUtil.isScenicSaved(scenic.getId())) {
            type = 2;
        } else {
            // 无网络且已离线保存
            type = 4;
        }
        bundle.putInt("type", type);
        List playInfo2 = DBUtil.getScenePlayInfoBySceneId(scenic.getId());
        // Saved play info is passed along only when the database returns some; otherwise the child
        // page gets no "play_info" entry.
        if (playInfo2 != null) {
            bundle.putParcelableArrayList("play_info",
                    new ArrayList<>(playInfo2));
        }
        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * 地图，参数
     */
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private boolean mSelectedCar = false;
    /**
     * 景点列表集合
     */
    private List<ScenicSpotResponse> mMapScenicList;
    private boolean mShowOnlyOneScene;
    /**
     * 当前展示的景点对象
     */
    private ScenicSpotResponse mOnlyShowScene;
    private int mCurrentIndex;
    /**
     * 起点坐标
     */
    private double mStartLongitude = 0;
    private double mStartLatitude = 0;


    /**
     * 弹出显示导航地图的dialog
     */
    private void showMapDialog() {

        ScenicSpotResponse scenicSpot;
        // In single-scene mode the shown scene is used; otherwise the list item at mCurrentIndex,
        // which must be a valid index.
        if (mShowOnlyOneScene) {
            scenicSpot = mOnlyShowScene;
        } else {
            scenicSpot = mMapScenicList.get(mCurrentIndex);
        }
        DialogUtils.showMapDialog(getActivity(), mSelectedCar,
                mStartLatitude, mStartLongitude, scenicSpot);
    }

    /**
     * 通过url调起高德地图
     *
     * @param sourceApplication 调起方标识
     * @param slat              起点纬度
     * @param slon              起点经度
     * @param sname             起点名称
     * @param dlat              终点纬度
     * @param dlon              终点经度
     * @param dname             终点名称
     * @param type              路线类型
     */
    public static String getGdMapUri(String sourceApplication,
                                     String slat, String slon, String sname,
                                     String dlat, String dlon, String dname, String type) {
        // The route type is added to the URL by concatenation after "t=", and the format string
        // uses only arguments 1 to 7. It also goes into the format pattern, so a '%' inside it
        // would break String.format.
        return String.format("amapuri://route?sourceApplication=%1$s&slat=%2$s&slon=%3$s&sname=%4$s&dlat=%5$s&dlon=%6$s&dname=%7$s&dev=0&m=0&t=" + type,
                sourceApplication, slat, slon, sname, dlat, dlon, dname, type);
    }


}
