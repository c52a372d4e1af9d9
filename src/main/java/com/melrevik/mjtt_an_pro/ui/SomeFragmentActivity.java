/*
 * Container activity that shows one screen chosen by the type extra. Known types load a fragment
 * into center_fragment, with the bundle extra as its arguments; any other type shows a title bar
 * with a fixed title and a back button. On creation it binds NewMusicService if BaseApplication
 * holds no music service yet, PlayServiceConnection stores the bound service there, and onDestroy
 * releases the binding. Type 5 opens the same fragment as type 2 but reopens MainTabActivity when
 * it finishes.
 */
package com.melrevik.mjtt_an_pro.ui;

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
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.ui.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.CityFragment.CityFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.xutils.common.util.LogUtil;

public class SomeFragmentActivity extends MapCheckPermissionsActivity implements View.OnClickListener {

    public static final String EXTRA_TYPE = "type";//通过这个决定跳转哪个页面
    //城市
    public static final int FRAGMENT_TYPE_CityFragment = 1;
    //场馆
    public static final int FRAGMENT_TYPE_ScenicSpotFragment = 2;
    //场馆，关闭时回到主页
    public static final int FRAGMENT_TYPE_ScenicSpotFragment_we = 5;
    //专辑
    public static final int FRAGMENT_TYPE_NewAlbumDetailsFragment = 3;
    //搜索
    public static final int FRAGMENT_TYPE_SearchFragment = 4;
    /**
     * Key of a bundle passed unchanged to the fragment's newInstance; it is null when the
     * one-argument start is used.
     */
    public static final String EXTRA_BUNDLE = "bundle";
    private int type = 0;

    private FrameLayout center;

    /**
     * Non-null only when this activity started a binding, which is how onDestroy knows whether to
     * unbind.
     */
    private ServiceConnection mServiceConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);//透明状态栏
        setContentView(R.layout.activity_some_fragment);
        checkService();
        initViews();
    }

    /**
     * 启动Service
     */
    public void checkService() {
        // Binding is skipped when a service is already stored in BaseApplication, for example from
        // an earlier binding that is still connected.
        if (null == BaseApplication.getInstance().getMusicService()) {
            startAndBindService();
        }
    }

    /**
     * 与音乐播放Service进行绑定
     */
    public void startAndBindService() {
        Intent intent = new Intent(this, NewMusicService.class);
        mServiceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while this binding
        // lasts.
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
    }

    private void initViews() {
        View mLlPaymentTitleBar = findViewById(R.id.title_bar_payment);
        center = (FrameLayout) findViewById(R.id.center_fragment);
        // A missing extra gives 0, which falls into the default branch.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        switch (type){
            case FRAGMENT_TYPE_CityFragment://城市
                mLlPaymentTitleBar.setVisibility(View.GONE);
                loadRootFragment(R.id.center_fragment, CityFragment.newInstance(bundle));
                break;
            case FRAGMENT_TYPE_NewAlbumDetailsFragment://专辑
                mLlPaymentTitleBar.setVisibility(View.GONE);
                loadRootFragment(R.id.center_fragment, NewAlbumDetailsFragment.newInstance(bundle));
                break;
            case FRAGMENT_TYPE_SearchFragment://搜索
                mLlPaymentTitleBar.setVisibility(View.GONE);
                // The search fragment takes no arguments, so the bundle extra is ignored.
                loadRootFragment(R.id.center_fragment, SearchFragment.newInstance());
                break;
            case FRAGMENT_TYPE_ScenicSpotFragment://场馆
            // Types 2 and 5 load the same fragment and differ only in finish.
            case FRAGMENT_TYPE_ScenicSpotFragment_we://场馆
                mLlPaymentTitleBar.setVisibility(View.GONE);
                loadRootFragment(R.id.center_fragment, ScenicSpotFragment.newInstance(bundle));
                break;
            default:
                // The back listener is attached only in this branch; fragment screens hide this
                // bar.
                mLlPaymentTitleBar.setVisibility(View.VISIBLE);
                TextView title = (TextView) mLlPaymentTitleBar.findViewById(R.id.tv_title_content);
                title.setText("我的已购");
                mLlPaymentTitleBar.findViewById(R.id.iv_back).setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Starts without a bundle, so the fragment's newInstance receives null.
     */
    public static void start(Context mContext, int fragmentType){
        Intent intent = new Intent(mContext,SomeFragmentActivity.class);
        intent.putExtra(EXTRA_TYPE,fragmentType);
        mContext.startActivity(intent);
    }
    public static void start(Context mContext, int fragmentType, Bundle bundle){
        Intent intent = new Intent(mContext,SomeFragmentActivity.class);
        intent.putExtra(EXTRA_TYPE,fragmentType);
        intent.putExtra(EXTRA_BUNDLE,bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void finish() {
        // Type 5 starts MainTabActivity before closing.
        if (type == FRAGMENT_TYPE_ScenicSpotFragment_we){
            startActivity(new Intent(this,MainTabActivity.class));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding only a connection this activity registered avoids the exception that
        // unbindService throws for unknown connections.
        if (mServiceConnection != null) {
            unbindService(mServiceConnection);
        }
    }

    /**
     * 播放音乐Service，与之建立连接
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //通过IBinder拿到Service
            NewMusicService.PlayBinder playBinder = (NewMusicService.PlayBinder) service;
            // The binder is cast to PlayBinder, and its service is stored in BaseApplication,
            // where checkService looks for it on later creations.
            NewMusicService musicService = playBinder.getService();
            BaseApplication.getInstance().setMusicService(musicService);
            LogUtil.d("hyh  服务启动了");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //断开连接时将service置空
            BaseApplication.getInstance().setMusicService(null);
        }
    }

}
