/*
 * Shows the item now playing in the application-wide play list, which is the entry at the music
 * service's playing position. onCreate reads that item, redirects music type 1 to the radio
 * screen, and hides sections according to the type. initData then fills in the image, the name,
 * the comment count and the user photo strip. Callbacks from the service and from the playback
 * control view lead back into initData, so the screen follows track changes. Reward and unlock
 * results arrive through three presenters; they refresh the user model and the purchased cities,
 * then post a DeleteDownloadEvent. Registration with EventBus, AppManager and the service in
 * onCreate is undone in onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ImageAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.SceneUserImageCacheInfo;
import com.melrevik.mjtt_an_pro.entity.AudioEntity;
import com.melrevik.mjtt_an_pro.entity.CommentEntity;
import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.LoadShareAwardInfoEvent;
import com.melrevik.mjtt_an_pro.events.NoticeChangeChildSceneEvent;
import com.melrevik.mjtt_an_pro.events.PlayAnotherSceneNeedEvent;
import com.melrevik.mjtt_an_pro.events.RewardResultEvent;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.IRadioPlayPresenter;
import com.melrevik.mjtt_an_pro.presenter.IRadioPlayPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BrochureCommentEntity;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.RewardProduct;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.LogoutUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.view.IUserMakOrderView;
import com.melrevik.mjtt_an_pro.view.IWXPayEntryView;
import com.melrevik.mjtt_an_pro.view.RadioPlayView;
import com.melrevik.mjtt_an_pro.wight.CustomPlaybackControlView;
import com.melrevik.mjtt_an_pro.wight.dialog.ChangeChildScenicDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChoosePayPlatformDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.RewardeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for the radio-play, currency and pay presenters, and as a listener for both the
 * music service and the playback control view. Every interface method therefore arrives here, even
 * those this screen leaves empty.
 */
public class PlayAudioActivity extends BaseActivity implements View.OnClickListener, RadioPlayView, CustomPlaybackControlView.PlayChangeListener, NewMusicService.OnPlayingMusicListener, IUserMakOrderView, IWXPayEntryView {
    private TextView mTvCommentSize, mTvName, mTvEnName, mTvPicSize, mTvNotPic;

    private ImageView mIvPlayContinua, mIvChangeSpeed, mIvShare, mIvImg;
    private TextView mTvLike;

    /**
     * Item currently shown on screen. initData and updateShowInfo replace it, either from the play
     * list or from a callback argument, and the click handlers and network calls read it.
     */
    private MusicResponse musicResponse;

    /**
     * Share link for type-0 items. It comes from the nested AudioEntity when that is present, and
     * otherwise from the item's own link.
     */
    private String mAudioShareUrl;
    /**
     * Last type-0 item whose image and name were drawn. initData compares against it with equals,
     * so repeated callbacks for the same item skip the redraw.
     */
    private MusicResponse mLastPlayResponse;
    private RelativeLayout mRlImg, mRlOption, mRlShareePic, mRlComment;
    private LinearLayout mLlOption;
    private CustomPlaybackControlView mPlaybackControlView;
    private RecyclerView mRecyclerVPics;

    /**
     * Kept so that a successful RewardResultEvent can dismiss the reward dialog that is open.
     */
    private RewardeDialog mRewardeDialog;
    private ITTCurrencyPresenter ittCurrencyPresenter;
    private IWXPayEntryPresenter mPresenter;
    private IRadioPlayPresenter iRadioPlayPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If the music service is not yet available, musicResponse stays null here. The later
        // unguarded calls on it rely on the service already being available.
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_play_audio_new);
        EventBus.getDefault().register(this);
        NewMusicService musicService = BaseApplication.getInstance().getMusicService();
        if (musicService != null) {
            musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
        }
        if (musicResponse != null) {
            // Radio items (type 1) have their own screen. finish() does not stop onCreate, so the
            // rest of this method still runs for that instance.
            if (musicResponse.getMusic_type() == 1) {
                startActivity(new Intent(this, PlayRadioActivity.class));
                finish();
            }
        }

        // Registering here lets NoticeChangeChildSceneEvent test whether this screen is the
        // current activity.
        AppManager.getAppManager().addActivity(PlayAudioActivity.this);

        // Counts how many times in a row the play page was opened for the same city id. Example:
        // opening for city A twice gives 2; opening next for city B resets the count to 1 and
        // stores B.
        if (TextUtils.equals(BaseApplication.getInstance().mLastPlaySceneId, musicResponse.getCityId())) {
            BaseApplication.getInstance().mOpenPlayPageTimes++;
        } else {
            BaseApplication.getInstance().mLastPlaySceneId = musicResponse.getCityId();
            BaseApplication.getInstance().mOpenPlayPageTimes = 1;
        }
        LogUtil.d("times = " + BaseApplication.getInstance().mOpenPlayPageTimes);
        // Subscribes to onPlayUpdate and onPlayingMusic from the service.
        NewMusicService.addListener(this);
        iRadioPlayPresenter = new IRadioPlayPresenterImpl(this);

        // Must run before the switch below, because it assigns mRlOption, mRlImg, mLlOption and
        // mRlComment.
        initViews();
        if (musicResponse != null) {
            // Type 2 hides the option row, the photo count and the image area. Type 3 hides the
            // same plus the option bar and the play controls. Type 4 hides the option row and the
            // comment area. Type 0 and other types keep every section.
            switch (musicResponse.getMusic_type()) {
                case 2:
                    mRlOption.setVisibility(View.GONE);
                    mTvPicSize.setVisibility(View.INVISIBLE);
                    mRlImg.setVisibility(View.GONE);
                    break;
                case 3:
                    mRlOption.setVisibility(View.GONE);
                    mTvPicSize.setVisibility(View.INVISIBLE);
                    mRlImg.setVisibility(View.GONE);
                    mLlOption.setVisibility(View.GONE);
                    mPlaybackControlView.hidePlayControl(true);
                    break;
                case 4:
                    mRlOption.setVisibility(View.GONE);
                    mRlComment.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        if (musicResponse != null) {
            // Passing null makes initData read the item from the play list again and start the
            // comment and photo requests.
            initData(null);
        }

        // Type 3 already hid its play controls above, so only the other types get a speed icon
        // here. Their controls are hidden only when getIsImageRecognitionResult() is exactly 1.
        if (musicResponse.getMusic_type() != 3) {
            showSpeed(BaseApplication.getInstance().getMusicService().mSpeed);
            boolean isRecognized = musicResponse.getIsImageRecognitionResult() != 1 ? false : true;
            mPlaybackControlView.hidePlayControl(isRecognized);
        }

        // These presenters are created last. Only later clicks and callbacks use them, never
        // onCreate itself.
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(this, this);
        mPresenter = new IWXPayEntryPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        findViewById(R.id.iv_left_back).setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mIvShare = findViewById(R.id.iv_share);

        // The share icon becomes visible and clickable only when the app is not in review mode and
        // invitation info exists. Otherwise it keeps its layout state and has no click listener.
        if (!BaseApplication.getInstance().mInReview) {
            if (BaseApplication.getInstance().mInvitationActivityInfo != null) {
                mIvShare.setVisibility(View.VISIBLE);
                mIvShare.setOnClickListener(this);
            }
        }

        mIvImg = findViewById(R.id.iv_img);
        mTvLike = findViewById(R.id.tv_like);
        mTvLike.setOnClickListener(this);
        findViewById(R.id.tv_reward).setOnClickListener(this);

        mIvPlayContinua = findViewById(R.id.iv_play_continua);
        mIvPlayContinua.setOnClickListener(this);

        // Opens the comment screen.
        findViewById(R.id.play_music_comment).setOnClickListener(this);//跳转评论
        mTvCommentSize = findViewById(R.id.tv_comment_size);

        findViewById(R.id.iv_feedback_error).setOnClickListener(this);

        mIvChangeSpeed = findViewById(R.id.iv_change_speed);
        mIvChangeSpeed.setOnClickListener(this);

        mTvPicSize = findViewById(R.id.tv_pic_size);
        mTvNotPic = findViewById(R.id.tv_no_pic);
        mRlShareePic = findViewById(R.id.rl_share_pic);
        mRlShareePic.setOnClickListener(this);

        // Binds the control view to the service's player instance, so its buttons drive the same
        // playback the service owns.
        mPlaybackControlView = findViewById(R.id.exo_player_view);
        mPlaybackControlView.setPlayChangeListener(this);
        mPlaybackControlView.show();
        mPlaybackControlView.setPlayer(BaseApplication.getInstance().getMusicService().mPlayer);
        // A locked scene forces the application-wide auto-play flag off. Because the flag lives on
        // the application, it also stays off for screens opened later.
        if (Utils.isSceneLocked(musicResponse.isSceneLockStatus(), musicResponse.getCityId(), musicResponse.getScen_id(), musicResponse.getCountryId())) {
            // 锁定 - 自动播放设为false
            BaseApplication.getInstance().mPlayModeLoop = false;
        }
        showAutoPlayStatus(BaseApplication.getInstance().mPlayModeLoop);
        mPlaybackControlView.setRepeatToggleModes(0);

        mRecyclerVPics = findViewById(R.id.recycler_v_pic);
        // Horizontal strip for user photos, with 3dp between items.
        LinearLayoutManager horizontalLayoutManage = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerVPics.setLayoutManager(horizontalLayoutManage);
        SpaceDecoration decoration = new SpaceDecoration((int) Utils.convertDpToPixel(3, this));
        mRecyclerVPics.addItemDecoration(decoration);

        mRlOption = findViewById(R.id.rl_option);
        mRlImg = findViewById(R.id.rl_show_img);
        mLlOption = findViewById(R.id.ll_option);
        mRlComment = findViewById(R.id.rl_comment);
    }

    /**
     * Maps the auto-play flag to its icon and to the control view's repeat toggle modes: 0 when
     * off and 2 when on.
     */
    private void showAutoPlayStatus(boolean isOpen) {
        if (!isOpen) {
            mIvPlayContinua.setImageResource(R.drawable.ic_auto_play_close);
            mPlaybackControlView.setRepeatToggleModes(0);
        } else {
            mIvPlayContinua.setImageResource(R.drawable.ic_auto_play_open);
            mPlaybackControlView.setRepeatToggleModes(2);
        }
    }

    /**
     * Chooses a branch by the type of the current item before it is replaced. A null argument
     * means re-read the item from the play list and start the network loads. A non-null argument
     * from a callback is taken as given, and only the type-4 branch also reloads its photos in
     * that case.
     */
    private void initData(final MusicResponse newResponse) {
        if (musicResponse.getMusic_type() == 0) {
            if (newResponse == null) {
                NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                if (musicService != null) {
                    musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
                }
                // Comment count and user photos need a scene id, so an item with an empty id gets
                // neither request.
                if (!TextUtils.isEmpty(musicResponse.getScen_id())) {
                    loadCommentSize();
                    loadUserImage();
                }
            } else {
                musicResponse = newResponse;
            }

            LogUtil.d("是否同上一次一样11   " + musicResponse.equals(mLastPlayResponse));
            if (mLastPlayResponse != null) {
                LogUtil.d("是否同上一次一样33 当前 " + musicResponse.getName() + " --- 上一次 " + mLastPlayResponse.getName());
            }
            // Redraws only when the item differs from the last drawn one. Without this check,
            // every playing-state callback would reload the image.
            if (musicResponse != null && !musicResponse.equals(mLastPlayResponse)) {
                AudioEntity response = musicResponse.getResponse();
                if (response != null) {
                    mAudioShareUrl = response.getLink_url();
                }
                if (TextUtils.isEmpty(mAudioShareUrl)) {
                    mAudioShareUrl = musicResponse.getLink_url();
                }

                final String audioImagePath = musicResponse.getImagePath();
                // Prefers the local image path and falls back to the remote img URL when the path
                // is empty.
                final String url = TextUtils.isEmpty(audioImagePath) ? musicResponse.getImg() : audioImagePath;
                Glide.with(this).load(url).centerCrop().into(mIvImg);
                LogUtil.d("加载图片=================");

                // Stores 1 when the audio file exists at getAudioPath(), otherwise 0, as a flag on
                // the item itself.
                int isFileExist = FileUtils.isFileExist(musicResponse.getAudioPath()) ? 1 : 0;
                musicResponse.setIsAudioFileExist(isFileExist);

                mTvName.setText(musicResponse.getName());

                mLastPlayResponse = musicResponse;
            }
        } else if (musicResponse.getMusic_type() == 2) {
            if (newResponse == null) {
                NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                if (musicService != null) {
                    musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
                }
                // Brochure comments are loaded only when a brochure id is present, and only on a
                // play-list read, not on callback updates.
                if (!TextUtils.isEmpty(musicResponse.getBrochureId())) {
                    loadBrochureCommentInfo();
                }
            } else {
                musicResponse = newResponse;
            }
            Glide.with(this).load(musicResponse.getImg()).centerCrop().into(mIvImg);
            mTvName.setText(musicResponse.getName());
        } else if (musicResponse.getMusic_type() == 3) {
            if (newResponse == null) {
                NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                if (musicService != null) {
                    musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
                }
            } else {
                musicResponse = newResponse;
            }
            Glide.with(this).load(musicResponse.getImg()).centerCrop().into(mIvImg);
            mTvName.setText(musicResponse.getName());
        } else if (musicResponse.getMusic_type() == 4) {
            if (newResponse == null) {
                NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                if (musicService != null) {
                    musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
                }
            } else {
                musicResponse = newResponse;
            }
            Glide.with(this).load(musicResponse.getImg()).centerCrop().into(mIvImg);
            mTvName.setText(musicResponse.getName());
            // Route photos are requested on every call for type 4, including each callback from
            // the service.
            loadRouteUserImage();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_reward:
                // Rewards require login. The fast-click guard stops duplicate product requests,
                // and the presenter answers through showRewardDialog.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (!Utils.isFastClick()) {
                        iRadioPlayPresenter.loadRewardProductsInfo(this);
                    }
                }
                break;
            case R.id.iv_share:// 分享
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, InvitationFriendActivity.class);
                    intent.putExtra("info", BaseApplication.getInstance().mInvitationActivityInfo);
                    startActivity(intent);
                }
                break;

            // getUserCount advances a local per-user, per-scene tap counter, and the returned
            // value picks the icon: 20 shows zan3, 2 to 19 show zan2, below 1 shows zan. A return
            // of exactly 1 (the first tap) leaves the icon unchanged. Example: the first tap
            // returns 1, the second returns 2 and switches to zan2. addLike is sent whatever the
            // count.
            case R.id.tv_like:
                if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    int count = getUserCount(musicResponse);
                    if (count == 20) {
                        mTvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.comment_zan3, 0, 0);
                    } else if (count >= 2 && count < 20) {
                        mTvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.comment_zan2, 0, 0);
                    } else if (count < 1) {
                        mTvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.comment_zan, 0, 0);
                    }
                    addLike();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            // Only scene items (type 0) and brochures (type 2) open a comment screen. Request code
            // 1 brings the reply count back through onActivityResult.
            case R.id.play_music_comment:// 景点或导览册
                if (musicResponse.getMusic_type() == 0) {// 景点的评论
                    Intent intent10 = new Intent(this, CommentActivity.class);
                    intent10.putExtra("scen_id", musicResponse.getScen_id());
                    intent10.putExtra("scen_image", musicResponse.getScen_image());
                    intent10.putExtra("scen_name", musicResponse.getScen_name());
                    intent10.putExtra("scen_name_en", musicResponse.getScen_name_en());
                    startActivityForResult(intent10, 1);// 1，from playActivity
                } else if (musicResponse.getMusic_type() == 2) {// 导览册的评论
                    Intent intent = new Intent(this, BrochureCommentActivity.class);
                    intent.putExtra("brochure_id", musicResponse.getBrochureId());
                    startActivityForResult(intent, 1);// 1，from playActivity
                }
                break;
            case R.id.iv_change_speed:
                // The speed icon is not changed here. It changes only through onSpeedChanged.
                BaseApplication.getInstance().getMusicService().updateSpeed();
                break;
            case R.id.iv_play_continua:// 自动播放
                // On a locked scene the toggle is ignored, so auto-play stays off as initViews
                // forced it.
                if (Utils.isSceneLocked(musicResponse.isSceneLockStatus(), musicResponse.getCityId(), musicResponse.getScen_id(), musicResponse.getCountryId())) {
                    return;
                }
                BaseApplication.getInstance().mPlayModeLoop = !BaseApplication.getInstance().mPlayModeLoop;
                showAutoPlayStatus(BaseApplication.getInstance().mPlayModeLoop);
                LogUtil.d("BaseApplication.getInstance().mPlayModeLoop = " + BaseApplication.getInstance().mPlayModeLoop);
                break;

            case R.id.iv_feedback_error:// 数据错误反馈
                Intent intent10;
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    intent10 = new Intent(this, LoginActivity.class);
                } else {
                    intent10 = new Intent(this, FragmentInitActivity.class);
                    intent10.putExtra("city", musicResponse.getCityName());
                    intent10.putExtra("scenic", musicResponse.getScen_name());
                    intent10.putExtra("child", musicResponse.getChildName());
                    intent10.putExtra("type", 0);
                }
                startActivity(intent10);
                break;

            // Guards against fast repeated taps before the login check.
            case R.id.rl_share_pic:// 上传游览照片
                if (!Utils.isFastClick()) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        ToastUtil.show(this, "请先登录");
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(this, PlayUploadPhotoActivity.class);
                        if (musicResponse.getMusic_type() == 0) {
                            intent.putExtra("subscene_id", musicResponse.getId());
                            intent.putExtra("scen_id", musicResponse.getScen_id());
                            // The type extra is 1 when the item's name equals its scene name,
                            // meaning the item is the scene itself, and 0 for a child item. Route
                            // items (type 4) send type 4 with route_audio_id. For other types the
                            // intent carries no extras.
                            if (TextUtils.equals(musicResponse.getScen_name(), musicResponse.getName())) {
                                intent.putExtra("type", 1);
                            } else {
                                intent.putExtra("type", 0);
                            }
                        } else if (musicResponse.getMusic_type() == 4) {
                            intent.putExtra("route_audio_id", musicResponse.getId());
                            intent.putExtra("type", 4);
                        }
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayNext(int position) {
        LogUtil.d("onPlayNext() " + position);
        updateShowInfo(position);
    }

    @Override
    public void onPlayLast(int position) {
        updateShowInfo(position);
    }

    @Override
    public void onSpeedChanged(float speed) {
        showSpeed(speed);
    }

    @Override
    public void onWantPlayLock() {
        if (musicResponse.getMusic_type()==0){
            BaseApplication.getInstance().setUnlockEntry(12326);
            UnlockUtils.loadPriceInfo(this, musicResponse.getCityId(), Integer.parseInt(musicResponse.getScen_id()), musicResponse.getCountryId());
        }else{
            ToastUtil.showInCenter(this,"以下为付费内容，请解锁后收听");
        }
    }

    @Override
    public void onPlayUpdate(final MusicResponse newResponse) {
        if (isFinishing()) {
            return;
        }
        initData(newResponse);
    }

    @Override
    public void onPlayingMusic(boolean isPlaying, final MusicResponse newResponse) {
        if (isFinishing()) {// 防止界面已退出，该回调却晚一步执行导致崩溃
            return;
        }
        initData(newResponse);
    }

    private void updateShowInfo(int position) {
        // Marks the next audio as a new introduction because the track was switched.
        BaseApplication.getInstance().setArtificialNew(true);// 切换了上一首或下一首歌，是否是新的人工介绍音频。--true，是。
        NewMusicService musicService = BaseApplication.getInstance().getMusicService();
        if (musicService != null) {
            musicService.play(position);
        }

        // Reads the item back at the service's playing position after play(), rather than indexing
        // by position. The finishing check comes after play(), so playback still switches while
        // the screen is closing.
        musicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);
        if (isFinishing()) {// 防止界面已退出，该回调却晚一步执行导致崩溃
            return;
        }
        initData(musicResponse);

    }

    /*
     * speed的值：1.0  1.2  1.4
     */
    private void showSpeed(float speed) {
        // Exact float comparisons against 1.0, 1.2 and 1.4. Any other speed leaves the icon as it
        // was.
        if (speed == 1.0f) {
            mIvChangeSpeed.setImageResource(R.drawable.ic_play_speed_1);
        } else if (speed == 1.2f) {
            mIvChangeSpeed.setImageResource(R.drawable.ic_play_speed_12);
        } else if (speed == 1.4f) {
            mIvChangeSpeed.setImageResource(R.drawable.ic_play_speed_14);
        }
    }

    /** 获取导览册评论的个数 */
    public void loadBrochureCommentInfo() {
        // user_id is added only when logged in; anonymous requests send only the brochure id.
        Map<String, Object> map = new HashMap<>();
        map.put("brochure_id", musicResponse.getBrochureId());
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            map.put("user_id", BaseApplication.getInstance().getModel().getId());
        }

        APIUtil.getApi().getBrochureComment(map).enqueue(new Callback<BaseObjResponse<BrochureCommentEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<BrochureCommentEntity>> call, Response<BaseObjResponse<BrochureCommentEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        List<?> list = response.body().getData().getComment_list();
                        // The badge shows the list size, capped at "99+". Example: 42 shows "42",
                        // 150 shows "99+", and 0 hides the badge. A non-zero code or a failed call
                        // also hides it.
                        if (list.size() > 0) {
                            if (list.size() > 99) {
                                mTvCommentSize.setText("99+");
                            } else {
                                mTvCommentSize.setText("" + list.size());
                            }
                            mTvCommentSize.setVisibility(View.VISIBLE);
                        } else {
                            mTvCommentSize.setVisibility(View.GONE);
                        }

                    } else {
                        mTvCommentSize.setVisibility(View.GONE);
                    }
                } else {
                    mTvCommentSize.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<BrochureCommentEntity>> call, Throwable t) {
                mTvCommentSize.setVisibility(View.GONE);
            }
        });
    }

    /** 获取评论个数 */
    public void loadCommentSize() {
        // The count is the size of the results list returned for the scene's comments. A null
        // list, an unsuccessful response or a failure hides the badge.
        APIUtil.getApi().getCommentList(musicResponse.getScen_id()).enqueue(new Callback<CommentEntity>() {
            @Override
            public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                if (response.isSuccessful()) {
                    List<?> list = response.body().getResults();
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.size() > 99) {
                                mTvCommentSize.setText("99+");
                            } else {
                                mTvCommentSize.setText("" + list.size());
                            }
                            mTvCommentSize.setVisibility(View.VISIBLE);
                        } else {
                            mTvCommentSize.setVisibility(View.GONE);
                        }
                    } else {
                        mTvCommentSize.setVisibility(View.GONE);
                    }

                } else {
                    mTvCommentSize.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CommentEntity> call, Throwable t) {
                mTvCommentSize.setVisibility(View.GONE);
            }
        });
    }

    /** 给用户评论点赞 */
    public void addLike() {
        final String token = BaseApplication.getInstance().getModel().getToken();
        // The like is sent with the user's token, and the scene id must parse as an int. A 400
        // response is taken to mean the user already liked it.
        APIUtil.getApi(token).goCommentLike(Integer.parseInt(musicResponse.getScen_id())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ToastUtil.show(PlayAudioActivity.this, "点赞成功");
                } else if (response.code() == 400) {
                    ToastUtil.show(PlayAudioActivity.this, "您已点赞");
                } else {
                    ToastUtil.show(PlayAudioActivity.this, getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.dealwithFailThrowable(PlayAudioActivity.this, t);
            }
        });
    }

    /** 获取景点用户上传的图片 */
    public void loadUserImage() {// 缓存优化
        // Cache first, then network. Cached JSON is shown at once if present and not "{}", then
        // the network result replaces it. A DbException is only logged and the request still runs.
        try {
            SceneUserImageCacheInfo scenicHotQuestionInfo = (SceneUserImageCacheInfo) Xutil.getInstance().selector(SceneUserImageCacheInfo.class).where("scene_id", "=", musicResponse.getScen_id()).findFirst();
            if (scenicHotQuestionInfo != null) {
                String json = scenicHotQuestionInfo.getInfo();
                if (!TextUtils.isEmpty(json) && !TextUtils.equals(json, "{}")) {
                    ArrayList<SceneImageEntity> scenicHotQuestionEntities = new Gson().fromJson(json, new TypeToken<ArrayList<SceneImageEntity>>() {
                    }.getType());

                    showSceneImagesSuccess(scenicHotQuestionEntities);
                }
            }
        } catch (DbException e) {
            LogUtil.d("", e);
        }

        final String requestSceneId = musicResponse.getScen_id();
        APIUtil.getApi().getSceneUserImages(requestSceneId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            JSONObject jsonObject = new JSONObject(json);
                            String jsonStrValue = Utils.getJsonStrValue(jsonObject, "data");
                            // A missing data field or the string "null" is neither cached nor
                            // shown. "{}" is cached but not shown, so an empty result overwrites
                            // an older cached list.
                            if (!TextUtils.isEmpty(jsonStrValue) && !TextUtils.equals(jsonStrValue, "null")) {
                                SceneUserImageCacheInfo sceneUserImageCacheInfo = new SceneUserImageCacheInfo();
                                sceneUserImageCacheInfo.setInfo(jsonStrValue);
                                sceneUserImageCacheInfo.setSceneId(requestSceneId);
                                // Keyed by scene id, so the next loadUserImage for this scene
                                // finds the stored data.
                                Xutil.getInstance().saveOrUpdate(sceneUserImageCacheInfo);

                                if (!TextUtils.equals(jsonStrValue, "{}") && TextUtils.equals(requestSceneId, musicResponse.getScen_id())) {
                                    ArrayList<SceneImageEntity> scenicHotQuestionEntities = new Gson().fromJson(jsonStrValue, new TypeToken<ArrayList<SceneImageEntity>>() {
                                    }.getType());

                                    showSceneImagesSuccess(scenicHotQuestionEntities);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        LogUtil.d("", e);
                    } catch (IOException e) {
                        LogUtil.d("", e);
                    }
                } else {
                    Utils.dealWithErrorInfo(PlayAudioActivity.this, response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.dealwithFailThrowable(PlayAudioActivity.this, t, false);
            }
        });
    }

    public void showSceneImagesSuccess(final ArrayList<SceneImageEntity> list) {
        // A null or empty list leaves the strip and its placeholders as they were. A new adapter
        // replaces any previous one, so a network result shown after the cached one wins.
        if (list != null && list.size() > 0) {
            mRecyclerVPics.setVisibility(View.VISIBLE);
            mTvNotPic.setVisibility(View.GONE);
            mRlShareePic.setVisibility(View.GONE);
            mRlShareePic.setVisibility(View.GONE);

            String size = "共" + list.size() + "张照片";
            mTvPicSize.setText(size);

            final ImageAdapter imageAdapter = new ImageAdapter(this, list, new ImageAdapter.ItemClickListener() {
                @Override
                public void onItemClick(SceneImageEntity sceneImageEntity) {
                    Intent intent = new Intent(PlayAudioActivity.this, ShowScenicUserImgActivity.class);
                    // Every item opens the viewer with the whole list and the current item, not
                    // just the tapped image.
                    intent.putParcelableArrayListExtra("image_list", list);
                    intent.putExtra("music_response", musicResponse);
                    startActivity(intent);
                }
            });
            mRecyclerVPics.setAdapter(imageAdapter);
        }
    }

    private void loadRouteUserImage() {
        APIUtil.getApi().getRouteAudioUserImages(musicResponse.getId()).enqueue(new Callback<BaseArrayDataResponse<SceneImageEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<SceneImageEntity>> call, Response<BaseArrayDataResponse<SceneImageEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A non-zero code is dropped without any message. Only an HTTP failure reaches
                    // the error handler.
                    if (response.body().getCode() == 0) {
                        ArrayList<SceneImageEntity> scenicHotQuestionEntities = new ArrayList<>(response.body().getData());

                        showSceneImagesSuccess(scenicHotQuestionEntities);
                    }
                } else {
                    Utils.dealWithErrorInfo(PlayAudioActivity.this, response.errorBody(), false);
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<SceneImageEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(PlayAudioActivity.this, t, false);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share library before this screen reads it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // On RESULT_OK the badge text is set from reply_count, defaulting to 0. The badge's
            // visibility is left unchanged.
            mTvCommentSize.setText(data.getIntExtra("reply_count", 0) + "");
        }
    }

    @Override
    public void showRewardDialog(RewardProductEntity productEntity) {
        // Tapping pay in the dialog passes the product id and price as strings, together with a
        // type string of the form audioType--id. Example: audio type 1 and id 7 give "1--7".
        mRewardeDialog = new RewardeDialog(this, R.style.MyDialogStyle_nickName, productEntity, new RewardeDialog.OnClickPayListener() {
            @Override
            public void onClick(RewardProduct rewardeProductEntity, String balance) {
                String type;
                type = musicResponse.getAudioType() + "--" + musicResponse.getId();
                ChoosePayPlatformDialog.choosePayPlatform(PlayAudioActivity.this, 8998, String.valueOf(rewardeProductEntity.getId()), false, type, String.valueOf(rewardeProductEntity.getPrice()));
            }
        });
        mRewardeDialog.show();
    }

    @Override
    public void showBalanceUnlockResult(UserOrderResponse userOrderResponse, String amount) {
        if (isFinishing()) {
            return;
        }
        // 景点
        if (userOrderResponse.getType() == 2) {
            if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                mPresenter.getPurchasedCity(this);
            }
            ittCurrencyPresenter.getPersonal(this);
            if (BaseApplication.getInstance().getUnlockEntry() == 12326) {
                UnlockUtils.showUnlockSuccessInfo(this, userOrderResponse, amount);
            }
        }
    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse wxPayUnlockResult, String attach) {
        if (isFinishing()) {
            return;
        }
        // Both the purchased cities and the personal info are refreshed only for a logged-in user.
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mPresenter.getPurchasedCity(this);
            ittCurrencyPresenter.getPersonal(this);
        }

        if (BaseApplication.getInstance().getUnlockEntry() == 12326) {
            UnlockUtils.showUnlockSuccessInfo(this, wxPayUnlockResult, attach);
        }
    }

    @Override
    public void showFail(String msg, boolean isFreeCountUsedUp) {
        ToastUtil.show(getApplicationContext(), msg);

        // When the free count is used up, the user also gets the new-phone-login notice.
        if (isFreeCountUsedUp) {
            LogoutUtil.noticeNewPhoneLogin(this);
        }
    }

    @Override
    public void showPersonal(UserModel model) {
        if (isFinishing()) {
            return;
        }
        // Stores the refreshed user model both in memory and in preferences before posting the
        // download event.
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
        initEventBus();
    }

    @Override
    public void showPayFail(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    @Override
    public void showLoadPurchasedCitySuccess() {
        initEventBus();
    }

    @Override
    public void showLoadPurchasedCityFail(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    /**
     * Called from both showPersonal and showLoadPurchasedCitySuccess, so a single unlock can post
     * the event twice. mCityId holds the city id only for the duration of the post, then it is
     * cleared.
     */
    public void initEventBus() {
        BaseApplication.getInstance().mCityId = musicResponse.getCityId();
        if (!TextUtils.isEmpty(BaseApplication.getInstance().mCityId)) {
            EventBus.getDefault().post(new DeleteDownloadEvent(BaseApplication.getInstance().mCityId, true));
            BaseApplication.getInstance().mCityId = "";
        }
    }

    /**
     * Keeps a like-tap count per user and scene in the preference "userCount", stored as
     * comma-separated userId_sceneId&count entries, with the count capped at 20. Example: "7_3&1"
     * for user 7 on scene 3 becomes "7_3&2" and returns 2. Then user 7 on scene 4 appends to give
     * "7_3&2,7_4&1" and returns 1. An empty string stores the first entry and returns 1. A stored
     * value of length 1 returns 0 without writing anything.
     */
    private int getUserCount(MusicResponse musicResponse) {
        int userId = BaseApplication.getInstance().getModel().getId();
        String userCount = SharePreUtil.getInstance().getString("userCount");
        int count = 20;
        int sceneId;
        int userCount_count;
        int isRecord = 0;
        if (userCount.length() == 0) {
            count = 1;
            SharePreUtil.getInstance().putString("userCount", userId + "_" + musicResponse.getScen_id() + "&" + count);
        } else {
            if (userCount.length() <= 1) {
                return 0;
            } else if (userCount.lastIndexOf(",") != -1) {
                String str[] = userCount.split(",");
                for (int i = 0; i < str.length; i++) {
                    String app[] = str[i].split("_");
                    sceneId = Integer.parseInt(app[1].split("&")[0]);
                    userCount_count = Integer.parseInt(app[1].split("&")[1]);
                    if (userId == Integer.parseInt(app[0]) && sceneId == Integer.parseInt(musicResponse.getScen_id())) {
                        isRecord = 1;
                        if (userCount_count == 20) {
                            count = 20;
                        } else {
                            count = userCount_count + 1;
                            // Only the matched entry is rewritten, then the entries are joined
                            // again.
                            str[i] = userId + "_" + sceneId + "&" + count;
                            userCount = TextUtils.join(",", str);
                            SharePreUtil.getInstance().putString("userCount", userCount);
                        }
                        break;
                    } else {
                        count = 0;
                    }
                }
                // No entry matched, so a fresh entry with count 1 is appended.
                if (isRecord == 0) {
                    userCount += "," + userId + "_" + musicResponse.getScen_id() + "&1";
                    SharePreUtil.getInstance().putString("userCount", userCount);
                    return 1;
                }
                return count;
            } else {
                // A single stored entry without a comma is parsed directly.
                String str1[] = userCount.split("_");
                sceneId = Integer.parseInt(str1[1].split("&")[0]);
                userCount_count = Integer.parseInt(str1[1].split("&")[1]);
                if (userId == Integer.parseInt(str1[0]) && sceneId == Integer.parseInt(musicResponse.getScen_id())) {
                    if (userCount_count == 20) {
                        count = 20;
                    } else {
                        count = userCount_count + 1;
                        userCount = userCount.replaceAll(userId + "_" + sceneId + "&" + userCount_count, userId + "_" + sceneId + "&" + count);
                        SharePreUtil.getInstance().putString("userCount", userCount);
                    }
                    return count;
                } else {
                    userCount += "," + userId + "_" + musicResponse.getScen_id() + "&1";
                    SharePreUtil.getInstance().putString("userCount", userCount);
                    return 1;
                }
            }
        }
        return 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RewardResultEvent event) {// 支付成功了
        // Dismisses the dialog only for a successful payment while it is still showing. A failed
        // payment leaves it open for another try.
        if (event.isSuccess && mRewardeDialog != null && mRewardeDialog.isShowing()) {
            mRewardeDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadShareAwardInfoEvent event) {
        if (musicResponse != null) {
            // Audio type 1 passes the audio id as the third argument with 0 as the second. Every
            // other type passes it as the second with 0 as the third.
            if (musicResponse.getAudioType() == 1) {
                iRadioPlayPresenter.getAwardInfo(this, 0, musicResponse.getAudio_id());
            } else {
                iRadioPlayPresenter.getAwardInfo(this, musicResponse.getAudio_id(), 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayAnotherSceneNeedEvent event) {
        if (isFinishing()) {
            return;
        }
        // Action 1 sends the user to login. Action 2 opens the scene screen with type 5 and closes
        // this one. Any other value is ignored.
        if (event.mNeedAction == 1) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (event.mNeedAction == 2) {// 跳转到景点界面去播放
            Bundle bundle = new Bundle();
            bundle.putParcelable("scenic", event.mScene);
            bundle.putInt("type", 5);
            Intent intent = new Intent(this, ChildScenicActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Pending prompt dialogs. A non-null field blocks another prompt of the same kind until a
     * button callback clears it.
     */
    private ChangeChildScenicDialog mChangeChildDialog;
    private ShowNoticeDialog mNearRouteDialog;
    private boolean mNoticeShow;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final NoticeChangeChildSceneEvent event) {
        // Only the activity at the top of AppManager reacts, so a hidden instance never stacks a
        // dialog.
        if (this != AppManager.getAppManager().currentActivity() || isFinishing()) {
            return;
        }
        // A child-scene event shows a change dialog unless one is already pending. Choosing change
        // plays the child scene only when it has a name.
        if (event.playChildScene != null) {
            if (mChangeChildDialog != null || mNoticeShow) {
                return;
            }

            mChangeChildDialog = new ChangeChildScenicDialog(this, new ChangeChildScenicDialog.ClickListener() {
                @Override
                public void onClickChange() {
                    if (TextUtils.isEmpty(event.playChildScene.getName())) {
                        return;
                    }
                    PlayAudioUtils.playChildSceneAudio(PlayAudioActivity.this, event.playChildScene, false, false);
                    mChangeChildDialog = null;
                    mNoticeShow = false;
                }

                @Override
                public void onClickCancel() {
                    mChangeChildDialog = null;
                    mNoticeShow = false;
                }
            });
            mChangeChildDialog.show();
        } else {
            // A route event replaces any child-scene dialog on screen, then shows the nearby-route
            // dialog unless one is already pending.
            if (event.cityRouteAudioEntity != null) {
                if (mChangeChildDialog != null && mChangeChildDialog.isShowing()) {
                    mChangeChildDialog.dismiss();
                    mChangeChildDialog = null;
                }

                if (mNearRouteDialog != null || mNoticeShow) {
                    return;
                }

                mNearRouteDialog = ShowNoticeDialog.showNearHaveRouteRaioDialog(this, event.cityRouteAudioEntity, new ShowNoticeDialog.OnClickBtnListener() {
                    @Override
                    public void onClickShowDetail() {// 进入播放页
                        PlayAudioUtils.playCityRouteAudioSingle(PlayAudioActivity.this, event.cityRouteAudioEntity, false);

                        mNearRouteDialog = null;
                        mNoticeShow = false;
                    }

                    @Override
                    public void onClickClose() {
                        mNearRouteDialog = null;
                        mNoticeShow = false;
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus, AppManager and service listener registration in onCreate.
        EventBus.getDefault().unregister(this);
        NewMusicService.removeListener(this);
        AppManager.getAppManager().finishActivity(PlayAudioActivity.this);
    }

    /**
     * Presenter and view callbacks from here to the end of the class are left empty, so these
     * results have no visible effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showPlayError(String error) {

    }

    @Override
    public void showRadioPlay(String amount) {

    }

    @Override
    public void onCantPlay(String msg) {

    }

    @Override
    public void noticeShareSuccessAward(int leftAwardCount) {

    }

    @Override
    public void showLoadFail(String msg) {
    }

    @Override
    public void showPaySuccess(String msg) {

    }

    @Override
    public void showShareAwardInfoFail(String msg) {

    }
}
