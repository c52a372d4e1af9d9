/*
 * Shows two action-sheet dialogs built on ActionSheetDialog. One is a navigation picker with three
 * map items, each launching a route from a start position to a scenic spot. The other is a
 * non-wifi warning whose single item hands the tap to the caller's listener. Neither dialog closes
 * on an outside touch or on cancel. Each map item checks the start latitude, builds its request
 * inside a try block, and turns any exception into a toast asking the user to install that app.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;

public class DialogUtils {

    /**
     * mSelectedCar chooses between the two request variants in every item. A start latitude of
     * exactly 0.0 counts as no position and only shows a location-failed toast; the longitude is
     * never checked. scene is read inside the try blocks, so a null scene would surface as the
     * install toast rather than a crash.
     */
    public static void showMapDialog(final Context context, final boolean mSelectedCar, final double mStartLatitude, final double mStartLongitude, final ScenicSpotResponse scene) {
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
                                    // Example: mSelectedCar true with start latitude 30.5 takes
                                    // this branch and passes "2" as the last argument. With
                                    // mSelectedCar false, the next branch passes "4". The two
                                    // branches differ only in that value.
                                    if (mSelectedCar && mStartLatitude != 0.0) {
                                        String gdMapUri = ScenicSpotFragment.getGdMapUri("美景听听",
                                                String.valueOf(mStartLatitude),
                                                String.valueOf(mStartLongitude), "",
                                                String.valueOf(scene.getLatitude()),
                                                String.valueOf(scene.getLongitude()), scene.getName(), "2");
                                        // The intent is pinned to the com.autonavi.minimap
                                        // package, so startActivity throws when that app is
                                        // absent, and the catch below shows the install prompt
                                        // instead.
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setPackage("com.autonavi.minimap");
                                        intent.setData(Uri.parse(gdMapUri));
                                        context.startActivity(intent);
                                    } else if (mStartLatitude != 0.0) {
                                        String gdMapUri = ScenicSpotFragment.getGdMapUri("美景听听",
                                                String.valueOf(mStartLatitude),
                                                String.valueOf(mStartLongitude), "",
                                                String.valueOf(scene.getLatitude()),
                                                String.valueOf(scene.getLongitude()), scene.getName(), "4");
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setPackage("com.autonavi.minimap");
                                        intent.setData(Uri.parse(gdMapUri));
                                        context.startActivity(intent);
                                    } else {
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
                                    // The destination goes to MapUtils as one "latitude,longitude"
                                    // string built by concatenating the doubles, e.g.
                                    // "30.25,120.16".
                                    final String Longitude = scene.getLongitude() + "";
                                    final String Latitude = scene.getLatitude() + "";
                                    if (mSelectedCar && mStartLatitude!=0.0) {
                                        // In the selected-car branch the origin argument is empty
                                        // and the last argument is 0. Otherwise the origin is the
                                        // start position as "lat,lng" and the last argument is 1.
                                        MapUtils.goToBaiduNaviActivity(context,
                                                "",Latitude + "," + Longitude,
                                                0);
                                    } else if(mStartLatitude!=0.0){
                                        MapUtils.goToBaiduNaviActivity(context,
                                                +mStartLatitude +
                                                        "," + mStartLongitude,
                                                Latitude + "," + Longitude,
                                                1);
                                    }else {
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
                                    // Only the destination is passed in this item. The start
                                    // latitude is checked but not sent, and the last argument is 0
                                    // or 1 by the same rule as the item above.
                                    final String Longitude = scene.getLongitude() + "";
                                    final String Latitude = scene.getLatitude() + "";
                                    if (mSelectedCar && mStartLatitude!=0.0) {
                                        MapUtils.goToGoogleNavActivity(context,
                                                Latitude , Longitude, 0);
                                    } else if(mStartLatitude!=0.0){
                                        MapUtils.goToGoogleNavActivity(context,
                                                Latitude , Longitude, 1);
                                    }else {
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
     * clickListener runs when the single red item is tapped. Nothing here checks the network type,
     * so the caller decides when this notice is needed and what continuing does.
     */
    public static void showNetStatusNotice(Context context, ActionSheetDialog.OnSheetItemClickListener
            clickListener) {
        new ActionSheetDialog(context)
                .builder()
                .setTitle("当前不是wifi网络环境\n是否使用移动流量下载？")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("继续", ActionSheetDialog.SheetItemColor.Red, clickListener)
                .setCancelTextColor(ActionSheetDialog.SheetItemColor.Blue)
                .show();
    }
}
