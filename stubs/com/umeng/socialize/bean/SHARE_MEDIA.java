// Stand-in for Umeng Share (com.umeng.socialize): the members this app calls; not the library. Sharing reports a cancel, sign-in a failure.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    FACEBOOK("com.facebook.katana");

    private final String mPackageName;

    SHARE_MEDIA(String packageName) {
        mPackageName = packageName;
    }

    /** The package of the platform's client app. */
    public String getPackageName() {
        return mPackageName;
    }
}
