/*
 * Shows the audio-guide playback page for the track the shared music service is playing: image,
 * names, speed and loop controls, comment count, user photos, the floor list and a paged Q&A list.
 * Setup runs as a chain. onCreate reads the track from the application play list, the child-scene
 * view callback calls initTopView, and initTopView attaches the header and requests Q&A page 1.
 * The first page's reply then runs loadOtherData and initData. Later track changes arrive through
 * the service listener and playback control callbacks, and EventBus events drive the reward,
 * unlock, login and nearby-scene dialogs.
 */
package com.melrevik.mjtt_an_pro.ui.activity.PlayAudio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.AppManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.SceneUserImageCacheInfo;
import com.melrevik.mjtt_an_pro.entity.AudioEntity;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.entity.CommentEntity;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.events.LoadShareAwardInfoEvent;
import com.melrevik.mjtt_an_pro.events.NoticeChangeChildSceneEvent;
import com.melrevik.mjtt_an_pro.events.PlayAnotherSceneNeedEvent;
import com.melrevik.mjtt_an_pro.events.RewardResultEvent;
import com.melrevik.mjtt_an_pro.events.ShowRechargeUnlockResultEvent;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWXPayEntryPresenterImpl;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BrochureCommentEntity;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse2;
import com.melrevik.mjtt_an_pro.response.RewardProduct;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.AppBarChangedListener;
import com.melrevik.mjtt_an_pro.ui.BrochureCommentActivity;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.ShowScenicUserImgActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Comment.CommentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Comment.PlayUploadPhotoActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ImageAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.PlayQaAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.QAListAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.childscenic.ChildLayerAdapter;
import com.melrevik.mjtt_an_pro.util.DensityUtil;
import com.melrevik.mjtt_an_pro.util.FastUtils;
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
import com.melrevik.mjtt_an_pro.wight.PlayAudioTopView;
import com.melrevik.mjtt_an_pro.wight.dialog.ChangeChildScenicDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ChoosePayPlatformDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.RewardeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowNoticeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPlayDialog;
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

public class PlayAudioActivity extends BaseActivity implements View.OnClickListener, RadioPlayView, CustomPlaybackControlView.PlayChangeListener, NewMusicService.OnPlayingMusicListener,
        IUserMakOrderView, IWXPayEntryView, CustomPlaybackControlView.OnLoadMoreData, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    private RecyclerView mQaList;
    private CoordinatorLayout coordinatorLayout;
    private PlayAudioTopView playAudioTopView;
    private PlayQaAdapter playQaAdapter;
    private QAListAdapter qaListAdapter;

    /**
     * Spots on the same floor as the current track, rebuilt by loadChildScenicListV2; passed to
     * the top view and counted by checkEmpty when deciding whether the header may collapse.
     */
    private List<ChildScenicSpotResponse> layerListBean = new ArrayList<>();
    private RewardeDialog mRewardeDialog;
    /**
     * At most one change-scene dialog exists at a time: a new one is built only while this is
     * null, and both of its buttons reset it to null.
     */
    private ChangeChildScenicDialog mChangeChildDialog;
    private ShowNoticeDialog mNearRouteDialog;
    /**
     * Checked with the dialog fields before a notice dialog is built; each dialog button callback
     * resets it to false.
     */
    private boolean mNoticeShow;
    private IWXPayEntryPresenter mPresenter;
    /**
     * Share link of the last type 0 track drawn by initData; it takes the audio entity's link
     * first and falls back to the track's own link.
     */
    private String mAudioShareUrl;
    private ITTCurrencyPresenter ittCurrencyPresenter;

    /**
     * Track currently shown; onCreate sets it, then initData and updateShowInfo replace it. Most
     * click handlers and requests read their ids from it.
     */
    private MusicResponse musicResponse;
    /**
     * Last type 0 track that initData fully drew; compared with equals so a repeated update for
     * the same track skips reloading the image and texts.
     */
    private MusicResponse mLastPlayResponse;

    private LinearLayout qa_title_layout;
    private TextView qa_name;
    private TextView mTvName;
    private TextView mTvName2;

    private ImageView mIvShare;

    private ImageView mIvImg;
    private ImageView mIvPlayContinua;
    private CustomPlaybackControlView mPlaybackControlView;

    private AppBarLayout appBarLayout;

    private RelativeLayout mRlOption;
    private LinearLayout mLlOption;
    private TextView mTvLike;
    private TextView mTvCommentSize;
    private RelativeLayout mRlComment;
    private ImageView mIvChangeSpeed;

    private IRadioPlayPresenter iRadioPlayPresenter;
    private TextView layerNameTv;
    private TextView layerJoin;
    private LinearLayout layerLayout;
    private TextView layerItemName;
    private TextView go_to_sc;

    private QuestionAnswerResponse2.DataBean qaDataBean;
    /**
     * Most recent unlock dialog; the back key and the unlock result handlers check it before
     * acting.
     */
    private UnlockPlayDialog unlockPlayDialog;
    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_play_audio_new);
        EventBus.getDefault().register(this);
        // When the service is null, musicResponse stays null and the early return below leaves the
        // page without views being bound.
        NewMusicService musicService = BaseApplication.getInstance().getMusicService();
        if (musicService != null) {
            // The current track is the play list entry at the service's playing index, so this
            // assumes the index is within the list.
            musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
        }
        if (musicResponse !=null){
            // Music type 1 is shown by PlayRadioActivity instead, so this page stops building
            // after finish().
            if (musicResponse.getMusic_type()==1){
                startActivity(new Intent(this,PlayRadioActivity.class));
                finish();
                return;
            }
        }
        if (musicResponse == null) {
            return;
        }
        // Counts page openings per city id: two openings for city "5" give 1 then 2, and opening
        // for city "6" afterwards resets the count to 1.
        if (TextUtils.equals(BaseApplication.getInstance().mLastPlaySceneId, musicResponse.getCityId())) {
            BaseApplication.getInstance().mOpenPlayPageTimes++;
        } else {     // 记录的是不同的场景，或是，之前未记录过
            BaseApplication.getInstance().mLastPlaySceneId = musicResponse.getCityId();
            BaseApplication.getInstance().mOpenPlayPageTimes = 1;
        }
        LogUtil.d("times = " + BaseApplication.getInstance().mOpenPlayPageTimes);
        // Registers for play updates from the service; onDestroy removes the listener.
        NewMusicService.addListener(this);
        // The page build continues in the view callbacks loadChildScenicListV2 and
        // loadChildScenicListV2Field below, which both lead to initTopView.
        iRadioPlayPresenter = new IRadioPlayPresenterImpl(this);
        // Must run before the floor-list request and the app bar listener, because initTopView and
        // the listener use the views and adapter bound here.
        initViews();
        iRadioPlayPresenter.loadChildScenicListV2(PlayAudioActivity.this, musicResponse.getScen_id());

        appBarLayout.addOnOffsetChangedListener(new AppBarChangedListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed, so progress runs from 0 to 1; with a range of 400 and an offset of
                // -200 the second title gets alpha 0.5.
                final float progress = (verticalOffset * 1.0f )/ (-appBarLayout.getTotalScrollRange());
                mTvName2.setAlpha(progress);

                if(state==State.COLLAPSED){
                    // The second title appears on full collapse only when the Q&A adapter holds
                    // more than 3 items; returning to the idle state hides it again.
                    if (playQaAdapter.getAllData().size() >3){
                        mTvName2.setVisibility(View.VISIBLE);
                    }
                    /*设置折叠状态*/
                }else if(state==State.IDLE){
                    /*设置中间状态*/
                    mTvName2.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Builds the header view and attaches the Q&A adapter, then starts the first Q&A page load.
     * This is the only path to loadOtherData, so the unlock prompt and option views wait for it.
     */
    private void initTopView(String layerName) {

        // Lock state comes from the launching intent and defaults to false when the extra is
        // absent.
        boolean scenicLockStatus = getIntent().getBooleanExtra("scenicLockStatus", false);

        // The track id is parsed as an int here, so a non-numeric id throws NumberFormatException.
        // The first lambda handles the photo-upload button and the second handles a tap on a floor
        // item.
        playAudioTopView = new PlayAudioTopView(PlayAudioActivity.this, Integer.parseInt(musicResponse.getId()), layerName,
                scenicLockStatus,
                layerListBean, view -> {
            if (!Utils.isFastClick()) {
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    ToastUtil.show(PlayAudioActivity.this, "请先登录");
                    Intent intent = new Intent(PlayAudioActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PlayAudioActivity.this, PlayUploadPhotoActivity.class);
                    // Upload extras depend on the music type: type 0 sends scene ids with type 1
                    // when the scene name equals the track name (else 0), type 4 sends the route
                    // audio id, and other types send none.
                    if (musicResponse.getMusic_type() == 0) {
                        intent.putExtra("subscene_id", musicResponse.getId());
                        intent.putExtra("scen_id", musicResponse.getScen_id());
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
        }, (position, data, all) -> {

            clickLayerItem(data);
        });

        // The layer row is hidden for an empty name. A name such as "A-B" shows only "B", the
        // second part after splitting on "-"; a name with a trailing "-" shows an empty part.
        if (!TextUtils.isEmpty(layerName)&& this.layerListBean!=null){
            if (layerName.contains("-")){
                String[] texts = layerName.split("-", -1);
                layerNameTv.setText("展厅："+texts[1]);
            }else {
                layerNameTv.setText("展厅："+layerName);
            }
            layerLayout.setVisibility(View.VISIBLE);
        }else {

            layerLayout.setVisibility(View.GONE);
        }

        // The header has to be added before setAdapter and before loading, so Q&A items appear
        // below it.
        playQaAdapter.addHeader(playAudioTopView);
        mQaList.setAdapter(playQaAdapter);
        // qaPage is 1 on the first build, so this is the page-1 request whose reply triggers
        // loadOtherData.
        loadListQaInfos(qaPage);
    }

    /**
     * 点击展厅
     * @param data
     */
    private void clickLayerItem(ChildScenicSpotResponse data) {
        if (!isLogin()) {
            return;
        }
        if (Utils.isFastClick()) {  // 点击过快
            return;
        }
        //根据展厅名称去获取音频
        int pos = -1;
        List<MusicResponse> musicResponses = BaseApplication.getInstance().getPlayList();
        for (int i = 0; i < musicResponses.size(); i++) {
            if (musicResponses.get(i).getName().equals(data.getName())) {
                pos = i;
                break;
            }
        }

        if (BaseApplication.getInstance().getMusicService() != null && pos >= 0) {
            BaseApplication.getInstance().getMusicService().play(pos);
        }

    }

    /**
     * Reads the stored login flag and opens the login page as a side effect when the user is not
     * logged in.
     */
    private boolean isLogin() {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Last Q&A page that loaded successfully; onLoadMore requests the next one, and it does not
     * change on failed pages.
     */
    private int qaPage = 1;
    /**
     * Reply of the last successful Q&A page; onLoadMore reads its has_next flag, so it must be set
     * before the load-more footer fires.
     */
    private PlayQaPagInfo.DataBean qaPageDataBean;
    /***
     * 加载其它信息
     * 设置相关信息
     */
    private void loadOtherData() {

        if (musicResponse != null){
            // Hidden for every type first; only type 3 turns the Q&A title back on.
            qa_title_layout.setVisibility(View.GONE);

            switch (musicResponse.getMusic_type()) {
                case 2:
                    mRlOption.setVisibility(View.GONE);
                    playAudioTopView.getmTvPicSize().setVisibility(View.INVISIBLE);
                    playAudioTopView.getmRlImg().setVisibility(View.GONE);
                    break;
                case 4:
                    mRlOption.setVisibility(View.GONE);
                    mRlComment.setVisibility(View.GONE);
                    break;
                case 3:
                    mRlOption.setVisibility(View.GONE);
                    mLlOption.setVisibility(View.GONE);
                    mPlaybackControlView.hidePlayControl(true);
                    playAudioTopView.setVisibility(View.GONE);
                    mIvShare.setVisibility(View.GONE);

                    qa_title_layout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            }
        if (musicResponse!=null){
            // Passing null makes initData re-read the track from the service and run its comment
            // and photo loads.
            initData(null);
        }
        if (musicResponse.getMusic_type()!=3){
            // For every type except 3, the speed icon follows the service's current speed. The
            // play control is hidden when the track came from image recognition (flag 1).
            showSpeed(BaseApplication.getInstance().getMusicService().mSpeed);
            mPlaybackControlView.hidePlayControl(musicResponse.getIsImageRecognitionResult() == 1);
        }
        // The unlock result handlers call these two presenters, so they exist only after the first
        // Q&A page has been answered.
        ittCurrencyPresenter = new ITTCurrencyPresenterImpl(this, this);
        mPresenter = new IWXPayEntryPresenterImpl(this);
        // A locked scene without free trial gets the dialog with showImg true. Closing it, or
        // pressing back while it shows, finishes the page.
        if (musicResponse != null && Utils.isSceneLocked(musicResponse.isSceneLockStatus(),
                musicResponse.getCityId(), musicResponse.getScen_id(), musicResponse.getCountryId())) {
            if (!musicResponse.isFreeTrial()){
                showUnlockDialog("扫码成功，该音频为付费音频，是否解锁该音频", UnlockPlayDialog.TYPE_UNLOCK, true);
            }
        }
    }

    /**
     * 检测是否能进行滑动
     * @param count
     */
    public void checkEmpty(int  count){
        //判断是否能滚动
        View child = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) child.getLayoutParams();
        int itemCount = layerListBean!=null?count + layerListBean.size():count;
        if (itemCount >=1){
            lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }else {
            lp.setScrollFlags(0);
        }
        child.setLayoutParams(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds views and click listeners and connects the playback control to the service's player.
     * The play list and service must already be set up, because the player is read without a null
     * check.
     */
    private void initViews() {
        go_to_sc = findViewById(R.id.go_to_sc);
        mQaList = findViewById(R.id.qa_recycle);
        layerNameTv = findViewById(R.id.layer_name);
        layerItemName = findViewById(R.id.layer_item_name);
        layerLayout = findViewById(R.id.layer_layout);
        layerJoin = findViewById(R.id.layer_join);
        layerJoin.setOnClickListener(this);
        go_to_sc.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mQaList.setLayoutManager(linearLayoutManager);
        // Created once here; loadListQaInfos creates its own adapter only if this one is still
        // missing.
        if (playQaAdapter == null) {
            playQaAdapter = new PlayQaAdapter(this);
        }
        playQaAdapter.setOnItemClickListener(this);
        // The load-more footer calls onLoadMore on this activity when the list reaches its end.
        playQaAdapter.setMore(R.layout.view_more, this);

        findViewById(R.id.iv_back).setOnClickListener(this);


        qa_title_layout = findViewById(R.id.qa_title_layout);
        qa_name = findViewById(R.id.qa_name);
        mTvName = findViewById(R.id.tv_name);
        mTvName2 = findViewById(R.id.tv_name2);
        mIvShare = findViewById(R.id.iv_share);


        //屏蔽分享
        if (BaseApplication.getInstance().mInReview || BaseApplication.getInstance().mInvitationActivityInfo == null) {
        } else {
            mIvShare.setVisibility(View.VISIBLE);
            mIvShare.setOnClickListener(this);
        }

        mIvImg = findViewById(R.id.iv_img);
        mTvLike = findViewById(R.id.tv_like);
        mTvLike.setOnClickListener(this);
        findViewById(R.id.tv_reward).setOnClickListener(this);
        mIvPlayContinua = findViewById(R.id.iv_play_continua);
        mIvPlayContinua.setOnClickListener(this);
        findViewById(R.id.play_music_comment).setOnClickListener(this);
        mTvCommentSize = findViewById(R.id.tv_comment_size);
        findViewById(R.id.iv_feedback_error).setOnClickListener(this);
        mIvChangeSpeed = findViewById(R.id.iv_change_speed);
        mIvChangeSpeed.setOnClickListener(this);

        mPlaybackControlView = findViewById(R.id.exo_player_view);
        mPlaybackControlView.setPlayChangeListener(this);
        mPlaybackControlView.setLoadMoreCallBack(this);
        mPlaybackControlView.show();
        mPlaybackControlView.setPlayer(BaseApplication.getInstance().getMusicService().mPlayer);
        // The loop flag lives on the application object, so it carries over between play pages.
        mPlaybackControlView.setLoadMoreData(BaseApplication.getInstance().mPlayModeLoop);
        showAutoPlayStatus(BaseApplication.getInstance().mPlayModeLoop);
        mPlaybackControlView.setRepeatToggleModes(0);

        mRlOption = findViewById(R.id.rl_option);
        mLlOption = findViewById(R.id.ll_option);
        mRlComment = findViewById(R.id.rl_comment);

        appBarLayout = findViewById(R.id.appbar_layout);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
    }

    /**
     * Loop mode shows the open icon with repeat toggle mode 2; otherwise the closed icon with mode
     * 0.
     */
    private void showAutoPlayStatus(boolean isLoop) {
        if (isLoop) {
            mIvPlayContinua.setImageResource(R.drawable.ic_auto_play_open);
            mPlaybackControlView.setRepeatToggleModes(2);
        } else {
            mIvPlayContinua.setImageResource(R.drawable.ic_auto_play_close);
            mPlaybackControlView.setRepeatToggleModes(0);
        }
    }

    /**
     * Redraws the page for a track. A null argument means the track is re-read from the service; a
     * non-null one comes from a player event. The branch is chosen by the type of the track held
     * before the update, so an event carrying a different type is drawn with the previous type's
     * branch.
     */
    private void initData(MusicResponse music) {

        if (musicResponse.getMusic_type() == 0) {
            if (music == null) {
                NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                if (musicService != null) {
                    musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
                }
                // Comment count and user photos load only on the null-argument path and only when
                // the track has a scene id.
                if (!TextUtils.isEmpty(musicResponse.getScen_id())) {
                    loadCommentSize();
                    loadUserImage();
                }
            } else {        // 由来事件
                musicResponse = music;
            }
            LogUtil.d("是否同上一次一样11   " + musicResponse.equals(mLastPlayResponse));
            if (mLastPlayResponse != null) {
                LogUtil.d("是否同上一次一样33 当前 " + musicResponse.getName() + " --- 上一次 " + mLastPlayResponse.getName());
            }
            // The equals check against the last drawn track stops an unchanged type 0 track from
            // being re-rendered on each progress update.
            if (musicResponse != null && !musicResponse.equals(mLastPlayResponse)) {
                AudioEntity audioEntity = musicResponse.getResponse();
                if (null != audioEntity) {
                    mAudioShareUrl = audioEntity.getLink_url();
                }
                if (TextUtils.isEmpty(mAudioShareUrl)) {
                    mAudioShareUrl = musicResponse.getLink_url();
                }
                // Prefers the local image path and falls back to the remote image when the path is
                // empty.
                String audioImg = musicResponse.getImagePath();
                if (TextUtils.isEmpty(audioImg)) {
                    audioImg = musicResponse.getImg();
                }
                // Glide cannot start a load for a destroyed activity, so drawing stops here once
                // the page is gone.
                if (isDestroyed()) {
                    return;
                }

                Glide.with(PlayAudioActivity.this)
                        .load(audioImg)
                        .into(mIvImg);
                LogUtil.d("加载图片=================");
                // Records whether the audio file is present on disk as 1 or 0 on the shared track
                // object.
                musicResponse.setIsAudioFileExist(FileUtils.isFileExist(musicResponse.getAudioPath()) ? 1 : 0);
                mTvName.setText(musicResponse.getScen_name());
                mTvName2.setText(musicResponse.getName());
                layerItemName.setText(musicResponse.getName());
                // Remembered only after a complete draw, so a draw that returned early is retried
                // on the next update.
                mLastPlayResponse = musicResponse;
            }
        } else if (musicResponse.getMusic_type() == 2){
            if (music == null) {
                NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                if (musicService != null) {
                    musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
                }
                // The brochure comment count loads only on the null-argument path and only when a
                // brochure id is present.
                if (!TextUtils.isEmpty(musicResponse.getBrochureId())) {
                    loadBrochureCommentInfo();

                }
            } else {        // 由来事件
                musicResponse = music;
            }
            Glide.with(PlayAudioActivity.this)
                    .load(musicResponse.getImg())
                    .into(mIvImg);
            mTvName.setText(musicResponse.getScen_name());
            mTvName2.setText(musicResponse.getName());
            layerItemName.setText(musicResponse.getName());
        }
        else if (musicResponse.getMusic_type() == 3) {
            if (music == null) {
                NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                if (musicService != null) {
                    musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
                }
            } else {        // 由来事件
                musicResponse = music;
            }
            Glide.with(PlayAudioActivity.this)
                    .load(musicResponse.getImg())
                    .into(mIvImg);
            // Type 3 shows fixed titles; the track name appears only in the Q&A header text.
            mTvName.setText("好奇问答·解释");
            mTvName2.setText("好奇问答·解释");

            qa_name.setText("["+musicResponse.getName()+"]100条好奇问题");
        } else if (musicResponse.getMusic_type() == 4) {
            if (music == null) {
                NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                if (musicService != null) {
                    musicResponse = BaseApplication.getInstance().getPlayList().get(musicService.mPlayingPosition);
                }
            } else {        // 由来事件
                musicResponse = music;
            }
            Glide.with(PlayAudioActivity.this)
                    .load(musicResponse.getImg())
                    .into(mIvImg);
            mTvName.setText(musicResponse.getScen_name());
            mTvName2.setText(musicResponse.getName());
            layerItemName.setText(musicResponse.getName());
            // Type 4 reloads the route photos on every call, including event-driven ones.
            loadRouteUserImage();
        }
    }

    @Override
    public void showRadioPlay(String message) {

    }

    @Override
    public void showPlayError(String message) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reward:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    Intent intent1 = new Intent(PlayAudioActivity.this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    if (!Utils.isFastClick()) {
                        iRadioPlayPresenter.loadRewardProductsInfo(PlayAudioActivity.this);
                    }
                }
                break;
            case R.id.tv_like:
                if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    // getUserCount updates the stored counter before the icon is chosen. 20 shows
                    // the full icon, 2 to 19 the middle one, and 0 the empty one; a count of 1
                    // leaves the icon unchanged. The like request is sent in every logged-in case.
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
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_play_continua:
                // Toggles the application-wide loop flag, then pushes the new value to the control
                // and the loop icon.
                boolean isLoop = !BaseApplication.getInstance().mPlayModeLoop;
                BaseApplication.getInstance().mPlayModeLoop = isLoop;
                mPlaybackControlView.setLoadMoreData(isLoop);
                showAutoPlayStatus(isLoop);
                LogUtil.d("BaseApplication.getInstance().mPlayModeLoop = " + isLoop);
                break;
            case R.id.iv_share:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    Intent intent1 = new Intent(PlayAudioActivity.this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(PlayAudioActivity.this, InvitationFriendActivity.class);
                    intent1.putExtra("info", BaseApplication.getInstance().mInvitationActivityInfo);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_feedback_error:
                Intent intent;
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    intent = new Intent(this, LoginActivity.class);
                } else {
                    intent = new Intent(this, FragmentInitActivity.class);
                    intent.putExtra("city", musicResponse.getCityName());
                    intent.putExtra("scenic", musicResponse.getScen_name());
                    intent.putExtra("child", musicResponse.getChildName());
                    intent.putExtra("type", 0);
                }
                startActivity(intent);
                break;
            case R.id.iv_change_speed:
                // Only tells the service to change speed; this handler does not redraw the speed
                // icon.
                BaseApplication.getInstance().getMusicService().updateSpeed();
                break;
            case R.id.play_music_comment:
                //评论
                if (musicResponse.getMusic_type() == 0) {
                    Intent intent1 = new Intent(this, CommentActivity.class);
                    intent1.putExtra("scen_id", musicResponse.getScen_id());
                    intent1.putExtra("scen_image", musicResponse.getScen_image());
                    intent1.putExtra("scen_name", musicResponse.getScen_name());
                    intent1.putExtra("scen_name_en", musicResponse.getScen_name_en());
                    startActivityForResult(intent1, 1);
                } else if (musicResponse.getMusic_type() == 2) {
                    Intent intent1 = new Intent(this, BrochureCommentActivity.class);
                    intent1.putExtra("brochure_id", musicResponse.getBrochureId());
                    startActivityForResult(intent1, 1);
                }
                break;
            case R.id.rl_share_pic:
                if (!Utils.isFastClick()) {
                    if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        ToastUtil.show(this, "请先登录");
                        Intent intent1 = new Intent(this, LoginActivity.class);
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(this, PlayUploadPhotoActivity.class);
                        if (musicResponse.getMusic_type() == 0) {
                            intent1.putExtra("subscene_id", musicResponse.getId());
                            intent1.putExtra("scen_id", musicResponse.getScen_id());
                            if (TextUtils.equals(musicResponse.getScen_name(), musicResponse.getName())) {
                                intent1.putExtra("type", 1);
                            } else {
                                intent1.putExtra("type", 0);
                            }
                        } else if (musicResponse.getMusic_type() == 4) {
                            intent1.putExtra("route_audio_id", musicResponse.getId());
                            intent1.putExtra("type", 4);
                        }
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.go_to_sc:
                // When the previous page is already the child-scene list, finishing returns to it
                // instead of stacking a second copy.
                Activity activity = AppManager.getAppManager().previousActivity();

                if (activity != null && activity instanceof ChildScenicActivity) {// 上一个页面是ChildScenicActivity时直接返回
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("scene_id", musicResponse.getScen_id());
                    Intent intent2 = new Intent(this, ChildScenicActivity.class);
                    intent2.putExtra("bundle", bundle);
                    startActivity(intent2);
                }

                break;
            case R.id.layer_join:
                //展开
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior != null) {
                    behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, layerJoin,
                            0, DensityUtil.dip2px(this,560), new int[]{0, 0},
                            1);
                }
                break;
            default:
        }
    }


    @Override
    public void onPlayNext(int pos) {
        LogUtil.d("onPlayNext() " + pos);
        updateShowInfo(pos);
    }

    @Override
    public void onPlayLast(int pos) {
        updateShowInfo(pos);
    }

    @Override
    public void onSpeedChanged(float speed) {
        showSpeed(speed);
    }

    /**
     * Type 0 tracks get the unlock dialog; other types only get a centred toast.
     */
    @Override
    public void onWantPlayLock() {
        if (musicResponse.getMusic_type() == 0) {
            showUnlockDialog("下一个讲解需付费才能收听，需点辛苦钱哈，谢谢", UnlockPlayDialog.TYPE_UNLOCK, false);
        } else {
            ToastUtil.showInCenter(this, "以下为付费内容，请解锁后收听");
        }
    }

    /**
     * True when the latest unlock dialog was opened with showImg set; onKeyDown then finishes the
     * page on back.
     */
    boolean cuFromScan = false;
    /**
     * Builds and shows a non-cancelable unlock dialog for the track at the service's playing
     * index, not for musicResponse. In TYPE_UNLOCK mode OK stores the unlock entry and loads the
     * price for that track's scene. TYPE_JUMP dismisses the dialog and toggles play/pause.
     */
    private void showUnlockDialog(String content, int type, boolean showImg) {
        cuFromScan =showImg;
        MusicResponse response = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);
        if (response == null) {
            return;
        }
        unlockPlayDialog = new UnlockPlayDialog(this, type, content) {
            @Override
            public void onClickOK() {
                // With showImg set, the dialog stays open after OK so the payment flow runs over
                // it.
                if (!showImg){
                    unlockPlayDialog.dismiss();
                }
                if (type == TYPE_UNLOCK) {
                    // The same value is compared in the two unlock result handlers, which then
                    // replace this dialog with a TYPE_JUMP dialog.
                    BaseApplication.getInstance().setUnlockEntry(12326);
                    // The scene id is parsed as an int, so a non-numeric id throws here.
                    UnlockUtils.loadPriceInfo(PlayAudioActivity.this, response.getCityId(), Integer.parseInt(response.getScen_id()), response.getCountryId());
                }
                if (type == TYPE_JUMP) {
                    unlockPlayDialog.dismiss();
                    NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                    if (musicService != null) {
                        musicService.playPause();
                    }
                }
            }

            @Override
            public void onClickClose() {
                // Only the showImg dialog leaves the page on close; other dialogs keep the page
                // open.
                if (showImg){
                    PlayAudioActivity.this.finish();
                }
            }
        };
        unlockPlayDialog.setCancelable(false);
        if (!unlockPlayDialog.isShowing()) {
            unlockPlayDialog.show();
        }
    }

    @Override
    public void onPlayUpdate(MusicResponse response) {
        // Updates from the service keep arriving until onDestroy removes the listener, so a
        // finishing page ignores them.
        if (isFinishing()) {
            return;
        }
        initData(response);
    }

    @Override
    public void onPlayingMusic(boolean isPlayingMusic, MusicResponse response) {
        if (isFinishing()) {
            return;
        }
        initData(response);
    }

    @Override
    public void noticeShareSuccessAward(int codeResult) {

    }

    /**
     * Moves playback to a list position chosen by the control. A negative position asks for the
     * previous scene and one at or past the list size asks for the next; for a list of 5, position
     * 5 asks for the next scene. An in-range position plays that entry and redraws the page.
     */
    private void updateShowInfo(int position) {
        BaseApplication.getInstance().setArtificialNew(true);    // 用户人为点击
        NewMusicService musicService = BaseApplication.getInstance().getMusicService();
        if (musicService != null) {
            if (position < 0 || position >= BaseApplication.getInstance().getPlayList().size()) {
                // Moving to another scene needs an account. The posted event comes back to
                // onMessageEvent below, which opens the login page.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    EventBus.getDefault().post(new PlayAnotherSceneNeedEvent(PlayAnotherSceneNeedEvent.ACTION_LOGIN));
                    return;
                }
                boolean isPrevious = position < 0;
                musicService.getWillPlayScene(isPrevious, new NewMusicService.OnLoadWillPlaySceneListener() {

                    @Override
                    public void onGetScene(ScenicSpotResponse scene) {
                        // Only a locked next scene is handled here: playback stops and, when it
                        // has sub-scenes, an action-2 event leads to the unlock dialog or to the
                        // scene page. An unlocked scene gets no action in this callback.
                        if (Utils.isSceneLocked(scene.getIs_locked(), scene.getCity(), scene.getId(), scene.getCountry())) {
                            musicService.stopPlay();
                            if (scene.getSubscenes() > 0) {
                                EventBus.getDefault().post(new PlayAnotherSceneNeedEvent(2, scene));
                            }
                        }
                    }

                    @Override
                    public void onNoScene(String warnMsg) {
                        LogUtil.d("未能获取到下一个播放景点信息的原因：" + warnMsg);
                    }

                });
                return;
            }
            musicService.play(position);
            // Re-reads the track at the service's index after play, rather than using the
            // requested position.
            musicResponse = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition);
            if (!isFinishing()) {
                initData(musicResponse);
            }
        }
    }

    /**
     * Compares exact float values: 1.0, 1.2 and 1.4 each have an icon, and any other speed leaves
     * the icon as it was.
     */
    private void showSpeed(float currentSpeed) {
        if (currentSpeed == 1.0f) {
            mIvChangeSpeed.setImageResource(R.drawable.ic_play_speed_1);
        } else if (currentSpeed == 1.2f) {
            mIvChangeSpeed.setImageResource(R.drawable.ic_play_speed_12);
        } else if (currentSpeed == 1.4f) {
            mIvChangeSpeed.setImageResource(R.drawable.ic_play_speed_14);
        }
    }
    /**
     * 加载简介评论信息
     */
    public void loadBrochureCommentInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("brochure_id", musicResponse.getBrochureId());
        // The user id is added only for logged-in users; guests query by brochure id alone.
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            params.put("user_id", BaseApplication.getInstance().getModel().getId());
        }

        APIUtil.getApi().getBrochureComment(params).enqueue(new Callback<BaseObjResponse<BrochureCommentEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<BrochureCommentEntity>> call, Response<BaseObjResponse<BrochureCommentEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        List<?> comments = response.body().getData().getComment_list();
                        if (comments.size() > 0) {
                            if (comments.size() > 99) {
                                mTvCommentSize.setText("99+");
                            } else {
                                mTvCommentSize.setText(comments.size() + "");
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

    /**
     * Same badge rules as the brochure count but keyed by scene id. A successful response is
     * assumed to carry a body.
     */
    public void loadCommentSize() {
        APIUtil.getApi().getCommentList(musicResponse.getScen_id()).enqueue(new Callback<CommentEntity>() {
            @Override
            public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                if (response.isSuccessful()) {
                    List<?> comments = response.body().getResults();
                    if (comments != null) {
                        if (comments.size() > 0) {
                            if (comments.size() > 99) {
                                mTvCommentSize.setText("99+");
                            } else {
                                mTvCommentSize.setText(comments.size() + "");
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

    /**
     * Sends a like for the scene with the user's token. HTTP 400 is shown as already liked, other
     * errors as a data error, and network failures go to the shared failure handler.
     */
    public void addLike() {
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).goCommentLike(Integer.parseInt(musicResponse.getScen_id())).enqueue(new Callback<ResponseBody>() {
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

    /**
     * Draws cached photos first, then fetches fresh ones and may draw again. Cache entries that
     * are empty or "{}" are skipped, and a database error only logs and still lets the network
     * request run.
     */
    public void loadUserImage() {
        try {
            SceneUserImageCacheInfo cacheInfo = Xutil.getInstance().selector(SceneUserImageCacheInfo.class)
                    .where("scene_id", "=", musicResponse.getScen_id()).findFirst();
            if (cacheInfo != null) {
                String infoStr = cacheInfo.getInfo();
                if (!TextUtils.isEmpty(infoStr) && !TextUtils.equals(infoStr, "{}")) {
                    Gson gson = new Gson();
                    ArrayList<SceneImageEntity> images = gson.fromJson(infoStr, new TypeToken<ArrayList<SceneImageEntity>>() {
                    }.getType());
                    showSceneImagesSuccess(images);
                }
            }
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        // Captured before the request so the reply is cached under the scene it was asked for,
        // even if the track changes meanwhile.
        final String requestSceneId = musicResponse.getScen_id();
        APIUtil.getApi().getSceneUserImages(requestSceneId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String responseStr = response.body().string();
                        if (!TextUtils.isEmpty(responseStr)) {
                            JSONObject data = new JSONObject(responseStr);
                            String imagesInfoStr = Utils.getJsonStrValue(data, "data");
                            if (!TextUtils.isEmpty(imagesInfoStr) && !TextUtils.equals(imagesInfoStr, "null")) {
                                SceneUserImageCacheInfo cacheInfo = new SceneUserImageCacheInfo();
                                cacheInfo.setInfo(imagesInfoStr);
                                cacheInfo.setSceneId(requestSceneId);
                                // The raw data string is cached even when it is "{}", which the
                                // cache read above then treats as no photos.
                                Xutil.getInstance().saveOrUpdate(cacheInfo);
                                // Photos are shown only while the requested scene is still playing.
                                if (!TextUtils.equals(imagesInfoStr, "{}") && TextUtils.equals(requestSceneId, musicResponse.getScen_id())) {
                                    Gson gson = new Gson();
                                    ArrayList<SceneImageEntity> images = gson.fromJson(imagesInfoStr, new TypeToken<ArrayList<SceneImageEntity>>() {
                                    }.getType());
                                    showSceneImagesSuccess(images);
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

    /**
     * Adds a marker entry with created time -100 at the end of the list as the upload tile, then
     * shows the photo strip. The passed list is changed in place, and the count text uses the size
     * after the addition. An empty or null list leaves the header as it was.
     */
    public void showSceneImagesSuccess(ArrayList<SceneImageEntity> images) {
        if (images != null && images.size() > 0) {
            SceneImageEntity imageEntity = new SceneImageEntity();
            imageEntity.setDt_created(-100);
            images.add(imageEntity);
            // The header may not yet have its photo recycler; in that case nothing is drawn and
            // the added marker stays in the list.
            if (playAudioTopView.getmRecyclerVPics() == null) {
                return;
            }
            playAudioTopView.getmRecyclerVPics().setVisibility(View.VISIBLE);
            playAudioTopView.getmRlShareePic().setVisibility(View.GONE);
            playAudioTopView.getmTvPicSize().setText("共" + images.size() + "张照片");
            ImageAdapter adapter = new ImageAdapter(PlayAudioActivity.this, images, imageEntity1 -> {
                // The -100 marker opens the upload page with the same type-dependent extras as the
                // header button. Any other tile opens the viewer with the whole list and the
                // current track.
                if (imageEntity1.getDt_created() == -100) {
                    if (!Utils.isFastClick()) {
                        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                            ToastUtil.show(PlayAudioActivity.this, "请先登录");
                            Intent intent1 = new Intent(PlayAudioActivity.this, LoginActivity.class);
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(PlayAudioActivity.this, PlayUploadPhotoActivity.class);
                            if (musicResponse.getMusic_type() == 0) {
                                intent1.putExtra("subscene_id", musicResponse.getId());
                                intent1.putExtra("scen_id", musicResponse.getScen_id());
                                if (TextUtils.equals(musicResponse.getScen_name(), musicResponse.getName())) {
                                    intent1.putExtra("type", 1);
                                } else {
                                    intent1.putExtra("type", 0);
                                }
                            } else if (musicResponse.getMusic_type() == 4) {
                                intent1.putExtra("route_audio_id", musicResponse.getId());
                                intent1.putExtra("type", 4);
                            }
                            startActivity(intent1);
                        }
                    }
                } else {
                    Intent intent = new Intent(PlayAudioActivity.this, ShowScenicUserImgActivity.class);
                    intent.putParcelableArrayListExtra("image_list", images);
                    intent.putExtra("music_response", musicResponse);
                    startActivity(intent);
                }
            });
            playAudioTopView.setAdapter(adapter);
        }

    }
    /**
     * Loads photos for a route track by its track id. Only code 0 replies are drawn; HTTP errors
     * and failures go to the shared handlers without login prompts.
     */
    private void loadRouteUserImage() {
        APIUtil.getApi().getRouteAudioUserImages(musicResponse.getId()).enqueue(new Callback<BaseArrayDataResponse<SceneImageEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<SceneImageEntity>> call, Response<BaseArrayDataResponse<SceneImageEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        ArrayList<SceneImageEntity> images = new ArrayList<>(response.body().getData());
                        showSceneImagesSuccess(images);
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
        // Forwards the result to the share library so its share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK sets the comment badge from reply_count, which defaults
        // to 0; a missing data intent is not expected here.
        if (resultCode == RESULT_OK) {
            mTvCommentSize.setText(data.getIntExtra("reply_count", 0) + "");
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    /**
     * A relogin flag hands control to the new-phone login notice after the toast.
     */
    @Override
    public void showFail(String message, boolean needRelogin) {
        ToastUtil.show(getApplicationContext(), message);
        if (needRelogin) {
            LogoutUtil.noticeNewPhoneLogin(this);
        }
    }

    @Override
    public void showLoadFail(String message) {
    }

    @Override
    public void onCantPlay(String message) {
    }

    @Override
    public void showShareAwardInfoFail(String message) {

    }

    @Override
    public void loadChildScenicListV2(ChildScenicSpotEntityV2 childScenicspots) {
        layerListBean.clear();
        int layer = 0;
        for (ChildScenicSpotEntityV2.ResultsBean data:childScenicspots.getResults()){
            if (musicResponse.getName().equals(data.getName())){
                layer = data.getSpot_layer();
            }
        }
        for (ChildScenicSpotEntityV2.ResultsBean data:childScenicspots.getResults()){
            ChildScenicSpotResponse response = ChildScenicSpotResponse.v2ToChildScenicSpotResponse(data, childScenicspots.getLayer());
            if (response.getFloor_manage().getId()== layer){
                if (response.getFloor_manage().getChildFloorName()!=null){
                    layerName = response.getFloor_manage().getChildFloorName();

                    layerListBean.add(response);
                }
            }
        }
        initTopView(layerName);
    }
    /**
     * Keeps the last name found; it starts empty and is only overwritten, so a reply with no match
     * reuses an earlier name.
     */
    String layerName ="";
    @Override
    public void loadChildScenicListV2Field() {
        if (playAudioTopView ==null){
            initTopView("");
        }
    }

    @Override
    public void showRewardDialog(RewardProductEntity entity) {
        mRewardeDialog = new RewardeDialog(this, R.style.MyDialogStyle_nickName, entity, new RewardeDialog.OnClickPayListener() {
            @Override
            public void onClick(RewardProduct productBean, String payType) {
                // Payment parameters are the audio type and track id joined by "--", for example
                // "1--35".
                String params = musicResponse.getAudioType() + "--" + musicResponse.getId();
                ChoosePayPlatformDialog.choosePayPlatform(
                        PlayAudioActivity.this,
                        8998,
                        String.valueOf(productBean.getId()),
                        false,
                        params,
                        String.valueOf(productBean.getPrice()));
            }
        });
        mRewardeDialog.show();
    }

    @Override
    public void showPaySuccess(String message) {

    }

    /**
     * Only orders of type 2 continue. It refreshes purchased cities for logged-in users and the
     * personal profile in every case, then swaps in the success dialog when the unlock was started
     * from showUnlockDialog.
     */
    @Override
    public void showBalanceUnlockResult(UserOrderResponse result, String unlockType) {
        if (isFinishing() || result.getType() != 2) {
            return;
        }

        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mPresenter.getPurchasedCity(this);
        }
        ittCurrencyPresenter.getPersonal(this);

        if (BaseApplication.getInstance().getUnlockEntry() == 12326) {
            if (unlockPlayDialog != null && unlockPlayDialog.isShowing()) {
                unlockPlayDialog.dismiss();
            }
            showUnlockDialog("解锁成功，请收听" + musicResponse.getName(), UnlockPlayDialog.TYPE_JUMP, false);
        }
    }

    @Override
    public void showRechargeUnlockResult(ConfirmWXPayResponse result, String unlockType) {
        if (isFinishing()) {
            return;
        }
        // Unlike the balance path, the profile is refreshed only for logged-in users here.
        if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mPresenter.getPurchasedCity(this);
            ittCurrencyPresenter.getPersonal(this);
        }

        if (BaseApplication.getInstance().getUnlockEntry() == 12326) {
            if (unlockPlayDialog != null && unlockPlayDialog.isShowing()) {
                unlockPlayDialog.dismiss();
            }
            showUnlockDialog("解锁成功，请收听" + musicResponse.getName(), UnlockPlayDialog.TYPE_JUMP, false);
        }
    }

    @Override
    public void showPayFail(String errorMessage) {
        ToastUtil.show(getApplicationContext(), errorMessage);
    }

    /**
     * Both this and showPersonal call initEventBus, so one unlock can post the download event more
     * than once.
     */
    @Override
    public void showLoadPurchasedCitySuccess() {
        initEventBus();
    }

    @Override
    public void showLoadPurchasedCityFail(String errorMessage) {
        ToastUtil.show(getApplicationContext(), errorMessage);
    }

    @Override
    public void showPersonal(UserModel model) {
        if (isFinishing()) {
            return;
        }
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);

        initEventBus();
    }

    /**
     * Posts a DeleteDownloadEvent for the current track's city, then clears the stored city id.
     * When there is no current track, a city id left by other code is posted instead, or nothing
     * when it is empty.
     */
    public void initEventBus() {
        if (musicResponse != null) {
            BaseApplication.getInstance().mCityId = musicResponse.getCityId();
        }
        if (!TextUtils.isEmpty(BaseApplication.getInstance().mCityId)) {
            EventBus.getDefault().post(new DeleteDownloadEvent(BaseApplication.getInstance().mCityId, true));
            BaseApplication.getInstance().mCityId = "";
        }
    }

    /**
     * Per-user, per-scene like counter kept in one preference string of "userId_sceneId&times"
     * entries joined by commas, e.g. "7_12&3,7_15&1". Returns the new count, capped at 20 (a value
     * already at 20 stays 20 and is not rewritten), 1 when a new entry is appended, and 0 when the
     * stored string is exactly one character long.
     */
    private int getUserCount(MusicResponse musicResponserponse) {
        int id = BaseApplication.getInstance().getModel().getId();
        String userCount = SharePreUtil.getInstance().getString("userCount");
        int count = 0;
        // An empty store starts the string with this user's first entry for the scene.
        if (userCount.length() == 0) {
            count = 1;
            SharePreUtil.getInstance().putString("userCount", id + "_" + musicResponserponse.getScen_id() + "&1");
        } else {
            if (userCount.length() > 1) {
                int index = userCount.lastIndexOf(",");
                // With no comma there is only one entry; it is updated when user and scene match,
                // otherwise a new entry is appended after a comma.
                if (index == -1) {
                    String[] strings = userCount.split("_");
                    String[] strings1 = strings[1].split("&");
                    String scenId = strings1[0];
                    int userTimes = Integer.parseInt(strings1[1]);
                    if (Integer.parseInt(strings[0]) == id && Integer.parseInt(scenId) == Integer.parseInt(musicResponserponse.getScen_id())) {
                        if (userTimes == 20) {
                            count = 20;
                        } else {
                            count = ++userTimes;
                            // The old entry text is used as a regular expression, so "7_12&3" is
                            // rewritten to "7_12&4".
                            SharePreUtil.getInstance().putString("userCount", userCount.replaceAll(id + "_" + scenId + "&" + (userTimes - 1), id + "_" + scenId + "&" + userTimes));
                        }
                    } else {
                        count = 1;
                        String s = "," + id + "_" + musicResponserponse.getScen_id() + "&1";
                        SharePreUtil.getInstance().putString("userCount", userCount + s);
                    }
                } else {
                    String[] split = userCount.split(",");
                    boolean have = false;
                    for (String s : split) {
                        String[] strings = s.split("_");
                        String[] strings1 = strings[1].split("&");
                        String scenId = strings1[0];
                        int userTimes = Integer.parseInt(strings1[1]);
                        // User and scene ids are compared as ints, so non-numeric parts of an
                        // entry throw NumberFormatException.
                        if (Integer.parseInt(strings[0]) == id && Integer.parseInt(scenId) == Integer.parseInt(musicResponserponse.getScen_id())) {
                            if (userTimes == 20) {
                                count = 20;
                            } else {
                                count = ++userTimes;
                                // Wrapping the string in commas makes the match cover whole
                                // entries only: ",7_12&3,7_15&1," with entry "7_15&1" becomes
                                // ",7_12&3,7_15&2,", and the outer commas are then cut off.
                                String replaced = ("," + userCount + ",").replace("," + s + ",", "," + id + "_" + scenId + "&" + userTimes + ",");
                                SharePreUtil.getInstance().putString("userCount", replaced.substring(1, replaced.length() - 1));
                            }
                            have = true;
                            break;
                        }
                    }
                    if (!have) {
                        count = 1;
                        String s = "," + id + "_" + musicResponserponse.getScen_id() + "&1";
                        SharePreUtil.getInstance().putString("userCount", userCount + s);
                    }
                }
            } else {
                // A one-character string cannot hold an entry, so it is left untouched and 0 is
                // returned.
                count = 0;
            }
        }
        return count;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RewardResultEvent event) {
        if (event.isSuccess) {
            if (mRewardeDialog != null && mRewardeDialog.isShowing()) {
                mRewardeDialog.dismiss();
            }
            // The thank-you toast is shown only for successful reward events.
            Toast.makeText(this, "打赏成功感激不尽", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadShareAwardInfoEvent event) {
        // Audio type 1 passes the audio id as the second id and other types pass it as the first,
        // with 0 in the other slot.
        if (musicResponse != null) {
            if (musicResponse.getAudioType() == 1) {
                iRadioPlayPresenter.getAwardInfo(PlayAudioActivity.this, 0, musicResponse.getAudio_id());
            } else {
                iRadioPlayPresenter.getAwardInfo(PlayAudioActivity.this, musicResponse.getAudio_id(), 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayAnotherSceneNeedEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.mNeedAction == PlayAnotherSceneNeedEvent.ACTION_LOGIN) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else if (event.mNeedAction == 2) {
            if (event.mScene.is_locked()) {
                showUnlockDialog("下一个讲解需付费才能收听，需点辛苦钱哈，谢谢", UnlockPlayDialog.TYPE_UNLOCK, false);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("scenic", event.mScene);
                bundle.putInt("type", 5);
                Intent intent = new Intent(this, ChildScenicActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                PlayAudioActivity.this.finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRechargeUnlockResultEvent event) {
        if (!isFinishing()) {
            if (event.mIsSuccess) {
                if (event.mResultInfo instanceof ConfirmWXPayResponse) {
                    showRechargeUnlockResult((ConfirmWXPayResponse) event.mResultInfo, event.mUnlockType);
                } else if (event.mResultInfo instanceof UserOrderResponse) {
                    showBalanceUnlockResult((UserOrderResponse) event.mResultInfo, "recharge_unlock");
                }
            } else {
                ToastUtil.show(this, event.mErrorMsg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeChangeChildSceneEvent event) {
        if (this != AppManager.getAppManager().currentActivity() || isFinishing()) {
            return;
        }
        // A child-scene notice takes precedence over a route notice. A route notice first closes
        // any open child-scene dialog and then shows its own dialog, unless one is already open.
        if (event.playChildScene != null) {
            if (mChangeChildDialog == null && !mNoticeShow) {
                mChangeChildDialog = new ChangeChildScenicDialog(this, new ChangeChildScenicDialog.ClickListener() {
                    @Override
                    public void onClickChange() {
                        if (TextUtils.isEmpty(event.playChildScene.getName())) {
                            return;
                        }
                        // The name check stops playback of an unnamed scene, and in that case the
                        // fields are not reset.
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
            }
        } else if (event.cityRouteAudioEntity != null) {
            if (mChangeChildDialog != null && mChangeChildDialog.isShowing()) {
                mChangeChildDialog.dismiss();
                mChangeChildDialog = null;
            }
            if (mNearRouteDialog == null && !mNoticeShow) {
                mNearRouteDialog = ShowNoticeDialog.showNearHaveRouteRaioDialog(this, event.cityRouteAudioEntity, new ShowNoticeDialog.OnClickBtnListener() {
                    @Override
                    public void onClickShowDetail() {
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
        // Unregisters from EventBus and the service so no more events are delivered to the destroyed page.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NewMusicService.removeListener(this);
        // Removes the page from the app's activity stack so AppManager lookups no longer return
        // it.
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * Position at which the last track-end callback was seen; -1 means none pending.
     */
    private int lastEndedPosition =-1;
    @Override
    public boolean onLoadData() {
        //如果是最后一条音频播放完毕，停止播放
        if (BaseApplication.getInstance().getMusicService().mPlayingPosition ==
                BaseApplication.getInstance().getPlayList().size()-1 ) {
            BaseApplication.getInstance().getMusicService().stopPlay();
        }else {       // 用于阻止多次触发
            if (lastEndedPosition ==  BaseApplication.getInstance().getMusicService().mPlayingPosition ){
                lastEndedPosition = -1;
                mPlaybackControlView.next();
                return true;
            }else {
                lastEndedPosition =  BaseApplication.getInstance().getMusicService().mPlayingPosition ;
            }
        }
        return false;
    }

    /**
     * Requests one Q&A page for the current scene. Page 1 replaces the adapter contents and any
     * later page appends. Every page-1 outcome ends in loadOtherData, so the rest of the page
     * setup depends on this request finishing.
     */
    private void loadListQaInfos(int page) {
        // Tracks without a scene id skip the request and the list stays empty.
        if (TextUtils.isEmpty(musicResponse.getScen_id())){
            loadOtherData();
            return;
        }

        APIUtil.getApi().getQapagListByScene(musicResponse.getScen_id(),String.valueOf(page)).enqueue(new Callback<PlayQaPagInfo>() {
            @Override
            public void onResponse(Call<PlayQaPagInfo> call, Response<PlayQaPagInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            PlayQaPagInfo model = response.body();
                            qaPageDataBean = model.getData();
                            // qaPage moves forward only on a successful reply, so a failed page is
                            // requested again by the next load-more.
                            qaPage = page;
                            List<HomeQaPagInfo.DataBean> dataBeans = qaPageDataBean.getResults();
                            if (playQaAdapter == null) {
                                playQaAdapter = new PlayQaAdapter(PlayAudioActivity.this);
                                playQaAdapter.setOnItemClickListener(PlayAudioActivity.this);
                                playQaAdapter.setMore(R.layout.view_more, PlayAudioActivity.this);
                                mQaList.setAdapter(playQaAdapter);
                            }
                            if (page == 1) {
                                if (playQaAdapter.getAllData().size() > 0) {
                                    playQaAdapter.clear();
                                }
                                playQaAdapter.addAll(dataBeans);
                            } else {
                                playQaAdapter.addAll(dataBeans);
                            }
                            // Uses this page's item count, not the adapter total, when deciding
                            // whether the header may collapse.
                            checkEmpty(dataBeans.size());
                            if (playAudioTopView.getListTitle()!=null){
                                if (dataBeans.size() >0){
                                    playAudioTopView.getListTitle().setVisibility(View.VISIBLE);
                                }else {
                                    playAudioTopView.getListTitle().setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtil.show(PlayAudioActivity.this, response.body().getMsg());
                        }
                    }
                } else {
                    Utils.dealWithErrorInfo(PlayAudioActivity.this, response.errorBody());
                }
                // Runs after every response branch of the first page, so the option views and
                // unlock prompt are set up even when the Q&A list is empty or rejected.
                if (page == 1) {
                    loadOtherData();
                }
            }

            @Override
            public void onFailure(Call<PlayQaPagInfo> call, Throwable t) {
                // On failure the list title is hidden and the header is fixed unless the floor
                // list is non-empty.
                if (playAudioTopView!=null) {
                    if (playAudioTopView.getListTitle()!=null){
                        playAudioTopView.getListTitle().setVisibility(View.GONE);
                    }
                }
                checkEmpty(0);
                if (page == 1) {
                    loadOtherData();
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        if (FastUtils.isFastClick()){
            int qaId = playQaAdapter.getAllData().get(position).getId();
            if (musicResponse!=null){
                QuestionAnswerPageDetailActivity.start(this,qaId,Integer.parseInt(musicResponse.getCityId()));
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (qaPageDataBean.getHas_next()){
            loadListQaInfos(qaPage + 1);
        }else {
            playQaAdapter.stopMore();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back while the showImg unlock dialog is open finishes the page; the key is still passed
        // on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (unlockPlayDialog != null && unlockPlayDialog.isShowing() && cuFromScan) {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
