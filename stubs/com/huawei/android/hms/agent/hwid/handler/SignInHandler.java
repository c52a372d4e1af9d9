// Stand-in for Huawei HMS (com.huawei): the members this app calls; not the library. Sign-in fails.
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public interface SignInHandler {
    void onResult(int rtnCode, SignInHuaweiId signInResult);
}
