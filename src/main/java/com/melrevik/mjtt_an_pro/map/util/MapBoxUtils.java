/*
 * Turns marker data for countries or cities, scenes and child scenes into a bitmap plus a string
 * id that names that exact look. Each builder checks the context and inflates a layout. It sets
 * texts, visibilities and backgrounds from its boolean and priority inputs, then draws the view
 * with Utils.createBitmapByView. formatIconId joins the inputs that affect appearance into the id,
 * and getSceneMarkerBgDrawable supplies the priority colors for scene markers. The class holds no
 * fields, so calls are independent of each other.
 */
package com.melrevik.mjtt_an_pro.map.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.map.MapBoxIconPair;
import com.melrevik.mjtt_an_pro.util.Utils;

public class MapBoxUtils {

    /**
     * The caller's type is used only for the id; the layout is always layout_country_map_marker.
     */
    public static MapBoxIconPair getCountryOrCityIconPair(Context mContext, String type,
                                                          String name, String id,
                                                          String enName, boolean isCurrent) {
        // A rejected context yields null before any view work, so callers must check the result.
        if (!Utils.isViableContext(mContext)) {
            return null;
        }
        final int layoutId = R.layout.layout_country_map_marker;
        View markView = LayoutInflater.from(mContext).inflate(layoutId, null);
        // No parent is given to inflate, so wrap-content params (-2 each way) are attached here to
        // let the marker take the size of its text.
        markView.setLayoutParams(new FrameLayout.LayoutParams(-2,-2));
        TextView tv_name = markView.findViewById(R.id.tv_name);
        tv_name.setText(name);
        TextView tv_en_name = markView.findViewById(R.id.tv_en_name);
        // Null and "" both count as empty for TextUtils.isEmpty, and either one collapses the
        // English line with GONE.
        tv_en_name.setVisibility(TextUtils.isEmpty(enName) ? View.GONE : View.VISIBLE);
        tv_en_name.setText(enName);
        // For example "country-type", "France", "3", "", true gives
        // "country-type;--;France;--;3;--;;--;true", where the empty English name leaves an empty
        // fourth field.
        String iconId = formatIconId(type, name, id, isCurrent, enName);
        return new MapBoxIconPair(iconId, Utils.createBitmapByView(markView));
    }

    /**
     * Chooses one of three marker forms: a blue pin when opened, a priority-colored pin when the
     * scene has children, or otherwise a priority-colored name bubble. The current scene uses the
     * checked layout and the selected drawables.
     */
    public static MapBoxIconPair getSceneIconPair(Context mContext, String name,
                                                  String id, String enName,
                                                  boolean isCurrent, boolean isOpened,
                                                  String priority, boolean isDistanceShow,
                                                  boolean hasChild) {
        if (!Utils.isViableContext(mContext)) {
            return null;
        }
        // isCurrent picks between two layouts here and later between normal and _selected
        // drawables.
        final int layoutId = isCurrent ?
                R.layout.layout_map_checked_window
                : R.layout.layout_map_window;
        View markView = LayoutInflater.from(mContext).inflate(layoutId, null);
        RelativeLayout rl_name = markView.findViewById(R.id.rl_name);
        TextView tv_name = markView.findViewById(R.id.tv_name);
        TextView tv_en_name = markView.findViewById(R.id.tv_en_name);
        ImageView iv_marker_icon = markView.findViewById(R.id.iv_marker_icon);
        tv_name.setText(name);
        tv_en_name.setText(enName);
        // The English line shows only when distance mode is off and enName is non-empty.
        tv_en_name.setVisibility(
                (isDistanceShow || TextUtils.isEmpty(enName)) ? View.GONE : View.VISIBLE);
        // Opened takes precedence over hasChild and priority; only isCurrent still changes the
        // pin.
        if (isOpened) {
            iv_marker_icon.setVisibility(View.VISIBLE);
            rl_name.setVisibility(View.GONE);
            iv_marker_icon.setImageResource(isCurrent ?
                    R.drawable.ic_map_marker_blue_selected
                    : R.drawable.ic_map_marker_blue);
        } else {
            // Children switch the marker to a pin whose color comes from the ic_map_marker set for
            // this priority.
            if (hasChild) {
                iv_marker_icon.setVisibility(View.VISIBLE);
                rl_name.setVisibility(View.GONE);
                iv_marker_icon.setImageResource(getSceneMarkerBgDrawable(
                        true, isCurrent, priority));
                // The root view is left INVISIBLE while it is rendered to the bitmap.
                markView.setVisibility(View.INVISIBLE);
            } else {
                iv_marker_icon.setVisibility(View.GONE);
                rl_name.setVisibility(View.VISIBLE);
                // The plain case colors the name bubble with the bg_map drawable for this
                // priority.
                int drawableId = getSceneMarkerBgDrawable(
                        false, isCurrent, priority);
                rl_name.setBackground(mContext.getResources().getDrawable(drawableId));
            }
        }
        // Opened state and priority go into the id so a changed color or style yields a new key.
        // For example, "Louvre", true, "1", false, false gives
        // "Louvre;;-;;true;;-;;1;;-;;false;;-;;false". The hasChild and isDistanceShow inputs are
        // part of the id as well.
        String extraInfo = enName + ";;-;;" + isOpened + ";;-;;" + priority
                + ";;-;;" + isDistanceShow + ";;-;;" + hasChild;
        // The packed string takes the English-name slot of formatIconId and becomes the fourth
        // ";--;" field of the id.
        String iconId = formatIconId("scene-type", name, id, isCurrent, extraInfo);
        return new MapBoxIconPair(iconId, Utils.createBitmapByView(markView));
    }

    /**
     * drawableMarker true returns a pin icon and false returns a bubble background; isCurrent
     * chooses the _selected variant. For example, (true, false, "1") gives ic_map_marker_red.
     */
    private static int getSceneMarkerBgDrawable(boolean drawableMarker,
                                                boolean isCurrent, String priority) {
        // Priority must not be null, since a String switch on null throws NullPointerException;
        // anything besides "1" and "2" gives the blue drawables.
        switch (priority) {
            case "1":
                return drawableMarker ? (isCurrent ? R.drawable.ic_map_marker_red_selected : R.drawable.ic_map_marker_red)
                        : (isCurrent ? R.drawable.bg_map_red_selected : R.drawable.bg_map_red);
            case "2":
                return drawableMarker ? (isCurrent ? R.drawable.ic_map_marker_pink_selected : R.drawable.ic_map_marker_pink)
                        : (isCurrent ? R.drawable.bg_map_pink_selected : R.drawable.bg_map_pink);
            default:
                return drawableMarker ? (isCurrent ? R.drawable.ic_map_marker_blue_selected : R.drawable.ic_map_marker_blue)
                        : (isCurrent ? R.drawable.bg_map_blue_selected : R.drawable.bg_map_blue);
        }
    }
    /**
     * Makes a child-scene marker from layout_img_map_checked_window or layout_img_map_window.
     * Played guides turn it red and unplayed ones leave it blue, while distance mode swaps the
     * name bubble for the pin.
     */
    public static MapBoxIconPair getChildSceneIconPair(Context mContext, String name,
                                                       String id, boolean isCurrent,
                                                       boolean haveGuidePlayed, boolean isDistanceShow) {
        if (!Utils.isViableContext(mContext)) {
            return null;
        }
        final int layoutId = isCurrent ?
                R.layout.layout_img_map_checked_window
                : R.layout.layout_img_map_window;
        View markView = LayoutInflater.from(mContext).inflate(layoutId, null);
        RelativeLayout rl_name = markView.findViewById(R.id.rl_name);
        TextView tv_name = markView.findViewById(R.id.tv_name);
        TextView tv_en_name = markView.findViewById(R.id.tv_en_name);
        ImageView iv_marker_icon = markView.findViewById(R.id.iv_marker_icon);
        tv_name.setText(name);
        // No English text is shown for child scenes, and none is passed in.
        tv_en_name.setVisibility(View.GONE);
        // The pin background follows haveGuidePlayed alone: marker_blue before playing,
        // marker_read after; isCurrent affects only the bubble.
        if (!haveGuidePlayed) {
            if (isCurrent) {
                iv_marker_icon.setBackground(mContext.getResources().getDrawable(R.drawable.marker_blue));
                rl_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_map_blue_selected));
            } else {
                iv_marker_icon.setBackground(mContext.getResources().getDrawable(R.drawable.marker_blue));
                rl_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_map_blue));
            }
        } else {
            if (isCurrent) {
                iv_marker_icon.setBackground(mContext.getResources().getDrawable(R.drawable.marker_read));
                rl_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_map_red_selected));
            } else {
                iv_marker_icon.setBackground(mContext.getResources().getDrawable(R.drawable.marker_read));
                rl_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_map_red));
            }
        }
        // Distance mode shows the pin and hides the name bubble; otherwise the bubble shows and
        // the pin is gone.
        if (isDistanceShow) {
            iv_marker_icon.setVisibility(View.VISIBLE);
            rl_name.setVisibility(View.GONE);
        } else {
            iv_marker_icon.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
        }
        // The two flags are joined with ";;-;;", e.g. false and true give "false;;-;;true", so
        // each combination gets its own id.
        String extraInfo = haveGuidePlayed + ";;-;;" + isDistanceShow;
        String iconId = formatIconId("childscene-type", name, id, isCurrent, extraInfo);
        return new MapBoxIconPair(iconId, Utils.createBitmapByView(markView));
    }

    /**
     * Builds type;--;name;--;id;--;fourth;--;isCurrent for each recognized type. The case list
     * acts only as a check on type, since every case concatenates the same fields.
     */
    public static String formatIconId(String type, String name, String id,
                                      boolean isCurrent, String enName) {
        String formatId="";
        // A null type makes this switch throw NullPointerException; an unrecognized type skips
        // every case.
        switch (type) {
            case "country-type":
            case "city-type":
                formatId = type + ";--;" + name + ";--;" + id + ";--;" + enName + ";--;" + isCurrent;
                break;
            case "cityroute-type":
                formatId = type + ";--;" + name+ ";--;" + id + ";--;" + enName + ";--;" + isCurrent;
                break;
            case "cityrouteaudio-type":
                formatId = type + ";--;" + name+ ";--;" + id + ";--;" + enName + ";--;" + isCurrent;
                break;
            case "scene-type":
                formatId = type + ";--;" + name+ ";--;" + id + ";--;" + enName + ";--;" + isCurrent;
                break;
            case "childscene-type":
                formatId = type + ";--;" + name+ ";--;" + id + ";--;" + enName + ";--;" + isCurrent;
                break;
        }
        // For a type no case matched, the initial "" is returned unchanged.
        return formatId;
    }

}
