/*
 * Handles clicks on push notifications and their swipe-dismissals, but only while the push
 * preference "key_is_type_push" is on, which it is by default. onReceive rebuilds a UMessage from
 * the raw push JSON in the MSG extra and reports the click or dismissal to the push SDK. On a
 * click, if SystemUtils.isAppAlive reports the package not alive, it first starts the launcher
 * activity. dealWithMsg then routes the click by its push_type extra: some types post sticky
 * StartTargetFragmentEvent objects for the main screen, and others start a target activity
 * directly. Exceptions are only printed and go no further.
 */
package com.melrevik.mjtt_an_pro.musicservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.events.StartTargetFragmentEvent;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.SystemUtils;
import com.melrevik.mjtt_an_pro.util.UmengPreferencesUtil;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 用于接收Notification 按钮被点击事件或被删除事件（滑掉）
 */
public class NotificationBroadcast extends BroadcastReceiver {

    private static final String TAG=NotificationBroadcast.class.getName();

    /**
     * Intent extra keys read by onReceive. ACTION carries ACTION_CLICK or ACTION_DISMISS. When it
     * is absent, EXTRA_ACTION_NOT_EXIST comes back, which falls to the default branch and does
     * nothing.
     */
    public static final String EXTRA_KEY_ACTION = "ACTION";
    public static final String EXTRA_KEY_MSG = "MSG";
    public static final int EXTRA_ACTION_NOT_EXIST = -1;
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the user has push turned off, the receiver returns at once, so even dismissals go
        // unreported to the push SDK.
        boolean isTypePush=SharePreUtil.getInstance().getBoolean("key_is_type_push",true);
        if (!isTypePush){
            return;
        }
        String msg = intent.getStringExtra(EXTRA_KEY_MSG);
        LogUtil.d("ycy-- message = " + msg);
        int action = intent.getIntExtra(EXTRA_KEY_ACTION, EXTRA_ACTION_NOT_EXIST);
        UMessage message = null;
        try {
            // Parsing comes before the switch, so a missing or malformed MSG body ends in a catch
            // block, and neither the click nor the dismissal is tracked.
            message = new UMessage(new JSONObject(msg));
            switch (action) {
                case ACTION_CLICK:
                    LogUtil.d("click notification");
                    // Every click resets MyNotificationService's static oldMessage before the
                    // click is tracked.
                    MyNotificationService.oldMessage = null;
                    UTrack.getInstance(context).trackMsgClick(message);
                    boolean isAlive = SystemUtils.isAppAlive(context, "com.melrevik.mjtt_an_pro");
                    // Cold start: the launcher intent needs FLAG_ACTIVITY_NEW_TASK because the
                    // receiver's context is not an activity. UmengPreferencesUtil.SET_MESSAGE is
                    // called before the launch.
                    if (!isAlive) {
                        Intent intent1 = context.getPackageManager().getLaunchIntentForPackage("com.melrevik.mjtt_an_pro");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        UmengPreferencesUtil.SET_MESSAGE(context);
                        context.startActivity(intent1);
                    }
                    // Runs even right after a cold launch, so the screen events are posted sticky and
                    // reach the main screen once it registers.
                    dealWithMsg(context,message);
                    break;
                case ACTION_DISMISS:
                    LogUtil.d("dismiss notification");
                    UTrack.getInstance(context).trackMsgDismissed(message);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Acts only when after_open is "go_app" and the extra map has a push_type key; any other push
     * is tracked but opens nothing beyond the launch above. Each case also needs its own id key,
     * or it does nothing, and an unknown type does nothing as well.
     */
    private void dealWithMsg(Context context,UMessage message){
        LogUtil.d("dealWithMsg()");
        if (TextUtils.equals(message.after_open,"go_app")&&message.extra!=null&&message.extra.containsKey("push_type")){
            String type = message.extra.get("push_type");
            LogUtil.d("dealWithMsg()  type  =  "+type);
            switch (type){
                case "city":
                    if (message.extra.containsKey("city_id")){
                        // The city, album and country cases only post sticky events, with first
                        // constructor arguments 2, 0 and 1 and their own id. They start no
                        // activity themselves.
                        EventBus.getDefault().postSticky(new StartTargetFragmentEvent(2,message.extra.get("city_id")));
                    }
                    break;
                case "album":
                    if (message.extra.containsKey("album_id")){
                        EventBus.getDefault().postSticky(new StartTargetFragmentEvent(0,message.extra.get("album_id")));
                    }
                    break;
                case "qa_set":
                    if (message.extra.containsKey("qa_set_id")){
                        // qa_id is optional; without it an empty string is passed. For example, a
                        // qa_set_id of "7" alone opens the list with ("7", "").
                        if (message.extra.containsKey("qa_id")){
                            QuestionAnswerListActivity.openQuestionListTargetShow(context,message.extra.get("qa_set_id"),message.extra.get("qa_id"));
                        }else{
                            QuestionAnswerListActivity.openQuestionListTargetShow(context,message.extra.get("qa_set_id"),"");
                        }

                    }
                    break;
                case "web_link":
                    if (message.extra.containsKey("link_url")){
                        Intent intent = new Intent(context, ShowWebPageActivity.class);
                        // Each direct activity start here adds FLAG_ACTIVITY_NEW_TASK because the
                        // context comes from a broadcast receiver, not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("load_url",message.extra.get("link_url"));
                        context.startActivity(intent);
                    }
                    break;
                case "scene":
                    if (message.extra.containsKey("scene_id")){
                        // ChildScenicActivity gets its arguments inside a Bundle under the
                        // "bundle" extra, with type fixed at 6 next to scene_id.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",6);
                        bundle.putString("scene_id",message.extra.get("scene_id"));
                        Intent intent = new Intent(context, ChildScenicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bundle",bundle);
                        context.startActivity(intent);
                    }
                    break;
                case "country":
                    if (message.extra.containsKey("country_id")){
                        EventBus.getDefault().postSticky(new StartTargetFragmentEvent(1,message.extra.get("country_id")));
                    }
                    break;
                case "brochure":
                    if (message.extra.containsKey("brochure_id")){
                        // brochure_id alone is enough to open the brochure. country_id and city_id
                        // are copied only when the push carries them.
                        Intent intent = new Intent(context, TourBrochureActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("brochure_id",message.extra.get("brochure_id"));
                        if (message.extra.containsKey("country_id")){
                            intent.putExtra("country_id",message.extra.get("country_id"));
                        }
                        if (message.extra.containsKey("city_id")){
                            intent.putExtra("city_id",message.extra.get("city_id"));
                        }
                        context.startActivity(intent);
                    }
                    break;
                    default:break;
            }
        }
    }
}
