/*
 * Drives the city-guide screen for a list of scenic spots: a route picker dialog, external
 * navigation hand-off, a PDF viewer and child scenic pages, and a bulk offline download of every
 * spot in the city. Picking a route either recenters the map or, for a locked route, sends the
 * user to login or fetches a price and shows an unlock dialog. The navigation chooser reads shared
 * state: mShowOnlyOneScene selects either mOnlyShowScene or mMapScenicList at mCurrentIndex as the
 * destination, mSelectedCar picks driving or transit, and a start latitude of exactly zero counts
 * as "no location fix". The bulk download first looks for any locked spot, then the network and a
 * saved mobile-data preference, and the label text in mTvShowDownloadState decides whether a call
 * starts a download or cancels the queued one.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotAdapter;
import com.melrevik.mjtt_an_pro.adapter.ScenicSpotViewHolder;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.events.OfflineMapListUpdataEvent;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.map.IMapOnLocationUpdateListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IScenicSpotPresenter;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.pdf.ShowPDFActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IPersonalView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotView;
import com.melrevik.mjtt_an_pro.view.IScenicSpotsTabView;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowRouteInfoDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockCartoonOrCityRoutePriceInfoDialog;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 城市攻略景点
 */
public class ScenicSpotFragment extends BaseFragment implements IScenicSpotView, RecyclerArrayAdapter.OnLoadMoreListener
        , View.OnClickListener, ScenicSpotViewHolder.OnClickUnlockItem, IScenicSpotsTabView, IPersonalView, IWXPayEntryView
        , NetWorkView.OnNetWorkListener, IUserMakOrderView, ShowRouteInfoDialog.OnClickRouteListener, NewMusicService.OnPlayingMusicListener
        , IMapOnLocationUpdateListener {

    private ScenicSpotAdapter adapter;
    private CityResponse mCityResponse;

    /**
     * Holds the id of the spot whose purchase was last started from the bulk-download dialog;
     * stays "0" until a purchase is started there.
     */
    private String mScId = "0";
    private TextView mTvShowDownloadState;
    private CityGuideInfo mCityGuideInfo;
    private int mCityId;

    private IMapView<ScenicSpotResponse, CityRouteInfo> mMapViewImpl;

    private List<ScenicSpotResponse> mMapScenicList;
    private int mCurrentIndex;

    /**
     * Chooses driving (true) or transit (false) routing when handing off to an external map app;
     * each sheet item maps it to its own mode code.
     */
    private boolean mSelectedCar = true; //是否选择的是汽车 默认是汽车 不是公交
    /**
     * When true, leaving the view posts an offline-map list refresh event.
     */
    private boolean isloginthis = false;


    private List<CityRouteInfo> mRouteInfoList;

    /**
     * When true, the map chooser navigates to mOnlyShowScene and ignores mMapScenicList and
     * mCurrentIndex.
     */
    private boolean mShowOnlyOneScene;
    private ScenicSpotResponse mOnlyShowScene;
    /**
     * Zero means no location fix yet; the navigation handlers test mStartLatitude against zero
     * before building a route.
     */
    private double mStartLongitude = 0.000000;
    private double mStartLatitude = 0.000000;
    private ShowRouteInfoDialog mCityRouteDialog;
    /**
     * Set only by the route dialog's show and dismiss listeners, so it tracks whether that dialog
     * is on screen.
     */
    private boolean mCityRouteDialogIsShow;
    private IScenicSpotPresenter mIScenicSpotPresenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK as well, so a share flow started from this screen
        // can finish its callback.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示路线信息
     */
    private void showRouteInfoDialog() {
        // A fresh dialog is built on every call, and mCityRouteDialog always points to the latest
        // one, because clickRoute dismisses through that field.
        mCityRouteDialog = new ShowRouteInfoDialog(getActivity(), mRouteInfoList);
        mCityRouteDialog.setOnClickRouteListener(this);
        mCityRouteDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mCityRouteDialogIsShow = true;
                // The entry animation runs with false while the dialog is shown and with true once
                // it is dismissed, so the two listeners mirror each other.
                cityRouteEntryAnimation(false);
            }
        });

        mCityRouteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCityRouteDialogIsShow = false;
                cityRouteEntryAnimation(true);
            }
        });

        mCityRouteDialog.show();
    }

    @Override
    public void clickRoute(int position) {
        CityRouteInfo routeInfo = mRouteInfoList.get(position);
        // The route's own lock flag is checked first; Utils.isCityRouteLocked is asked again with
        // the id, so a route the user has already unlocked is recentered rather than priced.
        if (routeInfo.isIs_locked()) {
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                // A locked route needs a logged-in user, so the dialog is closed and the login
                // screen opens instead.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                mCityRouteDialog.dismiss();
            } else {
                if (Utils.isCityRouteLocked(routeInfo.isIs_locked(), routeInfo.getId())) { //判断是否上锁
                    // The dialog stays open here so the user can pick another route if the price
                    // dialog is declined.
                    loadRoutePriceInfo(routeInfo.getId());
                } else {
                    moveRouteToCenter(routeInfo);
                    mCityRouteDialog.dismiss();
                }
            }
        } else {
            moveRouteToCenter(routeInfo);
            mCityRouteDialog.dismiss();
        }
    }

    private void moveRouteToCenter(CityRouteInfo routeInfo) {
        // Latitude goes first and longitude second, matching the order the map wrapper takes.
        mMapViewImpl.moveCamera(routeInfo.getLatitude(), routeInfo.getLongitude());
    }


    private void loadRoutePriceInfo(final String routeId) {
        try {
            // The request body is a single JSON field, for example {"route_id":"12"}, turned into
            // a request body by Utils.jsonStr2RequestBody.
            JSONObject object = new JSONObject();
            object.put("route_id", routeId);
            APIUtil.getApi().getCityRoutePrice(Utils.jsonStr2RequestBody(object.toString()))
                    .enqueue(new Callback<BaseObjResponse<PriceInfo>>() {
                        @Override
                        public void onResponse(Call<BaseObjResponse<PriceInfo>> call, Response<BaseObjResponse<PriceInfo>> response) {
                            // Answers that arrive after the fragment is detached are dropped.
                            if (!isAdded()) return;
                            if (response.isSuccessful()) {
                                // Only code 0 opens the unlock dialog; any other code from a
                                // successful HTTP reply is dropped with no message to the user.
                                if (response.body().getCode() == 0) {
                                    // 8997 is handed to the unlock dialog together with the route
                                    // id and the fetched price data.
                                    UnlockCartoonOrCityRoutePriceInfoDialog.showCityRouteUnlockPriceInfoDialog(getActivity(), routeId
                                            , response.body().getData(), 8997);
                                }
                            } else {
                                ToastUtil.show(getActivity(), getString(R.string.fail_data_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseObjResponse<PriceInfo>> call, Throwable t) {
                            if (!isAdded()) return;
                            // A reply that could not be parsed gets a data-format message; any
                            // other failure is reported as a network problem.
                            if (t instanceof JsonSyntaxException) {
                                ToastUtil.show(getActivity(), getString(R.string.fail_data_format_error));
                            } else {
                                ToastUtil.show(getActivity(), getString(R.string.fail_check_network));
                            }
                        }
                    });
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; if it is thrown, no request is sent and the
            // error is only logged.
            LogUtil.d("", e);
        }
    }

    private void openPDF(File pdfFile) {
        // The viewer gets the file path, the guide title, the city id and the city, and it is told
        // to show its download control; mCityGuideInfo must already be set or getTitle fails.
        Intent intent = new Intent(getActivity(), ShowPDFActivity.class);
        intent.putExtra("file_path", pdfFile.getAbsolutePath());
        intent.putExtra("mTitleStr", mCityGuideInfo.getTitle());
        intent.putExtra("city_id", mCityId);
        intent.putExtra("show_download", true);
        intent.putExtra("city", mCityResponse);
        startActivity(intent);
    }

    /**
     * 跳转景点列表
     */
    public void goChildListPage(ScenicSpotResponse response) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scenic", response);
        bundle.putParcelable("city", mCityResponse);
        // Type 2 is the default page mode; it is replaced by 4 below only when the device is
        // offline and the spot is stored locally.
        bundle.putInt("type", 2);
        if (!NetUtils.getNetUtilsIntance().isConnected()) {
            //没网 去离线文件中查找
            if (DBUtil.isScenicSaved(response.getId())) {
                bundle.putInt("type", 4);
            }
        }
        // Any locally stored play info is attached whatever the network state; the raw list is
        // copied into an ArrayList because the Bundle accepts only that type.
        List infos = DBUtil.getScenePlayInfoBySceneId(response.getId());
        if (infos != null) {
            bundle.putParcelableArrayList("play_info", new ArrayList<>(infos));
        }
        Intent intent = new Intent(getActivity(), ChildScenicActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * 显示的地图的dialog 选择地图
     */
    private void showMapDialog() {
        // The sheet cannot be closed by the back key or by tapping outside; each of its three
        // items repeats the same pick of destination and location check.
        new ActionSheetDialog(getActivity()).builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ScenicSpotResponse scenic;

                        if (mShowOnlyOneScene) {
                            scenic = mOnlyShowScene;
                        } else {
                            scenic = mMapScenicList.get(mCurrentIndex);
                        }

                        //如果系统安装高德地图
                        if (MapUtils.isInstallByread("com.autonavi.minimap")) {
                            // Driving passes "2" and transit passes "4" as the route type; both
                            // need a location fix, and the origin name argument is left empty.
                            if (mSelectedCar && mStartLatitude != 0.000000) {
                                String gdMapUri = getGdMapUri("美景听听", ""
                                        + mStartLatitude, "" + mStartLongitude, "", ""
                                        + scenic.getLatitude(), "" + scenic.getLongitude(), scenic.getName(), "2");
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setPackage("com.autonavi.minimap");
                                intent.setData(Uri.parse(gdMapUri));
                                startActivity(intent);
                            } else if (mStartLatitude != 0.000000) {
                                String gdMapUri = getGdMapUri("美景听听", ""
                                        + mStartLatitude, "" + mStartLongitude, "", ""
                                        + scenic.getLatitude(), "" + scenic.getLongitude(), scenic.getName(), "4");
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setPackage("com.autonavi.minimap");
                                intent.setData(Uri.parse(gdMapUri));
                                startActivity(intent);
                            } else {
                                ToastUtil.show(getActivity(), "定位失败");
                            }
                        } else {
                            ToastUtil.show(getActivity(), "请先安装高德地图!");
                        }
                    }
                }).addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ScenicSpotResponse scenic;

                        if (mShowOnlyOneScene) {
                            scenic = mOnlyShowScene;
                        } else {
                            scenic = mMapScenicList.get(mCurrentIndex);
                        }
                        //判断系统中是否有百度地图
                        if (MapUtils.isInstallByread("com.baidu.BaiduMap")) {
                            // Coordinates are joined as "latitude,longitude" strings for the
                            // navigation helper.
                            String Ldouble = scenic.getLongitude() + "";
                            String Wdouble = scenic.getLatitude() + "";
                            if (mSelectedCar && mStartLatitude != 0.000000) {
                                // The driving call gives no origin and mode 0, yet it still needs
                                // a location fix to be reached; transit passes the current
                                // position with mode 1.
                                MapUtils.goToBaiduNaviActivity(getActivity(), "", Wdouble + ","
                                        + Ldouble, 0);
                            } else if (mStartLatitude != 0.000000) {
                                MapUtils.goToBaiduNaviActivity(getActivity(), mStartLatitude + ","
                                        + mStartLongitude, Wdouble + "," + Ldouble, 1);
                            } else {
                                ToastUtil.show(getActivity(), "定位失败");
                            }
                        } else {
                            ToastUtil.show(getActivity(), "请先安装百度地图!");
                        }
                    }
                }).addSheetItem("谷歌地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ScenicSpotResponse scenic;
                        if (mShowOnlyOneScene) {
                            scenic = mOnlyShowScene;
                        } else {
                            scenic = mMapScenicList.get(mCurrentIndex);
                        }
                        if (MapUtils.isInstallByread("com.google.android.apps.maps")) {
                            String Ldouble = scenic.getLongitude() + "";
                            String Wdouble = scenic.getLatitude() + "";
                            if (mSelectedCar && mStartLatitude != 0.000000) {
                                // Only the destination and a mode (0 driving, 1 transit) are
                                // passed here; the start position is checked but not sent.
                                MapUtils.goToGoogleNavActivity(getActivity(), Wdouble, Ldouble,
                                        0);
                            } else if (mStartLatitude != 0.000000) {
                                MapUtils.goToGoogleNavActivity(getActivity(), Wdouble, Ldouble,
                                        1);
                            } else {
                                ToastUtil.show(getActivity(), "定位失败");
                            }
                        } else {
                            ToastUtil.show(getActivity(), "请先安装谷歌地图!");
                        }
                    }
                }).show();
    }

    public static String getGdMapUri(String sourceApplication, String slat, String slon, String sname, String dlat,
                                     String dlon, String dname, String dev) {
        // Builds the route URI with positional placeholders %1$s to %7$s; dev is joined into the
        // pattern after "t=" rather than filled in as an argument, so
        // getGdMapUri("app","30.1","120.2","","30.3","120.4","Lake","2") ends in
        // "&dname=Lake&dev=0&m=0&t=2", and the extra eighth argument is ignored by String.format.
        return String.format("androidamap://route?sourceApplication=%1$s&slat=%2$s&slon=%3$s" + "&sname=%4$s&dlat"
                        + "=%5$s&dlon=%6$s&dname=%7$s&dev=0&m=0&t=" + dev, sourceApplication, slat, slon, sname, dlat, dlon,
                dname, dev);
    }

    /**
     * Blocks the bulk download while any spot in the adapter is still locked; an empty list passes
     * straight through to the network check.
     */
    private void getCanDownloadAll() {
        boolean canDownload = true;
        List<ScenicSpotResponse> all = adapter.getAllData();
        for (final ScenicSpotResponse l : all) {
            // The first locked spot found opens a purchase dialog and stops the scan, so later
            // locked spots are not reported.
            if (Utils.isSceneLocked(l.getIs_locked(), l.getCity(), l.getId(), l.getCountry())) {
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
                        // The fast-click guard stops a double tap from starting two price
                        // requests.
                        if (!Utils.isFastClick()) {
                            mScId = l.getId();
                            // The spot id is parsed as an int here, so an id that is not numeric
                            // throws NumberFormatException.
                            mIScenicSpotPresenter.loadPriceInfo(getActivity(), String.valueOf(mCityResponse.getId()),
                                    Integer.parseInt(l.getId()), false);
                        }
                    }
                }).show();
                canDownload = false;
                break;
            }
        }

        if (canDownload) {
            boolean isWifiNet = NetUtils.getNetUtilsIntance().isWifi(getActivity());
            // A saved preference lets a download start on mobile data without asking again; it
            // defaults to false.
            boolean isAllowedDown = SharePreUtil.getInstance().getBoolean("key_is_type_mobile", false);
            if (isWifiNet || isAllowedDown) {
                startDownload();    //wifi或者允许 执行download方法
            } else {
                showNetStatusNotice();  //移动网络且不允许 提示
            }
        }
    }

    /**
     * 不是wifi的提醒
     */
    private void showNetStatusNotice() {
        new ActionSheetDialog(getActivity()).builder().setTitle("当前不是wifi网络环境\n是否使用移动流量下载？").setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("继续", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Choosing to continue saves the mobile-data permission, so
                        // getCanDownloadAll goes straight to the download next time; the cancel
                        // item only closes the sheet.
                        SharePreUtil.getInstance().putBoolean("key_is_type_mobile", true);
                        ToastUtil.showInCenter(getActivity(), "已允许\n在3G/4G环境下使用流量下载");
                        startDownload();
                    }
                }).setCancelTextColor(ActionSheetDialog.SheetItemColor.Blue).show();
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        LogUtil.d("开始下载 startDownload...");

        List<OfflineFileEntity> entities = DBUtil.getWaitDownloadEntityByCityId(mCityResponse.getId());

        boolean needToApi = true;
        // The button label is used as the state: "取消下载" means a download is queued or running, so
        // this call cancels it instead of starting one.
        if (mTvShowDownloadState.getText().toString().equals("取消下载")) {
            needToApi = false;
            for (OfflineFileEntity e : entities) {
                // Queued entries are removed from the database first; the second loop still walks
                // the same in-memory list to stop whichever one is downloading.
                DBUtil.deleteHadDownloadItem(e);
            }

            for (OfflineFileEntity e : entities) {
                if (DownloadOfflinePackageUtil.getInstance().isScenicDownloading(String.valueOf(e.getId()))) {
                    DownloadOfflinePackageUtil.getInstance().cancelCurrentDownload();
                }
            }

            // The application context is used for the toast so that it does not hold on to this
            // fragment's activity.
            ToastUtil.show(BaseApplication.getInstance(), "取消下载");
            DownloadOfflinePackageUtil.getInstance().updateDownloadSize();
            DownloadOfflinePackageUtil.getInstance().updatePage();
        }
        // The label is read again here, after any cancel, and handed to updateDownloadStatus to
        // change the button state.
        updateDownloadStatus(mTvShowDownloadState.getText().toString());
        if (needToApi) {
            // The city id is passed both as a string and as an int, with type 2 and no extra
            // callback.
            DownloadOfflinePackageUtil.getInstance().getDownloadUrlById(getActivity(), String.valueOf(mCityResponse.getId()),
                    2, mCityResponse.getId(), null);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The refresh event is posted after the view is torn down and only when the flag was set
        // during this view's life.
        if (isloginthis) {
            EventBus.getDefault().post(new OfflineMapListUpdataEvent(1));
        }
        if (mMapViewImpl != null) {
            // The map wrapper is given the low-memory, stop and destroy-view calls in that order,
            // each tagged with this fragment's class; it is skipped if the map was never created.
            mMapViewImpl.onLowMemory(ScenicSpotFragment.class);
            mMapViewImpl.onStop(ScenicSpotFragment.class);
            mMapViewImpl.onDestroyView(ScenicSpotFragment.class);
        }
    }
}
