// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk): the members this app calls; not the library. Sign-in fails, payment is cancelled.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Init succeeds (-2001); with no Xiaomi account service here, login reports failure (-102) and
 * payment reports cancel (-4005), on the main thread.
 */
public class MiCommplatform {
    static final int INIT_SUCCESS = -2001;
    static final int LOGIN_FAIL = -102;
    static final int PAY_CANCEL = -4005;

    private static final MiCommplatform sInstance = new MiCommplatform();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void setApplication(Application application) {
    }

    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.finishInitProcess(INIT_SUCCESS, "init success");
            }
        });
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener, int loginType, String accountType, String extra) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.finishLoginProcess(LOGIN_FAIL, null);
            }
        });
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.finishPayProcess(PAY_CANCEL, "pay cancelled");
            }
        });
    }
}
