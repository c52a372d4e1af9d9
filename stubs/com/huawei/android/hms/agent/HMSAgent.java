// Stand-in for Huawei HMS (com.huawei): the members this app calls; not the library. Sign-in fails.
package com.huawei.android.hms.agent;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.hwid.handler.SignInHandler;

/** With no HMS Core here, sign-in answers "not initialised" (-1000) before init, and failure (1) after. */
public final class HMSAgent {
    static final int HMSAGENT_NO_INIT = -1000;
    static final int HMS_NOT_AVAILABLE = 1;

    private static Application sApplication;

    public static boolean init(Application application) {
        sApplication = application;
        return true;
    }

    public static final class Hwid {
        public static void signIn(boolean forceLogin, final SignInHandler handler) {
            final int code = sApplication == null ? HMSAGENT_NO_INIT : HMS_NOT_AVAILABLE;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(code, null);
                }
            });
        }
    }
}
