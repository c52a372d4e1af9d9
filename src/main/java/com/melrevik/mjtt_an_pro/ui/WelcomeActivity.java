/*
 * Runs the launch screen. It first requires an accepted user agreement, then either moves on at
 * once or shows a three-second advertisement before opening the splash or main screen. After
 * acceptance, initConf starts two asynchronous requests, one for the advertisement and one for
 * review status. On the first launch of a version it navigates immediately; otherwise it posts a
 * one-second delayed message. The advertisement callback sets isShowAdvertise through
 * isStartAdvertise, and the delayed message reads it, so an advertisement appears only if that
 * response was handled within the second. A worker thread ticks the countdown handler once per
 * second, and recLen and istopThread are shared between that thread, the click listeners and
 * onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.tauth.Tencent;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.UmInitConfig;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadUtil;
import com.melrevik.mjtt_an_pro.entity.AdvertiseEntity;
import com.melrevik.mjtt_an_pro.response.AdvertiseResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.ReviewStatusEntity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.util.RomUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.AgreementDialog;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Calendar;
import java.util.List;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {

    Message splashMessage = null;
    Message advertiseMessage = null;

    /**
     * Advertisement read back from preferences by isStartAdvertise; the image click listener
     * branches on its action type, and while it is null a tap only sets istopThread.
     */
    private AdvertiseResponse advertiseResponse;

    private ImageView iv_advertise;
    private TextView tv_advertise;
    private FrameLayout ll_splash;
    private RelativeLayout rl_devertise;

    /**
     * Seconds left in the countdown, starting at 3: ticks bring it to 2 and 1, which are shown in
     * the skip label, then to 0, which navigates, so the advertisement stays about three seconds;
     * onDestroy sets it to -1 to end the worker loop.
     */
    private int recLen = 3;
    private Thread thread;

    private AgreementDialog mAgreementDialog;

    /**
     * Receives the single delayed message posted by initConf; isShowAdvertise defaults to false,
     * so a late, failed or empty advertisement response means the app goes straight on without an
     * advertisement.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isShowAdvertise) {
                thread = new Thread(new MyThread());
                thread.start();
                rl_devertise.setVisibility(View.VISIBLE);
                ll_splash.setVisibility(View.GONE);
            } else {
                startMainTabActivity();
            }
        }
    };

    /**
     * Runs on the main thread for each tick sent by MyThread; only messages with what == 1 are
     * counted, and each one decrements recLen before the label or navigation check.
     */
    private Handler advertisehandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                recLen--;
                if (recLen > 0) {
                    tv_advertise.setText("跳过 " + recLen + "秒");
                } else {
                    // istopThread is set when the advertisement image or the skip label is tapped,
                    // or the screen is destroyed, so the countdown does not start a second screen.
                    if (recLen == 0 && !istopThread) {
                        startMainTabActivity();
                    }
                }
            }
        }
    };
    /**
     * Written by isStartAdvertise from the network callback and read once by handler; it stays
     * false when the response is unsuccessful, fails or returns no advertisements.
     */
    private boolean isShowAdvertise = false;
    private boolean istopThread = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.xunda_activity_welcome);
        initView();
        // If this activity is not the root of its task, it closes at once, before the agreement
        // check or any initialization runs.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Any stored value other than 1 shows the agreement dialog, and startup does not continue
        // until the user answers it.
        if (SharePreUtil.getInstance().getInt("SURE_USER_AGREEMENT") != 1) {
            //可见用户协议
            mAgreementDialog = new AgreementDialog(WelcomeActivity.this) {
                @Override
                public void onClickOK() {
                    //可已初始化友盟
                    SharePreUtil.getInstance().putInt("SURE_USER_AGREEMENT", 1);
                    // Acceptance is stored first so later launches take the else branch; then the
                    // policy result is reported, UmInitConfig runs, the SDK permission flag is set
                    // and the normal flow continues through initConf.
                    UMConfigure.submitPolicyGrantResult(WelcomeActivity.this.getApplicationContext(), true);
                    new UmInitConfig().UMinit(WelcomeActivity.this.getApplicationContext());
                    Tencent.setIsPermissionGranted(true);
                    WelcomeActivity.this.initConf();
                }

                @Override
                public void onClicFinsh() {
                    // Declining reports a refused policy result and ends the whole process; the
                    // flag stays unset, so the dialog appears again on the next launch.
                    UMConfigure.submitPolicyGrantResult(WelcomeActivity.this.getApplicationContext(), false);
                    Process.killProcess(Process.myPid());
                }

                @Override
                public void onLookAgree() {
                    if (!Utils.isFastClick()) {
                        Intent intent = new Intent(WelcomeActivity.this, ShowWebPageActivity.class);
                        intent.putExtra("mTitleStr", "协议");
                        intent.putExtra("load_url", "https://api.app.example/rest/agreement/user/");
                        WelcomeActivity.this.startActivity(intent);
                    }
                }

                @Override
                public void onLookYinsi() {
                    if (!Utils.isFastClick()) {
                        Intent intent = new Intent(WelcomeActivity.this, ShowWebPageActivity.class);
                        intent.putExtra("mTitleStr", "协议");
                        intent.putExtra("load_url",
                                "https://api.app.example/rest/agreement/privacy?platform=yingyongbao");
                        WelcomeActivity.this.startActivity(intent);
                    }
                }
            };
            //点击对话框外部无效
            mAgreementDialog.setCancelable(false);
            mAgreementDialog.show();
        } else {
            initConf();
        }
    }


    /**
     * Initializes MiCommplatform with the app id and key. In its callback only code -2001 is
     * logged as success, and any other code shows a long toast with the returned info. The
     * BaseApplication flag is set right after Init is called, without waiting for the callback.
     */
    private void initXiaoMi() {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(int code, String info) {
                if (code != -2001) {
                    Log.i("Demo", "Init failed:" + info);
                    Toast.makeText(getApplicationContext(), "初始化失败(请检查是否已配计费):" + info, Toast.LENGTH_LONG).show();
                } else {
                    Log.i("Demo", "Init success");
                }
            }
        });

        BaseApplication.getInstance().initXiaomiSdk = true;
    }


    private void initConf() {

        BaseApplication.getInstance().initThree2(false);

        // Both requests run asynchronously and their callbacks arrive later on the main thread;
        // nothing below waits for them.
        loadAdvertise();
        loadInReview();

        String version = SharePreUtil.getInstance().getString("version_name");
        String newVersion = Utils.getVersionName(this);
        // A version change is detected by comparing the stored version_name with the running
        // version name, so a launch with no stored name also counts as first.
        isFirst = !TextUtils.equals(version, newVersion);

        // On the first launch of a version the open counter restarts at 1 and the app navigates
        // immediately, so no advertisement is shown even if one is stored.
        if (isFirst) {
            SharePreUtil.getInstance().putInt("user_open_times", 1);
            SharePreUtil.getInstance().putBoolean("first_open_app", true);
            SharePreUtil.getInstance().putString("version_name", newVersion);
            startMainTabActivity();

        } else {
            //发送广告的信息
            int mCount = SharePreUtil.getInstance().getInt("user_open_times", 0);
            // Later launches add one to the counter, for example a stored 4 becomes 5, then wait
            // one second for the advertisement decision before handler acts.
            mCount += 1;
            SharePreUtil.getInstance().putInt("user_open_times", mCount);
            SharePreUtil.getInstance().putBoolean("first_open_app", false);
            handler.sendEmptyMessageDelayed(0, 1000);
        }


        // The listeners are attached on both branches; on the first-launch branch the activity is
        // already finishing when this runs.
        tv_advertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                istopThread = true;
                startMainTabActivity();
            }
        });

        iv_advertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                istopThread = true;
                // istopThread is set before branching so the countdown will not also navigate. A
                // null advertisement, a missing action type or no_action does nothing more.
                // jump_web opens the advertisement URL in the web page screen with type 2, and
                // jump_scene opens the scene screen with the jump id as a string.
                if (advertiseResponse == null || advertiseResponse.getAction_type() == null || advertiseResponse.getAction_type().equals("no_action")) {
                    //无跳转动作
                } else if (advertiseResponse.getAction_type().equals("jump_web")) {
                    Intent intent = new Intent(WelcomeActivity.this, ShowWebPageActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("load_url", advertiseResponse.getUrl());
                    startActivity(intent);
                    finish();
                } else if (advertiseResponse.getAction_type().equals("jump_scene")) { //场景
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", ChildScenicActivity.FROM_WELCOME);
                    bundle.putString("scene_id", advertiseResponse.getJump_id() + "");
                    Intent intent = new Intent(WelcomeActivity.this, ChildScenicActivity.class);
                    // Both jump targets finish this activity right after starting, so Back does
                    // not return to the advertisement.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    finish();

                }

            }
        });


    }

    private boolean isFirst;

    private void initView() {
        ll_splash = (FrameLayout) findViewById(R.id.ll_splash);
        rl_devertise = findViewById(R.id.rl_devertise);
        iv_advertise = (ImageView) findViewById(R.id.iv_advertise);
        tv_advertise = (TextView) findViewById(R.id.tv_advertise);
    }

    /**
     * Sends one what == 1 message every second while recLen is not negative. It only reads recLen,
     * which the main-thread handler decrements, and it leaves the loop once onDestroy sets recLen
     * to -1. An interrupted sleep is logged, no message is sent for that pass, and the loop
     * continues.
     */
    private class MyThread implements Runnable {

        @Override
        public void run() {
            while (recLen >= 0) {
                try {
                    //注意做UI更新是创建的子线程不能直接主线程的更新UI
                    Thread.sleep(1000); //线程暂停1秒，单位毫秒
                    Message message = new Message();
                    message.what = 1;  //消息(一个整型值)
                    advertisehandler.sendMessage(message);// 每隔1秒发送一个msg给advertisehandler
                } catch (Exception e) {
                    LogUtil.d("", e);
                }
            }
        }
    }

    private void loadAdvertise() {
        APIUtil.getApi().getAdvertise("android", Utils.getVersionName(this), "other").enqueue(new retrofit2.Callback<AdvertiseEntity>() {
            @Override
            public void onResponse(Call<AdvertiseEntity> call, Response<AdvertiseEntity> response) {
                // Responses that arrive after the activity began finishing, or that carry an HTTP
                // error, are ignored and leave isShowAdvertise false.
                if (isFinishing() || !response.isSuccessful()) {
                    return;
                }
                final List<AdvertiseResponse> list = response.body().getResults();
                if (list != null && list.size() != 0) {
                    //是否有广告数据
                    boolean advertise = SharePreUtil.getInstance().getAdvertiseIs();
                    if (list==null||list.size()==0){
                        return;
                    }
                    // Only the first result of the list is used.
                    AdvertiseResponse advertiseData = list.get(0);
                    String status = advertiseData.getManage_status();//获取广告状态
                    // With no stored advertisement flag, the first result is downloaded directly;
                    // with the flag set but no stored advertisement object, no download starts.
                    if (!advertise) {  //没有广告则请求广告页面数据 并下载新的广告数据
                        DownloadUtil.download(advertiseData);
                    } else {
                        AdvertiseResponse advertiseOld = SharePreUtil.getInstance().getAdvertise();
                        if (advertiseOld != null) {
                            String nowDate = DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTime()).toString();
                            boolean adverFlag = !Utils.isDateOneBigger(nowDate, advertiseOld.getExpiry_date()); //广告未过期
                            // A new download starts only when the image differs, adverFlag is
                            // false (the negation of Utils.isDateOneBigger on today and the stored
                            // expiry date) or the status is not published; the stored advertise
                            // string is emptied first.
                            if (!advertiseOld.getImage().equals(advertiseData.getImage()) || !adverFlag || !status.equals("published")) {
                                //广告已变化、已过期或未发布 那么开始下载新的广告素材
                                SharePreUtil.getInstance().putString("advertise", "");
                                DownloadUtil.download(advertiseData);
                            }
                        }

                    }

                    // The decision runs even if a download was just started, because
                    // isStartAdvertise works from whatever is currently stored in preferences.
                    isStartAdvertise();//是否显示广告
                    splashMessage = handler.obtainMessage();
                    advertiseMessage = advertisehandler.obtainMessage();
                }else {
                    // An empty or null list clears the stored advertisement, and isShowAdvertise
                    // stays false for this launch.
                    SharePreUtil.getInstance().putString("advertise", "");
                }
            }

            @Override
            public void onFailure(Call<AdvertiseEntity> call, Throwable t) {
                // A network failure is only logged; the delayed handler message then navigates
                // without an advertisement.
                LogUtil.d("hyh", t);
            }
        });


    }


    /**
     * 审核 tag
     */
    private void loadInReview() {
        RomUtil.getVVName();
        // Asks the server whether this version is under review and copies the flag into
        // BaseApplication.mInReview; a missing body, a non-zero code or a failure leaves the
        // previous value untouched.
        APIUtil.getApi().getIsReview("android", Utils.getVersionName(this), "other").enqueue(new retrofit2.Callback<BaseObjResponse<ReviewStatusEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<ReviewStatusEntity>> call, Response<BaseObjResponse<ReviewStatusEntity>> response) {
                if (response == null || response.body() == null || response.body().getCode() != 0) {
                    return;
                }
                BaseApplication.getInstance().mInReview = response.body().getData().isIs_reviewing();
            }

            @Override
            public void onFailure(Call<BaseObjResponse<ReviewStatusEntity>> call, Throwable t) {

            }
        });
    }


    /**
     * While SPLASH_SHOW is unset, a call marks it and opens SplashActivity; once it is set, calls
     * open MainTabActivity. Both paths finish this activity, and callers set istopThread so the
     * countdown does not make another call.
     */
    public void startMainTabActivity() {
        boolean isShow = SharePreUtil.getInstance().getBoolean("SPLASH_SHOW", false);
        if (!isShow) {
            SharePreUtil.getInstance().putBoolean("SPLASH_SHOW", true);
            startActivity(new Intent(WelcomeActivity.this, SplashActivity.class));
        } else {
            startActivity(new Intent(WelcomeActivity.this, MainTabActivity.class));
        }
        finish();
    }

    /**
     * 是否显示广告
     */
    private void isStartAdvertise() {
        // Returns early if the activity is finishing, so views are not loaded into after closing
        // has begun.
        if (isFinishing()) {
            return;
        }
        boolean hasAdvertise = SharePreUtil.getInstance().getAdvertiseIs(); //是否存在广告参数
        advertiseResponse = SharePreUtil.getInstance().getAdvertise();
        int type = SharePreUtil.getInstance().getFinshTypeTime();//广告检擦结束类型
        String status = "";
        if (advertiseResponse != null) {
            status = advertiseResponse.getManage_status();
            // The image comes from the locally stored download path, not from the server response.
            Glide.with(this).load(advertiseResponse.getDownPath()).into(iv_advertise); //获取本地图片地址
        }
        //距上一个广告的时间大于15分钟
        boolean time15 = true;
        // time15 stays true when no time value is stored; otherwise it takes the result of
        // Utils.isDateOneBigger15 on the current and stored minute-precision timestamps.
        if (!SharePreUtil.getInstance().getString("time").equals("")) {
            String nowTime = DateFormat.format("yyyy-MM-dd HH:mm", Calendar.getInstance().getTime()).toString();
            String oldTime = SharePreUtil.getInstance().getString("time");
            time15 = Utils.isDateOneBigger15(nowTime, oldTime);
        }
        //判断广告是否超了15分钟才来
        if (hasAdvertise && advertiseResponse != null && status.equals("published")) {
            isShowAdvertise = true;
        } else if (hasAdvertise) { //广告参数存在 但是api已找不到该广告
            // With the stored flag set but the advertisement missing or not published, a finish
            // type of 1 still shows it, and any other type falls back to time15; a published
            // stored advertisement shows regardless of time.
            if (type == 1) {
                isShowAdvertise = true;
            } else {
                isShowAdvertise = time15;
            }
        } else {
            isShowAdvertise = false;
        }
        // After every decision that passes the finishing check, the finish type is written as 1.
        SharePreUtil.getInstance().setFinshTypeTime(1);
    }

    @Override
    protected void onDestroy() {
        // istopThread blocks countdown navigation, recLen = -1 ends MyThread after its current
        // sleep, and clearing both handlers drops the delayed message so no screen is started
        // after destruction.
        istopThread = true;
        recLen = -1;
        handler.removeCallbacksAndMessages(null);
        advertisehandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
