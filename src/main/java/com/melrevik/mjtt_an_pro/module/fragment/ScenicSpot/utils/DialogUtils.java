/*
 * Offers two dialogs for the scenic-spot screen. The first is an action sheet that hands
 * navigation off to one of three external map apps; the second is a network notice that passes its
 * OK press on to a caller's listener. Every map item follows the same path: check that a start fix
 * exists, build the request from the start point and the scene's coordinates, launch it, and turn
 * any exception into a toast asking the user to install that app. The travel flag and start
 * coordinates are primitives copied in when the sheet is built, so later changes in the caller
 * don't reach it.
 */
package com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.DownloadLiuliangDialog;

public class DialogUtils {
    /**
     * 跳转地图模式选择弹窗
     */
    public static void showMapDialog(final Context context, final boolean mSelectedCar, final double mStartLatitude,
                               final double mStartLongitude, final ScenicSpotResponse scene){
        // Both cancel setters receive false, so the sheet is set up not to close by cancelling or
        // by a touch outside it.
        new ActionSheetDialog(context)
                .builder()
                .setTitle("请选择")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    // A start latitude of exactly 0 counts as no location fix, and
                                    // only the latitude is checked. With a fix, the driving flag
                                    // selects mode "2" and otherwise "4", and the fourth argument
                                    // is always an empty string.
                                    if(mSelectedCar&&mStartLatitude!=0){
                                        String uri = ScenicSpotFragment.getGdMapUri("美景听听", String.valueOf(mStartLatitude),
                                                String.valueOf(mStartLongitude), "", String.valueOf(scene.getLatitude()),
                                                String.valueOf(scene.getLongitude()), scene.getName(), "2");
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        // Pinning the package means startActivity throws when that
                                        // app is not installed instead of offering another
                                        // handler, and the catch below turns that into the install
                                        // prompt.
                                        intent.setPackage("com.autonavi.minimap");
                                        intent.setData(Uri.parse(uri));
                                        context.startActivity(intent);
                                    }else if(mStartLatitude!=0){
                                        String uri = ScenicSpotFragment.getGdMapUri("美景听听", String.valueOf(mStartLatitude),
                                                String.valueOf(mStartLongitude), "", String.valueOf(scene.getLatitude()),
                                                String.valueOf(scene.getLongitude()), scene.getName(), "4");
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setPackage("com.autonavi.minimap");
                                        intent.setData(Uri.parse(uri));
                                        context.startActivity(intent);
                                    }else{
                                        ToastUtil.show(context, "定位失败");
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show(context, "请先安装高德地图!");
                                }
                            }
                        })
                .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    // The destination is written latitude first: latitude 31.2 and
                                    // longitude 121.5 give wx "31.2", wy "121.5" and the string
                                    // "31.2,121.5".
                                    final String wy = "" + scene.getLongitude();
                                    final String wx = "" + scene.getLatitude();
                                    if(mSelectedCar&&mStartLatitude!=0.0){
                                        // With driving selected, the start argument is an empty
                                        // string and the mode is 0. The other branch passes the
                                        // start fix as "lat,lng" with mode 1.
                                        MapUtils.goToBaiduNaviActivity(context, "", wx + "," + wy, 0);
                                    }else if(mStartLatitude!=0.0){
                                        MapUtils.goToBaiduNaviActivity(context, mStartLatitude + "," + mStartLongitude, wx + "," + wy, 1);
                                    }else{
                                        ToastUtil.show(context, "定位失败");
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show(context, "请先安装百度地图!");
                                }
                            }
                        })
                .addSheetItem("谷歌地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {

                                    final String wy = "" + scene.getLongitude();
                                    final String wx = "" + scene.getLatitude();
                                    if(mSelectedCar&&mStartLatitude!=0.0){
                                        // Only the destination reaches this call. The start fix
                                        // only decides whether the call happens at all, with mode
                                        // 0 for driving and 1 otherwise.
                                        MapUtils.goToGoogleNavActivity(context, wx,wy, 0);
                                    }else if(mStartLatitude!=0.0){
                                        MapUtils.goToGoogleNavActivity(context, wx, wy, 1);
                                    }else{
                                        ToastUtil.show(context, "定位失败");
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show(context, "请先安装谷歌地图!");
                                }
                            }
                        })
                .show();
    }

    /**
     * 网络切换弹窗
     */
    public static void showNetStatusNotice(Context context,ActionSheetDialog.OnSheetItemClickListener onSheetItemClickListener){
        // The dialog is subclassed inline so that its OK button forwards to the caller's listener
        // with index 0. The listener must not be null, or pressing OK throws.
        new DownloadLiuliangDialog(context) {
            @Override
            public void onClickOK() {
                onSheetItemClickListener.onClick(0);
            }
        }.show();
    }
}
