/*
 * Inflates a map bottom bar that mirrors state kept on a ChildScenicActivity and forwards taps
 * back to it. After construction, init must supply the activity, because most refresh methods and
 * every click branch read or call mContext. The activity then pushes counts and flags in through
 * setSize, setCommentSize, showRecommendStatus, updateIndex and similar methods, which only change
 * labels, icons, backgrounds and visibility. onClick routes each tap to an activity method,
 * another screen, or a flip of a flag held on BaseApplication.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.ui.SceneInfoActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Comment.CommentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.imageSearch.AISearchActivity;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNeedPermissionDialog;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class ChildBottomBarView extends LinearLayout implements View.OnClickListener {

    /**
     * Host activity that owns the scene data and the recommend, map-type and response state read
     * throughout. It stays null until init runs.
     */
    private ChildScenicActivity mContext;
    public TextView mTvRecommend, mTvRecommend2;

    /**
     * Last spot count given to showRecommendStatus, kept so the tab clicks in onClick can redraw
     * with the same number.
     */
    private int scSize;
    public TextView mTvAll;
    public TextView mTvCommentSize;
    public TextView mTvCommentSize2;

    public TextView mTvSearch2;
    public TextView mTvComment2;
    private LinearLayout mTvSceneInfo;
    private TextView mTvSceneInfo2;
    public TextView tv_num2;

    public LinearLayout ll_all_tab;
    public LinearLayout ll_rec_tab;
    public TextView v_tag_all;
    public TextView v_tag_rec;
    public LinearLayout mTvAiSearch;
    public LinearLayout mTvDaoda;
    public LinearLayout mTvSearch;
    private TextView mapview_auto_switch;
    public LinearLayout mTvAutoGuide;
    public LinearLayout mTvComment;
    public ImageView mIvAutoPlay;
    public TextView tv_sc_num;
    private LinearLayout ll_options1;
    private LinearLayout ll_options2;
    public LinearLayout tv_num;
    public TextView text_num;
    public ImageView img_auto_guide;
    private Context context;

    /**
     * Unlike the two-argument constructor, this one leaves the context field null. Inflation uses
     * the parameter instead.
     */
    public ChildBottomBarView(Context context) {
        super(context);
        initView(context, null);
    }

    public ChildBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    /**
     * Must run before showRecommendStatus, showRecommendBtn, refreshNumSearchStatus,
     * showAutoGuideStatus, openSearchPage or any click, since all of them dereference mContext.
     */
    public void init(ChildScenicActivity activity) {
        this.mContext = activity;
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates into this LinearLayout, so every findViewById below searches the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_sc_map_bottom_bar, this);
        ll_options1 = findViewById(R.id.ll_options1);
        ll_options2 = findViewById(R.id.ll_options2);
        mTvSceneInfo = findViewById(R.id.tv_scene_info);
        mTvSceneInfo2 = findViewById(R.id.tv_scene_info2);
        mTvSceneInfo.setOnClickListener(this);
        mTvSceneInfo2.setOnClickListener(this);
        mTvComment = findViewById(R.id.tv_child_top_comment);
        mTvComment2 = findViewById(R.id.tv_child_top_comment2);
        mTvCommentSize = findViewById(R.id.tv_comment_sizes);
        mTvCommentSize2 = findViewById(R.id.tv_comment_size2);
        img_auto_guide = findViewById(R.id.img_auto_guide);
        mTvAll = findViewById(R.id.tv_all);
        ll_all_tab = findViewById(R.id.ll_all_tab);
        ll_rec_tab = findViewById(R.id.ll_rec_tab);

        v_tag_rec = findViewById(R.id.v_tag_rec);
        v_tag_all = findViewById(R.id.v_tag_all);


        mTvRecommend = findViewById(R.id.tv_recommend);
        mTvRecommend2 = findViewById(R.id.tv_recommend2);
        tv_sc_num = findViewById(R.id.tv_sc_num);
        mTvAiSearch = findViewById(R.id.tv_ai_search);
        mTvDaoda = findViewById(R.id.tv_daoda);
        mapview_auto_switch = findViewById(R.id.mapview_auto_switch);
        mapview_auto_switch.setOnClickListener(this);
        mTvAiSearch.setOnClickListener(this);
        mTvDaoda.setOnClickListener(this);
        mTvAutoGuide = findViewById(R.id.tv_auto_guide);
        mIvAutoPlay = findViewById(R.id.iv_auto_play);
        tv_num = findViewById(R.id.tv_num);
        text_num = findViewById(R.id.text_num);
        tv_num2 = findViewById(R.id.tv_num2);
        tv_num.setOnClickListener(this);
        tv_num2.setOnClickListener(this);
        // The auto-play row has no field; only its click is needed, and mIvAutoPlay inside it
        // shows the state.
        findViewById(R.id.ll_auto_play).setOnClickListener(this);
        mTvSearch = findViewById(R.id.tv_search);
        mTvSearch2 = findViewById(R.id.tv_search2);
        mTvAutoGuide.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvSearch2.setOnClickListener(this);
        mTvComment.setOnClickListener(this);
        mTvComment2.setOnClickListener(this);
        ll_rec_tab.setOnClickListener(this);
        ll_all_tab.setOnClickListener(this);
        mTvRecommend2.setOnClickListener(this);
    }

    /**
     * true shows the first label with the selected icon above the text, false the second label
     * with the unselected icon.
     */
    public void toggleSwitch(boolean openSwitch) {
        if (openSwitch) {
            mapview_auto_switch.setText("取消导览");
            mapview_auto_switch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_child_auto_sw_se, 0, 0);
        } else {
            mapview_auto_switch.setText("自动导览");
            mapview_auto_switch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_child_auto_sw_un, 0, 0);
        }

    }

    /**
     * Styles the two tab backgrounds, text colours and tag circles as one pair, chosen by
     * mContext.mRecommendStatus. The active tab gets bg_tab_all_sc with white text, and the other
     * gets the un-selected background and grey text. For example, sc_size 12 with status true
     * shows "12" and highlights the recommend tab.
     */
    public void showRecommendStatus(int sc_size) {
        scSize = sc_size;
        // Concatenating with an empty string turns the int into text, because setText(int) would
        // be read as a resource id.
        tv_sc_num.setText("" + scSize);
        if (mContext.mRecommendStatus) {
            mTvRecommend2.setText("推荐必看");
            mTvRecommend2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_child_rec_look, 0, 0);
            mTvRecommend.setTextColor(getResources().getColor(R.color.white));
            v_tag_rec.setTextColor(Color.parseColor("#F54341"));
            mTvAll.setTextColor(Color.parseColor("#999999"));
            v_tag_all.setTextColor(Color.parseColor("#999999"));
            ll_all_tab.setBackgroundResource(R.drawable.bg_tab_all_sc_un);
            ll_rec_tab.setBackgroundResource(R.drawable.bg_tab_all_sc);
            v_tag_all.setBackgroundResource(R.drawable.circle_d0d0);
            v_tag_rec.setBackgroundResource(R.drawable.circle_white);
        } else {
            mTvRecommend2.setText("全部景点");
            mTvRecommend2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_child_rec_look2, 0, 0);
            mTvRecommend.setTextColor(Color.parseColor("#999999"));
            mTvAll.setTextColor(getResources().getColor(R.color.white));
            v_tag_all.setTextColor(Color.parseColor("#F54341"));
            ll_all_tab.setBackgroundResource(R.drawable.bg_tab_all_sc);
            ll_rec_tab.setBackgroundResource(R.drawable.bg_tab_all_sc_un);
            v_tag_all.setBackgroundResource(R.drawable.circle_white);
            v_tag_rec.setBackgroundResource(R.drawable.circle_d0d0);
            v_tag_rec.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Visibility follows the activity flag at call time; GONE also frees the layout space.
     */
    public void showRecommendBtn() {
        if (mContext.mShowRecommendBtn) {
            mTvRecommend.setVisibility(VISIBLE);
        } else {
            mTvRecommend.setVisibility(GONE);
        }
    }

    /**
     * Both counts are appended after a fixed prefix, so setSize(30, 8) gives the prefixes followed
     * by 30 and 8.
     */
    public void setSize(int allSize, int recSize) {
        mTvAll.setText("全部 " + allSize);
        mTvRecommend.setText("必听 " + recSize);
    }

    /**
     * Zero or negative hides both badges. Values above 99 are capped, so 150 shows "99+" and 42
     * shows "42" on both.
     */
    public void setCommentSize(int commentSize) {
        if (commentSize > 0) {
            mTvCommentSize.setVisibility(View.VISIBLE);
            mTvCommentSize2.setVisibility(View.VISIBLE);
            if (commentSize > 99) {
                mTvCommentSize.setText("99+");
                mTvCommentSize2.setText("99+");
            } else {
                mTvCommentSize.setText(String.valueOf(commentSize));
                mTvCommentSize2.setText(String.valueOf(commentSize));
            }
        } else {
            mTvCommentSize.setVisibility(View.GONE);
            mTvCommentSize2.setVisibility(View.GONE);
        }
    }

    /**
     * isMain true shows ll_options2 and hides ll_options1, otherwise the reverse. The auto-play
     * icon is then resynced from the app-wide loop flag so it matches after the row switch.
     */
    public void updateIndex(boolean isMain, boolean hasAi, boolean hasAuto) {
        if (isMain) {
            ll_options2.setVisibility(VISIBLE);
            ll_options1.setVisibility(GONE);
        } else {
            ll_options2.setVisibility(GONE);
            ll_options1.setVisibility(VISIBLE);
        }
        mapview_auto_switch.setVisibility(hasAuto ? VISIBLE : GONE);
        mTvAiSearch.setVisibility(hasAi ? VISIBLE : GONE);
        updateAutoPlay(BaseApplication.getInstance().mPlayModeLoop);
    }

    /**
     * Both scene-info buttons share one flag, so whichever option row is showing gets the same
     * visibility.
     */
    public void updateInfoIndex(boolean isInfo) {
        mTvSceneInfo.setVisibility(isInfo ? VISIBLE : GONE);
        mTvSceneInfo2.setVisibility(isInfo ? VISIBLE : GONE);
    }

    ///刷新搜索按钮
    public void refreshNumSearchStatus() {
        // Nothing changes until the activity has a response. Both search labels then take the same
        // text from is_code_search_show.
        if (mContext.mResponse != null) {
            if (mContext.mResponse.is_code_search_show()) {
                text_num.setText("编号/搜索");
            } else {
                text_num.setText("搜索");
            }
            if (!mContext.mResponse.is_code_search_show()) {
                tv_num2.setText("搜索");
            } else {
                tv_num2.setText("编号/搜索");
            }
        }
    }

    /**
     * Builds a RecognitionScenicInfo from the current response's id and name and passes two search
     * flags from the response. The result comes back to the activity under OPEN_SEARCH_PAGE.
     * Reached only from the AI-search click, after the network, login and camera checks.
     */
    private void openSearchPage() {
        Intent intent0 = new Intent(mContext, AISearchActivity.class);
        RecognitionScenicInfo scenicInfo = new RecognitionScenicInfo();
        scenicInfo.scene = Integer.valueOf(mContext.mResponse.getId());
        scenicInfo.scene_name = mContext.mResponse.getName();
        intent0.putExtra("recognitionscenic_info", scenicInfo);
        intent0.putExtra("search_nameplate_statue", mContext.mResponse.isNameplate_search_show());
        intent0.putExtra("search_img_statue", mContext.mResponse.isRecognition_open());
        mContext.startActivityForResult(intent0, ChildScenicActivity.OPEN_SEARCH_PAGE);
    }

    /**
     * Only swaps the icon. The loop flag itself is stored on BaseApplication by the caller.
     */
    public void updateAutoPlay(boolean isLoop) {
        if (isLoop) {
            mIvAutoPlay.setImageResource(R.drawable.ic_child_sw_se);
        } else {
            mIvAutoPlay.setImageResource(R.drawable.ic_child_sw_un);
        }
    }

    /**
     * The auto-guide button appears only when the activity's map type equals MAP_TYPE_MAP_MAP, and
     * show picks the checked or plain icon.
     */
    public void showAutoGuideStatus(boolean show) {
        if (mContext.mMapType == ChildScenicActivity.MAP_TYPE_MAP_MAP) {
            mTvAutoGuide.setVisibility(VISIBLE);
            if (show) {
                img_auto_guide.setImageResource(R.drawable.ic_child_auto_check);
            } else {
                img_auto_guide.setImageResource(R.drawable.ic_child_auto);
            }
        } else {
            mTvAutoGuide.setVisibility(GONE);
        }
    }

    /**
     * Unlike showAutoGuideStatus, the icon follows BaseApplication.mSceneSelfGuide rather than the
     * argument, and the click listener is attached again.
     */
    public void showChangeAutoGuideStatus(boolean show) {
        if (show) {
            mTvAutoGuide.setVisibility(VISIBLE);
            if (BaseApplication.getInstance().mSceneSelfGuide) {
                img_auto_guide.setImageResource(R.drawable.ic_child_auto_check);
            } else {
                img_auto_guide.setImageResource(R.drawable.ic_child_auto);
            }
            mTvAutoGuide.setOnClickListener(this);
        } else {
            mTvAutoGuide.setVisibility(GONE);
        }
    }

    /**
     * Set on the first camera request and not reset in this class. Later taps without the
     * permission show the explanation dialog instead of asking again.
     */
    private boolean reqPermission = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_child_top_comment:
            case R.id.tv_child_top_comment2:
                Intent intent = new Intent(mContext, CommentActivity.class);
                intent.putExtra("scen_id", mContext.mResponse.getId());
                intent.putExtra("scen_image", mContext.mResponse.getImage());
                intent.putExtra("scen_name", mContext.mResponse.getName());
                intent.putExtra("scen_name_en", mContext.mResponse.getName_en());
                mContext.startActivity(intent);
                break;
            case R.id.tv_num:
            case R.id.tv_num2:
                mContext.showNumSearchDialog();
                break;
            case R.id.tv_search:
            case R.id.tv_search2:
                mContext.showSearchDialog();
                break;
            // Passes the inverted status but leaves mRecommendStatus and the tab styling to the
            // activity, whereas the tab cases below set the flag and redraw first.
            case R.id.tv_recommend2:
                mContext.clickRecommendChangeShow(!mContext.mRecommendStatus);
                break;
            case R.id.tv_auto_guide:
                // Same call as the mapview_auto_switch case, so both buttons share one toggle path
                // driven by the current self-guide flag.
                mContext.changeAutoGuide(BaseApplication.getInstance().mSceneSelfGuide);
                break;
            case R.id.tv_ai_search:
                // Checks run in order: network, then fast-click guard, then login, then camera
                // permission. Each failure returns or branches before the search page opens.
                if (!NetUtils.getNetUtilsIntance().isConnected()) {
                    ToastUtil.showInCenter(mContext, "网络出了一些小问题，请设置网络");
                    return;
                }
                if (Utils.isFastClick()) {
                    return;
                }
                // A missing or false login flag opens the login screen and stops here. The search
                // does not reopen after login.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    Intent intent1 = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent1);
                    return;
                }
                if (!PermissionsUtil.hasPermission(mContext, Manifest.permission.CAMERA)) {

                    if (!reqPermission) {
                        reqPermission = true;
                        // A granted permission opens the search page from the callback. A denial
                        // does nothing here.
                        PermissionsUtil.permission(mContext, mContext.getWindow().getDecorView(), new PermissionListener() {
                            @Override
                            public void onSucceed(int RequestCode, List<String> grantedPermissions) {
                                openSearchPage();
                            }

                            @Override
                            public void onFailed(int RequestCode, List<String> grantedPermissions) {
                            }
                        }, Manifest.permission.CAMERA);
                    } else {
                        ShowNeedPermissionDialog permissionDialog = new ShowNeedPermissionDialog(mContext, "type_camera");
                        permissionDialog.show();
                    }

                } else {
                    openSearchPage();
                }
                break;
            case R.id.tv_daoda:
                mContext.clickShowMap();
                break;
            case R.id.tv_scene_info:
            case R.id.tv_scene_info2:
                // The play-info list is copied into a new ArrayList before it is handed to the
                // scene-info screen.
                SceneInfoActivity.start(mContext, new ArrayList<>(mContext.mScenePlayInfo), mContext.mTopImageUrl, mContext.mResponse.getName(), mContext.mResponse.getName_en());
                break;
            case R.id.ll_rec_tab:
                // Sets the flag before redrawing, because showRecommendStatus reads
                // mRecommendStatus to choose the styling.
                mContext.mRecommendStatus = true;
                showRecommendStatus(scSize);
                mContext.clickRecommendChangeShow(true);
                break;
            case R.id.ll_all_tab:
                mContext.mRecommendStatus = false;
                showRecommendStatus(scSize);
                mContext.clickRecommendChangeShow(false);
                break;
            case R.id.ll_auto_play:
                // Flips the app-wide loop flag, so other screens reading mPlayModeLoop see the
                // change, then redraws the icon.
                boolean isLoop = !BaseApplication.getInstance().mPlayModeLoop;
                BaseApplication.getInstance().mPlayModeLoop = isLoop;
                updateAutoPlay(isLoop);
                break;
            case R.id.mapview_auto_switch:
                mContext.changeAutoGuide(BaseApplication.getInstance().mSceneSelfGuide);
                break;
        }
    }
}
