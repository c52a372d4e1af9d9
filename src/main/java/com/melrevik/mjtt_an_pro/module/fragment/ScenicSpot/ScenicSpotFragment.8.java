/*
 * Shows one city's scenic spots, routes and guide material on a map, and handles the flows behind
 * them: city check-in state, Q&A audio download or playback, scene and route audio playback,
 * offline map download, and the unlock or payment dialogs. Presenter and map callbacks (the
 * implemented view and listener interfaces) feed results into shared fields such as mCityId,
 * mCityName, mCityResponse, mCheckScene and offLineMapStatus. Click handlers then read those
 * fields. So mCityResponse, qaAudioInfo, qaDataBean, mRouteInfoList and mCityGuideInfo must be set
 * before the methods that use them run. The offline map button is a small state machine kept in
 * offLineMapStatus and driven by IMapOffLineDowListener callbacks.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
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
import com.melrevik.mjtt_an_pro.module.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.module.MyTTCurrencyActivity;
import com.melrevik.mjtt_an_pro.module.Pdf.ShowPDFActivity;
import com.melrevik.mjtt_an_pro.module.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.module.SceneAudioUnlockActivity;
import com.melrevik.mjtt_an_pro.module.ShowRoutInfoActivity;
import com.melrevik.mjtt_an_pro.module.fragment_ac.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.module.fragment_ac.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.CityDianliangDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeWifiDownloadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.OfflineMapDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.QaNoticeUnlockSuccessDialog;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.xutils.common.util.LogUtil;

public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener,
        View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView,
        NetWorkView.OnNetWorkListener, IUserMakOrderView, NewMusicService.OnPlayingMusicListener, IMapOnLocationUpdateListener {

    /**
     * playAudio acts only on 1 (a scene marker, reading mCheckScene) and 3 (a route audio entry,
     * reading mCheckRouteAudio); any other value does nothing there.
     */
    private int mCheckMarkerType;
    private ScenicSpotResponse mCheckScene;
    private IScenicSpotPresenter mIScenicSpotPresenter;
    private ImageView mIvMapOffStatus,mIvMapOffStatus2;
    private TextView mTvMapOffStatus,mTvMapOffStatus2;
    private int mCityId;
    private String mCityName;
    private TextView mTvMapOffPro,mTvMapOffPro2;
    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;
    private IScenicSpotsTabPresenter mIScenicSpotsTabPresenter;
    /**
     * Offline map states: a tap moves NO to a download, startProgress sets DOING, a tap while
     * DOING pauses and returns to NO, and endProgress sets DONE. These are public static but not
     * final.
     */
    public static int OFFLINE_MAP_STATUS_NO = 0;
    public static int OFFLINE_MAP_STATUS_DOING = 1;
    public static int OFFLINE_MAP_STATUS_DONE = 2;
    public static int OFFLINE_MAP_STATUS_PA = 3;
    private int offLineMapStatus = OFFLINE_MAP_STATUS_NO;
    private List<CityRouteInfo> mRouteInfoList;
    private CityGuideInfo mCityGuideInfo;
    /**
     * Keyed by CityRouteAudioEntity.getRoute(); the order of each list is the play queue order
     * used by playAudio.
     */
    private Map<String, List<CityRouteAudioEntity>> mRouteAudioMap;
    private CityRouteAudioEntity mCheckRouteAudio;
    /**
     * Passed as the last argument when opening the scene unlock page; it starts as "0".
     */
    private String mScId = "0";
    /**
     * Starts at -1 and is the coin price offered in the offline map dialog for INDI-FREE accounts.
     */
    private double offlineMapCoin = -1;
    private LinearLayout llAownloadAll;
    private NoticeWifiDownloadDialog mWifiNoticeDialog;
    private CityResponse mCityResponse;
    private QAAudioInfo qaAudioInfo;
    private PageQaPayInfo pageQaPayInfo;
    private PlayQaPagInfo.DataBean qaDataBean;
    private TextView qa_unlock_voice,tv_sc_dl;
    private ImageView qa_voice;

    /**
     * Needs mCityResponse non-null. The first dialog shows the city name and image, and its go
     * action opens a second dialog with an empty image and no listener.
     */
    @Override
    public void addCityFootSuccess() {
        new CityDianliangDialog(getActivity(), mCityResponse.getName(), mCityResponse.getImage(), new CityDianliangDialog.OnDialogClickListener() {
            @Override
            public void onGoClick() {
                new CityDianliangDialog(getActivity(), mCityResponse.getName(), "", null).show();
            }
        }).show();
    }

    /**
     * Compares the stored last current city with mCityId. Example: hasItem false, stored id 12 and
     * mCityId 12 gives an enabled "打卡" button; with mCityId 30 the button is hidden. When hasItem
     * is true the button is always shown as "已点亮" and disabled.
     */
    @Override
    public void hasCityFootSuccess(boolean hasItem) {//有或没有点亮城市
        CityResponse cityResponse = (CityResponse) SharePreUtil.getInstance().getObject("last_current_city_entity", CityResponse.class);
        tv_sc_dl.setVisibility(View.VISIBLE);
        if (hasItem) {
            tv_sc_dl.setText("已点亮");
            tv_sc_dl.setEnabled(false);
        } else {
            if(cityResponse !=null && cityResponse.getId() == mCityId){
                tv_sc_dl.setVisibility(View.VISIBLE);
                tv_sc_dl.setText("打卡");
                tv_sc_dl.setEnabled(true);
            } else {
                tv_sc_dl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same visibility rule as the one-argument overload, whatever count and total are.
     */
    @Override
    public void hasCityFootSuccess(boolean hasItem, int count, int total) {
        CityResponse cityResponse = (CityResponse) SharePreUtil.getInstance().getObject("last_current_city_entity", CityResponse.class);
        if (hasItem) {
            tv_sc_dl.setVisibility(View.VISIBLE);
            tv_sc_dl.setText("已点亮");
            tv_sc_dl.setEnabled(false);
        } else {
            if (cityResponse != null && cityResponse.getId() == mCityId) {
                tv_sc_dl.setVisibility(View.VISIBLE);
                tv_sc_dl.setText("打卡");
                tv_sc_dl.setEnabled(true);
            } else {
                tv_sc_dl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs qaAudioInfo, qaDataBean and qa_unlock_voice to be set; pageQaPayInfo may be null.
     * Builds one QAAudioEntity, then plays it or starts downloading its image and audio for
     * mCityId.
     */
    private void downloadAndOpen(){
        QAAudioEntity qaAudioEntity = new QAAudioEntity();
        qaAudioEntity.setName(mCityName);
        qaAudioEntity.setAudio(qaAudioInfo.getAudio());
        qaAudioEntity.setImage(qaAudioInfo.getImage());
        if (pageQaPayInfo != null) {
            // Duration holds the negated Q&A count, for example 8 becomes -8; it keeps the entity
            // default when pageQaPayInfo is null.
            qaAudioEntity.setDuration(-pageQaPayInfo.getData().getTotal().getQa_count());
        }
        qaAudioEntity.setVersion(qaAudioInfo.getVersion());
        qaAudioEntity.setSize((float) qaAudioInfo.getSize());
        qaAudioEntity.setSetId("" + qaDataBean.getSet_id());
        // The button's current text decides the branch, so whatever sets qa_unlock_voice's text
        // controls play versus download.
        if (qa_unlock_voice.getText().toString().equals("播放音频")){//播放
            PlayAudioUtils.playQAAudio(getActivity(), qaAudioEntity);
        } else {
            // The icon is switched to the downloading state before the presenter call, so the
            // change shows even if the download reports back later.
            qa_voice.setImageResource(R.drawable.ic_sc_lock_voice_dow);
            mIScenicSpotsTabPresenter.downloadImgAndAudio(mCityId, qaAudioEntity, qaAudioInfo.getImage(), qaAudioInfo.getAudio());
        }
    }

    /**
     * If the music service already holds a player, this opens the playback screen for what is
     * loaded; otherwise it starts mCheckScene itself.
     */
    private void openOrPlay() {
        //打开播放页面
        if (BaseApplication.getInstance().getMusicService().mPlayer != null) {
            Intent intent = new Intent(getActivity(), PlayAudioActivity.class);
            startActivity(intent);
        } else {
            PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
        }
    }

    /**
     * needJumpToChildFragment true means scenes with subscenes open their child list and leaf
     * scenes start playing directly; false routes both through openOrPlay. Paid scenes also need
     * login, and if the user is not logged in nothing happens here.
     */
    private void playAudio(boolean needJumpToChildFragment) {
        if (mCheckMarkerType == 1) {//景点
            if (mCheckScene.getSubscenes() > 0) {
                //有子列表
                if (needJumpToChildFragment) {
                    goChildListPage(mCheckScene);
                } else {
                    openOrPlay();
                }
            } else {
                // Combines the scene's paid flag with its city, id and country; the result matters
                // only when getIs_locked() is true.
                boolean isSceneLocked = Utils.isSceneLocked(mCheckScene.getIs_locked(), mCheckScene.getCity(), mCheckScene.getId(), mCheckScene.getCountry());
                if (mCheckScene.getIs_locked()) {//收费
                    if (isLogin()) {
                        if (!isSceneLocked) {
                            if (needJumpToChildFragment) {
                                PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
                            } else {
                                openOrPlay();
                            }
                        } else {
                            // The scene id is a String parsed with Integer.parseInt, so a
                            // non-numeric id throws NumberFormatException here.
                            chickUnlockItem(mCheckScene.getCity(), Integer.parseInt(mCheckScene.getId()));
                        }
                    }
                } else {
                    //免费
                    if (needJumpToChildFragment) {
                        PlayAudioUtils.playSceneAudio(getActivity(), mCheckScene, false);
                    } else {
                        openOrPlay();
                    }
                }
            }
        } else if (mCheckMarkerType == 3) {//线路音频
            // Inside these two host activities, the route case only closes the host; elsewhere it
            // plays the route's list from the selected entry.
            if (getActivity() instanceof FragmentInitActivity || getActivity() instanceof SomeFragmentActivity) {
                getActivity().finish();
            } else {
                // Example: the route list is [a, b, c] and b is selected, so playback starts at
                // index 1.
                PlayAudioUtils.playCityRouteAudio(getActivity(), mRouteAudioMap.get(mCheckRouteAudio.getRoute()), mRouteAudioMap.get(mCheckRouteAudio.getRoute()).indexOf(mCheckRouteAudio));
            }
        }
    }

    /**
     * Static helper, so it can be called with any Context without an instance of this fragment.
     */
    public static void showQaSuccessDialog(Context context, String title) {
        new QaNoticeUnlockSuccessDialog(context, title).show();
    }

    private void showLockDialog(PriceInfoEntity entity) {
        if (isLogin()) {
            // Records the unlock entry code on the application before opening the unlock page,
            // using mCityResponse's id and country.
            BaseApplication.getInstance().setUnlockEntry(12320);
            SceneAudioUnlockActivity.openSceneAudioUnlockPage(getActivity(), entity, String.valueOf(mCityResponse.getId()), String.valueOf(mCityResponse.getCountry()), mScId);
        }
    }

    private void showWifiNotice() {
        // Download reuses llAownloadAll's own click handler through performClick, so both paths
        // run the same download logic.
        mWifiNoticeDialog = new NoticeWifiDownloadDialog(getActivity(), new NoticeWifiDownloadDialog.ClickDialogListener() {
            @Override
            public void clickCancel() {
                mWifiNoticeDialog.dismiss();
            }

            @Override
            public void clickDownload() {
                llAownloadAll.performClick();
                mWifiNoticeDialog.dismiss();
            }
        });
        mWifiNoticeDialog.show();
        // The application flag is set as soon as the dialog shows, whichever button the user later
        // picks.
        BaseApplication.getInstance().mShowWifiDialog = true;
    }

    private void showOfflineMapDownDia() {
        double offPrice = this.offlineMapCoin;
        // If the map is already unlocked for this user and city, the dialog is skipped and the
        // download starts at once.
        if (Utils.isUnlockMapByCityId(BaseApplication.getInstance().getModel().getId(), mCityId + "")) {
            offlineMapDown();
        } else {
            // The price shown stays offlineMapCoin only for INDI-FREE accounts; every other type
            // is offered 0.
            if ("INDI-FREE".equals(BaseApplication.getInstance().getModel().getType())){
                offPrice = offPrice;
            }else {
                offPrice = 0;
            }
            new OfflineMapDialog(getActivity(), offPrice, new OfflineMapDialog.OnDialogClickListener() {
                @Override
                public void onFreeClick() {
                    offlineMapDown();
                }

                @Override
                public void onPayClick() {
                    // Loads the city's price info through the presenter with 0 and false as the
                    // remaining arguments.
                    mIScenicSpotPresenter.loadPriceInfo(getActivity(), String.valueOf(mCityResponse.getId()), 0,false);
                }

                @Override
                public void onCoinClick(double offPrice) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // Example: a balance of 10 against a price of 12 opens
                        // MyTTCurrencyActivity instead of the pay dialog.
                        if (BaseApplication.getInstance().getModel().getBalance() >= offPrice) {
                            PriceInfo priceInfo = new PriceInfo();
                            priceInfo.city_name = mCityName;
                            priceInfo.title = "解锁" + mCityName + "地图";
                            priceInfo.price = (float) offPrice;
                            priceInfo.productType = 9013;
                            // The same product type and city id are stored on the application
                            // before the pay dialog opens.
                            BaseApplication.getInstance().mUnlockType = 9013;
                            BaseApplication.getInstance().cityId = mCityId+"";
                            UnlockPayInfoDialogUtil.showPayToUnlockDialog(getActivity(), priceInfo.productType, priceInfo, mCityId + "", null, true);
                        } else {
                            startActivity(new Intent(getActivity(), MyTTCurrencyActivity.class));
                        }
                    }
                }
            }).show();
        }
    }

    private void offlineMapDown() {
        // Without a map implementation, taps on the offline map button do nothing; in the DONE
        // state they do nothing either.
        if (mMapViewImpl == null) {
            return;
        }
        if (offLineMapStatus == OFFLINE_MAP_STATUS_NO) {
            // Screen density is passed to the map implementation along with the city name and id.
            float density = getActivity().getResources().getDisplayMetrics().density;
            mMapViewImpl.downloadOfflineMap(mCityName, mCityId, density, new IMapOffLineDowListener() {
                @Override
                public void startProgress() {
                    mIvMapOffStatus.setImageResource(R.mipmap.map_offline_ing);
                    mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_ing);
                    updateMapOffStatus2(true);
                    ToastUtil.show(getActivity(), "开始下载");
                    // The status becomes DOING only in this callback, so a second tap before
                    // startProgress arrives calls downloadOfflineMap again.
                    offLineMapStatus = OFFLINE_MAP_STATUS_DOING;
                    mTvMapOffPro.setVisibility(View.VISIBLE);
                    mTvMapOffPro2.setVisibility(View.VISIBLE);
                    mTvMapOffStatus.setText("取消下载");
                    mTvMapOffStatus2.setText("取消下载");
                    mTvMapOffStatus.setTextColor(0xff666666);
                    mTvMapOffStatus2.setTextColor(0xff666666);
                }

                @Override
                public void onError(String message) {

                }

                @Override
                public void onUpdataProgress(int progress) {
                    // Shows the raw progress value as a percentage on both progress labels, for
                    // example 45 as "45%".
                    mTvMapOffPro.setText(progress + "%");
                    mTvMapOffPro2.setText(progress + "%");
                }

                @Override
                public void endProgress(String message) {
                    ToastUtil.show(getActivity(), "下载完成");
                    LogUtil.d("离线地图列表 刷新存储= " + offLineMapStatus);
                    mIvMapOffStatus.setImageResource(R.mipmap.map_offline_done);
                    mIvMapOffStatus2.setImageResource(R.mipmap.map_offline_done);
                    updateMapOffStatus2(false);
                    mTvMapOffPro.setVisibility(View.GONE);
                    mTvMapOffPro2.setVisibility(View.GONE);
                    mIvMapOffStatus.setVisibility(View.VISIBLE);
                    mIvMapOffStatus2.setVisibility(View.VISIBLE);
                    mTvMapOffStatus.setTextColor(0xff000000);
                    mTvMapOffStatus2.setTextColor(0xff000000);

                    mTvMapOffStatus.setText("地图已下");
                    mTvMapOffStatus2.setText("地图已下");
                    offLineMapStatus = OFFLINE_MAP_STATUS_DONE;
                    // Only completion is saved, under "offline_status" plus the city id, for
                    // example offline_status12; pausing saves nothing.
                    SharePreUtil.getInstance().putInt("offline_status" + mCityId, OFFLINE_MAP_STATUS_DONE);
                }
            });
        } else if (offLineMapStatus == OFFLINE_MAP_STATUS_DOING) {
            // After a pause the status is back to NO, so the next tap takes the downloadOfflineMap
            // branch, not the restart branch.
            mMapViewImpl.pauseDownloadOfflineMap(mCityName);
            offLineMapStatus = OFFLINE_MAP_STATUS_NO;
            updataOffmapView(offLineMapStatus);
        } else if (offLineMapStatus == OFFLINE_MAP_STATUS_PA) {
            mMapViewImpl.restartDownloadOfflineMap(mCityName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so its share and login callbacks can
        // finish.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    private void showRouteInfoDialog() {
        // The cast needs mRouteInfoList to really be an ArrayList; any other List type throws
        // ClassCastException.
        ShowRoutInfoActivity.startActivity(getActivity(), (ArrayList<CityRouteInfo>) mRouteInfoList);
    }

    /**
     * position indexes mRouteInfoList directly. A locked route asks for login first; once logged
     * in, a route still locked for this user loads its price through the presenter, and any other
     * route is centred on the map.
     */
    public void clickRoute(int position) {
        CityRouteInfo entity = mRouteInfoList.get(position);
        if (entity.isIs_locked()) {
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                boolean isLocked = Utils.isCityRouteLocked(entity.isIs_locked(), entity.getId());
                if (isLocked) {
                    mIScenicSpotPresenter.loadRoutePriceInfo(entity.getId());
                } else {
                    moveRouteToCenter(entity);
                }
            }
        } else {
            moveRouteToCenter(entity);
        }
    }

    private void moveRouteToCenter(CityRouteInfo entity) {
        // Moves the camera to the route's coordinates, then expands the map without reloading its
        // data.
        mMapViewImpl.moveCamera(entity.getLatitude(), entity.getLongitude());
        expandMapNoLoad();
    }

    private void openPDF(File file) {
        //打开PDF预览页
        Intent intent = new Intent(getActivity(), ShowPDFActivity.class);
        // Needs mCityGuideInfo and mCityResponse set; the PDF page gets the file path, guide
        // title, city id, the show_download flag and the whole city object.
        intent.putExtra("file_path", file.getAbsolutePath());
        intent.putExtra("mTitleStr", mCityGuideInfo.getTitle());
        intent.putExtra("city_id", mCityId);
        intent.putExtra("show_download", true);
        intent.putExtra("city", mCityResponse);
        startActivity(intent);
    }

}
