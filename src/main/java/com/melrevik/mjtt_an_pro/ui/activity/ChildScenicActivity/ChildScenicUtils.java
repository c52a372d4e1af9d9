/*
 * Static helpers for the child scenic map screen: they run integer animations, work out camera
 * bounds and padding from spot coordinates, pick the spot nearest to a position, build marker
 * views and load bitmaps with Glide. The class holds no fields, so every result comes back as a
 * return value or through one of the small callback interfaces declared beside the methods. The
 * Glide-based methods call back only after a bitmap loads, so their callbacks may never run.
 * Marker builders inflate a new view on each call and store the spot as the view's tag, so one
 * shared click listener can tell which spot was tapped.
 */
package com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.MapUtils;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChildScenicUtils {

    /**
     * The view is used only for timing: postDelayed runs the animation on the view's message queue
     * after delay milliseconds. If the view is detached before that, the animation may never
     * start.
     */
    public static void doAnimatorDelay(View view, int delay, final int start, final int end, final long duration, final Object target, final AnimatorCallback callback) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                doAnimator(start, end, duration, target, callback);
            }
        }, delay);
    }

    /**
     * Animates an int from start to end with linear timing and passes each frame's value to
     * callback. For example, 0 to 100 over 1000 ms gives values rising evenly, about 50 at the
     * halfway point. The callback must not be null, because every update and the end event call it
     * directly.
     */
    public static void doAnimator(int start, int end, long duration, Object target, final AnimatorCallback callback) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                callback.onAnimationUpdate(value);
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        // The target is only recorded on the animator; values reach the caller through the update
        // callback, not through the target.
        valueAnimator.setTarget(target);
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Android also calls onAnimationEnd after a cancel, so callers get onAnimationEnd
            // whether the animation finishes or is cancelled.
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Receives each animated int value and one end notification per run of doAnimator.
     */
    interface AnimatorCallback {
        void onAnimationUpdate(int value);

        void onAnimationEnd();
    }

    /**
     * Returns without calling the callback when the list is null or empty, so callers must not
     * wait for a camera update in that case. Otherwise it hands all spot positions to the callback
     * as one inner list, with a padding array.
     */
    public static void setMapTLBRCenter(Context mContext, boolean isGSP_to_GCJ02, List<ChildScenicSpotResponse> sceneList, boolean is_have_title, MapTLBRCenterCallback callback) {
        if (null == sceneList || sceneList.isEmpty()) {
            return;
        }

        List<List<Point>> listVertex = new ArrayList<>();
        List<Point> pointList = new ArrayList<Point>();
        for (ChildScenicSpotResponse scenicSpotResponse : sceneList) {
            LatLng latLng = new LatLng(scenicSpotResponse.getLatitude(), scenicSpotResponse.getLongitude());
            if (!isGSP_to_GCJ02) {//国内，火星坐标系转为Google坐标系
                latLng = MapUtils.gcj02_To_Gps84_latlng(scenicSpotResponse.getLatitude(), scenicSpotResponse.getLongitude());
            }
            // Point takes longitude first, so the order here is the reverse of LatLng.
            pointList.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        listVertex.add(pointList);
        // The first and third entries get 100dp each and the second stays 0.
        int left_right = Utils.dip2Px(mContext, 100);
        int[] padding = {left_right, 0, left_right, 0};
        // The last entry depends on both flags: with a title it stays 0; without a title it is
        // 200dp, or 130dp when isGSP_to_GCJ02 is true.
        if (!is_have_title) {
            padding[3] = Utils.dip2Px(mContext, 200);
            if (isGSP_to_GCJ02) {
                padding[3] = Utils.dip2Px(mContext, 130);
            }
        }
        callback.onCameraPosition(listVertex, padding);
    }

    /**
     * Receives the single-ring vertex list and the four-entry padding array built by
     * setMapTLBRCenter.
     */
    interface MapTLBRCenterCallback {
        void onCameraPosition(List<List<Point>> listVertex, int[] padding);
    }

    /**
     * Called by layer markers with the layer's id, its name and its sub-layer name.
     */
    public interface OnLayerClickListener{
        void onLayerClick(int vId, String layerName, String subLayerName);
    }

    /**
     * Builds a play-marker view for one spot and hands it to the callback only once the spot's
     * bitmap has loaded. If the spot has no image, or the load fails, the callback is never
     * called.
     */
    public static void addChildScenePlayMarkers(Context mContext, final ChildScenicSpotResponse scenicSpotResponse, boolean hasLogin, boolean isRequsting, final AddPlayMarkersCallback callback) {
        final View viewIcon = LayoutInflater.from(mContext).inflate(R.layout.view_sc_map_dia, null);
        TextView name = viewIcon.findViewById(R.id.sc_name);
        TextView name_en = viewIcon.findViewById(R.id.sc_name_eu);
        final ImageView iv = viewIcon.findViewById(R.id.sc_image);
        final View view_play = viewIcon.findViewById(R.id.view_play);
        ImageView image_play = viewIcon.findViewById(R.id.image_play);
        // A logged-in user on a spot that is not a free trial sees the lock icon. Everyone else
        // sees stop or play, depending on isRequsting.
        if (hasLogin && !scenicSpotResponse.isIs_free_trial()) {
            image_play.setImageResource(R.drawable.ic_lock2);
        } else {
            image_play.setImageResource(isRequsting ? R.drawable.mapview_stop_music : R.drawable.maview_play_music);
        }
        viewIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        name.setText(scenicSpotResponse.getName());
        name_en.setText(scenicSpotResponse.getName_en());

        // When the spot's audio file already exists on disk, the image URL on the response object
        // itself is replaced with the local show-image path. This change persists for later users
        // of the same object.
        if (FileUtils.isFileExist(DBUtil.getChildAudioPath(scenicSpotResponse.getId()))) {
            scenicSpotResponse.setImage(DBUtil.getChildShowImagePath(scenicSpotResponse.getId()));
        }
        if (!TextUtils.isEmpty(scenicSpotResponse.getImage())) {
            Glide.with(mContext).load(scenicSpotResponse.getImage()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    iv.setImageBitmap(resource);
                    callback.onResourceReady(scenicSpotResponse, viewIcon, view_play);
                }
            });
        }
    }

    interface AddPlayMarkersCallback {
        void onResourceReady(ChildScenicSpotResponse response, View viewIcon, View view_play);
    }

    /**
     * Returns the spot nearest to (lon, lat) that is strictly closer than a cutoff, or null.
     * Online it searches listChildScene with a cutoff of 0.06. Offline it ignores that list and
     * reads the spots saved for scId from DBUtil, with a cutoff of 0.006.
     */
    public static ChildScenicSpotResponse getNearestChildScene(Context mContext, ArrayList<ChildScenicSpotResponse> listChildScene, String scId,double lon, double lat) {
        if (null == listChildScene) {
            return null;
        }
        if (NetUtils.getNetUtilsIntance().isConnected()) {
            double near = -1;
            int k = -1;
            for (int i = 0; i < listChildScene.size(); i++) {
                ChildScenicSpotResponse scenicSpotResponse = listChildScene.get(i);
                Point point_self = Point.fromLngLat(lon, lat);
                Point point_child = Point.fromLngLat(scenicSpotResponse.getLongitude(), scenicSpotResponse.getLatitude());
                double distance = MapUtils.getDistance(point_self, point_child);
                // A distance of exactly 0 is never chosen. Because the comparison uses <=, a tie
                // goes to the later spot: distances 0.05, 0.02, 0.02 select index 2.
                if (distance > 0 && distance < 0.06 && (distance <= near || near == -1)) {
                    near = distance;
                    k = i;
                }
            }
            if (k == -1) {
                return null;
            } else {
                final ChildScenicSpotResponse scenicSpotResponse = listChildScene.get(k);
                return scenicSpotResponse;
            }
        } else {
            List<ChildScenicSpotResponse> listChild = new ArrayList<>();
            int k = -1;
            // If the scenic spot is not saved offline, the method shows a toast and returns null,
            // because k stays at -1.
            if (DBUtil.isScenicSaved(scId)) {
                try {
                    listChild = DBUtil.getDBChildListWithScenic(scId);
                    double near = -1;
                    for (int i = 0; i < listChild.size(); i++) {
                        ChildScenicSpotResponse scenicSpotResponse = listChild.get(i);

                        Point point_self = Point.fromLngLat(lon, lat);
                        Point point_child = Point.fromLngLat(scenicSpotResponse.getLongitude(), scenicSpotResponse.getLatitude());
                        double distance = MapUtils.getDistance(point_self, point_child);
                        if (distance > 0 && distance < 0.006 && (distance <= near || near == -1)) {
                            near = distance;
                            k = i;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

            } else {
                ToastUtil.showInCenter(mContext, "网络出了一些小问题，请设置网络");
            }
            if (k != -1) {
                final ChildScenicSpotResponse scenicSpotResponse = listChild.get(k);
                return scenicSpotResponse;
            }
            return null;
        }
    }

    /**
     * Builds a marker view for one playable spot. Every such marker gets the fixed id -1001, while
     * layer markers use their own vId.
     */
    public static ImageMapMarkerView getMarkerPlayView(Context mContext, ChildScenicSpotResponse childScenicSpotResponse, boolean hasLogin, double lat, double lon, int zIndex, boolean isRequesting, View.OnClickListener onClickListener) {
        View viewIcon = LayoutInflater.from(mContext).inflate(R.layout.view_sc_img_dia, null);
        TextView name = viewIcon.findViewById(R.id.sc_name);
        TextView name_en = viewIcon.findViewById(R.id.sc_name_eu);
        final ImageView iv = viewIcon.findViewById(R.id.sc_image);
        ImageView view_stop = viewIcon.findViewById(R.id.image_pause);
        ImageView image_luck = viewIcon.findViewById(R.id.image_luck);
        ImageView image_play = viewIcon.findViewById(R.id.image_play);
        FrameLayout view_play = viewIcon.findViewById(R.id.view_play);
        view_play.setVisibility(View.VISIBLE);
        // The lock is shown alone for a logged-in user on a spot that is not a free trial.
        // Otherwise exactly one of play and pause is visible.
        if (hasLogin && !childScenicSpotResponse.isIs_free_trial()) {
            image_play.setVisibility(View.GONE);
            view_stop.setVisibility(View.GONE);
            image_luck.setVisibility(View.VISIBLE);
        } else {
            image_luck.setVisibility(View.GONE);
            if (isRequesting) {
                //当景点正在加载就不显示暂停
                image_play.setVisibility(View.VISIBLE);
                view_stop.setVisibility(View.GONE);
            } else {
                image_play.setVisibility(View.GONE);
                view_stop.setVisibility(View.VISIBLE);
            }
        }
        viewIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        name.setText(childScenicSpotResponse.getName());
        name_en.setText(childScenicSpotResponse.getName_en());
        // The tag carries the spot, so the shared onClickListener can read it from the clicked
        // view.
        viewIcon.setTag(childScenicSpotResponse);
        viewIcon.setOnClickListener(onClickListener);
        return new ImageMapMarkerView(-1001, viewIcon, lat, lon, zIndex);
    }

    /**
     * The click handler forwards the vId, name and subLayerName captured here, so the listener
     * does not need the view's tag.
     */
    public static ImageMapMarkerView getMarkexrLayerView(Context mContext, final int vId, final String name, final String subLayerName, double lat, double lon, int zIndex, final OnLayerClickListener markPlayListener) {
        View viewIcon = LayoutInflater.from(mContext).inflate(R.layout.view_sc_img_layer, null);
        viewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markPlayListener.onLayerClick(vId,name,subLayerName);
            }
        });
        return new ImageMapMarkerView(vId, viewIcon, lat, lon, zIndex);
    }

    /**
     * 获取marker覆盖物
     */
    public static View getMarkerIconView(Context mContext, ChildScenicSpotResponse scenicSpotResponse, boolean isOther, boolean isOpenInfoWinowAdapter, ScenicSpotResponse scenicSpot, List<String> labels, View.OnClickListener clickListener) {
        int id = isOther ? R.layout.layout_img_map_window : R.layout.layout_img_map_checked_window;
        View viewIcon = LayoutInflater.from(mContext).inflate(id, null);
        RelativeLayout rlName = viewIcon.findViewById(R.id.rl_name);
        TextView textName = viewIcon.findViewById(R.id.tv_name);
        TextView textEnName = viewIcon.findViewById(R.id.tv_en_name);
        ImageView imgViewIcon = viewIcon.findViewById(R.id.iv_marker_icon);
        textName.setText(scenicSpotResponse.getName());
        textEnName.setVisibility(View.GONE);
        Resources resources = mContext.getResources();
        if (TextUtils.isEmpty(scenicSpotResponse.getTag())) {
            if (isOther) {
                imgViewIcon.setBackground(resources.getDrawable(R.drawable.marker_blue));
                rlName.setBackground(resources.getDrawable(R.drawable.bg_map_blue));
            } else {
                imgViewIcon.setBackground(resources.getDrawable(R.drawable.marker_blue));
                rlName.setBackground(resources.getDrawable(R.drawable.bg_map_blue_selected));
            }
        } else {
            if (isOther) {
                imgViewIcon.setBackground(resources.getDrawable(R.drawable.marker_read));
                rlName.setBackground(resources.getDrawable(R.drawable.bg_map_red));
            } else {
                imgViewIcon.setBackground(resources.getDrawable(R.drawable.marker_read));
                rlName.setBackground(resources.getDrawable(R.drawable.bg_map_red_selected));
            }
        }
        // A null label list, or one holding a single empty string, counts as no labels. In that
        // case the parent scenicSpot's is_icon flag decides between icon and name, so scenicSpot
        // must not be null here. Otherwise the child spot's own flag decides.
        if (null == labels || (labels.size() == 1 && TextUtils.isEmpty(labels.get(0)))) {

            if (scenicSpot.is_icon()) {
                imgViewIcon.setVisibility(View.VISIBLE);
                rlName.setVisibility(View.GONE);
            } else {
                imgViewIcon.setVisibility(View.GONE);
                rlName.setVisibility(View.VISIBLE);
            }
        } else {

            if (scenicSpotResponse.is_icon()) {
                imgViewIcon.setVisibility(View.VISIBLE);
                rlName.setVisibility(View.GONE);
            } else {
                imgViewIcon.setVisibility(View.GONE);
                rlName.setVisibility(View.VISIBLE);
            }
        }
        // Without this flag the view gets no click listener, even though it still carries the spot
        // as its tag.
        if (isOpenInfoWinowAdapter) {
            viewIcon.setOnClickListener(clickListener);
        }
        viewIcon.setTag(scenicSpotResponse);
        return viewIcon;
    }

    /**
     * Loads the image at url as a bitmap and passes it to the callback only on success. A failed
     * load produces no callback.
     */
    public static void displayImageMap(Context mContext, final String url, final DisplayImageMapCallback callback) {
        Glide.with(mContext).load(url).asBitmap().crossFade().into(new SimpleTarget<Bitmap>() {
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

    /**
     * Receives the bitmap loaded by displayImageMap.
     */
    interface DisplayImageMapCallback {
        void onResourceReady(Bitmap resource);
    }
}
