/*
 * A dialog that shows the outcome of a child-spot lookup: either one spot's picture, name and lock
 * or play icon, or a no-result panel when no spot was passed. onCreate binds the views and renders
 * them, and notifyShowList renders again so the icon follows the current answer of
 * Utils.isSceneLocked. Taps on close, try again and complete are passed to the caller's listener.
 * Tapping the picture either starts the unlock price flow or plays the spot's audio.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.SceneDataResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

public class ShowChildNumberSearchResultDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private ImageView mIvImg,mIvLock;
    private LinearLayout mLlNoResult;
    private TextView mTvName;
    private OnNameplateSearchClickListener mListener;
    private ChildScenicSpotResponse mChildData;
    private ScenicSpotResponse mScene;
    private RelativeLayout mRlChildInfo;
    private ITTCurrencyPresenter mPresenter;

    /**
     * Only the five-argument constructor sets a listener, and onClick calls it without a null
     * check, so these buttons need one.
     */
    public interface OnNameplateSearchClickListener {
        void onClickComplete();
        void onClickTryAgain();
        void onClickClose();
    }

    /**
     * The shorter constructors set only the context; with no spot data the dialog renders the
     * no-result panel.
     */
    public ShowChildNumberSearchResultDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ShowChildNumberSearchResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ShowChildNumberSearchResultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public ShowChildNumberSearchResultDialog(Context context, ScenicSpotResponse scene, ChildScenicSpotResponse result, OnNameplateSearchClickListener listener , ITTCurrencyPresenter presenter) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mScene = scene;
        mChildData = result;
        mListener = listener;
        mPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_child_number_search_result);
        initViews();
        showSearchResult();
    }

    /**
     * A null spot shows only the no-result panel. Otherwise the image loads with a default
     * placeholder, and the icon comes from the parent scene's lock flag plus the spot's city,
     * scene id and country, so mScene must be set whenever a spot is.
     */
    private void showSearchResult() {
        if (mChildData == null) {
            mRlChildInfo.setVisibility(View.GONE);
            mLlNoResult.setVisibility(View.VISIBLE);
            return;
        }
        mRlChildInfo.setVisibility(View.VISIBLE);
        GlideUtil.glideLoadImg(mContext, mChildData.getImage(), R.drawable.bg_default_country, mIvImg, RoundedCornersTransformation.CornerType.ALL);
        mTvName.setText(mChildData.getName());
        if (Utils.isSceneLocked(mScene.is_locked(), mChildData.getCity(), String.valueOf(mChildData.getScene()), mChildData.getCountry())) {
            mIvLock.setImageResource(R.drawable.ic_lock_new);
        } else {
            mIvLock.setImageResource(R.drawable.ic_child_play);
        }
        mLlNoResult.setVisibility(View.GONE);
    }

    private void initViews() {
        mRlChildInfo = findViewById(R.id.rl_child_info);
        mIvImg = findViewById(R.id.iv_scene_img);
        mIvImg.setOnClickListener(this);
        mIvLock = findViewById(R.id.iv_lock_status);
        mTvName = findViewById(R.id.tv_scene_name);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_complete_info).setOnClickListener(this);
        findViewById(R.id.tv_try_again).setOnClickListener(this);
        mLlNoResult = findViewById(R.id.ll_no_result);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_close:
                // The listener runs first, then the dialog closes itself; try again and complete
                // leave closing to the listener.
                mListener.onClickClose();
                dismiss();
                break;
            case R.id.tv_try_again:
                mListener.onClickTryAgain();
                break;
            case R.id.tv_complete_info:
                mListener.onClickComplete();
                break;
            case R.id.iv_scene_img:
                // Repeated fast taps are dropped, and the lock check is the same one
                // showSearchResult uses to pick the icon.
                if (Utils.isFastClick()) return;
                if (Utils.isSceneLocked(mScene.is_locked(), mChildData.getCity(), String.valueOf(mChildData.getScene()), mChildData.getCountry())) {
                    // Records the fixed entry code 12328 with the application before the price
                    // lookup for this spot's city, scene and country.
                    BaseApplication.getInstance().setUnlockEntry(12328);
                    UnlockUtils.loadPriceInfo(mContext, mChildData.getCity(), mChildData.getScene(), mChildData.getCountry());
                } else {
                    // Copies the parent scene's name, English name and image into a new
                    // SceneDataResponse and attaches it to the spot before playback, so the spot
                    // object passed in is changed.
                    SceneDataResponse sceneData = new SceneDataResponse();
                    sceneData.setName(mScene.getName());
                    sceneData.setName_en(mScene.getName_en());
                    sceneData.setImage(mScene.getImage());
                    mChildData.setScene_data(sceneData);
                    PlayAudioUtils.playChildSceneAudio(mContext, mChildData, true,true);
                }
                break;
        }
    }

    public void notifyShowList() {
        showSearchResult();
    }

}
