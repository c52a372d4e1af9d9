// Stand-in for Umeng Share (com.umeng.socialize): the members this app calls; not the library. Sharing and sign-in report failure.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
