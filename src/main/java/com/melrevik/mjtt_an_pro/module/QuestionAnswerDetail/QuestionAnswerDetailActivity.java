/*
 * Shows one question-and-answer item: a header view with the question detail, a two-column
 * staggered list of recommended items below it, and a bottom bar for posting a comment. onCreate
 * reads the item id and a depth counter from the intent and asks the presenter for the detail and
 * pay info, which come back through showQuestionDetail, showPayInfo and showRecommendedList; the
 * unlock refresh and the on-demand pay-info fetch instead call the API directly from this class.
 * The header reports likes, unlock taps, scene taps, comment-list taps and audio taps through
 * mItClickListener, and one MediaPlayer field is shared across plays. EventBus events keep like
 * counts, user data and unlock state in step with other open screens, and acId limits how many
 * nested detail screens stay open.
 */
package com.melrevik.mjtt_an_pro.module.QuestionAnswerDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.QAListAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.api.RetrofitAPI;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.download.ProgressListener;
import com.melrevik.mjtt_an_pro.downloadnew.DownloadOfflinePackageUtil;
import com.melrevik.mjtt_an_pro.entity.AddQuestionNoteEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.events.QACommentLikeNumUpdateEvent;
import com.melrevik.mjtt_an_pro.events.QADownloadProgressEvent;
import com.melrevik.mjtt_an_pro.events.QALikeNumUpdateEvent;
import com.melrevik.mjtt_an_pro.events.QeestionDetailAcEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.events.RefreshUserDataEvent;
import com.melrevik.mjtt_an_pro.events.StopMediaPlayerEvent;
import com.melrevik.mjtt_an_pro.events.UnlockQAResultEvent;
import com.melrevik.mjtt_an_pro.module.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.module.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.module.QuestionAnswerCommentsActivity;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.QuastionDetailInfo;
import com.melrevik.mjtt_an_pro.response.QuastionPayInfo;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse2;
import com.melrevik.mjtt_an_pro.util.FastUtils;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.SoftKeyBoardListener;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.wight.QuestionAnswerDetailHeaderView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockAnswerDanDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 问答界面
 *
 */
public class QuestionAnswerDetailActivity extends BaseActivity<QuestionAnswerDetailPresenter> implements View.OnClickListener,  IQuestionAnswerDetailView, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    private EasyRecyclerView mRvList;
    private NetLoadDialog mDialog;
    private EditText mEtQuestion;
    private TextView mTvInputSize;
    private TextView mTvSubmit;
    private TextView mTvName;
    /**
     * Created in playUrl when absent and reused otherwise; only stopPlay(true) releases it and sets
     * it back to null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Built in onCreate with this activity as both the context and the view it calls back into.
     */
    private QuestionAnswerDetailPresenter mPresenter;
    /**
     * Intent extra keys written by openQuestionDetail and read back in onCreate.
     */
    public static final String QA_ID = "qa_id";
    public static final String AC_ID="ac_id";
    /**
     * Id of the question shown; 0 when the intent carries no QA_ID extra.
     */
    private int mQaId = 0;
    /**
     * Nesting depth of this screen in a chain of detail screens; defaults to 1 when the extra is
     * missing, and each screen opened from the list gets acId + 1.
     */
    private int acId = 0;
    /**
     * Used as the set_id key when the downloaded audio record is replaced in the database.
     */
    private String mSetId;
    /**
     * 下载状态：1-已下载 -1-未下载 2-下载中
     */
    private int mDownloadStatus = -2;
    /**
     * Collects the downloaded image path and then the audio path; the record is written to the
     * database only once both steps have run.
     */
    private QAAudioEntity mQAAudioInfo;
    /**
     * Kept so a second tap while downloading can cancel the request; a cancel ends in onFailure
     * with isCanceled() true.
     */
    private Call<ResponseBody> mDownloadCall;
    private QuestionAnswerDetailHeaderView questionAnswerDetailHeaderView;
    /**
     * Callbacks from the header view; each one routes a header tap into this activity's playback,
     * unlock or navigation logic.
     */
    private QuestionAnswerDetailHeaderView.OnItClickListener mItClickListener = new QuestionAnswerDetailHeaderView.OnItClickListener() {


        @Override
        public void onLikeNumUpdate(int id, boolean isToLike) {
            // The event carries mQaId, and this screen's own handler skips events whose qaId
            // equals its mQaId, so only other open detail screens update their list rows.
            EventBus.getDefault().post(new QALikeNumUpdateEvent(id, mQaId, isToLike));
        }

        @Override
        public void onUnlock(QuastionDetailInfo mQuastionDetailInfo) {
            // Pay info may already be cached by showPayInfo or loadQuestionPayInfo; if not, fetch
            // it behind the spinner and open the dialog when it arrives.
            if (quastionPayInfo != null) {
                showUnlockDialog();
            } else {
                showProgress();
                loadQuestionPayInfo(true);
            }

        }

        @Override
        public void onScClick(QuastionDetailInfo mQuastionDetailInfo) {
            // Navigation happens only when both the detail and its scene exist; the scene id goes
            // as a string with type 7 inside a bundle stored under "bundle".
            if (mQuastionDetailInfo != null) {
                if (mQuastionDetailInfo.getScene() != null) {
                    int item_id = mQuastionDetailInfo.getScene().getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("scene_id", item_id + "");
                    Intent intent = new Intent(QuestionAnswerDetailActivity.this,
                            ChildScenicActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onLookMoreComments() {
            QuestionAnswerCommentsActivity.openQuestionComments(QuestionAnswerDetailActivity.this, mQaId);
        }

        @Override
        public void onClickAudio(String uri, boolean isdelBinner1PlayPause) {
            // The boolean chooses between stopping and playing; see playAudioAnswer.
            playAudioAnswer(uri,isdelBinner1PlayPause);
        }
    };
    private QAListAdapter qaListAdapter;
    private LinearLayout llBottom_bar;
    private TextView commmTvName;
    private ImageView commuserIcon;
    private TextView commtvLike;
    private View view_keybord;
    private TextView userName;
    private ImageView userIcon;
    /**
     * Last page returned by loadListInfos; onLoadMore reads its has_next flag to decide whether to
     * request another page.
     */
    private QuestionAnswerResponse2.DataBean qaDataBean;
    private QuastionPayInfo quastionPayInfo;
    /**
     * Page number of the last successful loadListInfos response.
     */
    private int pageNum = 1;
    /**
     * Note list for the unlock dialog; fetched once and reused while it is non-empty.
     */
    private List<AddQuestionNoteEntity> addQuestionNoteEntities = new ArrayList<>();

    /**
     * Starts a new detail screen; acid is the depth the new screen takes, which its EventBus
     * handlers use to close older screens.
     */
    public static void openQuestionDetail(Context context, int qaid,int acid) {
        Intent intent = new Intent(context, QuestionAnswerDetailActivity.class);
        intent.putExtra(QA_ID, qaid);
        intent.putExtra(AC_ID, acid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_question_answer_detail);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        this.mQaId = getIntent().getIntExtra(QA_ID, 0);
        this.acId = getIntent().getIntExtra(AC_ID, 1);
        // Records the depth of the most recently created detail screen globally; the unlock
        // handler compares it with acId so the success dialog only shows on the screen whose depth
        // matches.
        BaseApplication.getInstance().qaAcid = acId;
        mPresenter = new QuestionAnswerDetailPresenter(this, this, mQaId);
        initViews();
        initEditHight();
        // At depth 4 or more, every registered detail screen, this one included since it
        // registered above, lowers its acId by one and those reaching 0 finish. Example: screens
        // at depths 1 to 4 become 0 to 3, so the oldest closes and at most three stay stacked.
        if (acId >= 4) {
            EventBus.getDefault().post(new QeestionDetailAcEvent(acId));
        }
        //网络加载
        mPresenter.loadQuestionInfo(0);
        // false only caches the pay info; the unlock dialog opens later when the header's unlock
        // button is tapped.
        mPresenter.loadPayInfo(false);

    }

    /**
     * Direct API version of the detail load, used with tag 1 after an unlock to refresh only the
     * header; tag 0 also builds the adapter and header and chains the first list page. The current
     * user's id is sent so the response reflects that user.
     */
    private void loadQuestionInfo(int tag) { 
        APIUtil.getApi().getQuationDetail(BaseApplication.getInstance().getModel().getId(), this.mQaId).enqueue(new Callback<BaseObjResponse<QuastionDetailInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<QuastionDetailInfo>> call, Response<BaseObjResponse<QuastionDetailInfo>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            if (tag == 0) {
                                // The adapter is created lazily in every callback that may run
                                // first, each time with the item click listener and the view_more
                                // load-more footer attached.
                                if (qaListAdapter == null) {
                                    qaListAdapter = new QAListAdapter(QuestionAnswerDetailActivity.this);
                                    qaListAdapter.setOnItemClickListener(QuestionAnswerDetailActivity.this);
                                    qaListAdapter.setMore(R.layout.view_more, QuestionAnswerDetailActivity.this);
                                    mRvList.setAdapter(qaListAdapter);
                                }
                                QuastionDetailInfo model = response.body().getData();
                                // Name and avatar are set only for non-null data, while the header
                                // is still built or refreshed with whatever model arrived.
                                if (model != null) {
                                    userName.setText(model.getQuestion_user().getNickname());
                                    GlideUtil.glideLoadCircleImg(QuestionAnswerDetailActivity.this, model.getQuestion_user().getAvatar(), userIcon);
                                }
                                if (questionAnswerDetailHeaderView == null) {
                                    questionAnswerDetailHeaderView = new QuestionAnswerDetailHeaderView(QuestionAnswerDetailActivity.this, model, mQaId, mItClickListener);
                                } else {
                                    questionAnswerDetailHeaderView.initData(model);
                                }
                                // The header is added on every successful tag-0 load.
                                qaListAdapter.addHeader(questionAnswerDetailHeaderView);
                                // The list is loaded only after the header exists, so page 1 fills
                                // in beneath it.
                                loadListInfos(1);
                            } else {
                                QuastionDetailInfo model = response.body().getData();
                                if (questionAnswerDetailHeaderView != null) {
                                    questionAnswerDetailHeaderView.initData(model);
                                }
                            }
                        } else {
                            // A non-zero code means the server rejected the request; its message
                            // is shown as-is.
                            ToastUtil.show(QuestionAnswerDetailActivity.this, response.body().getMsg());
                        }
                    } else {
                        Utils.dealWithErrorInfo(QuestionAnswerDetailActivity.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<QuastionDetailInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerDetailActivity.this, t);
            }
        });
    }


    /**
     * isDirectShow true means onUnlock showed the spinner, so both callbacks hide it and a
     * successful response opens the unlock dialog straight away.
     */
    private void loadQuestionPayInfo(boolean isDirectShow) {
        //加载接口数据
        APIUtil.getApi().getQuationPayInfo(mQaId).enqueue(new Callback<BaseObjResponse<QuastionPayInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<QuastionPayInfo>> call, Response<BaseObjResponse<QuastionPayInfo>> response) {
                if (isDirectShow) hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            // Stored even when not shown, so a later unlock tap opens the dialog
                            // without another request.
                            quastionPayInfo = response.body().getData();
                            if (isDirectShow && null != quastionPayInfo) {
                                showUnlockDialog();
                            }
                        } else {
                            ToastUtil.show(QuestionAnswerDetailActivity.this, response.body().getMsg());
                        }
                    } else {
                        Utils.dealWithErrorInfo(QuestionAnswerDetailActivity.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<QuastionPayInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerDetailActivity.this, t);
                if (isDirectShow) hideProgress();
            }
        });

    }

    /**
     * Requests one page of recommended items for this question; page 1 replaces the list and later
     * pages are appended.
     */
    private void loadListInfos(final int page) { 
        Map<String, Object> map = new HashMap<>();
        map.put("qa_id", mQaId);
        // user_id is sent only for a logged-in user, whose model id is above 0.
        if (BaseApplication.getInstance().getModel().getId() > 0) {
            map.put("user_id", BaseApplication.getInstance().getModel().getId());
        }
        map.put("page", page);
        APIUtil.getApi().getQaRecommended(map).enqueue(new Callback<QuestionAnswerResponse2>() {
            @Override
            public void onResponse(Call<QuestionAnswerResponse2> call, Response<QuestionAnswerResponse2> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            QuestionAnswerResponse2 body = response.body();
                            // Kept so onLoadMore can read has_next from the latest page.
                            qaDataBean = body.getData();
                            pageNum = page;

                            List<QuestionAnswerResponse2.DataBean.ResultsBean> results = qaDataBean.getResults();
                            List<QuestionAnswerResponse2.DataBean.ResultsBean> resultsBeans = new ArrayList<>();
                            // Only items with a non-empty question_image are kept. Example: a page
                            // of 10 with 3 imageless items adds 7 rows.
                            for (int countnum = 0; countnum < results.size(); countnum++) {
                                QuestionAnswerResponse2.DataBean.ResultsBean resultsBean = results.get(countnum);
                                if (!TextUtils.isEmpty(resultsBean.getQuestion_image())) {
                                    resultsBeans.add(resultsBean);
                                }
                            }

                            if (qaListAdapter == null) {
                                qaListAdapter = new QAListAdapter(QuestionAnswerDetailActivity.this);
                                qaListAdapter.setOnItemClickListener(QuestionAnswerDetailActivity.this);
                                qaListAdapter.setMore(R.layout.view_more, QuestionAnswerDetailActivity.this);
                                mRvList.setAdapter(qaListAdapter);
                            }
                            // Page 1 clears old rows first, so repeating the first load does not
                            // duplicate the list.
                            if (page == 1) {
                                if (qaListAdapter.getAllData().size() > 0) {
                                    qaListAdapter.clear();
                                }
                                qaListAdapter.addAll(resultsBeans);
                            } else {
                                qaListAdapter.addAll(resultsBeans);
                            }
                        } else {
                            ToastUtil.show(QuestionAnswerDetailActivity.this, response.body().getMsg());
                        }
                    }
                } else {
                    Utils.dealWithErrorInfo(QuestionAnswerDetailActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<QuestionAnswerResponse2> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerDetailActivity.this, t);
            }
        });


    }





    /**
     * 显示网络加载框
     */
    public void showProgress() {
        // The dialog is created once and reused; nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            if (mDialog == null) {
                mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
            }
            mDialog.showDialog();
        }
    }

    /**
     * 隐藏网络加载框
     */
    public void hideProgress() {
        // Dismisses only a dialog that was created and only while the activity is not finishing.
        if (!isFinishing()) {
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
        }
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mRvList = (EasyRecyclerView) findViewById(R.id.ea_view);
        view_keybord = ((View) findViewById(R.id.view_keybord));
        commuserIcon = (ImageView) findViewById(R.id.comm_user_icon);
        llBottom_bar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        // Resolves the same tv_name view as mTvName; here it shows the logged-in user's nickname,
        // which RefreshUserDataEvent later updates.
        commmTvName = (TextView) findViewById(R.id.tv_name);
        commtvLike = (TextView) findViewById(R.id.tv_like);
        // Two vertical columns of staggered cards below the header.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvList.setLayoutManager(staggeredGridLayoutManager);

        mEtQuestion = (EditText) findViewById(R.id.comment_text);
        mTvInputSize = (TextView) findViewById(R.id.tv_comment_count);

        userIcon = (ImageView) findViewById(R.id.user_icon);
        userName = (TextView) findViewById(R.id.user_name);

        commmTvName.setText(BaseApplication.getInstance().getModel().getNickname());
        GlideUtil.glideLoadCircleImgThumb(this, BaseApplication.getInstance().getModel().getAvatar(), commuserIcon);

        mTvSubmit = (TextView) findViewById(R.id.tv_publish);
        mTvSubmit.setOnClickListener(this);

        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll steps of 20 pixels or less leave the bottom bar unchanged. Example: dy 30
                // hides it, dy -25 shows it, dy 10 does nothing.
                boolean isAdujustScroll = Math.abs(dy) > 20;
                if (isAdujustScroll) {
                    if (dy > 0) {
                        llBottom_bar.setVisibility(View.GONE);
                    } else {
                        llBottom_bar.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

    }


    /**
     * Grows the spacer view_keybord to the keyboard height while it is open and back to 0 when it
     * closes, moving the input bar above the keyboard; the cast needs the spacer to sit in a
     * LinearLayout.
     */
    private void initEditHight() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_keybord.getLayoutParams();
                layoutParams.height = height;
                view_keybord.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_keybord.getLayoutParams();
                layoutParams.height = 0;
                view_keybord.setLayoutParams(layoutParams);
            }

        });

    }


    /**
     * Highest percentage seen so far; progress is reported only when a callback exceeds it.
     */
    private long lastProgress;

    /**
     * 下载音频和图片
     *
     * @param audioUrl 音频url
     * @param imageUrl 图片url
     */
    private void downloadAudioAndImg(final String audioUrl, String imageUrl) {
        // The image is fetched first and the audio is started from the image callback, so the
        // audio downloads only after the image is copied.
        downloadImg(imageUrl, audioUrl);
    }


    private void downloadAudio(String zipUrl) {
        // The file name is the last path segment of the decoded URL. Example: ".../a/b/track.mp3"
        // saves as "track.mp3" in the QA directory.
        String url = DownloadOfflinePackageUtil.decodeUrl(zipUrl);
        String[] arrays = url.split("/");
        final String name = arrays[arrays.length - 1];

        final File file = new File(FileUtils.getQAFileDir(BaseApplication.getInstance()), name);
        final String absPath = file.getAbsolutePath();
        mDownloadCall = APIUtil.createResponseService(RetrofitAPI.class, new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // A contentLength of -1 means the length is unknown, so no percentage can be
                // computed.
                if (contentLength != -1) {
                    // The posted value is half the percentage and only even results are sent.
                    // Example: 40% posts 20, while 30% gives 15 and posts nothing.
                    long progress = (100 * bytesRead) / contentLength;
                    if (progress > lastProgress) {
                        lastProgress = progress;
                        progress = lastProgress / 2;
                        LogUtil.d("progress = " + progress);
                        if (progress % 2 == 0) {
                            EventBus.getDefault().post(new QADownloadProgressEvent(false, progress));
                        }
                    }
                }
            }
        }).downloadZip(zipUrl);

        mDownloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Writes the whole response body to the target file; an IOException here
                        // shows the retry toast and skips the database step.
                        DownloadOfflinePackageUtil.saveStreamToFile(response.body(), file, 0);

                        LogUtil.d("百问音频下载完成");
                        mQAAudioInfo.setAudio_path(absPath);

                        // Any older row for this set and user is deleted before saving, so each
                        // set and user keeps one record.
                        if (!TextUtils.isEmpty(mQAAudioInfo.getImage_path())) {
                            try {
                                Xutil.getInstance().delete(QAAudioEntity.class, WhereBuilder.b("set_id", "=", mSetId).and("user_id", "=", BaseApplication.getInstance().getModel().getId()));
                                mQAAudioInfo.setSetId(mSetId);
                                mQAAudioInfo.setUserId(BaseApplication.getInstance().getModel().getId());
                                Xutil.getInstance().save(mQAAudioInfo);

                                // Tells the download page to reload now that a new record exists.
                                EventBus.getDefault().post(new RefreshDownloadPageEvent(true, ""));
                            } catch (DbException e) {
                                LogUtil.d("", e);
                            }
                        }

                    } catch (IOException e) {
                        ToastUtil.showInCenter(BaseApplication.getInstance(), "下载失败，请重试");
                    }
                } else {
                    Utils.dealWithErrorInfo(BaseApplication.getInstance(), response.errorBody());
                }
                // An end-of-download event is posted on every outcome, success, error or failure,
                // so listeners always leave the downloading state.
                EventBus.getDefault().post(new QADownloadProgressEvent(true, -1));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancel from the download button arrives here and gets its own message.
                if (call.isCanceled()) {
                    ToastUtil.showInCenter(BaseApplication.getInstance(), "取消下载");
                } else {
                    ToastUtil.showInCenter(BaseApplication.getInstance(), "下载失败，请重试");
                }
                EventBus.getDefault().post(new QADownloadProgressEvent(true, -1));
            }
        });
    }

    /**
     * Glide downloads the image into its cache file, which is then copied into the QA directory
     * under the name from getSaveFileName; the application context keeps the load independent of
     * this activity.
     */
    private void downloadImg(final String imageUrl, final String audio) { 

        final String imgAbsPath = FileUtils.getQAFileDir(BaseApplication.getInstance()) + File.separator + FileUtils.getSaveFileName(imageUrl);


        Glide.with(BaseApplication.getInstance()).load(imageUrl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        FileUtils.copyFile(resource.getAbsolutePath(), imgAbsPath);

                        // Without an audio record the image is still copied but the audio download
                        // never starts.
                        if (mQAAudioInfo != null) {
                            mQAAudioInfo.setImage_path(imgAbsPath);
                            downloadAudio(audio);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On image failure the audio is not fetched and no end-of-download event
                        // is posted.
                        ToastUtil.show(BaseApplication.getInstance(), "图片下载失败");
                    }
                });
    }


    /**
     * Empty uri shows a toast and stops; otherwise the flag decides between stopping the current
     * player without releasing it and playing the uri.
     */
    private void playAudioAnswer(String uri ,boolean isBinner1PlayPause) {
        LogUtil.d("playAudioAnswer() " + isBinner1PlayPause);

        if (TextUtils.isEmpty(uri)) {
            ToastUtil.show(this, "回答音频为空");
            return;
        }

        if (isBinner1PlayPause) {
            stopPlay(false);
        } else {
            playUrl(uri);
        }
    }

    private void playUrl(final String url) {
        try {
            // Silences every other audio source first: other players, the music service, and
            // screens listening for StopMediaPlayerEvent.
            PlayAudioUtils.stopOtherPlay(this);
            BaseApplication.getInstance().getMusicService().stopPlay();
            EventBus.getDefault().post(new StopMediaPlayerEvent(true));
            // An existing player is reset to idle so it accepts a new data source; otherwise a fresh
            // player is created.
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            } else {
                mMediaPlayer = new MediaPlayer();
            }

            mMediaPlayer.setDataSource(url);

            // Tells the header which uri is playing so it can show the playing state.
            if (questionAnswerDetailHeaderView != null) {
                questionAnswerDetailHeaderView.setPlayingUri(url);
            }
            mMediaPlayer.prepareAsync();
            // Playback starts only after asynchronous preparation completes, when the prepared
            // callback runs.
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mMediaPlayer.start();
            });

            mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                if (questionAnswerDetailHeaderView != null) {
                    questionAnswerDetailHeaderView.setPlayingUri("");
                }
            });
        } catch (Exception e) {
            LogUtil.d("", e);
            ToastUtil.show(this, "文件不存在");
        }
    }

    /**
     * isRelease true frees the player and clears the field, as on back; false stops it but keeps
     * the instance for reuse. The header's playing state is cleared in both cases.
     */
    private void stopPlay(boolean isRelease) {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
            if (isRelease) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        if (questionAnswerDetailHeaderView != null) {
            questionAnswerDetailHeaderView.setPlayingUri("");
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored for every button handled here.
        if (Utils.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.iv_back) { //返回
            // The player is released before leaving so audio does not outlive the screen.
            stopPlay(true);
            finish();
        } else if (id == R.id.tv_download_status) {
            if (mDownloadStatus == 2) { //下载中
                // The call is cancelled only after it has started, and the field is cleared so a
                // later tap cannot cancel it again.
                if (mDownloadCall != null && mDownloadCall.isExecuted()) {
                    mDownloadCall.cancel();
                    mDownloadCall = null;
                }
            } else if (mDownloadStatus == 1) { //下载完成
                PlayAudioUtils.playQAAudio(this, mQAAudioInfo);
            } else if (mDownloadStatus == -1) { //没有下载
                if (mQAAudioInfo != null) {
                    downloadAudioAndImg(mQAAudioInfo.getAudio(), mQAAudioInfo.getImage());
                }
            }
        } else if (id == R.id.tv_publish) {

            // Posting needs a logged-in user, read from the saved login flag; otherwise the login
            // screen opens.
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }

            // This check uses the untrimmed text, so whitespace-only input passes here and is
            // trimmed in pushComment.
            if (TextUtils.isEmpty(mEtQuestion.getText().toString())) {
                ToastUtil.show(this, "评论内容不能为空～");
                return;
            }

            pushComment();
        }

    }

    private void pushComment() {
        String comment = mEtQuestion.getText().toString().trim();
        // Text is trimmed and checked against 50 characters. Example: 51 characters shows the
        // limit toast and nothing is sent.
        if (comment.length() > 50) {
            ToastUtil.showInCenter(this, "请输入最多50字的评论");
            return;
        }
        // The presenter sends the comment; on success showAddCommentSuccess clears the input.
        mPresenter.addComment(comment);
    }


    private void showUnlockDialog() {
        // Unlocking needs a logged-in user, so a logged-out tap opens the login screen instead of
        // the dialog.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Cached notes open the dialog at once; an empty cache fetches the notes first and the
        // callback opens it.
        if (addQuestionNoteEntities.size() > 0) {
            UnlockAnswerDanDialog.showUnlockAnswerDialog(this, quastionPayInfo, addQuestionNoteEntities);
        } else {
            loadDownloadNote();
        }
    }

    private void loadDownloadNote() {
        APIUtil.getApi().getDownloadNote().enqueue(new Callback<BaseArrayDataResponse<AddQuestionNoteEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<AddQuestionNoteEntity>> call, Response<BaseArrayDataResponse<AddQuestionNoteEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        List<AddQuestionNoteEntity> data = response.body().getData();
                        // The list is cached, so if the server returns an empty list the next tap
                        // fetches again.
                        addQuestionNoteEntities = data;
                        UnlockAnswerDanDialog.showUnlockAnswerDialog(QuestionAnswerDetailActivity.this, quastionPayInfo, addQuestionNoteEntities);
                    } else {
                        ToastUtil.showInCenter(QuestionAnswerDetailActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(QuestionAnswerDetailActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<AddQuestionNoteEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerDetailActivity.this, t);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QeestionDetailAcEvent event) {
        if (!isFinishing()) {
            // Each depth event lowers this screen's depth by one and stores it globally; a screen
            // reaching 0 or below closes.
            acId--;
            BaseApplication.getInstance().qaAcid = acId;
            if (acId <= 0) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserDataEvent event) {
        if (!isFinishing()) {
            if (event.userModel != null) {
                // Updates the bottom bar's name and avatar when user data changes elsewhere.
                commmTvName.setText(event.userModel.getNickname());
                GlideUtil.glideLoadCircleImgThumb(this, event.userModel.getAvatar(), commuserIcon);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockQAResultEvent event) {
        if (!isFinishing()) {
            if (event.mIsSuccess) { //解锁成功
                if (event.mShowMsg) {
                    // Every open detail screen reloads its header after a successful unlock, but
                    // only the screen whose depth matches the global qaAcid shows the success
                    // dialog. A success without mShowMsg changes nothing.
                    if (BaseApplication.getInstance().qaAcid == acId) {
                        UnlockUtils.showSuccessNoticeDialog(this);
                    }
                    loadQuestionInfo(1);

                }
            } else {
                // Failures show their message only when the event asks for it.
                if (event.mShowMsg) {
                    ToastUtil.show(this, event.mMsg);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QALikeNumUpdateEvent event) {
        if (!isFinishing()) {
            // Events from this screen's own header are skipped; other screens update any list row
            // whose id matches.
            if (event.getQaId() != mQaId) {

                List<QuestionAnswerResponse2.DataBean.ResultsBean> results = qaListAdapter.getAllData();
                for (int countnum = 0; countnum < results.size(); countnum++) {
                    QuestionAnswerResponse2.DataBean.ResultsBean resultsBean = results.get(countnum);
                    if (resultsBean.getId() == event.getId()) { //更新
                        QuestionAnswerResponse2.DataBean.ResultsBean mResultsBean = qaListAdapter.getAllData().get(countnum);
                        if (event.isToLike()) {
                            // The count moves by one and the pointed flag follows the like
                            // direction.
                            mResultsBean.setLike_num(mResultsBean.getLike_num() + 1);
                            mResultsBean.setPointed(true);
                            qaListAdapter.getAllData().set(countnum, mResultsBean);
                            // Adapter positions are one higher than data indexes because the
                            // header sits at position 0. Example: data index 2 refreshes adapter
                            // position 3.
                            qaListAdapter.notifyItemChanged(countnum + 1);
                        } else {
                            mResultsBean.setLike_num(mResultsBean.getLike_num() - 1);
                            mResultsBean.setPointed(false);
                            qaListAdapter.getAllData().set(countnum, mResultsBean);
                            qaListAdapter.notifyItemChanged(countnum + 1);
                        }
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QACommentLikeNumUpdateEvent event) {
        if (!isFinishing()) {
            if (questionAnswerDetailHeaderView != null) {
                // Comment like changes are handed to the header, which holds the comment views.
                questionAnswerDetailHeaderView.updateLikeView(event.getComId(), event.getNum(), event.isPoin());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getInstance().qaAcid = acId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this screen and puts the status bar back into dark mode.
        EventBus.getDefault().unregister(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        stopPlay(true);
    }

    @Override
    public void onItemClick(int position) {
        if (FastUtils.isFastClick()) {
            QuestionAnswerResponse2.DataBean.ResultsBean resultsBean = qaListAdapter.getAllData().get(position);
            // Opens the tapped item as a nested detail screen one level deeper, then stops this
            // screen's audio without releasing the player.
            openQuestionDetail(QuestionAnswerDetailActivity.this, resultsBean.getId(), acId + 1);
            stopPlay(false);
        }
    }

    @Override
    public void onLoadMore() {
        // More pages are requested unless a page loaded here reports no has_next, in which case
        // the footer is stopped.
        if (qaDataBean == null || qaDataBean.isHas_next()) {
            mPresenter.getMoreData();
        } else {
            qaListAdapter.stopMore();
        }
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showQuestionDetail(QuastionDetailInfo mQuastionDetailInfo, int tag) {
        // Tag 0 builds the adapter, user info and header, then asks the presenter for page 1 of
        // the list; any other tag only refreshes the header with the new detail.
        if (tag == 0) {
            if (qaListAdapter == null) {
                qaListAdapter = new QAListAdapter(QuestionAnswerDetailActivity.this);
                qaListAdapter.setOnItemClickListener(QuestionAnswerDetailActivity.this);
                qaListAdapter.setMore(R.layout.view_more, QuestionAnswerDetailActivity.this);
                mRvList.setAdapter(qaListAdapter);
            }
            if (mQuastionDetailInfo != null) {
                userName.setText(mQuastionDetailInfo.getQuestion_user().getNickname());
                GlideUtil.glideLoadCircleImg(QuestionAnswerDetailActivity.this, mQuastionDetailInfo.getQuestion_user().getAvatar(), userIcon);
            }
            if (questionAnswerDetailHeaderView == null) {
                questionAnswerDetailHeaderView = new QuestionAnswerDetailHeaderView(QuestionAnswerDetailActivity.this, mQuastionDetailInfo, mQaId, mItClickListener);
            } else {
                questionAnswerDetailHeaderView.initData(mQuastionDetailInfo);
            }
            qaListAdapter.addHeader(questionAnswerDetailHeaderView);

            mPresenter.loadRecommendedList(1);
        } else {
            if (questionAnswerDetailHeaderView != null) {
                questionAnswerDetailHeaderView.initData(mQuastionDetailInfo);
            }
        }
    }

    /*
    * directShow  控制是否显示unlock dialog
    * */
    @Override
    public void showPayInfo(QuastionPayInfo quastionPayInfo, boolean directShow) {
        // The cache is replaced even with null; the dialog opens only when asked for and data is
        // present.
        this.quastionPayInfo = quastionPayInfo;
        if (directShow && quastionPayInfo != null) {
            showUnlockDialog();
        }

    }

    @Override
    public void showRecommendedList(List<QuestionAnswerResponse2.DataBean.ResultsBean> resultsBeans, int tag) {
        if (qaListAdapter == null) {
            qaListAdapter = new QAListAdapter(QuestionAnswerDetailActivity.this);
            qaListAdapter.setOnItemClickListener(QuestionAnswerDetailActivity.this);
            qaListAdapter.setMore(R.layout.view_more, QuestionAnswerDetailActivity.this);
            mRvList.setAdapter(qaListAdapter);
        }
        // Tag 1 replaces the list and any other tag appends; the list arrives already built, so no
        // filtering happens here.
        if (tag == 1) {
            if (!qaListAdapter.getAllData().isEmpty()) {
                qaListAdapter.clear();
            }
            qaListAdapter.addAll(resultsBeans);
        } else {
            qaListAdapter.addAll(resultsBeans);
        }

    }

    @Override
    public void showDownloadNotes(List<AddQuestionNoteEntity> resultsBeans) {
        // Caches the notes so later unlock taps skip the fetch, then opens the dialog with the
        // current pay info.
        this.addQuestionNoteEntities = resultsBeans;
        UnlockAnswerDanDialog.showUnlockAnswerDialog(QuestionAnswerDetailActivity.this, quastionPayInfo, addQuestionNoteEntities);
    }

    @Override
    public void showAddCommentSuccess(String msg) {
        ToastUtil.show(QuestionAnswerDetailActivity.this, msg);
        // Clears the input once the comment is accepted.
        mEtQuestion.setText("");
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(QuestionAnswerDetailActivity.this, msg);
    }

    @Override
    public void stopLoadMore() {
        // The adapter may not exist yet if no load has completed.
        if (qaListAdapter != null) {
            qaListAdapter.stopMore();
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showNetError() {
        ToastUtil.show(this,getString(R.string.network_error));
    }
}
