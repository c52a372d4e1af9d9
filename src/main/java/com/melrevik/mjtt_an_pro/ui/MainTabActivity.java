/*
 * Runs the app's main screen: four tab fragments under a bottom tab bar, a mini play bar for
 * audio, and a shortcut bar to AI search. A presenter is built with this activity as its view, and
 * its callbacks drive the update prompt, the ad popup, the default city, nearby city and scene
 * dialogs, and the unread letter badge. Location comes from the platform's last known fix and from
 * an AMap client, and both feed initLocation(lat, lng, city). That method keeps at most one fix
 * per 5 seconds, stores GPS-converted coordinates in BaseApplication, and asks the presenter for
 * the nearby city first and nearby scenes after that. Other screens steer it through EventBus
 * events handled on the main thread, and onDestroy undoes the registrations made in onCreate.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.MapsInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.base.BaseMainFragment;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.HomeAdvertiseEntity;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.events.GoNearCityEvent;
import com.melrevik.mjtt_an_pro.events.LoadNearCityEvent;
import com.melrevik.mjtt_an_pro.events.LoadPrivateMsgEvent;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;
import com.melrevik.mjtt_an_pro.events.NoticeCityBagShowEvent;
import com.melrevik.mjtt_an_pro.events.NoticeCurrentCityNameEvent;
import com.melrevik.mjtt_an_pro.events.NoticeNetworkChangeEvent;
import com.melrevik.mjtt_an_pro.events.NoticeShowCurrentCityEvent;
import com.melrevik.mjtt_an_pro.events.OnMainRestarEvent;
import com.melrevik.mjtt_an_pro.events.ReceivePushEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadSizeEvent;
import com.melrevik.mjtt_an_pro.events.ReloadUserInfoEvent;
import com.melrevik.mjtt_an_pro.events.StartTargetFragmentEvent;
import com.melrevik.mjtt_an_pro.events.StopMediaPlayEvent;
import com.melrevik.mjtt_an_pro.events.StopMediaPlayerEvent;
import com.melrevik.mjtt_an_pro.events.UploadListenerHistoryEvent;
import com.melrevik.mjtt_an_pro.events.UploadPlayPeriodEvent;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadFragment;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.ui.activity.imageSearch.AISearchActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.SecondTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.FirstTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.FourthTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.UserCenterFragment;
import com.melrevik.mjtt_an_pro.module.fragment.third.ThirdTabFragment;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IMainTabPresenter;
import com.melrevik.mjtt_an_pro.presenter.IMainTabPresenterImpl;
import com.melrevik.mjtt_an_pro.reciver.NetworkChangedReceiver;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.DefaultCityEntity;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.NearSceneResponse;
import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.AnalyticUtil;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.DownloadApkUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UMAnalyticUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.VersionUpdateUtil;
import com.melrevik.mjtt_an_pro.view.IMainTabView;
import com.melrevik.mjtt_an_pro.wight.BottomBarTab;
import com.melrevik.mjtt_an_pro.wight.dialog.AlertDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChangeCityDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.CityDianliangDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.GetRewardDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.GiveFavourableCommentDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.HomeAdvertiseDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeOpenNearSceneDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNeedPermissionDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowUpdateInfoDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Acts as its own click handler, music-service listener, back-to-first listener and AMap location
 * listener, so all of these callbacks share the fields below.
 */
public class MainTabActivity extends BaseActivity implements IMainTabView, BaseMainFragment.OnBackToFirstListener,
        NewMusicService.OnPlayingMusicListener, View.OnClickListener, AMapLocationListener {
    /**
     * Plays only the bundled welcome clip. playOrStopWelcome creates a new one each time it
     * starts, and onPlayingMusic stops and drops a playing one when the music service starts a
     * track.
     */
    public MediaPlayer mediaPlayer;
    private ImageView mIvPlayImg;
    private ImageView mIvChangeStatus;
    /**
     * Loaded on first use by changeImgRotateStatus and reused for every later start of the
     * rotation.
     */
    private Animation mRotateAnimation;
    private ServiceConnection mServiceConnection;
    private TextView dwCount;
    private TextView childScCount;
    /**
     * These four values are the indices into mFragments and the values held in mCurrentPosition
     * and mLastPosition.
     */
    public static final int FIRST = 0;    // 美景
    public static final int SECOND = 1;   // 广播
    public static final int THIRD = 2;    // 下载
    public static final int FOURTH = 3;   // 我
    /**
     * Request code for AISearchActivity. onActivityResult treats only 547 specially, so this code
     * is passed on to UMShareAPI.
     */
    public static final int OPEN_SEARCH_PAGE = 0x2342;   // 跳转到搜索界面
    /**
     * Filled in onCreate, either with new instances or with the ones the fragment library
     * restored, before initView reads them through changeTabSelect.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    private IMainTabPresenter mPresenter;
    public boolean mForceUpdate = false;
    private RelativeLayout mRlPlayBar;
    private LinearLayout fl_ai_bar;
    /**
     * changeTabSelect shows mFragments[mCurrentPosition], hides mFragments[mLastPosition], then
     * copies current into last.
     */
    public int mCurrentPosition = FIRST;
    private int mLastPosition = FIRST;
    /**
     * Counts consecutive misses of the platform last-known-location lookup. getLocationLL retries
     * while it stays below 5 and resets it to 0 on a hit.
     */
    int lastKnownMissCount = 0;
    /**
     * Becomes true after the first runtime permission request from the AI bar. Later taps without
     * the permissions show ShowNeedPermissionDialog instead of asking again.
     */
    private boolean reqPermission = false;
    /**
     * Updated only from RefreshDownloadSizeEvent and read through getmDownloadSize.
     */
    private int mDownloadSize = 0;
    private BottomBarTab mHomeTab;
    private BottomBarTab mRadioTab;
    private BottomBarTab mDownloadTab;
    private BottomBarTab mUserCenterTab;
    private View mLlTab;
    private HomeAdvertiseDialog mAdvertiseDialog;

    /**
     * Returns the raw coordinate last passed to initLocation, before the GPS conversion that
     * BaseApplication stores. It stays 0 until the first fix.
     */
    public double getLatitude() {
        return latitude;
    }

    private double latitude;

    public double getLongitude() {
        return longitude;
    }

    private double longitude;
    private NetworkChangedReceiver mNetworkChangedReceiver;
    private ShowUpdateInfoDialog mUpdateInfoDialog;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * In seconds. initLocation() multiplies it by 1000, so 2 gives AMap a 2000 ms interval.
     */
    private int mRefreshInterval = 2;
    private ChangeCityDialog dialog;
    private NoticeOpenNearSceneDialog mNoticeNearSceneDialog;
    /**
     * Connectivity at creation. The first NetworkConnectEvent that asks for a reload flips it to
     * true and restarts location, and later events find it already true.
     */
    private boolean mOldNetStatus;

    private Dialog mGiveFavourDialog;
    /**
     * onResume shows GetRewardDialog when this is non-empty and the user is logged in, then clears
     * it so the dialog appears once.
     */
    private String mCommentRewardInfo; // 积分信息
    /**
     * Created together by statTimer. They are cancelled and set to null when the rating dialog is
     * dismissed, and cancelled again in onDestroy if still present.
     */
    private TimerTask mTimerTask;
    private Timer mTimer;
    public boolean mDownloadShowBack;
    /**
     * False until a nearby city has loaded. While false, initLocation asks for the nearby city;
     * after that it asks for nearby scenes. A refresh event and a reconnect set it back to false.
     */
    private boolean mLoadNearScene;
    /**
     * Set when a LoadNearCityEvent needs a location that is not known yet. The next accepted fix
     * then calls goNearCity(null, false) once instead of the normal nearby-city load.
     */
    private boolean mAfterGetPermissionLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        // App-level startup calls run before the layout exists because they do not touch this
        // activity's views.
        VersionUpdateUtil.bindDownloadDataWithUser(this);
        BaseApplication.getInstance().sendFindPwdAuthCode();
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        setContentView(R.layout.activity_main_tab);
        // Registration with AppManager lets setCurrentFragment compare itself with
        // currentActivity(). onDestroy removes it again with finishActivity.
        AppManager.getAppManager().addActivity(this);

        // Read before the receiver is registered, so a later NetworkConnectEvent can tell whether
        // the app started offline.
        mOldNetStatus = NetUtils.getNetUtilsIntance().isConnected(this);
        registerNetWorkChangedReceiver();
        // The presenter reports back through the IMainTabView methods of this class, such as
        // getUpdateInfoSuccess and loadNearCitySuccess.
        mPresenter = new IMainTabPresenterImpl(this);
        // Leads to noticeFavourableSuccess(delay), which arms the rating dialog timer in
        // statTimer.
        mPresenter.noticeFavourableComment();
        // Binds the music service only if BaseApplication has none yet. PlayServiceConnection
        // stores the service once it connects.
        checkService();
        NewMusicService.addListener(this);
        // EventBus is registered before the fragments exist, so tab-switching events must not
        // arrive before initView runs.
        EventBus.getDefault().register(this);

        // On a fresh start the four roots are loaded into fl_container with FIRST shown and the
        // others added hidden.
        if (savedInstanceState == null) {
            mFragments[FIRST] = FirstTabFragment.newInstance();
            mFragments[SECOND] = SecondTabFragment.newInstance();
            mFragments[THIRD] = ThirdTabFragment.newInstance();
            mFragments[FOURTH] = FourthTabFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_container, FIRST, mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用,也可以通过getSupportFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[FIRST] = findFragment(FirstTabFragment.class);
            mFragments[SECOND] = findFragment(SecondTabFragment.class);
            mFragments[THIRD] = findFragment(ThirdTabFragment.class);
            mFragments[FOURTH] = findFragment(FourthTabFragment.class);
        }
        // Removes the saved upload image directory before the UI is built.
        deleteFile();
        // Must follow the fragment setup because changeTabSelect calls showHideFragment on
        // mFragments entries.
        initView();
        // The default city comes back in loadDefaultCitySuccess, which seeds the saved last-opened
        // city only when none is stored.
        mPresenter.getDefaultCity();
        // The result arrives in getUpdateInfoSuccess, which also decides whether the ad popup
        // loads. onResume requests this again on every resume.
        mPresenter.getUpdateInfo(this);

        // Private letters and listening history belong to an account, so they load only when
        // logged in.
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mPresenter.loadPrivateLetterList(this);
            mPresenter.uploadListenerInfo(false);
        }

        // Offline packages start downloading on their own only on Wi-Fi. On mobile data,
        // showNetworkChange asks the user first.
        if (NetUtils.getNetUtilsIntance().isWifi(this)) {
            DownloadOfflinePackageUtil.getInstance().startDownloadService(this);
        }
        // Location starts last, after the presenter and views exist, because fixes go straight to
        // the presenter and to mLlTab.
        startLocation();
    }

    /**
     * Keeps the stored last-opened city unless it is missing or has an empty name. In that case it
     * stores a CityResponse built from the server's default city. Either way the radio tab label
     * shows the chosen city name.
     */
    private void initLastCityInfo(DefaultCityEntity defaultCityEntity) {
        CityResponse lastCityEntity = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
        if (lastCityEntity == null || TextUtils.isEmpty(lastCityEntity.getName())) {
            CityResponse cityEntity = new CityResponse();
            cityEntity.setId(defaultCityEntity.getId());
            cityEntity.setName(defaultCityEntity.getName());
            cityEntity.setCountry_name(defaultCityEntity.getCountry_name());
            SharePreUtil.getInstance().saveObject("home_open_last_city_info", cityEntity);
            setBottomCityLabel(defaultCityEntity.getName());
        } else {
            setBottomCityLabel(lastCityEntity.getName());
        }
    }


    /**
     * Listens for connectivity broadcasts so NetworkChangedReceiver can react to network changes.
     * onDestroy unregisters the same instance.
     */
    private void registerNetWorkChangedReceiver() {
        mNetworkChangedReceiver = new NetworkChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From SDK 31 the overload that takes flags is used with RECEIVER_EXPORTED. Older
        // platforms use the two-argument form.
        if (Build.VERSION.SDK_INT >= 31) {
            registerReceiver(mNetworkChangedReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mNetworkChangedReceiver, filter);
        }
    }

    // 弹好评提示
    private void statTimer(int delay) {
        Log.d("AppConfigEntity", "AppConfigEntity----statTimer");
        // Both buttons store the "don't show again" checkbox state, and store the current time
        // only when it is checked. The go-comment button then opens the app market.
        mGiveFavourDialog = new GiveFavourableCommentDialog(this, R.style.MyDialogStyle, new GiveFavourableCommentDialog.ClickListener() {
            @Override
            public void onClickCancel(boolean isCheck) {
                SharePreUtil.getInstance().putBoolean("show_favourite_check", isCheck);
                if (isCheck) {
                    SharePreUtil.getInstance().putLong("show_favourite_time", System.currentTimeMillis());
                }
                mGiveFavourDialog.dismiss();
            }

            @Override
            public void onClickGoComment(boolean isCheck) {
                SharePreUtil.getInstance().putBoolean("show_favourite_check", isCheck);
                if (isCheck) {
                    SharePreUtil.getInstance().putLong("show_favourite_time", System.currentTimeMillis());
                }
                mGiveFavourDialog.dismiss();
                goAppMarking();
            }
        });
        // Dismissing the dialog stops the hourly repeat, so the prompt keeps coming back only
        // while it has never been dismissed.
        mGiveFavourDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mTimerTask.cancel();
                mTimer.cancel();
                mTimer = null;
                mTimerTask = null;
            }
        });

        mTimer = new Timer();
        // TimerTask runs on the Timer's background thread, so showing the dialog is posted to the
        // UI thread. The show counter increases by one on each show.
        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mGiveFavourDialog.show();
                        int showTimes = SharePreUtil.getInstance().getInt("show_favourite_times", 0);
                        SharePreUtil.getInstance().putInt("show_favourite_times", showTimes + 1);
                    }
                });
            }
        };
        // The delay is in seconds. For example, 30 gives a first show after 30000 ms, then a
        // repeat every 3600000 ms (one hour).
        mTimer.schedule(mTimerTask, delay * 1000, 3600 * 1000);
    }

    private void goAppMarking() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(this, "\u8f6f\u4ef6\u5e02\u573a\u91cc\u6682\u65f6\u6ca1\u6709\u627e\u5230\u7f8e\u666f\u542c\u542c");
        }
    }

    public void checkService() {
        if (BaseApplication.getInstance().getMusicService() == null) {//启动并绑定服务
            startAndBindService();
        }
    }

    //启动并绑定服务
    public void startAndBindService() {
        // BIND_AUTO_CREATE creates the service if it is not running. mServiceConnection is set
        // only here, so onDestroy unbinds only when this activity did the binding.
        mServiceConnection = new PlayServiceConnection();//start and bind service
        bindService(new Intent(this, NewMusicService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);//参数flags一般为BIND_AUTO_CREATE
    }

    /**
     * Binds the tab bar, play bar and AI bar. It selects FIRST while mLastPosition is also FIRST,
     * so the first changeTabSelect shows and hides the same fragment.
     */
    @SuppressLint("WrongViewCast")
    private void initView() {
        dwCount = (TextView) findViewById(R.id.child_dw_count);
        mLlTab = findViewById(R.id.main_bottom_layout);
        mHomeTab = findViewById(R.id.bbt_home);
        mHomeTab.setOnClickListener(this);
        childScCount = (TextView) findViewById(R.id.child_sc_count);

        mRadioTab = findViewById(R.id.bbt_radio);
        mRadioTab.setOnClickListener(this);

        mDownloadTab = findViewById(R.id.bbt_download);
        mDownloadTab.setOnClickListener(this);

        mUserCenterTab = findViewById(R.id.bbt_user);
        mUserCenterTab.setOnClickListener(this);
        mCurrentPosition = FIRST;
        changeTabSelect();

        mRlPlayBar = (RelativeLayout) findViewById(R.id.rl_play_bar);
        fl_ai_bar = (LinearLayout) findViewById(R.id.fl_ai_bar);
        mRlPlayBar.setOnClickListener(this);
        fl_ai_bar.setOnClickListener(this);


        // The AI bar follows the mInReview flag here, and changeTabSelect applies the same rule
        // whenever the tab changes.
        if (!BaseApplication.getInstance().mInReview) {
            fl_ai_bar.setVisibility(View.VISIBLE);
        } else {
            fl_ai_bar.setVisibility(View.GONE);
        }
        mIvPlayImg = (ImageView) findViewById(R.id.ic_play_img);
        mIvChangeStatus = (ImageView) findViewById(R.id.iv_change_play_status);


        // Restores the mini player from the last track: the local image path wins over the remote
        // image. The play icon is set only when the service and its player already exist, because
        // the service may still be binding.
        MusicResponse lastMusicResponse = BaseApplication.getInstance().getMusicResponse();
        if (lastMusicResponse != null) {
            String imagePath = lastMusicResponse.getImagePath();
            GlideUtil.glideLoadCircleImg(this, TextUtils.isEmpty(imagePath) ?
                    lastMusicResponse.getImg() : imagePath, mIvPlayImg);

            if (BaseApplication.getInstance().getMusicService() != null) {
                if (BaseApplication.getInstance().getMusicService().mPlayer != null) {
                    showPlayStatus(BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady());
                }
            }
        }
    }

    /**
     * Lets child fragments hide the whole bottom tab bar, for example on full-screen pages.
     */
    public void showOrHideTab(boolean isShow) {
        mLlTab.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Positive counts show the label, for example 3 gives "3景区". Zero or negative hides it.
     */
    public void showChildScCount(int size) {
        if (size > 0) {
            childScCount.setVisibility(View.VISIBLE);
            childScCount.setText(size + "景区");
        } else {
            childScCount.setVisibility(View.GONE);
        }
    }


    /**
     * True means audio is playing, so the stop icon is shown. False shows the start icon.
     */
    private void showPlayStatus(boolean playStatus) {
        if (playStatus) {
            mIvChangeStatus.setImageResource(R.drawable.ic_play_stop_white);
        } else {
            mIvChangeStatus.setImageResource(R.drawable.ic_play_start_white);
        }
    }

    /**
     * Walks every enabled provider and keeps the fix with the smallest accuracy radius, which is
     * the most precise one. It returns null when there are no providers, no cached fixes, or
     * neither location permission is granted.
     */
    private Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Location l = mLocationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
        }
        return bestLocation;
    }

    /**
     * Does nothing while a forced update is pending. A hit resets lastKnownMissCount and passes the fix to
     * initLocation with no city name, unless it is exactly (0, 0). A miss retries after 1000 ms
     * through mLlTab's handler: the first call plus 4 retries gives 5 attempts in all. lastKnownMissCount is
     * not reset after the fifth miss, so later calls get no retries until a hit.
     */
    private void getLocationLL() {
        if (mForceUpdate) {
            return;
        }
        Location location = getLastKnownLocation();
        if (location != null) {
            lastKnownMissCount = 0;
            if (!isFinishing() && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
                initLocation(location.getLatitude(), location.getLongitude(), null);
            }

        } else {
            if (++lastKnownMissCount < 5) {
                mLlTab.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The retry is skipped only when both coordinates are already non-zero,
                        // for example after AMap has delivered a fix.
                        if (latitude == 0 || longitude == 0) {
                            getLocationLL();
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Shows the dialog that asks whether to keep downloading on mobile data after Wi-Fi drops,
     * unless the activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeNetworkChangeEvent event) {
        LogUtil.d("打开流量下载提示弹窗");
        if (!isFinishing()) {
            showNetworkChange(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadNearCityEvent event) {
        LogUtil.d("获取附近城市");
        if (!isFinishing()) {
            // A refresh clears mLoadNearScene so the next accepted fix loads the nearby city again
            // rather than only scenes.
            if( event.mRefresh ){
                mLoadNearScene = false;
                startLocation();
            } else if (event.mLoadNearCity) {
                // If BaseApplication already has a position, the near-city jump happens at once.
                // Otherwise the jump waits for the next fix.
                if (BaseApplication.getInstance().getLatitude() != 0 || BaseApplication.getInstance().getLongitude() != 0) {
                    goNearCity(null, false);
                } else {
                    // The flag is set only when the AMap client already exists. When it does not,
                    // startLocation creates it and the fix takes the normal near-city path.
                    if (mlocationClient != null) {
                        mAfterGetPermissionLocation = true;
                    }
                    startLocation();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadPlayPeriodEvent event) {
        // Uploads play time only for a logged-in user whose previous play status in
        // BaseApplication is true, using the current track's id.
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            MusicResponse currentMusicInfo = BaseApplication.getInstance().getMusicResponse();
            if (BaseApplication.getInstance().ismOldPlayStatus()) {
                mPresenter.uploadPlayTimeInfo(currentMusicInfo.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkConnectEvent event) {
        // The connection toast shows for every event that asks for a reload. Restarting location
        // and uploading history happen only on the first change from offline-at-start to online.
        if (event.mNeedReload && !isFinishing()) {
            ToastUtil.show(this, "\u5df2\u8fde\u63a5\u7f51\u7edc");
            if (!mOldNetStatus) {
                mOldNetStatus = true;
                mLoadNearScene = false;
                startLocation();
                mPresenter.uploadListenerInfo(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadListenerHistoryEvent event) {
        LogUtil.d("上传记录");
        if (event.mNeedUpload && !isFinishing()) {
            LogUtil.d("上传记录1");
            // true is passed here, while onCreate and the reconnect path pass false.
            mPresenter.uploadListenerInfo(true);
        }
    }

    /**
     * Static so it can be shown from any context. Confirming sets the app-wide mCanDownload flag,
     * queues every pending OfflineFileEntity in the database, and starts the download manager.
     * Cancel runs no code.
     */
    public static void showNetworkChange(final Context context) {
        AlertDialog dialog = new AlertDialog(context).builder();
        dialog.setTitle("提示")
                .setMsg("wifi网络已断开，是否使用移动流量下载？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 下载
                        BaseApplication.getInstance().mCanDownload = true;
                        List<OfflineFileEntity> entityList = BaseApplication.getInstance().mTempNeedList;
                        if (entityList != null && entityList.size() > 0) {
                            for (OfflineFileEntity item : entityList) {
                                DBUtil.addNeedDownloadItem(item);
                            }
                        }
                        DownloadOfflinePackageUtil.getInstance().startDownload();
                    }
                })
                .show();
    }

    /**
     * A positive count shows on the user tab as a badge. For zero or less, the download count
     * label visibility is applied again: hidden on THIRD, shown on other tabs. Nothing happens
     * before initView has bound the tab.
     */
    public void setUserCenterTabSuperScript(int size) {
        if (mUserCenterTab != null) {
            mUserCenterTab.setSuperScript(String.valueOf(size), size > 0 ? true : false);
            if (size <= 0) {
                dwCount.setVisibility(mCurrentPosition == THIRD ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onMessageEvent(StartTargetFragmentEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        setCurrentFragment(event.type, event.id);
    }

    /**
     * Types 0 and 4 open album details on SECOND with "id". Type 1 opens CityFragment on FIRST
     * with "country_id". Type 2 opens ScenicSpotFragment on FIRST with an integer "city_id". Other
     * types do nothing. Any type except 0 is ignored unless this activity is on top.
     */
    public void setCurrentFragment(int type, String id) {
        LogUtil.d("打开指定的fragment type = " + type + "; id = " + id);
        if (type != StartTargetFragmentEvent.TYPE_PLAY_PAGE_ALBUM && AppManager.getAppManager().currentActivity() != this) {
            return;
        }
        if (type == StartTargetFragmentEvent.TYPE_PLAY_PAGE_ALBUM || type == StartTargetFragmentEvent.TYPE_PUSH_ALBUM_DETAIL) {
            setCustomTab(MainTabActivity.SECOND);
            // The child at index count-1 of the tab's child fragment list is the one that starts
            // the new page. For example, a count of 3 uses list.get(2), and a count of 0 is raised
            // to 1 so index 0 is used.
            int active_count = mFragments[SECOND].getChildFragmentManager().getBackStackEntryCount();
            List<Fragment> list = mFragments[SECOND].getChildFragmentManager().getFragments();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);

            if (active_count - 1 < 0) {
                active_count = 1;
            }

            BaseFragment fragment1 = (BaseFragment) list.get(active_count - 1);
            fragment1.start(NewAlbumDetailsFragment.newInstance(bundle));
        } else if (type == StartTargetFragmentEvent.TYPE_PUSH_COUNTRY) {
            setCustomTab(MainTabActivity.FIRST);
            int active_count = mFragments[FIRST].getChildFragmentManager().getBackStackEntryCount();
            List<Fragment> list = mFragments[FIRST].getChildFragmentManager().getFragments();
            Bundle bundle = new Bundle();
            bundle.putString("country_id", id);

            if (active_count - 1 < 0) {
                active_count = 1;
            }
            BaseFragment fragment1 = (BaseFragment) list.get(active_count - 1);
            fragment1.start(CityFragment.newInstance(bundle));
        } else if (type == StartTargetFragmentEvent.TYPE_PUSH_CITY) {
            setCustomTab(MainTabActivity.FIRST);
            int active_count = mFragments[FIRST].getChildFragmentManager().getBackStackEntryCount();
            List<Fragment> list = mFragments[FIRST].getChildFragmentManager().getFragments();
            Bundle bundle = new Bundle();
            // Integer.valueOf throws NumberFormatException if the pushed id is not numeric.
            bundle.putInt("city_id", Integer.valueOf(id));

            if (active_count - 1 < 0) {
                active_count = 1;
            }
            BaseFragment fragment1 = (BaseFragment) list.get(active_count - 1);
            fragment1.start(ScenicSpotFragment.newInstance(bundle));
        }


    }

    /**
     * Pops a tab back to its root page only when its child back stack holds more than one entry.
     * The first tab pops to BaseApplication.homeBaseClass including that page itself. The other
     * tabs keep SearchFragment, DownloadFragment or UserCenterFragment as their root.
     */
    private void goTabRootFragment(SupportFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
            if (fragment instanceof FirstTabFragment) {
                fragment.popToChild(BaseApplication.getInstance().homeBaseClass, true);
            } else if (fragment instanceof SecondTabFragment) {
                fragment.popToChild(SearchFragment.class, false);
            } else if (fragment instanceof ThirdTabFragment) {
                fragment.popToChild(DownloadFragment.class, false);
            } else if (fragment instanceof FourthTabFragment) {
                fragment.popToChild(UserCenterFragment.class, false);
            }
        }
    }

    /**
     * Applies mCurrentPosition: the AI bar shows only on FIRST when not mInReview, the download
     * count label hides on THIRD, an analytics click event names the tab, and the fragments and
     * tab highlight switch.
     */
    private void changeTabSelect() {
        if (fl_ai_bar != null) {
            if (mCurrentPosition == FIRST) {
                if (!BaseApplication.getInstance().mInReview) {
                    fl_ai_bar.setVisibility(View.VISIBLE);
                } else {
                    fl_ai_bar.setVisibility(View.GONE);
                }
            } else {
                fl_ai_bar.setVisibility(View.GONE);
            }
        }
        dwCount.setVisibility(mCurrentPosition == THIRD ? View.GONE : View.VISIBLE);
        if (mCurrentPosition == FIRST) {
            UMAnalyticUtil.analyticClickEvent(this, "home");
        } else if (mCurrentPosition == SECOND) {
            UMAnalyticUtil.analyticClickEvent(this, "search");
        } else if (mCurrentPosition == THIRD) {
            UMAnalyticUtil.analyticClickEvent(this, "down");
        } else if (mCurrentPosition == FOURTH) {
            UMAnalyticUtil.analyticClickEvent(this, "user");
        }

        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            showTabSelect(mCurrentPosition);
            showHideFragment(mFragments[mCurrentPosition], mFragments[mLastPosition]);

        } else {
            showTabSelect(mCurrentPosition);
            showHideFragment(mFragments[mCurrentPosition], mFragments[mLastPosition]);
        }
        // Must come after showHideFragment, otherwise the next switch would hide the wrong
        // fragment.
        mLastPosition = mCurrentPosition;
    }

    /**
     * Selects exactly one of the four tabs. A position outside 0 to 3 leaves all selection states
     * unchanged.
     */
    private void showTabSelect(int position) {
        if (position == FIRST) {
            mHomeTab.setSelected(true);
            mRadioTab.setSelected(false);
            mDownloadTab.setSelected(false);
            mUserCenterTab.setSelected(false);
        } else if (position == SECOND) {
            mHomeTab.setSelected(false);
            mRadioTab.setSelected(true);
            mDownloadTab.setSelected(false);
            mUserCenterTab.setSelected(false);
        } else if (position == THIRD) {
            mHomeTab.setSelected(false);
            mRadioTab.setSelected(false);
            mDownloadTab.setSelected(true);
            mUserCenterTab.setSelected(false);
        } else if (position == FOURTH) {
            mHomeTab.setSelected(false);
            mRadioTab.setSelected(false);
            mDownloadTab.setSelected(false);
            mUserCenterTab.setSelected(true);
        }
    }


    /**
     * Resets the rotation and the play icon, then stops the welcome clip player.
     */
    public void stopMediaPlayer() {
        changeImgRotateStatus(false);
        showPlayStatus(false);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bbt_home:
                // Utils.isFastClick suppresses repeated taps, so a fast double tap switches tabs
                // only once.
                if (!Utils.isFastClick()) {
                    mCurrentPosition = FIRST;
                    changeTabSelect();
                }
                break;
            case R.id.bbt_radio:
                if (!Utils.isFastClick()) {
                    mCurrentPosition = SECOND;
                    // Sets the app-wide homeFromMain flag before SECOND is shown.
                    BaseApplication.getInstance().homeFromMain = true;
                    changeTabSelect();
                }
                break;
            case R.id.bbt_download:
                if (!Utils.isFastClick()) {
                    mCurrentPosition = THIRD;
                    changeTabSelect();
                    // Posted after the tab switch so the download tab can react once it is
                    // visible.
                    EventBus.getDefault().post(new NoticeCityBagShowEvent());
                }
                break;
            case R.id.bbt_user:
                if (!Utils.isFastClick()) {
                    mCurrentPosition = FOURTH;
                    changeTabSelect();
                }
                break;
            case R.id.fl_ai_bar:
                // The network check runs before the debounce, so offline taps always show the
                // toast.
                if (!NetUtils.getNetUtilsIntance().isConnected()) {
                    ToastUtil.showInCenter(this, "网络出了一些小问题，请设置网络");
                    return;
                }
                if (!Utils.isFastClick()) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        // The search page needs camera and storage permissions. The first missing
                        // case asks for them at runtime, and later cases show an explanation
                        // dialog because reqPermission is already true.
                        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {   // 拥有拍照的权限了。
                            openSearchPage();
                        } else {
                            if (!reqPermission) {
                                reqPermission = true;
                                PermissionsUtil.permission(this, getWindow().getDecorView(), new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                                        openSearchPage();
                                    }

                                    @Override
                                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                    }
                                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                            } else {
                                new ShowNeedPermissionDialog(this, "type_camera").show();
                            }
                        }
                    }
                }
                break;
            case R.id.rl_play_bar:
                UMAnalyticUtil.analyticClickEvent(this, "playmusic");
                // With an active playlist the full player opens. With an empty one the bar toggles
                // the bundled welcome clip.
                List<MusicResponse> list = BaseApplication.getInstance().getPlayList();
                if (list.size() > 0) {
                    openPlayPage();
                } else {
                    playOrStopWelcome();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a RecognitionScenicInfo built from the current located city when one is stored,
     * otherwise from the last opened city. If neither is stored, the info goes out with its
     * default fields.
     */
    private void openSearchPage() {
        CityResponse searchCityInfo = (CityResponse) SharePreUtil.getInstance().getObject("home_open_last_city_info", CityResponse.class);
        CityResponse currentCityInfo = (CityResponse) SharePreUtil.getInstance().getObject("last_current_city_entity", CityResponse.class);
        Intent intent = new Intent(this, AISearchActivity.class);
        RecognitionScenicInfo scenicInfo = new RecognitionScenicInfo();
        if (currentCityInfo != null) {
            scenicInfo.city = currentCityInfo.getId();
        } else {
            if (searchCityInfo != null) {
                scenicInfo.city = searchCityInfo.getId();
            }
        }
        intent.putExtra("recognitionscenic_info", scenicInfo);
        startActivityForResult(intent, OPEN_SEARCH_PAGE);
    }

    /**
     * Stops other audio first. If the welcome clip is playing it stops. Otherwise a new player is
     * created from R.raw.welcome_music and started, and the UI shows playing until the clip
     * completes.
     */
    public void playOrStopWelcome() {
        PlayAudioUtils.stopOtherPlay(this);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopMediaPlayer();
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.welcome_music);
            mediaPlayer.start();
            changeImgRotateStatus(true);
            showPlayStatus(true);

            // On natural completion only the icon and rotation are reset, and the player instance
            // is kept.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    showPlayStatus(false);
                    changeImgRotateStatus(false);
                }
            });
        }
    }

    /**
     * Only called with a non-empty playlist. A first item with music_type 0 sends an empty type,
     * and any other value sends "radio" to PlayAudioActivity.
     */
    private void openPlayPage() {
        List<MusicResponse> list = BaseApplication.getInstance().getPlayList();
        String playType = "";
        if (list.get(0).getMusic_type() == 0) {
            playType = "";
        } else {
            playType = "radio";
        }
        Intent dialogIntent = new Intent(MainTabActivity.this, PlayAudioActivity.class);
        dialogIntent.putExtra("music_type", playType);
        startActivity(dialogIntent);
    }

    @Override
    public void onBackPressedSupport() {

        super.onBackPressedSupport();
    }

    /**
     * Called by tab fragments. It switches to FIRST without popping that tab's stack.
     */
    @Override
    public void onBackToFirstFragment() {
        mCurrentPosition = MainTabActivity.FIRST;
        changeTabSelect();
    }

    /**
     * Unlike setOnlyCustomTab, this also pops the chosen tab back to its root page.
     */
    public void setCustomTab(int tab) {
        mCurrentPosition = tab;
        changeTabSelect();
        goTabRootFragment(mFragments[tab]);
    }

    public void setOnlyCustomTab(int tab) {
        mCurrentPosition = tab;
        changeTabSelect();
    }

    /**
     * The city name is written on the radio tab, saved under HOME_OPEN_LAST_CITY_NAME, and
     * broadcast as a NoticeCurrentCityNameEvent for other screens.
     */
    public void setBottomCityLabel(String label) {
        mRadioTab.setmLabel(label);
        SharePreUtil.getInstance().putString("HOME_OPEN_LAST_CITY_NAME", label);
        EventBus.getDefault().post(new NoticeCurrentCityNameEvent(label));
    }

    /**
     * Called by NewMusicService when play state changes. A playing welcome clip is stopped and
     * dropped so two sources never play together. A null track is ignored.
     */
    @Override
    public void onPlayingMusic(boolean isPlaying, MusicResponse musicResponse) {
        LogUtil.d("onPlayingMusic()====");
        if (musicResponse != null) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            String imagePath = musicResponse.getImagePath();
            GlideUtil.glideLoadCircleImg(this, TextUtils.isEmpty(imagePath) ?
                    musicResponse.getImg() : imagePath, mIvPlayImg);
            showPlayStatus(isPlaying);
            changeImgRotateStatus(isPlaying);
        }
    }

    @Override
    public void onCantPlay(String msg) {

    }


    /**
     * Updates the cover image on a track change. Rotation follows the service player's
     * playWhenReady, and the play icon is left as it is.
     */
    @Override
    public void onPlayUpdate(final MusicResponse musicResponse) {
        LogUtil.d("onPlayUpdate()====");
        if (musicResponse != null) {
            String imagePath = musicResponse.getImagePath();
            GlideUtil.glideLoadCircleImg(this, TextUtils.isEmpty(imagePath) ?
                    musicResponse.getImg() : imagePath, mIvPlayImg);

            if (BaseApplication.getInstance().getMusicService() != null) {
                if (BaseApplication.getInstance().getMusicService().mPlayer != null) {
                    changeImgRotateStatus(BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady());
                }
            }
        }
    }

    /**
     * A linear interpolator gives the cover a constant rotation speed, with no easing at each
     * loop. Stopping clears whatever animation is running.
     */
    private void changeImgRotateStatus(boolean isRotate) {
        if (isRotate) {
            if (mRotateAnimation == null) {
                mRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_play_rotaterepeat);
            }
            mRotateAnimation.setInterpolator(new LinearInterpolator());
            mIvPlayImg.startAnimation(mRotateAnimation);
        } else {
            mIvPlayImg.clearAnimation();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StopMediaPlayerEvent event) {
        this.stopMediaPlayer();
    }


    /**
     * Publishes the bound service through BaseApplication so checkService and initView can find
     * it. A disconnect clears it, so checkService would bind again.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            NewMusicService.PlayBinder binder = (NewMusicService.PlayBinder) service;
            NewMusicService musicService = binder.getService();
            BaseApplication.getInstance().setMusicService(musicService);
            LogUtil.d("hyh  服务启动了");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            BaseApplication.getInstance().setMusicService(null);
        }
    }

    public int getmDownloadSize() {
        return mDownloadSize;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDownloadSizeEvent event) {
        LogUtil.d("下载个数= " + event.mDownloadSize);
        mDownloadSize = event.mDownloadSize;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadPrivateMsgEvent event) {
        mPresenter.loadPrivateLetterList(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReceivePushEvent event) {
        if (!isFinishing()) {
            // Shows the login-elsewhere notice with the pushed text unless the activity is
            // finishing.
            LogoutUtil.noticeNewPhoneLogin(this, event.mAlertStr);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StopMediaPlayEvent event) {
        if (!isFinishing()) {
            stopMediaPlayer();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("main TAG", "onRestart: -----------" + mForceUpdate);
        // While a forced update is pending, coming back to the app asks for update info again so
        // the dialog returns.
        if (mForceUpdate) {
            mPresenter.getUpdateInfo(this);
        }
    }

    /**
     * Only count == 1 is handled, and only when release_file ends in "apk". An ignored, non-forced
     * version shows the dialog again once Utils.isCustomDaysAgo reports the ignore time is a day
     * old. In that branch forceUpdate is false, so mForceUpdate adds nothing.
     */
    @Override
    public void getUpdateInfoSuccess(String updateInfo) {
        boolean flag = false;
        try {
            JSONObject updateJSONObject = new JSONObject(updateInfo);
            if (updateJSONObject.getInt("count") == 1) {
                JSONObject releaseJSONObject = updateJSONObject.getJSONArray("results").getJSONObject(0);
                String detail = releaseJSONObject.getString("detail");
                final String releaseFile = releaseJSONObject.getString("release_file");
                final String newVersionName = releaseJSONObject.getString("version_no");
                boolean forceUpdate = releaseJSONObject.getBoolean("force_update");
                mForceUpdate = forceUpdate;

                if (releaseFile.endsWith("apk")) {
                    // 忽略过此次版本更新且不是强制更新：过了间隔时间才再次提示更新，此时不加载广告
                    if (SharePreUtil.getInstance().getBoolean("ignore_version_name" + newVersionName) && !forceUpdate) {
                        boolean isDisplay = Utils.isCustomDaysAgo(SharePreUtil.getInstance().getLong("ignore_version_name_time" + newVersionName), System.currentTimeMillis(), 1);
                        if (isDisplay || mForceUpdate) {
                            showUpdateDialog(detail, releaseFile, newVersionName, forceUpdate);
                            // flag true means the update dialog replaced the ad popup on this
                            // call. In every other case, including JSON errors, the finally block
                            // loads ads.
                            flag = true;
                        }
                    } else {
                        // A new or forced version shows the dialog, and flag stays false, so the
                        // ad request goes out as well.
                        showUpdateDialog(detail, releaseFile, newVersionName, forceUpdate);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.d("", e);
        } finally {
            if (!flag) {
                mPresenter.loadAdvertisingInfo(mForceUpdate);
            }
        }
    }

    /**
     * Returns early while a previous dialog is still showing, because onResume and onRestart can
     * both request update info.
     */
    private void showUpdateDialog(final String detail, final String releaseFile, final String newVersionName, final boolean forceUpdate) {
        if (mUpdateInfoDialog != null && mUpdateInfoDialog.isShowing()) {
            return;
        }
        mUpdateInfoDialog = new ShowUpdateInfoDialog(MainTabActivity.this, R.style.MyDialogStyle_nickName,
                newVersionName, detail, forceUpdate) {
            @Override
            public void onClickClose() {
                // These keys are per version name and are what getUpdateInfoSuccess checks.
                // Closing the dialog also loads the ads that were held back.
                boolean wasIgnored = SharePreUtil.getInstance().getBoolean("ignore_version_name" + newVersionName);
                SharePreUtil.getInstance().putBoolean("ignore_version_name" + newVersionName, true);
                SharePreUtil.getInstance().putLong("ignore_version_name_time" + newVersionName, System.currentTimeMillis());
                if (wasIgnored && !forceUpdate) {
                    mPresenter.loadAdvertisingInfo(mForceUpdate);
                }
            }

            @Override
            public void onClickUpdate(final SeekBar seekBar, final TextView textView) {
                DownloadApkUtil.downloadApk(MainTabActivity.this, releaseFile, mUpdateInfoDialog, new DownloadApkUtil.ShowProgressInfoListener() {
                    @Override
                    public void showProgressInfo(long progress, long maxProgress, boolean isUpdate) {
                        // Byte counts are divided by 1024 so the values fit the int SeekBar. The
                        // percent is progress*100/max, for example 512000 of 2048000 gives 25%.
                        seekBar.setMax((int) (maxProgress / 1024));
                        seekBar.setProgress((int) (progress / 1024));
                        int progressCount = (int) (progress * 100 / maxProgress);
                        textView.setText(progressCount + "%");
                    }
                });
            }

            @Override
            public void onClickExit() {
                // The exit button closes every activity through AppManager.
                AppManager.getAppManager().AppExit(MainTabActivity.this);
            }
        };
        mUpdateInfoDialog.setCanceledOnTouchOutside(false);
        mUpdateInfoDialog.show();
    }


    @Override
    public void getUpdateInfoFail(String errorMessage) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 547 is the request code used for the ad web page. Returning from it restarts location,
        // and other results go to UMShareAPI.
        if (requestCode == 547) {
            startLocation();
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * If construction throws, the error is logged and the client stays null, so the next
     * startLocation tries again. The listener is this activity, and the interval is
     * mRefreshInterval seconds.
     */
    private void initLocation() {
        try {
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mlocationClient != null) {
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            mLocationOption.setInterval(mRefreshInterval * 1000);

            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * Does nothing offline. Otherwise it runs the platform lookup at once, then creates the AMap
     * client if needed. A client that is already running is not restarted.
     */
    private void startLocation() {
        if (NetUtils.getNetUtilsIntance().isConnected(this)) {
            getLocationLL();
            if (mlocationClient == null) {
                initLocation();
            }
            if (mlocationClient != null && !mlocationClient.isStarted()) {
                mlocationClient.startLocation();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // AMap fixes carry a city name, unlike the platform fallback, which passes null.
        if (aMapLocation.getErrorCode() == 0) {
            initLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getCity());
        }
    }

    /**
     * Time of the last fix accepted by initLocation, shared by both location sources.
     */
    long onLocationChangedTime = 0;

    /**
     * The raw coordinates and city are stored on every call, even when throttled. Fixes within
     * 5000 ms of the last accepted one stop there. With AMap's 2 s interval, fixes at 0, 2, 4 and
     * 6 s mean only the ones at 0 and 6 s run the rest.
     */
    private void initLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        if (city != null) {
            BaseApplication.getInstance().setmMapCurrentCity(city);
        }

        if (!isFinishing()) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - onLocationChangedTime < 5000) {  // 5秒内不执行
                return;
            }
            onLocationChangedTime = currentTime;
            // The in-China flag comes from AMap's data coverage for the raw point. The point is
            // then converted from GCJ-02 to WGS-84, with index 0 as latitude and 1 as longitude,
            // before BaseApplication stores it.
            BaseApplication.getInstance().setInChina(CoordinateConverter.isAMapDataAvailable(MainTabActivity.this.latitude, MainTabActivity.this.longitude));
            double[] latLngGps = MapUtils.gcj02_To_Gps84(MainTabActivity.this.latitude, MainTabActivity.this.longitude);
            BaseApplication.getInstance().setLatitude(latLngGps[0]);
            BaseApplication.getInstance().setLongitude(latLngGps[1]);
            // A fix at (0, 0) still updates BaseApplication but does not trigger any event or
            // presenter load.
            if (MainTabActivity.this.latitude != 0 || MainTabActivity.this.longitude != 0) {
                EventBus.getDefault().post(new NetworkConnectEvent(false, true));
                if (mAfterGetPermissionLocation) {
                    mAfterGetPermissionLocation = false;
                    goNearCity(null, false);
                } else {
                    if (!mLoadNearScene) {
                        mPresenter.loadNearCity();
                    } else {
                        mPresenter.loadNearSceneInfo();
                    }
                }
            }
        }
    }


    @Override
    public void loadNearCitySuccess(CityResponse cityEntity) {
        // Later fixes will load nearby scenes instead of the city. The city is saved under
        // show_dianliang_city for addCityFootSuccess.
        mLoadNearScene = true;
        showNearCity(cityEntity);
        SharePreUtil.getInstance().saveObject("show_dianliang_city", cityEntity);
    }

    public void addCityFootSuccess() {
        // Relies on loadNearCitySuccess having stored the city. The go button opens a second
        // dialog with the same name, an empty image and no listener.
        final CityResponse currentCity = (CityResponse) SharePreUtil.getInstance().getObject("show_dianliang_city", CityResponse.class);

        CityDianliangDialog dialog = new CityDianliangDialog(this, currentCity.getName(), currentCity.getImage(), new CityDianliangDialog.OnDialogClickListener() {
            @Override
            public void onGoClick() {
                CityDianliangDialog dialog = new CityDianliangDialog(MainTabActivity.this, currentCity.getName(), "", null);
                dialog.show();
            }
        });
        dialog.show();
    }

    @Override
    public void loadNearSceneInfoSuccess(NearSceneResponse entity) {
        List<ScenicSpotResponse> list = entity.getData();
        // Only a response flagged is_pop with at least one scene counts, and only its first scene.
        // mCurrentCity becomes "cityId;cityName", for example 12 and "X" give "12;X".
        if (entity.isIs_pop() && list != null && list.size() > 0) {
            ScenicSpotResponse scene = list.get(0);
            if (scene != null) {
                BaseApplication.getInstance().mCurrentCity = scene.getCity() + ";" + scene.getCity_name();
                BaseApplication.getInstance().mCurrentSceneId = scene.getId();
                // The key is id and name joined, for example 5 and "Park" give "5Park". A repeat
                // of the last scene, or an already open dialog, shows nothing. The key is stored
                // even when showNearSceneDialog returns early for lack of permission.
                String sceneMegStr = scene.getId() + scene.getName();
                if (!TextUtils.equals(BaseApplication.getInstance().mLastNearScene, sceneMegStr) && mNoticeNearSceneDialog == null) {
                    showNearSceneDialog(scene);
                    BaseApplication.getInstance().mLastNearScene = sceneMegStr;
                }
            }
        }
    }

    @Override
    public void noticeFavourableSuccess(int delayTime) {
        // The presenter supplies the delay in seconds.
        statTimer(delayTime);
    }

    @Override
    public void loadAdvertisingInfoSuccess(HomeAdvertiseEntity entity) {
        // A "link" ad opens ShowWebPageActivity for result 547, marked shareable with type 2 when
        // is_share. A "miniapp" ad opens the mini program. Other types only close the dialog and
        // count the click.
        mAdvertiseDialog = new HomeAdvertiseDialog(this, R.style.MyDialogStyle, entity, new HomeAdvertiseDialog.ClickListener() {
            @Override
            public void onClickImg() {
                mAdvertiseDialog.dismiss();
                AnalyticUtil.homeAdvertising(entity.getId(), "clicks");
                if (TextUtils.equals(entity.getType(), "link")) {
                    Intent intent = new Intent(MainTabActivity.this, ShowWebPageActivity.class);
                    intent.putExtra("load_url", entity.getLink_url());
                    intent.putExtra("home_advertise", true);
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("for_result", true);
                    if (entity.isIs_share()) {
                        intent.putExtra("type", 2);
                    }
                    startActivityForResult(intent, 547);
                } else if (TextUtils.equals(entity.getType(), "miniapp")) {
                    Utils.openMiniProgram(MainTabActivity.this, entity.getMiniapp_id(), entity.getMiniapp_path());
                }
            }

            @Override
            public void onClickClose() {
                mAdvertiseDialog.dismiss();
            }
        });
        mAdvertiseDialog.setCanceledOnTouchOutside(false);
        // The open time is saved before the dialog shows, even if it is closed right away.
        SharePreUtil.getInstance().putLong("home_advertise_last_open_time", System.currentTimeMillis());
        mAdvertiseDialog.show();
    }

    @Override
    public void loadAdvertisingInfoFail(String errorMessage) {

    }

    @Override
    public void loadDefaultCitySuccess(DefaultCityEntity entity) {
        initLastCityInfo(entity);
    }

    /**
     * 显示附近的城市定位提示
     */
    public void showNearCity(CityResponse response) {
        // The event is posted before any checks. If nothing was saved, the last name falls back to
        // "北京". The new name is saved before the comparison, but the comparison uses the value
        // read earlier. The same city jumps straight there unless Utils.isFourDaysAgo reports the
        // last switch was long ago, in which case only scenes load. A different city asks first,
        // for example "A" saved and "B" found shows ChangeCityDialog.
        if (!isFinishing() && response != null) {
            EventBus.getDefault().post(new NoticeShowCurrentCityEvent(response));
            String currentName = response.getName();
            String lastName = SharePreUtil.getInstance().getString("last_location_city_name", "北京");
            if (!TextUtils.isEmpty(currentName)) {
                SharePreUtil.getInstance().putString("last_location_city_name", currentName);
                if (!TextUtils.isEmpty(lastName)) {
                    long lastChangeCityTime = SharePreUtil.getInstance().getLong("last_change_city_date");//最后一次切换的时间
                    long nowTime = System.currentTimeMillis();
                    if (TextUtils.equals(lastName, currentName)) {
                        if (Utils.isFourDaysAgo(lastChangeCityTime, nowTime)) { // 大于四天
                            mPresenter.loadNearSceneInfo();
                        } else {
                            goNearCity(response, false);
                        }
                    } else {
                        showNoticeChangeCity(currentName, response, nowTime);
                    }
                } else {
                    mPresenter.loadNearSceneInfo();
                }
            }
        }
    }

    /**
     * Without a city it posts code 2233 and no city. With one it saves the city id, posts code -1
     * and loads nearby scenes. fromSwitch is true only when the user confirmed a city change.
     */
    private void goNearCity(CityResponse response, boolean fromSwitch) {
        if (response == null) {
            EventBus.getDefault().post(new GoNearCityEvent(null, 2233, fromSwitch));
        } else {
            SharePreUtil.getInstance().putInt("home_location_last_city_id", response.getId());
            EventBus.getDefault().post(new GoNearCityEvent(response, -1, fromSwitch));
            mPresenter.loadNearSceneInfo();
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. Confirming saves nowTime as the
     * last change date, which showNearCity reads, and then switches city.
     */
    private void showNoticeChangeCity(final String currentName, final CityResponse cityResponse, final long nowTime) {
        dialog = new ChangeCityDialog(this, R.style.MyDialogStyle, currentName) {
            @Override
            public void onClickChangeCity() {
                SharePreUtil.getInstance().putLong("last_change_city_date", nowTime);
                goNearCity(cityResponse, true);
                MainTabActivity.this.dialog.dismiss();
            }

            @Override
            public void onCLickClose() {
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 弹附近景区打开提示
     */
    private void showNearSceneDialog(final ScenicSpotResponse scene) {
        // Shows nothing without coarse location permission.
        if (!Utils.getPermissionStatus(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        mNoticeNearSceneDialog = new NoticeOpenNearSceneDialog(this, R.style.MyDialogStyle, scene.getName(), new NoticeOpenNearSceneDialog.OnClickDialogListener() {
            @Override
            public void onClickGoScene() {
                // Opens ChildScenicActivity only for scenes with sub-scenes. Both buttons clear
                // mNoticeNearSceneDialog so a later scene can show a new dialog.
                if (scene.getSubscenes() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("scenic", scene);
                    bundle.putInt("type", 3);
                    bundle.putBoolean("show_map", true);
                    bundle.putBoolean("self_guide", true);
                    Intent intent = new Intent(MainTabActivity.this, ChildScenicActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                mNoticeNearSceneDialog = null;
            }

            @Override
            public void onClickClose() {
                mNoticeNearSceneDialog = null;
            }
        });
        mNoticeNearSceneDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume to mark the analytics session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Update info is requested on every resume, and showUpdateDialog keeps the dialog from
        // stacking.
        mPresenter.getUpdateInfo(this);
        EventBus.getDefault().post(new OnMainRestarEvent());
        MobclickAgent.onResume(this);
        // Reapplies the shared unread letter count to the badge.
        this.setUserCenterTabSuperScript(BaseApplication.getInstance().mLetterSize);

        if (!TextUtils.isEmpty(mCommentRewardInfo) && SharePreUtil.getInstance().getBoolean("key_is_login")) {
            EventBus.getDefault().post(new ReloadUserInfoEvent(true));
            new GetRewardDialog(this, mCommentRewardInfo).show();
            mCommentRewardInfo = "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering undoes the registrations made in onCreate, so this activity gets no
        // callbacks once it is gone.
        EventBus.getDefault().unregister(this);
        if (mServiceConnection != null) {
            unbindService(mServiceConnection);
        }

        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            mlocationClient = null;
        }
        NewMusicService.removeListener(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // When the advertise flag is set, the close time is saved under "time" as "yyyy-MM-dd
        // HH:mm", to the minute.
        boolean advertise = SharePreUtil.getInstance().getAdvertiseIs();
        if (advertise) {
            CharSequence sysTime2 = DateFormat.format("yyyy-MM-dd HH:mm", Calendar.getInstance()
                    .getTime());
            // 收广告信息
            SharePreUtil.getInstance().putString("time", "");
            SharePreUtil.getInstance().putString("time", sysTime2.toString());
        }

        SharePreUtil.getInstance().setFinshTypeTime(2);
        // Cancels the rating dialog timer if its dialog was never dismissed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mNetworkChangedReceiver != null) {
            unregisterReceiver(mNetworkChangedReceiver);
        }
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Sets the app-wide mLetterSize to the number of unread letters. A null or empty list leaves the
     * badge unchanged.
     */
    @Override
    public void loadPrivateLetterSuccess(List<PrivateLetterResponse> letterList) {
        if (letterList != null && letterList.size() > 0) {
            BaseApplication.getInstance().mLetterSize = 0;
            for (PrivateLetterResponse item : letterList) {
                if (!item.getIs_read()) {
                    BaseApplication.getInstance().mLetterSize++;
                }
            }
            MainTabActivity.this.setUserCenterTabSuperScript(BaseApplication.getInstance().mLetterSize);
        }
    }


    /**
     * Static setup for Universal Image Loader. The memory cache gets a quarter of the max heap,
     * for example 256 MB gives 64 MB. The disk cache is 10 MB with MD5 file names, the newest
     * requests load first (LIFO), and connect and read timeouts are 5 s each.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context);
        config.threadPriority(Thread.NORM_PRIORITY);
        config.denyCacheImageMultipleSizesInMemory();
        int memClass = (int) Runtime.getRuntime().maxMemory();
        config.memoryCacheSize(memClass / 4);
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(10 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        BaseImageDownloader downloader = new BaseImageDownloader(context, 5 * 1000,
                5 * 1000);
        config.imageDownloader(downloader);
        ImageLoader.getInstance().init(config.build());
    }


    /**
     * Deletes the directory named by mjtt_image_upload under the app's files directory with
     * ImgUtil.deleteDir. Nothing happens when no path is saved.
     */
    private void deleteFile() {
        String isUpload = SharePreUtil.getInstance().getString("isUpload");
        if (!TextUtils.isEmpty(isUpload) || !TextUtils.equals("", isUpload)) {
            File file = BaseApplication.getInstance().getApplicationContext().getFilesDir();
            String filePath = SharePreUtil.getInstance().getString("mjtt_image_upload");
            if (!TextUtils.isEmpty(filePath)) {
                File imagePath = new File(file, filePath);
                ImgUtil.deleteDir(imagePath);
            }
        }
    }
}
