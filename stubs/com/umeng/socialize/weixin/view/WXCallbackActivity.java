// Stand-in for Umeng Share (com.umeng.socialize): the members this app calls; not the library. Sharing reports a cancel, sign-in a failure.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** The WeChat client's callback screen: with no WeChat SDK here it has nothing to hand on and closes. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
