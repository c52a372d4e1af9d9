/*
 * Static helpers for a map screen of child scenic spots: they inflate marker views, run linear
 * integer animations, build point lists and padding for fitting the camera, pick the spot nearest
 * a location, and load bitmaps with Glide. Animations and image loads finish later, so most
 * results go to the nested callback interfaces instead of being returned. No state is kept between
 * calls, and each method can be used on its own. Callbacks are dereferenced without null checks,
 * so callers must always pass one.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.caltevel.toolslib.widget.imagemap.ImageMapMarkerView;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChildScenicUtils {

    /**
     * Waits delay milliseconds on the view's message queue, then starts doAnimator. The view is
     * used only for timing; the animator target is the separate target argument.
     */
    public static void doAnimatorDelay(View view, final int delay, final int start, final int end, final long duration, final Object target, final AnimatorCallback callback) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                doAnimator(start, end, duration, target, callback);
            }
        }, delay);
    }

    /**
     * Animates an int from start to end over duration milliseconds and passes every frame's value
     * to callback. With start 0, end 100 and duration 1000, a frame near 500 ms reports about 50,
     * because the interpolator is linear.
     */
    public static void doAnimator(final int start, final int end, final long duration, final Object target,
                                  final AnimatorCallback callback) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (Integer) animation.getAnimatedValue();
                //执行回调
                callback.onAnimationUpdate(curValue);
            }
        });
        // Without this, ValueAnimator uses its default accelerate-decelerate curve, and the
        // reported values would no longer grow evenly with time.
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.setTarget(target);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the callback receives its
                // end signal in both cases.
                callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Converts every spot's coordinate with MapUtils.gcj02_To_Gps84_latlng and turns it into a
     * Mapbox Point. It then hands the points and a padding array to callback. An empty list
     * returns at once, and the callback is never called.
     */
    public static void setMapTLBRCenter(Context context, List<ChildScenicSpotResponse> list,
                                        boolean isScenicPage, MapTLBRCenterCallback callback) {
        if (list.isEmpty()) {
            return;
        }

        List<List<Point>> pointLists = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        for (ChildScenicSpotResponse s : list) {
            LatLng latLng = MapUtils.gcj02_To_Gps84_latlng(s.getLatitude(), s.getLongitude());
            // Point.fromLngLat takes longitude first, which is the reverse of LatLng's order.
            points.add(Point.fromLngLat(latLng.getLongitude(),
                    latLng.getLatitude()));
        }
        // All points go into one inner list, so the outer list passed on always has exactly one
        // element.
        pointLists.add(points);

        int top = Utils.dip2Px(context, 100);
        int left = Utils.dip2Px(context, 200);
        // Index 0 and index 2 get 100dp, index 1 gets 0, and index 3 gets 200dp. On the scenic
        // page, index 3 is reset to 0 just below.
        int[] mapPadding = new int[]{top, 0, top, left};
        if (isScenicPage) {
            mapPadding[3] = 0;
        }
        callback.onCameraPosition(pointLists, mapPadding);
    }

    /**
     * Inflates a marker view and sets the play icon: a lock when isCheckPerson is true, otherwise
     * stop or play depending on isPlaying. It fills in both names. The callback runs only after
     * Glide delivers the spot's image.
     */
    public static void addChildScenePlayMarkers(Context context, ChildScenicSpotResponse response,
                                                boolean isCheckPerson, boolean isPlaying,
                                                AddPlayMarkersCallback callback) {
        View scDia = LayoutInflater.from(context).inflate(R.layout.view_sc_map_dia, null);
        TextView scName = scDia.findViewById(R.id.sc_name);
        TextView scNameEn = scDia.findViewById(R.id.sc_name_eu);
        ImageView scImage = scDia.findViewById(R.id.sc_image);
        View viewPlay = scDia.findViewById(R.id.view_play);
        ImageView imagePlay = scDia.findViewById(R.id.image_play);
        if (isCheckPerson) {
            imagePlay.setImageResource(R.drawable.ic_lock2);
        } else {
            imagePlay.setImageResource(isPlaying ? R.drawable.mapview_stop_music : R.drawable.maview_play_music);
        }
        scDia.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        scName.setText(response.getName());
        scNameEn.setText(response.getName_en());

        // When the spot's audio file exists locally, the image is switched to the local path from
        // DBUtil. This changes the caller's response object.
        if (FileUtils.isFileExist(DBUtil.getChildAudioPath(response.getId()))) {
            response.setImage(DBUtil.getChildShowImagePath(response.getId()));
        }
        // With an empty image, no load starts and the callback is never called.
        if (!TextUtils.isEmpty(response.getImage())) {
            // SIZE_ORIGINAL asks for the full-resolution bitmap, and DiskCacheStrategy.ALL keeps
            // both the source and the decoded result on disk.
            Glide.with(context).load(response.getImage()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                              @Override
                              public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                  scImage.setImageBitmap(resource);
                                  // Only onResourceReady is overridden, so a failed load also
                                  // leaves the callback uncalled.
                                  callback.onResourceReady(response, scDia, viewPlay);
                              }
                          }
                    );
        }
    }

    /**
     * @param list 可能为空，可能为全部地点，可能为单个景点内地点，主要适用于有网情况
     */
    public static ChildScenicSpotResponse getNearestChildScene(Context context, ArrayList<ChildScenicSpotResponse>
            list, String scenicId, double longitude, double latitude) {
        // The null check comes before the offline branch, even though that branch reads from the
        // database and never uses list.
        if (list == null) {
            return null;
        }
        // Offline, the candidates come from DBUtil's saved child spots for scenicId, not from
        // list.
        if (!NetUtils.getNetUtilsIntance().isConnected()) {  //没网 便不去遍历周边景点
            List<ChildScenicSpotResponse> childList = new ArrayList<>();
            int tag = -1;
            if (DBUtil.isScenicSaved(scenicId)) {
                try {
                    childList = DBUtil.getDBChildListWithScenic(scenicId);
                    double minValue = -1;
                    for (int i = 0; i < childList.size(); i++) {
                        ChildScenicSpotResponse scenicSpotResponse = childList.get(i);
                        double distance = MapUtils.getDistance(Point.fromLngLat(longitude, latitude),
                                Point.fromLngLat(scenicSpotResponse.getLongitude(), scenicSpotResponse.getLatitude()));
                        // Keeps the smallest distance greater than 0 and below 0.006. Because of
                        // <=, a tie goes to the later index. For distances 0.004, 0.002 and 0.007,
                        // index 1 wins: 0.007 is out of range and 0.004 is larger. A distance of
                        // exactly 0 is never chosen.
                        if (distance > 0 && distance < 0.006 && (distance <= minValue || minValue == -1)) {
                            minValue = distance;
                            tag = i;
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the database or measuring distances makes the
                    // method return null.
                    e.printStackTrace();
                    return null;
                }
            } else {
                // When the scenic spot is not saved, a toast is shown and tag stays -1, so the
                // method returns null.
                ToastUtil.showInCenter(context, "网络出了一些小问题，请设置网络");
            }
            return tag == -1 ? null : childList.get(tag);
        }
        //有网络情况  需要遍历去找最近的景点
        double minValue = -1;
        int tag = -1;
        for (int i = 0; i < list.size(); i++) {
            ChildScenicSpotResponse scenicSpotResponse = list.get(i);
            double distance = MapUtils.getDistance(Point.fromLngLat(longitude, latitude),
                    Point.fromLngLat(scenicSpotResponse.getLongitude(), scenicSpotResponse.getLatitude()));
            // The online search uses 0.06, ten times the offline limit of 0.006, so farther spots
            // qualify.
            if (distance > 0 && distance < 0.06 && (distance <= minValue || minValue == -1)) {
                minValue = distance;
                tag = i;
            }
        }
        return tag == -1 ? null : list.get(tag);
    }


    /**
     * Builds a play marker for an image map at pointX and pointY with the given anchor. Every
     * marker from here has the fixed id -1001. A lock icon replaces play or stop when isEnterView
     * is true.
     */
    public static ImageMapMarkerView getMarkerPlayView(Context context, ChildScenicSpotResponse response,
                                                       boolean isEnterView,
                                                       double pointX, double pointY, int anchorDirection, boolean
                                                               isPlaying,
                                                       View.OnClickListener onClickListener) {
        View mMarkerImage = LayoutInflater.from(context).inflate(R.layout.view_sc_img_dia, null);
        TextView scName = mMarkerImage.findViewById(R.id.sc_name);
        TextView scNameEn = mMarkerImage.findViewById(R.id.sc_name_eu);
        ImageView scImage = mMarkerImage.findViewById(R.id.sc_image);
        ImageView imagePlay = mMarkerImage.findViewById(R.id.image_play);
        FrameLayout viewPlay = mMarkerImage.findViewById(R.id.view_play);
        // The play area is made visible here, so it shows whatever state the layout declares.
        viewPlay.setVisibility(View.VISIBLE);
        if (isEnterView) {
            imagePlay.setImageResource(R.drawable.ic_lock2);
        } else {
            imagePlay.setImageResource(isPlaying ? R.drawable.mapview_stop_music : R.drawable.maview_play_music);
        }
        mMarkerImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        scName.setText(response.getName());
        scNameEn.setText(response.getName_en());
        // The response is stored as the view's tag, so onClickListener can read back which spot
        // was tapped.
        mMarkerImage.setTag(response);
        mMarkerImage.setOnClickListener(onClickListener);

        return new ImageMapMarkerView(-1001, mMarkerImage, pointX, pointY, anchorDirection);
    }

    /**
     * Picks the default or checked layout from isDefault. A spot with an empty tag gets blue
     * backgrounds and any other tag gets red; the non-default layout uses the selected variants.
     * Only one of the icon and the name label is shown.
     */
    public static View getMarkerIconView(Context context, ChildScenicSpotResponse response,
                                         boolean isDefault, boolean canClick, ScenicSpotResponse scenicSpot,
                                         List<String> tagList, View.OnClickListener onClickListener) {
        int layoutId;
        if (isDefault) {
            layoutId = R.layout.layout_map_window;
        } else {
            layoutId = R.layout.layout_map_checked_window;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, null);

        RelativeLayout rlName = view.findViewById(R.id.rl_name);
        TextView child_title = view.findViewById(R.id.tv_name);
        TextView child_title_eu = view.findViewById(R.id.tv_en_name);
        ImageView iv_marker_icon = view.findViewById(R.id.iv_marker_icon);

        child_title.setText(response.getName());
        // The English name is always hidden in these markers.
        child_title_eu.setVisibility(View.GONE);

        Resources res = context.getResources();
        // In each branch the marker icon is the same for both isDefault values; only the label
        // background changes.
        if (TextUtils.isEmpty(response.getTag())) {
            if (isDefault) {
                iv_marker_icon.setBackground(res.getDrawable(R.drawable.marker_blue));
                rlName.setBackground((res.getDrawable(R.drawable.bg_map_blue)));
            } else {
                iv_marker_icon.setBackground(res.getDrawable(R.drawable.marker_blue));
                rlName.setBackground((res.getDrawable(R.drawable.bg_map_blue_selected)));
            }
        } else {
            if (isDefault) {
                iv_marker_icon.setBackground(res.getDrawable(R.drawable.marker_read));
                rlName.setBackground((res.getDrawable(R.drawable.bg_map_red)));
            } else {
                iv_marker_icon.setBackground(res.getDrawable(R.drawable.marker_read));
                rlName.setBackground((res.getDrawable(R.drawable.bg_map_red_selected)));
            }
        }

        // When tagList is null or holds a single empty string, the parent scenicSpot's is_icon
        // decides, so scenicSpot must not be null then. Otherwise each spot's own is_icon decides.
        // For example, [""] defers to scenicSpot, while ["a"] uses response.
        if (tagList == null || (tagList.size() == 1 && TextUtils.isEmpty(tagList.get(0)))) {
            if (scenicSpot.is_icon()) {
                iv_marker_icon.setVisibility(View.VISIBLE);
                rlName.setVisibility(View.GONE);
            } else {
                iv_marker_icon.setVisibility(View.GONE);
                rlName.setVisibility(View.VISIBLE);
            }
        } else {
            if (response.is_icon()) {
                iv_marker_icon.setVisibility(View.VISIBLE);
                rlName.setVisibility(View.GONE);
            } else {
                iv_marker_icon.setVisibility(View.GONE);
                rlName.setVisibility(View.VISIBLE);
            }
        }

        // A non-clickable marker gets no listener, but its tag is still set below.
        if (canClick) {
            view.setOnClickListener(onClickListener);
        }
        view.setTag(response);
        return view;
    }


    /**
     * Receives each frame's int value from doAnimator and then one end signal.
     */
    interface AnimatorCallback {
        void onAnimationUpdate(int curValue);

        void onAnimationEnd();
    }

    /**
     * Receives the one-element list of point lists and the four-entry padding array from
     * setMapTLBRCenter.
     */
    interface MapTLBRCenterCallback {
        void onCameraPosition(List<List<Point>> pointList, int[] mapPadding);
    }

    /**
     * Receives the spot, its inflated marker view and its play area once the image has been set.
     */
    interface AddPlayMarkersCallback {
        void onResourceReady(ChildScenicSpotResponse response, View scDia, View viewPlay);
    }

    /**
     * Receives the decoded map bitmap from displayImageMap.
     */
    interface DisplayImageMapCallback {
        void onResourceReady(Bitmap resource);
    }

    /**
     * 加载地图
     */
    public static void displayImageMap(Context context, String url, final DisplayImageMapCallback callback) {
        // Loads url as a bitmap with a cross-fade and hands it to callback. The onLoadStarted
        // override only calls super, and failures are not reported to the callback.
        Glide.with(context).load(url).asBitmap().crossFade().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                callback.onResourceReady(resource);
            }
        });
    }

}
