// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk): the members this app calls; not the library. Sign-in fails, payment is cancelled.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
