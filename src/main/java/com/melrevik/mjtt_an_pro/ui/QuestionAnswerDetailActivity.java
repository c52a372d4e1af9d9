/*
 * Shows one question's detail page. On creation it fetches the question detail and its unlock
 * info, places the detail in a header view above a two-column list of recommended questions, and
 * pages that list on load-more. Header callbacks send likes out over EventBus, open the unlock
 * dialog (fetching pay info and notes first when they are not cached), open the scene page, or
 * play answer audio through a MediaPlayer that this activity owns and releases on back and
 * destroy. Nested detail pages carry a depth counter, acId, mirrored in the application-wide
 * qaAcid, and EventBus events trim the stack of open pages. A chained image-then-audio download
 * saves the answer for offline use in a local database row.
 */
package com.melrevik.mjtt_an_pro.ui;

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
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.QuastionDetailInfo;
import com.melrevik.mjtt_an_pro.response.QuastionPayInfo;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse2;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.QAListAdapter;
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

public class QuestionAnswerDetailActivity extends BaseActivity implements View.OnClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Highest download percentage seen so far, so progress events are posted only when the
     * percentage increases.
     */
    private long lastProgress;
    public static final String QA_ID = "qa_id";
    public static final String AC_ID = "ac_id";
    private View view_keybord;
    private LinearLayout llBottom_bar;
    private ImageView commuserIcon;
    private TextView commmTvName;
    private TextView commtvLike;
    private EasyRecyclerView mRvList;
    private EditText mEtComment;
    private TextView mTvInputSize;
    /**
     * Last successful list response. onLoadMore reads its has-next flag to decide whether another
     * page exists.
     */
    private QuestionAnswerResponse2.DataBean qaDataBean;
    private QAListAdapter qaListAdapter;
    private TextView mTvName;
    private TextView mTvSubmit;
    /**
     * Cached unlock info. It stays null until loadQuestionPayInfo succeeds, and onUnlock uses that
     * null to choose between fetching and showing the dialog.
     */
    private QuastionPayInfo quastionPayInfo;

    private NetLoadDialog mDialog;
    private QuestionAnswerDetailHeaderView questionAnswerDetailHeaderView;
    private ImageView userIcon;
    private TextView userName;
    private int mQaId = 0;
    /**
     * Last page number that loaded successfully. The next load-more requests pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Offline download record. downloadImg writes the image path into it, downloadAudio writes the
     * audio path, and the whole record is then saved to the database.
     */
    private QAAudioEntity mQAAudioInfo;

    /**
     * Depth of this page in a chain of nested detail pages. The first page is 1 when the extra is
     * missing, and each item click opens the next page with acId + 1.
     */
    private int acId = 0;
    /**
     * Kept so that tapping the download status while a download runs can cancel it.
     */
    private Call<ResponseBody> mDownloadCall;
    private MediaPlayer mMediaPlayer;
    /**
     * Used as the set_id key when the old download row is deleted and the new one is saved.
     */
    private String mSetId;

    /**
     * 下载状态：-1 未下载，1 下载完成，2 下载中
     */
    private int mDownloadStatus = -2;

    /**
     * 打开问题详情页面
     *
     * @param context
     * @param qaId
     * @param acId
     */
    public static void openQuestionDetail(Context context, int qaId, int acId) {
        // The qa id selects the question to load, and acId is the depth the new page starts at.
        Intent openQADetail = new Intent(context, QuestionAnswerDetailActivity.class);
        openQADetail.putExtra(QA_ID, qaId);
        openQADetail.putExtra(AC_ID, acId);
        context.startActivity(openQADetail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_question_answer_detail);
        QMUIStatusBarHelper.setStatusBarLightMode(QuestionAnswerDetailActivity.this);
        // Registration comes before the post below, so this new page also receives its own
        // QeestionDetailAcEvent and decrements its depth.
        EventBus.getDefault().register(this);
        mQaId = getIntent().getIntExtra(QA_ID, 0);
        acId = getIntent().getIntExtra(AC_ID, 1);
        // Publishes this page's depth as the top one. The unlock-result handler compares against
        // this value to decide which page shows the success dialog.
        BaseApplication.getInstance().qaAcid = acId;
        initViews();
        initEditHight();
        // Opening a fourth level makes every open detail page decrement. For pages at depths 1, 2,
        // 3 and a new page at 4, they become 0, 1, 2 and 3, and the one at 0 finishes, so at most
        // three pages stay open.
        if (acId >= 4) {
            EventBus.getDefault().post(new QeestionDetailAcEvent(acId));
        }
        // Type 0 builds the adapter and header and then loads list page 1. Pay info is fetched
        // quietly with isShow false, so no dialog opens at this point.
        loadQuestionInfo(0);
        loadQuestionPayInfo(false);
    }

    /**
     * 请求问题详情
     */
    private void loadQuestionInfo(int type) {
        // Type 0 is the first load, which builds the header and then the list. Any other type only
        // rebinds the existing header, as after a successful unlock.
        APIUtil.getApi().getQuationDetail(BaseApplication.getInstance().getModel().getId(), mQaId).enqueue(new Callback<BaseObjResponse<QuastionDetailInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<QuastionDetailInfo>> call, Response<BaseObjResponse<QuastionDetailInfo>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        Utils.dealWithErrorInfo(QuestionAnswerDetailActivity.this, response.errorBody());
                    } else {
                        if (response.body().getCode() == 0) {
                            if (type == 0) {
                                if (null == qaListAdapter) {
                                    qaListAdapter = new QAListAdapter(QuestionAnswerDetailActivity.this);
                                    qaListAdapter.setOnItemClickListener(QuestionAnswerDetailActivity.this);
                                    qaListAdapter.setMore(R.layout.view_more, QuestionAnswerDetailActivity.this);
                                    mRvList.setAdapter(qaListAdapter);
                                }
                                QuastionDetailInfo data = response.body().getData();

                                if (null != data) {
                                    // Assumes the question user is present whenever data is
                                    // non-null.
                                    userName.setText(data.getQuestion_user().getNickname());
                                    GlideUtil.glideLoadCircleImg(QuestionAnswerDetailActivity.this, data.getQuestion_user().getAvatar(), userIcon);
                                }
                                if (questionAnswerDetailHeaderView == null) {
                                    // The header view is created once and later rebound through
                                    // initData instead of being rebuilt.
                                    questionAnswerDetailHeaderView = new QuestionAnswerDetailHeaderView(QuestionAnswerDetailActivity.this, data, mQaId, mItClickListener);
                                } else {
                                    questionAnswerDetailHeaderView.initData(data);
                                }
                                // Adds the header on each type-0 response. onCreate is the only
                                // place that requests type 0.
                                qaListAdapter.addHeader(questionAnswerDetailHeaderView);
                                // The list's first page is requested only after the detail
                                // succeeds, so recommended items load behind a header that already
                                // exists.
                                loadListInfos(1);
                            } else {
                                QuastionDetailInfo data = response.body().getData();
                                if (null != questionAnswerDetailHeaderView) {
                                    questionAnswerDetailHeaderView.initData(data);
                                }
                            }
                        } else {
                            ToastUtil.show(QuestionAnswerDetailActivity.this, response.body().getMsg());
                        }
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
     * 加载问题解锁信息
     */
    private void loadQuestionPayInfo(boolean isShow) {
        // isShow is true only on the onUnlock path, which has already shown the progress dialog.
        // Both callbacks hide it in that case, and only then is the unlock dialog opened once the
        // data arrives.
        APIUtil.getApi().getQuationPayInfo(mQaId).enqueue(new Callback<BaseObjResponse<QuastionPayInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<QuastionPayInfo>> call, Response<BaseObjResponse<QuastionPayInfo>> response) {
                if (isShow) {
                    // Hidden before the success check, so an HTTP error response also closes the
                    // progress dialog.
                    hideProgress();
                }
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        Utils.dealWithErrorInfo(QuestionAnswerDetailActivity.this, response.errorBody());
                    } else {
                        if (response.body().getCode() == 0) {
                            quastionPayInfo = response.body().getData();
                            if (isShow && null != quastionPayInfo) {
                                showUnlockDialog();
                            }
                        } else {
                            ToastUtil.show(QuestionAnswerDetailActivity.this, response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<QuastionPayInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerDetailActivity.this, t);
                if (isShow) {
                    hideProgress();
                }
            }
        });
    }

    private void loadListInfos(int num) {
        Map<String, Object> params = new HashMap<>();
        params.put("qa_id", mQaId);
        // user_id is sent only when the current model's id is positive.
        if (BaseApplication.getInstance().getModel().getId()>0) {
            params.put("user_id", BaseApplication.getInstance().getModel().getId());
        }
        params.put("page", num);
        APIUtil.getApi().getQaRecommended(params).enqueue(new Callback<QuestionAnswerResponse2>() {
            @Override
            public void onResponse(Call<QuestionAnswerResponse2> call, Response<QuestionAnswerResponse2> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        if (response.body().getCode() == 0) {
                            qaDataBean = response.body().getData();
                            // pageNum moves forward only on success, so after a failed load-more
                            // the next attempt asks for the same page again.
                            pageNum = num;

                            List<QuestionAnswerResponse2.DataBean.ResultsBean> results = qaDataBean.getResults();
                            List<QuestionAnswerResponse2.DataBean.ResultsBean> tempResults = new ArrayList<>();
                            // Keeps only results that have a non-empty question_image. For
                            // example, 10 results with 3 lacking an image add 7 items, so a page
                            // can show fewer items than the server returned.
                            for (int i = 0; i < results.size(); i++) {
                                QuestionAnswerResponse2.DataBean.ResultsBean resultsBean = results.get(i);
                                if (!TextUtils.isEmpty(resultsBean.getQuestion_image())) {
                                    tempResults.add(resultsBean);
                                }
                            }

                            if (null == qaListAdapter) {
                                qaListAdapter = new QAListAdapter(QuestionAnswerDetailActivity.this);
                                qaListAdapter.setOnItemClickListener(QuestionAnswerDetailActivity.this);
                                qaListAdapter.setMore(R.layout.view_more, QuestionAnswerDetailActivity.this);
                                mRvList.setAdapter(qaListAdapter);
                            }
                            // Page 1 replaces the current items, and every later page appends to
                            // them.
                            if (num == 1) {
                                if (qaListAdapter.getAllData().size() > 0) {
                                    qaListAdapter.clear();
                                }
                                qaListAdapter.addAll(tempResults);
                            } else {
                                qaListAdapter.addAll(tempResults);
                            }
                        }
                        else {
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

    public void showProgress() {
        if (!isFinishing()) {
            // The dialog is created lazily once and then reused for every later show.
            if (mDialog == null) {
                mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
            }
            mDialog.showDialog();
        }
    }

    public void hideProgress() {
        if (!isFinishing()) {
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
        }
    }

    // 监听
    private QuestionAnswerDetailHeaderView.OnItClickListener mItClickListener = new QuestionAnswerDetailHeaderView.OnItClickListener() {
        @Override
        public void onLikeNumUpdate(int num, boolean isPoin) {
            // Other open detail pages pick this up in their QALikeNumUpdateEvent handler to update
            // a matching list item.
            EventBus.getDefault().post(new QALikeNumUpdateEvent(num, mQaId, isPoin));
        }

        @Override
        public void onUnlock(QuastionDetailInfo info) {
            // Uses the cached pay info when present. Otherwise it shows progress and fetches with
            // isShow true, so the dialog opens once the info arrives.
            if (quastionPayInfo != null) {
                showUnlockDialog();
            } else {
                showProgress();
                loadQuestionPayInfo(true);
            }
        }

        @Override
        public void onScClick(QuastionDetailInfo info) {
            if (null != info && null != info.getScene()) {
                int scene_id = info.getScene().getId();
                Bundle bundle = new Bundle();
                // The scene page receives type 7 and the scene id as a string inside a bundle
                // stored under the "bundle" extra.
                bundle.putInt("type", 7);
                bundle.putString("scene_id", scene_id + "");
                Intent intent = new Intent(QuestionAnswerDetailActivity.this, ChildScenicActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        }

        @Override
        public void onLookMoreComments() {
            QuestionAnswerCommentsActivity.openQuestionComments(QuestionAnswerDetailActivity.this, mQaId);
        }

        @Override
        public void onClickAudio(String audioUrl, boolean isPlaying) {
            // isPlaying comes from the header: true stops the current playback and false starts
            // this URL.
            playAudioAnswer(audioUrl, isPlaying);
        }
    };
    /**
     * Notes shown in the unlock dialog. They are fetched once, and an empty list means they still
     * need to be loaded.
     */
    private List<AddQuestionNoteEntity> addQuestionNoteEntities = new ArrayList<AddQuestionNoteEntity>();

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mRvList = findViewById(R.id.ea_view);
        view_keybord = findViewById(R.id.view_keybord);
        commuserIcon = findViewById(R.id.comm_user_icon);
        llBottom_bar = findViewById(R.id.ll_bottom_bar);
        commmTvName = findViewById(R.id.tv_name);
        commtvLike = findViewById(R.id.tv_like);
        // Two vertical columns of staggered height for the recommended questions.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvList.setLayoutManager(staggeredGridLayoutManager);
        mEtComment = (EditText) findViewById(R.id.comment_text);
        mTvInputSize = (TextView) findViewById(R.id.tv_comment_count);
        userIcon = findViewById(R.id.user_icon);
        userName = findViewById(R.id.user_name);
        // commmTvName and mTvName both resolve R.id.tv_name, which is filled with the logged-in
        // user's nickname.
        commmTvName.setText(BaseApplication.getInstance().getModel().getNickname());
        GlideUtil.glideLoadCircleImgThumb(this, BaseApplication.getInstance().getModel().getAvatar(), commuserIcon);

        mTvSubmit = (TextView) findViewById(R.id.tv_publish);
        mTvSubmit.setOnClickListener(this);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Ignores scroll steps of 20 px or less. For example, dy = 35 hides the bottom
                // bar, dy = -25 shows it, and dy = 10 leaves it as it is.
                boolean isSlidingToLast = Math.abs(dy) > 20;
                if (isSlidingToLast) {
                    if (dy > 0) {
                        // 向下滚动
                        llBottom_bar.setVisibility(View.GONE);
                    } else {
                        // 向上滚动
                        llBottom_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sizes the spacer view to the keyboard height while the keyboard is open and back to 0 when
     * it closes. The cast assumes the spacer's parent is a LinearLayout.
     */
    private void initEditHight() {
        SoftKeyBoardListener.setListener(QuestionAnswerDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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

    //region 下载相关

    /**
     * 下载音频和图片
     *
     * @param audioUrl
     * @param imageUrl
     */
    private void downloadAudioAndImg(String audioUrl, String imageUrl) {
        // The image is downloaded first, and downloadImg starts the audio download only after the
        // image has been copied. Note the swapped argument order.
        downloadImg(imageUrl, audioUrl);

    }

    /**
     * 下载音频文件（文件名取自地址最后一段）
     *
     * @param audioUrl
     */
    private void downloadAudio(String audioUrl) {
        String newUrl = DownloadOfflinePackageUtil.decodeUrl(audioUrl);
        // The file name is the last path segment of the decoded URL, so ".../a/b/c.mp3" is saved
        // as "c.mp3" in the QA file directory.
        String[] split = newUrl.split("/");
        String fileName = split[split.length - 1];
        File file = new File(FileUtils.getQAFileDir(BaseApplication.getInstance()), fileName);
        String filePath = file.getAbsolutePath();
        mDownloadCall = APIUtil.createResponseService(RetrofitAPI.class, new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // A total of -1 means the size is unknown, and no percentage is computed.
                if (total == -1) {
                    return;
                }
                // For 30 of 40 bytes, value is 75. If that exceeds lastProgress, it is stored and
                // halved to 37, which is odd and not posted, while 76 halves to 38 and is posted.
                // Only even halved values reach the UI.
                long value = 100 * progress / total;
                if (value > lastProgress) {
                    lastProgress = value;
                    value = value / 2;
                    LogUtil.d("progress = " + value);
                    if (value % 2 == 0) {
                        EventBus.getDefault().post(new QADownloadProgressEvent(false, value));
                    }
                }
            }
        }).downloadZip(audioUrl);
        mDownloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        DownloadOfflinePackageUtil.saveStreamToFile(response.body(), file, 0);
                        LogUtil.d("百问音频下载完成");
                        mQAAudioInfo.setAudio_path(filePath);

                        if (!TextUtils.isEmpty(mQAAudioInfo.getImage_path())) {//图片路径为空的时候不让保存到数据库
                            // Deletes any earlier row for the same set id and user before saving,
                            // so each set keeps at most one row per user.
                            try {
                                Xutil.getInstance().delete(QAAudioEntity.class,
                                        WhereBuilder.b("set_id", "=", mSetId).and("user_id", "=", BaseApplication.getInstance().getModel().getId()));
                                mQAAudioInfo.setSetId(mSetId);
                                mQAAudioInfo.setUserId(BaseApplication.getInstance().getModel().getId());
                                Xutil.getInstance().save(mQAAudioInfo);
                                EventBus.getDefault().post(new RefreshDownloadPageEvent(true, ""));
                            } catch (DbException e) {
                                LogUtil.d("", e);
                                ToastUtil.showInCenter(BaseApplication.getInstance(), "下载失败，请重试");
                            }
                        }

                    } catch (IOException e) {
                        ToastUtil.showInCenter(BaseApplication.getInstance(), "下载失败，请重试");
                    }
                } else {
                    Utils.dealWithErrorInfo(BaseApplication.getInstance(), response.errorBody());
                }
                // Posted after every response outcome, including errors, so listeners can always
                // leave the in-progress state.
                EventBus.getDefault().post(new QADownloadProgressEvent(true, -1));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancel made from onClick arrives here with isCanceled true and is reported as
                // a cancellation rather than a failure.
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
     * 下载图片，并且下载音频
     *
     * @param imageUrl
     * @param audioUrl
     */
    private void downloadImg(String imageUrl, String audioUrl) {
        String saveFileName = FileUtils.getSaveFileName(imageUrl);
        String imgAbsPath = FileUtils.getQAFileDir(BaseApplication.getInstance()) + File.separator + saveFileName;
        // Glide downloads into its own cache file, which is then copied into the QA directory
        // under the name FileUtils derives from the URL.
        Glide.with(BaseApplication.getInstance())
                .load(imageUrl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        FileUtils.copyFile(resource.getAbsolutePath(), imgAbsPath);

                        // The audio download starts only when a download record exists. An image
                        // failure stops the chain, so the audio is not fetched.
                        if (null != mQAAudioInfo) {
                            mQAAudioInfo.setImage_path(imgAbsPath);
                            downloadAudio(audioUrl);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        ToastUtil.show(BaseApplication.getInstance(), "图片下载失败");
                    }
                });

    }

    //endregion

    private void playAudioAnswer(String audioUrl, boolean isPlaying) {
        LogUtil.d("playAudioAnswer() " + isPlaying);
        if (TextUtils.isEmpty(audioUrl)) {
            ToastUtil.show(this, "回答音频为空");
        } else {
            if (isPlaying) {
                stopPlay(false);
            } else {
                playUrl(audioUrl);
            }
        }
    }

    private void playUrl(String audioUrl) {
        try {
            // Stops other playback sources first: the shared audio helper, the music service, and
            // any listeners of StopMediaPlayerEvent.
            PlayAudioUtils.stopOtherPlay(this);
            BaseApplication.getInstance().getMusicService().stopPlay();
            EventBus.getDefault().post(new StopMediaPlayerEvent(true));

            // A player that is not playing is released and replaced. A playing one is reset and
            // reused for the new source.
            if (null == mMediaPlayer || !mMediaPlayer.isPlaying()) {
                if (null != mMediaPlayer) {
                    mMediaPlayer.release();
                }
                mMediaPlayer = new MediaPlayer();
            } else {
                mMediaPlayer.reset();
            }
            mMediaPlayer.setDataSource(audioUrl);
            if (questionAnswerDetailHeaderView != null) {
                // The header marks this URL as playing before preparation ends, and the completion
                // listener clears the mark again.
                questionAnswerDetailHeaderView.setPlayingUri(audioUrl);
            }
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(mp -> {
                mMediaPlayer.start();
            });
            mMediaPlayer.setOnCompletionListener(mp -> {
                if (questionAnswerDetailHeaderView != null) {
                    questionAnswerDetailHeaderView.setPlayingUri("");
                }
            });
        } catch (Exception e) {
            // Errors such as an unusable data source land here and are reported as a missing file.
            LogUtil.d("", e);
            ToastUtil.show(QuestionAnswerDetailActivity.this, "文件不存在");
        }
    }

    /**
     * false only stops playback and keeps the player, which playUrl then releases because it is no
     * longer playing. true also releases it and nulls the field. Either way the header's playing
     * mark is cleared.
     */
    private void stopPlay(boolean isRelease) {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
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
        // A repeated click within the fast-click window is dropped before any branch runs.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                stopPlay(true);
                finish();
                break;
            case R.id.tv_download_status:
                // Status 2 cancels the running download, status 1 plays the saved audio, and
                // status -1 starts the image-then-audio download.
                if (mDownloadStatus == 2) {
                    if (null != mDownloadCall && mDownloadCall.isExecuted()) {
                        mDownloadCall.cancel();
                        mDownloadCall = null;
                    }
                } else if (mDownloadStatus == 1) {
                    PlayAudioUtils.playQAAudio(this, mQAAudioInfo);
                } else if (mDownloadStatus == -1) {
                    if (null != mQAAudioInfo) {
                        downloadAudioAndImg(mQAAudioInfo.getAudio(), mQAAudioInfo.getImage());
                    }
                }
                break;
            case R.id.tv_publish:
                // Login is checked by a stored flag. Only the empty case is rejected here, and
                // pushComment enforces the length limit.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    String comment = mEtComment.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        ToastUtil.show(this, "评论内容不能为空～");
                        return;
                    }
                    pushComment();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Playback is released before the activity finishes, so audio does not keep going after
        // the page closes.
        stopPlay(true);
        finish();
        super.onBackPressed();
    }

    /**
     * 添加评论
     */
    private void pushComment() {
        String comment = mEtComment.getText().toString().trim();
        // The limit applies to the trimmed text. 51 characters shows the toast and sends no
        // request, while 50 is sent.
        if (comment.length() > 50) {
            ToastUtil.showInCenter(QuestionAnswerDetailActivity.this, "请输入最多50字的评论");
            return;
        }
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).addComment(BaseApplication.getInstance().getModel().getId(), mQaId, comment).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful()) {
                    if (null == response.body()) {
                        Utils.dealWithErrorInfo(QuestionAnswerDetailActivity.this, response.errorBody());
                    } else {
                        if (response.body().getCode() == 0) {
                            ToastUtil.show(QuestionAnswerDetailActivity.this, response.body().getMsg());
                            // The input is cleared only when the server returns code 0. The
                            // comment list is not reloaded here.
                            mEtComment.setText("");
                        } else {
                            ToastUtil.show(QuestionAnswerDetailActivity.this, response.body().getMsg());
                        }
                    }
                } else {
                    Utils.dealWithErrorInfo(QuestionAnswerDetailActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerDetailActivity.this, t);
            }
        });
    }

    /**
     * 显示解锁弹窗
     */
    private void showUnlockDialog() {
        // Login is required before the dialog. With notes already cached the dialog opens at once;
        // otherwise loadDownloadNote fetches the notes and then opens it.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (addQuestionNoteEntities.size() > 0) {
                UnlockAnswerDanDialog.showUnlockAnswerDialog(this, quastionPayInfo, addQuestionNoteEntities);
            } else {
                loadDownloadNote();
            }
        }
    }

    private void loadDownloadNote() {
        APIUtil.getApi().getDownloadNote().enqueue(new Callback<BaseArrayDataResponse<AddQuestionNoteEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<AddQuestionNoteEntity>> call, Response<BaseArrayDataResponse<AddQuestionNoteEntity>> response) {
                if (response.isSuccessful()) {
                    if (null == response.body()) {
                        Utils.dealWithErrorInfo(QuestionAnswerDetailActivity.this, response.errorBody());
                    } else {
                        if (response.body().getCode() == 0) {
                            List<AddQuestionNoteEntity> data = response.body().getData();
                            // Replaces the cache, so later unlocks open the dialog without
                            // fetching again.
                            addQuestionNoteEntities = data;
                            UnlockAnswerDanDialog.showUnlockAnswerDialog(QuestionAnswerDetailActivity.this, quastionPayInfo, addQuestionNoteEntities);
                        } else {
                            ToastUtil.showInCenter(QuestionAnswerDetailActivity.this, response.body().getMsg());
                        }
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

    // region eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QeestionDetailAcEvent event) {
        if (!isFinishing()) {
            // Each page lowers its own depth and republishes it. The page that reaches 0 finishes,
            // which trims the oldest page from the stack.
            acId--;
            BaseApplication.getInstance().qaAcid = acId;
            if (acId <= 0) {
                finish();
            }
        }
    }

    // 刷新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserDataEvent event) {
        if (!isFinishing() && null != event.userModel) {
            commmTvName.setText(event.userModel.getNickname());
            GlideUtil.glideLoadCircleImgThumb(this, event.userModel.getAvatar(), commuserIcon);
        }
    }

    // 解锁结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockQAResultEvent event) {
        if (!isFinishing()) {
            if (event.mIsSuccess) {
                if (event.mShowMsg) {
                    // Every receiving page refreshes its header, but only the page whose depth
                    // equals qaAcid shows the success dialog, so it appears once.
                    if (BaseApplication.getInstance().qaAcid == acId) {
                        UnlockUtils.showSuccessNoticeDialog(this);
                    }
                    loadQuestionInfo(1);
                }
            } else {
                if (event.mShowMsg) {
                    ToastUtil.show(this, event.mMsg);
                }
            }
        }
    }

    // 点赞更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QALikeNumUpdateEvent event) {
        if (!isFinishing()) {
            // Events for this page's own question are skipped. For any other question, each list
            // item whose id matches has its like count raised or lowered by 1 and its liked flag
            // set.
            if (event.getQaId() != mQaId) {
                List<QuestionAnswerResponse2.DataBean.ResultsBean> allData = qaListAdapter.getAllData();
                for (int i = 0; i < allData.size(); i++) {
                    if (allData.get(i).getId() == event.getId()) {
                        QuestionAnswerResponse2.DataBean.ResultsBean bean = qaListAdapter.getAllData().get(i);
                        if (event.isToLike()) {
                            bean.setLike_num(bean.getLike_num() + 1);
                            bean.setPointed(true);
                            qaListAdapter.getAllData().set(i, bean);
                            // The adapter position is i + 1 because the header occupies position
                            // 0.
                            qaListAdapter.notifyItemChanged(i + 1);
                        } else {
                            bean.setLike_num(bean.getLike_num() - 1);
                            bean.setPointed(false);
                            qaListAdapter.getAllData().set(i, bean);
                            qaListAdapter.notifyItemChanged(i + 1);
                        }
                    }
                }
            }
        }
    }

    // 点赞评论更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QACommentLikeNumUpdateEvent event) {
        if (!isFinishing()) {
            if (null != questionAnswerDetailHeaderView) {
                // Comment likes live in the header, so the update is passed to it by comment id.
                questionAnswerDetailHeaderView.updateLikeView(event.getComId(), event.getNum(), event.isPoin());
            }
        }
    }

    // endregion

    @Override
    protected void onResume() {
        super.onResume();
        // The page shown again after a nested one closes is the top page once more.
        BaseApplication.getInstance().qaAcid = acId;
    }

    @Override
    protected void onDestroy() {
        // Releases the player before teardown, then unregisters from EventBus and returns the
        // status bar to dark mode.
        stopPlay(true);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(QuestionAnswerDetailActivity.this);
    }


    // region Adapter 监听
    @Override
    public void onItemClick(int position) {
        if (FastUtils.isFastClick()) {
            // Opens the tapped question one level deeper and stops the current audio without
            // releasing the player. The position indexes the adapter's data list directly.
            openQuestionDetail(this, qaListAdapter.getAllData().get(position).getId(), acId + 1);
            stopPlay(false);
        }
    }

    @Override
    public void onLoadMore() {
        // qaDataBean is set only by a successful list response. A load-more before that stops.
        if (null != qaDataBean && qaDataBean.isHas_next()) {
            loadListInfos(pageNum + 1);
        } else {
            // With no next page, or before any page has loaded, the load-more footer is stopped.
            qaListAdapter.stopMore();
        }
    }

    // endregion
}
