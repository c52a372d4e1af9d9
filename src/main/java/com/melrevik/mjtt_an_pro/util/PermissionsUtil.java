/*
 * Explains and requests Android runtime permissions. The overloads that take a View build an
 * explanatory dialog from needPermissionTitles. Only after the user clicks that dialog does the
 * request run, through the three-argument permission method and AndPermission. The three-argument
 * permissionV2 skips the dialog and asks through XXPermissions instead. The last dialog built is
 * kept in a shared static field so isShowDialog can report whether it is on screen, and results
 * reach callers through a PermissionListener.
 */
package com.melrevik.mjtt_an_pro.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.wight.dialog.PermissionsDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 功能描述：权限管理的帮助类
 */
public class PermissionsUtil {
    /**
     * Replaced on every showMsgSnackBar call, so it refers only to the most recently built dialog.
     */
    private static PermissionsDialog permissionsDialog;
    /**
     * Maps a manifest permission string to the explanation text shown in the dialog; only the
     * seven permissions listed here have a text.
     */
    public static Map<String,String> needPermissionTitles=new HashMap<String,String>() {{
        put("android.permission.READ_PHONE_STATE","读取设备状态权限使用说明：\n用于用户数据统计、登录等场景");
        put("android.permission.ACCESS_COARSE_LOCATION","粗略的位置权限使用说明：\n用于定位、导航等场景");
        put("android.permission.ACCESS_FINE_LOCATION","精确的位置权限使用说明：\n用于用户定位、导航等场景");
        put("android.permission.WRITE_EXTERNAL_STORAGE","文件写入权限使用说明：\n用于用户下载、缓存数据等场景");
        put("android.permission.READ_EXTERNAL_STORAGE","文件读取权限使用说明：\n用于用户缓存数据读取等场景");
        put("android.permission.CAMERA","相机权限使用说明：\n用于拍照、录制视频、扫描二维码等场景");
        put("android.permission.REQUEST_INSTALL_PACKAGES","安装应用权限使用说明：\n用于版本升级等场景");
    }};

    /**
     * 获取读写文件权限
     * @param context 上下文
     */
    public static void getReadWriteFilePermission(Context context) {
        final Activity activity = (Activity) context;
        if (context == null || activity.isFinishing()) {
            return;
        }
        // Asks only when at least one of the two storage permissions is missing, and passes a null
        // listener, so the outcome is not reported back to anyone.
        if (!PermissionsUtil.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionsUtil.permission(activity,activity.getWindow().getDecorView(), null, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * @param context 上下文
     * @return 是否包含权限
     */
    public static boolean hasPermission(Context context, View view, String... permissions) {
        // The view argument is ignored, so the result always equals the two-argument overload.
        return hasPermission(context, permissions);
    }

    /**
     * @param context 上下文
     * @param permissions 权限
     * @return 是否包含权限
     */
    public static boolean hasPermission(Context context, String... permissions) {
        return AndPermission.hasPermission(context, permissions);
    }

    /**
     * 请求权限
     *
     * @param context       上下文环境
     * @param listener      监听权限
     * @param permissions   权限
     */
    public static void permission(Context context,View view, PermissionListener listener,String... permissions) {
        // The actual system request starts only after the user clicks the dialog shown here.
        showMsgSnackBar(context,view, listener, permissions);
    }

    public static boolean isShowDialog(){
        return permissionsDialog!=null&&permissionsDialog.isShowing();
    }

    /**
     * 权限展示dialog
     * @param view 未使用
     * @param permissionListener 权限申请监听
     * @param permissions 申请的权限
     */
    private static void showMsgSnackBar(Context context,View view, final PermissionListener permissionListener, final String[] permissions) {
        // While isMiInReview is true, nothing is shown or requested and the listener is never
        // called.
        if (BaseApplication.getInstance().isMiInReview()){
            return;
        }
        String showMsg="";
        // Joins the titles in request order with a newline between them. For READ_EXTERNAL_STORAGE
        // then WRITE_EXTERNAL_STORAGE, the message is the read text, a newline, then the write
        // text, with no trailing newline.
        for (int i=0;i<permissions.length;i++){
            showMsg+=needPermissionTitles.get(permissions[i]);
            if (i<permissions.length-1){
                showMsg+="\n";
            }
        }
        permissionsDialog = new PermissionsDialog(context, showMsg, new PermissionsDialog.OnPerClickListener() {
            @Override
            public void onClick() {
                // Calls the AndPermission overload that takes no View, so clicking does not open
                // this dialog again.
                PermissionsUtil.permission(context, permissionListener, permissions);
            }
        });
        if (!permissionsDialog.isShowing()) {
            permissionsDialog.show();
        }

    }


    /**
     * 请求权限
     *
     * @param context       上下文环境
     * @param listener      监听权限
     * @param permissions   权限
     */
    public static void permission(Context context, final PermissionListener listener, String... permissions) {
        // When the system says an explanation is due, AndPermission's own rationale dialog is
        // shown with the Rationale object, so the request can continue or stop from there.
        AndPermission.with(context).permission(permissions).callback(listener).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                AndPermission.rationaleDialog(context, rationale).show();
            }
        }).start();
    }


    /**
     * 请求允许权限
     *  @param context       上下文环境
     * @param view 未使用
     * @param listener      监听权限
     * @param permissions   权限
     */
    public static void permissionV2(Context context,View view, PermissionListener listener,String... permissions) {
        // Follows the same path as permission with a View: after the click, the request goes
        // through AndPermission, not XXPermissions.
        showMsgSnackBar(context,view, listener, permissions);
    }

    /**
     * 请求允许权限
     *
     * @param context            上下文环境
     * @param permissionListener 监听权限
     * @param permissions        权限
     */
    public static void permissionV2(Context context, final PermissionListener permissionListener, String... permissions) {
        // Both callbacks pass request code 0, so listeners cannot tell separate calls apart by
        // that code.
        XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean isAll) {
                // Partial grants are reported through onFailed from onDenied, so onSucceed means
                // every requested permission was granted.
                if (isAll) {//存在未授权的权限时由onDenied回调失败
                    permissionListener.onSucceed(0, permissions);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean isAny) {
                // Hands the listener the list XXPermissions reports as denied, together with
                // request code 0.
                permissionListener.onFailed(0, permissions);
            }
        });
    }

}
