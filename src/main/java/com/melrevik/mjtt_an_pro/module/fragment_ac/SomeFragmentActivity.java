/*
 * Hosts one fragment chosen by an int type code in the center_fragment container, passing along an
 * optional Bundle extra, and makes sure the music playback service is bound first. The two start
 * helpers build the launch intent, onCreate binds the service when the application holds none, and
 * initViews reads the type and loads the matching fragment or, for unknown codes, shows a titled
 * screen with a back button. The stored type is read again in finish so that type 5 returns to the
 * main tab screen on exit.
 */
package com.melrevik.mjtt_an_pro.module.fragment_ac;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.MapCheckPermissionsActivity;
import com.melrevik.mjtt_an_pro.module.MainTabActivity;
import com.melrevik.mjtt_an_pro.module.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.module.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.module.fragment.fourth.child.ScanQRCodeFragment;
import com.melrevik.mjtt_an_pro.module.fragment.other.CityFootPrintFragment;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.xutils.common.util.LogUtil;

/**
 * 用来存放一些fragment的Activity
 */
public class SomeFragmentActivity extends MapCheckPermissionsActivity implements View.OnClickListener {

    /**
     * The container into which initViews loads the fragment.
     */
    private FrameLayout center;
    //服务
    private ServiceConnection mServiceConnection;

    /**
     * Type codes read from the EXTRA_TYPE extra; any other value, including the default 0, falls
     * to the titled screen in initViews.
     */
    public static final int FRAGMENT_TYPE_CityFragment = 1;//城市
    public static final int FRAGMENT_TYPE_ScenicSpotFragment = 2;//热门景点
    public static final int FRAGMENT_TYPE_NewAlbumDetailsFragment = 3;//专辑详情
    public static final int FRAGMENT_TYPE_SearchFragment = 4;//简单的搜索fragment
    public static final int FRAGMENT_TYPE_ScenicSpotFragment_we = 5;//我的景点页面。退出时回到主页面
    public static final int FRAGMENT_TYPE_ScanQRCodeFragment = 6;//扫码二维码
    public static final int FRAGMENT_TYPE_CityFootPrintFragment = 7;//城市足迹

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_BUNDLE = "bundle";

    /**
     * Kept after initViews so that finish can tell whether this is the type 5 screen.
     */
    private int type = 0;


    /**
     * Sets no bundle extra, so initViews gets null from getBundleExtra and passes null to the
     * fragment factory.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SomeFragmentActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    public static void start(Context context, int type, Bundle bundle) {
        Intent intent = new Intent(context, SomeFragmentActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_some_fragment);
        // Runs before the fragment is loaded, so binding is already requested when the fragment
        // starts.
        checkService();
        initViews();
    }


    public void checkService() {
        // Binds only when the application holds no service, so a second instance of this screen
        // does not bind again.
        if (BaseApplication.getInstance().getMusicService() == null) {
            startAndBindService();
        }
    }

    public void startAndBindService() {
        Intent intent = new Intent(this, NewMusicService.class);
        mServiceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE creates the service if it is not running; the service reaches the
        // application later, in onServiceConnected.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void initViews() {
        View titleBar = findViewById(R.id.title_bar_payment);
        center = (FrameLayout) findViewById(R.id.center_fragment);
        // Read here and stored in the field, since finish needs it again.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        // Codes 2 and 5 both load ScenicSpotFragment and differ only in what finish does;
        // SearchFragment is the one case that ignores the bundle.
        switch (type) {
            case FRAGMENT_TYPE_ScenicSpotFragment://热门景点
            case FRAGMENT_TYPE_ScenicSpotFragment_we://我的景点
                titleBar.setVisibility(View.GONE);
                loadRootFragment(R.id.center_fragment, ScenicSpotFragment.newInstance(bundle));
                break;
            case FRAGMENT_TYPE_CityFragment://城市
                titleBar.setVisibility(View.GONE);
                loadRootFragment(R.id.center_fragment, CityFragment.newInstance(bundle));
                break;
            case FRAGMENT_TYPE_NewAlbumDetailsFragment://专辑详情
                titleBar.setVisibility(View.GONE);
                loadRootFragment(R.id.center_fragment, NewAlbumDetailsFragment.newInstance(bundle));
                break;
            case FRAGMENT_TYPE_SearchFragment://搜索
                titleBar.setVisibility(View.GONE);
                loadRootFragment(R.id.center_fragment, SearchFragment.newInstance());
                break;
            case FRAGMENT_TYPE_ScanQRCodeFragment://《我要扫描》
                titleBar.setVisibility(View.GONE);
                loadRootFragment(R.id.center_fragment, ScanQRCodeFragment.newInstance(bundle));
                break;
            case FRAGMENT_TYPE_CityFootPrintFragment://我的足迹
                titleBar.setVisibility(View.GONE);
                loadRootFragment(R.id.center_fragment, CityFootPrintFragment.newInstance(bundle));
                break;
            // No fragment is loaded here: the title bar is shown with a fixed title and its back
            // icon wired to onClick.
            default://我的已购
                titleBar.setVisibility(View.VISIBLE);
                TextView tv_title_content = (TextView) titleBar.findViewById(R.id.tv_title_content);
                tv_title_content.setText("我的已购");
                titleBar.findViewById(R.id.iv_back).setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Any exit of the type 5 screen, whether by the back icon or another finish call, first opens
     * MainTabActivity.
     */
    @Override
    public void finish() {
        if (type == FRAGMENT_TYPE_ScenicSpotFragment_we)
            startActivity(new Intent(SomeFragmentActivity.this, MainTabActivity.class));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mServiceConnection != null) {
            unbindService(mServiceConnection);
        }
    }

    /**
     * 播放服务的绑定回调
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only if NewMusicService returns a PlayBinder from its bind call; the
            // service is then stored application-wide, where checkService looks for it.
            NewMusicService.PlayBinder playBinder = (NewMusicService.PlayBinder) service;

            NewMusicService newMusicService = playBinder.getService();
            BaseApplication.getInstance().setMusicService(newMusicService);
            LogUtil.d("hyh  服务启动了");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes the next checkService call bind again.
            BaseApplication.getInstance().setMusicService(null);
        }
    }
}
