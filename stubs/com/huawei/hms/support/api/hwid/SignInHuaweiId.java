// Stand-in for Huawei HMS (com.huawei): the members this app calls; not the library. Sign-in fails.
package com.huawei.hms.support.api.hwid;

/** A signed-in Huawei account (never made here: sign-in always fails). */
public class SignInHuaweiId {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
