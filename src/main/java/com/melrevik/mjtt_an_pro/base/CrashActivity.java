/*
 * Shows a dialog that cannot be cancelled, holding the crash text passed to start(), and then ends
 * the process. start() puts the text in the "crash" extra and launches this activity in a new
 * task, and onCreate reads that extra back to build the dialog. Both buttons end in onExit, which
 * finishes the activity and calls System.exit(0). The restart button first launches the app's own
 * launch intent, so the app comes back up as a fresh process.
 */
package com.melrevik.mjtt_an_pro.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class CrashActivity extends BaseActivity {
    private static final String TAG = "CrashActivity";
    private String crashMessage;

    public static void start(Context context, String crashMessage) {
        try {
            Intent intent = new Intent(context, CrashActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such
            // as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("crash", crashMessage);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "ERROR_SOCKET_NOT_CONNECT", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        crashMessage = getIntent().getStringExtra("crash");
        Log.e(TAG, "onCreate() called with: exception = [" + crashMessage + "]");

        createUploadResultDlg(crashMessage).show();
    }

    private void onExit() {
        finish();
        // System.exit(0) ends the whole process, not just this activity, so any relaunch has to be
        // started before this runs.
        System.exit(0);
    }

    private Dialog createUploadResultDlg(String exception) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("崩溃了，请联系 客服：1234567890（微信），多谢。");
        builder.setMessage(exception);
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onExit();
            }
        });
        builder.setPositiveButton("重启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any exception from the relaunch is caught so that onExit still runs and the
                // process still ends.
                try {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "ERROR_SOCKET_NOT_CONNECT", e);
                }

                onExit();
            }
        });

        AlertDialog dialog = builder.create();
        // With cancelling turned off, back or an outside tap cannot dismiss the dialog, so the
        // user has to pick one of the two exiting buttons.
        dialog.setCancelable(false);
        return dialog;
    }


}
