/*
 * Handles a lost login session, and acts only while the stored login flag is true. It first reads
 * the current user id, then clears four per-user purchase maps, the login flag and the saved user
 * model. It then posts refresh events and shows a non-cancellable dialog whose confirm button
 * opens LoginActivity. Since the flag is cleared at once, a second call before the user logs in
 * again does nothing.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.ReloadUserInfoEvent;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.wight.dialog.AlertDialog;

import org.greenrobot.eventbus.EventBus;

public class LogoutUtil {


    public static void noticeNewPhoneLogin(Context context) {
        // Uses the default session-expired message.
        noticeNewPhoneLogin(context, "登录失效，请重新登录");
    }

    public static void noticeNewPhoneLogin(Context context, String noticeText) {
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (isLogin) {
            // A null or empty message falls back to the same default text used by the one-argument
            // overload.
            noticeText = TextUtils.isEmpty(noticeText) ? "登录失效，请重新登录" : noticeText;
            // The id must be read before the saved user model is cleared below, because the
            // purchase keys depend on it.
            String userId = String.valueOf(BaseApplication.getInstance().getModel().getId());
            // Only the scene, city, offline-map and country maps are cleared here. The other
            // categories written by saveHadBuyInfo keep their stored values.
            SharePreUtil.getInstance().putMap("had_buy_scene_" + userId, null);
            SharePreUtil.getInstance().putMap("had_buy_city_" + userId, null);
            SharePreUtil.getInstance().putMap("had_buy_city_offlinemap" + userId, null);
            SharePreUtil.getInstance().putMap("had_buy_country_" + userId, null);
            SharePreUtil.getInstance().putBoolean("key_is_login", false);
            SharePreUtil.getInstance().saveObject("key_user_model", null);

            // Subscribers are told to reload user info only after the stored state has already
            // been cleared.
            EventBus.getDefault().post(new ReloadUserInfoEvent(true));
            Utils.postEventRefreshPage();
            AlertDialog alertDialog = new AlertDialog(context).builder()
                    .setTitle("提示")
                    .setMsg(noticeText)
                    .setCancelable(false)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The activity is started from the Context passed in by the caller.
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        // The cancel listener does no work of its own.
                        @Override
                        public void onClick(View v) {

                        }
                    });
            alertDialog.show();
        }
    }

}
