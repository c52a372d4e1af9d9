/*
 * Receives callbacks from the Getui push SDK by overriding its intent service. Every handler only
 * writes a log line. The transmitted message payload is decoded to text before it is logged.
 */
package com.melrevik.mjtt_an_pro.push;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GetuiIntentService extends GTIntentService
{
    @Override
    public void onReceiveServicePid(Context context, int pid)
    {
        Log.e("intentSer", "PUSH_LOG onReceiveServicePid -> pid = " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg)
    {
        byte[] payload = msg.getPayload();
        // The byte array is decoded with the platform default charset, so a payload sent in a
        // different encoding logs as garbled text.
        String data = new String(payload);
        Log.d("intentSer", "PUSH_LOG receiver payload = " + data);


        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
    }

    @Override
    public void onReceiveClientId(Context context, String clientid)
    {
        // The client id is written only to the log; nothing in this class keeps it.
        Log.e("intentSer", "PUSH_LOG onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online)
    {
        Log.e("intentSer", "PUSH_LOG onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage)
    {
        Log.e("intentSer", "PUSH_LOG onReceiveCommandResult -> ");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg)
    {
        Log.e("intentSer", "PUSH_LOG onNotificationMessageArrived -> ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg)
    {
        Log.e("intentSer", "PUSH_LOG onNotificationMessageClicked -> ");
    }
}
