package com.melrevik.mjtt_an_pro.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @Describe  微信登陆的回调的activity
 */
public class WXEntryActivity extends WXCallbackActivity {

}
