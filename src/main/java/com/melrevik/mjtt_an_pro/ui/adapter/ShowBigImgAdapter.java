/*
 * Pages through full-screen images in a ViewPager. Each page is an item_show_big_img layout with a
 * zoom view, a close button, a title and a user-name line. The constructor that takes
 * AnswerImagesEntity fixes mType at 3, and those pages show mAnswerImgList with mUserName. The
 * other constructor takes any type, and its pages show mList; the user line comes from each
 * image's author for type 0 or from mUserName for type 1. Pages are inflated fresh in
 * instantiateItem and removed in destroyItem, and the page View itself serves as the key object.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.AnswerImagesEntity;
import com.melrevik.mjtt_an_pro.entity.SceneImageAuthor;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

public class ShowBigImgAdapter extends PagerAdapter {

    private Context mContext;

    private List<SceneImageEntity> mList;
    private List<AnswerImagesEntity> mAnswerImgList;
    private int mType;  // 3 shows mAnswerImgList, any other value shows mList
    private String mTitleStr;
    private String mUserName;

    /**
     * One listener handles both a single tap on the image and a tap on the close button.
     */
    private ImageViewTouch.OnImageViewTouchSingleTapListener mListener;

    /**
     * This constructor leaves mAnswerImgList null, so passing type 3 here gives getCount 0 and no
     * pages.
     */
    public ShowBigImgAdapter(Context context, int type, String titleStr, List<SceneImageEntity> list,
                             ImageViewTouch.OnImageViewTouchSingleTapListener listener, String userName) {
        mContext = context;
        mTitleStr = titleStr;
        mType = type;
        mList = list;
        mListener = listener;
        mUserName = userName;
    }

    /**
     * This constructor leaves mList null, which does no harm because mType is fixed at 3 and only
     * mAnswerImgList is read.
     */
    public ShowBigImgAdapter(Context context, String titleStr, List<AnswerImagesEntity> list, String userName,
                             ImageViewTouch.OnImageViewTouchSingleTapListener listener) {
        mContext = context;
        mTitleStr = titleStr;
        mAnswerImgList = list;
        mUserName = userName;
        mListener = listener;
        mType = 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_big_img, null);
        // The page must be added to the container here because destroyItem later removes this same
        // view.
        container.addView(view);

        ImageViewTouch ivImg = view.findViewById(R.id.miv_img);
        ivImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        ivImg.setSingleTapListener(mListener);
        // With scaling and double tap off, the image stays fitted to the screen and the view only
        // reports single taps.
        ivImg.setScaleEnabled(false);
        ivImg.setDoubleTapEnabled(false);
        RelativeLayout rlUserInfo = view.findViewById(R.id.rl_comment_user_info);

        view.findViewById(R.id.iv_close_big).setOnClickListener(v -> {
            // The close button calls the listener directly, so the listener must be non-null
            // before any page is shown.
            mListener.onSingleTapConfirmed();
        });

        MarqueeTextView tvName = view.findViewById(R.id.tv_scenic_name);
        tvName.setText(mTitleStr);

        if (mType == 3) {
            AnswerImagesEntity listBean = mAnswerImgList.get(position);

            TextView tvUserName = view.findViewById(R.id.tv_comment_user_name);
            tvUserName.setText(mUserName);

            GlideUtil.glideLoadImg(mContext, listBean.getImage(), 0, ivImg);
        } else {
            SceneImageEntity listBean = mList.get(position);

            TextView tvUserName = view.findViewById(R.id.tv_comment_user_name);
            // For any other type, or for type 0 with no author, the user-name text keeps whatever
            // the layout sets.
            if (mType == 0) {
                SceneImageAuthor author = listBean.getAuthor();
                if (author != null) {
                    tvUserName.setText(author.getNickname());
                }
            } else if (mType == 1) {
                // This is the only place the user row is made visible; for other types and for an
                // empty name its visibility stays as the layout sets it.
                if (!TextUtils.isEmpty(mUserName)) {
                    rlUserInfo.setVisibility(View.VISIBLE);
                    tvUserName.setText(mUserName);
                }
            }

            GlideUtil.glideLoadImg(mContext, listBean.getImage(), 0, ivImg);
        }


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View that instantiateItem returned, so the cast always matches.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        if (mType == 3) {
            return mAnswerImgList != null ? mAnswerImgList.size() : 0;
        } else {
            return mList != null ? mList.size() : 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page View itself, so identity
        // comparison is enough.
        return view == object;
    }
}
