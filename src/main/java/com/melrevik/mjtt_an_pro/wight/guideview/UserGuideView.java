/*
 * Supplies one guide-overlay component for the guideview library. getView inflates the guide
 * layout and picks one of four drawables by the type string given to the constructor. The anchor
 * and fit position are also fixed at construction and handed back unchanged. The offsets are
 * constants, so every instance gets the same placement relative to its anchor: no horizontal shift
 * and a fixed vertical one.
 */
package com.melrevik.mjtt_an_pro.wight.guideview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blog.www.guideview.Component;
import com.melrevik.mjtt_an_pro.R;

public class UserGuideView implements Component {
    /**
     * 引导类型：城市路线图
     */
    public static final String TYPE_CITY_ROUTE = "type_city_route";
    /**
     * 引导类型：城市地图
     */
    public static final String TYPE_CITY_MAP = "type_city_map";
    /**
     * 引导类型：汇率计算器
     */
    public static final String TYPE_EXCHANGE_RATE = "type_exchange_rate";
    /**
     * 引导类型：国家地图
     */
    public static final String TYPE_COUNTRY_MAP = "type_country_map";

    /**
     * Passed through unchanged to getAnchor and getFitPosition; their meaning is set by the
     * Component contract.
     */
    private int mAnchor;
    private int mFitPosition;
    private String mType;

    public UserGuideView(String type, int anchor, int fitPosition) {
        mType = type;
        mAnchor = anchor;
        mFitPosition = fitPosition;
    }

    /**
     * 获取引导图的View
     */
    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        View guideView = inflater.inflate(R.layout.layout_guide_view, null);
        ImageView ivGuideImg = guideView.findViewById(R.id.iv_guide_img);
        // TextUtils.equals accepts null, so a null or unrecognised type falls through every branch
        // and this method sets no image.
        if (TextUtils.equals(mType, TYPE_CITY_ROUTE)) {
            ivGuideImg.setImageResource(R.drawable.bg_guide_city_route);
        } else if (TextUtils.equals(mType, TYPE_CITY_MAP)) {
            ivGuideImg.setImageResource(R.drawable.bg_guide_city_map);
        } else if (TextUtils.equals(mType, TYPE_EXCHANGE_RATE)) {
            ivGuideImg.setImageResource(R.drawable.bg_guide_exchange_rate);
        } else if (TextUtils.equals(mType, TYPE_COUNTRY_MAP)) {
            ivGuideImg.setImageResource(R.drawable.bg_guide_country_map);
        }
        return guideView;
    }

    /**
     * 锚点view，固定(0,0)到固定的view的左上角
     */
    @Override
    public int getAnchor() {
        return mAnchor;
    }

    /**
     * 适配当前位置，可以优化位置超出屏幕的问题
     */
    @Override
    public int getFitPosition() {
        return mFitPosition;
    }

    /**
     * 优化位置的偏移
     */
    @Override
    public int getXOffset() {
        return 0;
    }

    /**
     * 相对于anchor向下偏移10
     */
    @Override
    public int getYOffset() {
        return 10;
    }
}
