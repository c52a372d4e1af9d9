/*
 * Reports whether a process named packageName is running in the foreground or visibly, by scanning
 * the running process list from ActivityManager; any other importance, or no matching process,
 * gives false.
 */
package com.melrevik.mjtt_an_pro.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

public class SystemUtils {
    public static boolean isAppAlive(Context context, String packageName){
        ActivityManager activityManager =(ActivityManager)context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos
                =activityManager.getRunningAppProcesses();
        for(int i=0;i<processInfos.size();i++){
            if(processInfos.get(i).processName.equals(packageName)) {
                // A visible process counts as alive as well as a foreground one.
                if (processInfos.get(i).importance == RunningAppProcessInfo.
                        IMPORTANCE_FOREGROUND|| processInfos.get(i).importance
                        == RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }
}
