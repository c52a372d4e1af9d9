/*
 * Shows a set of questions and answers for a city in a two-column staggered list, paged from the
 * server. From the screen the user can add a question, open an item's detail page, and download or
 * play the set's audio package. Static factories build the launching Intent with an entry tag, and
 * onCreate switches on that tag to choose which extras to read before asking for page 1. Download
 * state is kept in mDownloadStatus and mQAAudioInfo: loadAudioInfo fills the record,
 * showDownloadStatus compares it with the locally saved row, and a download fetches the image,
 * then the audio, saves the row and reports progress through EventBus events handled on the main
 * thread. Unlocking goes through a pay dialog, and its result comes back as an event that is acted
 * on only while the application-wide qaType is 1.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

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
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.entity.QAEditHintEntity;
import com.melrevik.mjtt_an_pro.events.QADownloadProgressEvent;
import com.melrevik.mjtt_an_pro.events.QADownloadUpdateEvent;
import com.melrevik.mjtt_an_pro.events.QALikeNumUpdateEvent;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.events.UnlockQAResultEvent;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.QAListAdapter3;
import com.melrevik.mjtt_an_pro.ui.adapter.QuestionAnswerAdapter;
import com.melrevik.mjtt_an_pro.util.FastUtils;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UnlockPayInfoDialogUtil;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.wight.ShowBigImgViewPager;
import com.melrevik.mjtt_an_pro.wight.XCircleIndicator;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoteWithActionDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoteWithActionTipDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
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
 * Registers itself for every callback it implements: view clicks, single taps on zoomable images,
 * pager page changes, and the list adapter's load-more and item clicks.
 */
public class QuestionAnswerListActivity extends BaseActivity implements View.OnClickListener,
        ImageViewTouch.OnImageViewTouchSingleTapListener, ViewPager.OnPageChangeListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Paged question list filled by loadQuestionInfo; it has no adapter until the first page comes
     * back successfully.
     */
    private EasyRecyclerView mQaList;

    private LinearLayout mLlAddQuestion;
    /**
     * The question text and the city name must both be non-empty before the submit button becomes
     * clickable.
     */
    private EditText mEtQuestion, mEtCityName;
    private TextView mTvInputSize;
    private ImageView mIvImg;
    /**
     * Local path of the image picked in the chooser; it is empty or null when no image is picked,
     * and publishQuestion attaches an image only when it is non-empty.
     */
    private String mImgUr;
    private TextView mTvSubmit;

    private TextView mTvName;
    private RecyclerView mRvList;
    private QuestionAnswerAdapter mQuestionAnswerAdapter;
    private ShowBigImgViewPager mViewPager;
    private XCircleIndicator mIndicatorImg;
    //列表点击的城市id
    private int mCityId;
    private int mTargetPosition;


    private MediaPlayer mMediaPlayer;

    /**
     * Entry tags stored under WHICH_ENTRY; each factory writes one, and onCreate's switch uses it
     * to decide which extras to read.
     */
    public static final String ENTRY_QA = "entry_qa";
    public static final String ENTRY_PUSH = "entry_push";
    public static final String ENTRY_BROCHURE = "entry_brochure";
    public static final String ENTRY_USERCENTER = "entry_usercenter";
    public static final String ENTRY_PAYMENT = "entry_payment";
    public static final String WHICH_ENTRY = "which_entry";

    private String mFromType;
    private boolean mFromPush;
    private String mFirstShowId;
    private QuestionAnswerResponse mData;
    private TextView mTvDownloadStatus;
    /**
     * Set id used as the set_id key of the locally saved QAAudioEntity row; it must be assigned
     * before showDownloadStatus or a download runs.
     */
    private String mSetId;
    /**
     * Download button state: -2 hidden, 0 not downloaded or locked, -1 newer version on the
     * server, 1 downloaded and playable, 2 download in progress. It starts hidden until the audio
     * info or the local row says otherwise.
     */
    private int mDownloadStatus = -2;
    private NetLoadDialog mDialog;
    /**
     * Shared audio record: loadAudioInfo fills the server fields, downloadImg adds the image path,
     * and downloadAudio adds the audio path and then saves the whole record to the local database.
     */
    private QAAudioEntity mQAAudioInfo = new QAAudioEntity();

    private String mEditHitStr;
    /**
     * Call for the running audio download, kept so that a click during the download can cancel it.
     */
    private Call<ResponseBody> mDownloadCall;
    private boolean mShowJiangli;

    /**
     * Request code for the image chooser; onActivityResult handles only results carrying this
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE = 35;

    private QAListAdapter3 qaListAdapter;
    /**
     * Number of the last page that loaded successfully; the first page is 1.
     */
    private int pageNum = 1;
    private String pageId = "0";
    private boolean pageIsCountry = false;
    /**
     * Data of the last successful page; onLoadMore reads its has_next flag, and publishQuestion
     * may take its set id from it.
     */
    private PlayQaPagInfo.DataBean qaDataBean;


    /**
     * Starts the list from a QA entry with the full response object, the city id and a target
     * position.
     */
    public static void openQuestionList(Context context, QuestionAnswerResponse data, int cityId, int targetPosition) {
        Intent intent = new Intent(context, QuestionAnswerListActivity.class);
        intent.putExtra(WHICH_ENTRY, ENTRY_QA);
        intent.putExtra("data", data);
        intent.putExtra("cityid", cityId);
        intent.putExtra("top_position", targetPosition);
        context.startActivity(intent);
    }

    /**
     * Starts the list from a push; when the set id is empty it returns without starting anything,
     * and the first-show id is added only when present.
     */
    public static void openQuestionListTargetShow(Context context, String qaSetId, String firstShowId) {
        if (TextUtils.isEmpty(qaSetId)) return;
        Intent intent = new Intent(context, QuestionAnswerListActivity.class);
        intent.putExtra(WHICH_ENTRY, ENTRY_PUSH);
        intent.putExtra("id", qaSetId);

        if (!TextUtils.isEmpty(firstShowId)) {
            intent.putExtra("first_show_id", firstShowId);
        }
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the list from a brochure entry with an id, a country flag and a first-show id.
     */
    public static void openQuestionList(Context context, String id, boolean isCountry, String firstShowId) {
        Intent intent = new Intent(context, QuestionAnswerListActivity.class);
        intent.putExtra(WHICH_ENTRY, ENTRY_BROCHURE);
        intent.putExtra("is_country", isCountry);
        intent.putExtra("id", id);
        intent.putExtra("first_show_id", firstShowId);
        context.startActivity(intent);
    }

    /**
     * 订单支付列表
     */
    public static void openQuestionListPayment(Context context, String id) {
        Intent intent = new Intent(context, QuestionAnswerListActivity.class);
        intent.putExtra(WHICH_ENTRY, ENTRY_PAYMENT);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Starts the list from the user center entry with the given id.
     */
    public static void openQuestionListUser(Context context, String id) {
        Intent intent = new Intent(context, QuestionAnswerListActivity.class);
        intent.putExtra(WHICH_ENTRY, ENTRY_USERCENTER);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Reads the entry tag and its extras, asks for the first page, and then wires up the views.
     * When the full response object came in, it also sets the set id, shows the download state and
     * loads the set's audio info.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_question_answer_list);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Pairs with the unregister in onDestroy; after this the progress, like and unlock events
        // reach this screen.
        EventBus.getDefault().register(this);
        mFromType = getIntent().getStringExtra(WHICH_ENTRY);
        // A switch on a null String throws, so the activity must be started with a WHICH_ENTRY
        // extra, as every factory here does.
        switch (mFromType) {
            case ENTRY_QA:
                mData = getIntent().getParcelableExtra("data");
                mCityId = getIntent().getIntExtra("cityid", 0);
                mTargetPosition = getIntent().getIntExtra("top_position", 0);
                loadQuestionInfo("" + mCityId, false, 1);
                break;
            case ENTRY_PUSH:
                mFromPush = true;
                String id = getIntent().getStringExtra("id");
                boolean isCountry = getIntent().getBooleanExtra("is_country", true);
                mFirstShowId = getIntent().getStringExtra("first_show_id");
                loadQuestionInfo(id, isCountry, 1);
                break;
            case ENTRY_BROCHURE:
                String cid = getIntent().getStringExtra("id");
                boolean isCountry2 = getIntent().getBooleanExtra("is_country", true);
                mFirstShowId = getIntent().getStringExtra("first_show_id");
                loadQuestionInfo(cid, isCountry2, 1);
                break;
            case ENTRY_PAYMENT:
                mFromPush = true;
                String typeId = getIntent().getStringExtra("id");
                boolean isCountry3 = getIntent().getBooleanExtra("is_country", false);
                mFirstShowId = getIntent().getStringExtra("first_show_id");
                loadQuestionInfo(typeId, isCountry3, 1);
                break;
        }
        // The page requests above are asynchronous, so their callbacks run only after onCreate
        // returns, and by then initViews has set mQaList.
        initViews();
        if (mData != null) {
            // mSetId has to be set before showDownloadStatus, because the local query keys on it.
            mSetId = mData.getInfo().getId();
            showDownloadStatus();
            loadAudioInfo(mSetId, mCityId);
            loadQuestionInfo("" + mCityId, false, 1);
        }
        // Fetches the placeholder shown as the hint when the add-question panel opens.
        loadEditHit();
    }

    /**
     * Requests one page of the city's list and either replaces the adapter contents (page 1) or
     * appends to them (later pages). On failure the adapter's load-more footer is paused. A
     * response with a non-zero code changes nothing.
     */
    private void loadQuestionInfo(String id, boolean isCountry, int pageNum) {
        // Country ids make no request at all.
        if (isCountry) {
            return;
        }
        // The id must be a decimal integer, or parseInt throws; it is also kept as mCityId for
        // later pages and the detail page.
        mCityId = Integer.parseInt(id);
        APIUtil.getApi().getQapagListByCity(id, String.valueOf(pageNum)).enqueue(new Callback<PlayQaPagInfo>() {
            @Override
            public void onResponse(Call<PlayQaPagInfo> call, Response<PlayQaPagInfo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    PlayQaPagInfo playQaPagInfo = response.body();
                    // The parameter pageNum hides the field, so the field is updated through the
                    // outer instance, and only after a successful response.
                    QuestionAnswerListActivity.this.pageNum = pageNum;
                    qaDataBean = playQaPagInfo.getData();
                    List<HomeQaPagInfo.DataBean> datas = qaDataBean.getResults();
                    // The adapter is created lazily on the first good response, with the view_more
                    // footer and this activity as its load-more and item-click listener.
                    if (qaListAdapter == null) {
                        qaListAdapter = new QAListAdapter3(QuestionAnswerListActivity.this);
                        qaListAdapter.setOnItemClickListener(QuestionAnswerListActivity.this);
                        qaListAdapter.setMore(R.layout.view_more, QuestionAnswerListActivity.this);
                        mQaList.setAdapter(qaListAdapter);
                    }
                    // Page 1 clears the old rows first, so a reload does not duplicate them; for
                    // example, a page-1 reload of 20 rows over 40 shown leaves exactly 20.
                    if (pageNum == 1) {
                        if (qaListAdapter.getAllData().size() > 0) {
                            qaListAdapter.clear();
                        }
                        qaListAdapter.addAll(datas);
                    } else {
                        qaListAdapter.addAll(datas);
                    }
                }
            }

            @Override
            public void onFailure(Call<PlayQaPagInfo> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerListActivity.this, t);
                // The adapter may not exist yet if the very first page fails.
                if (qaListAdapter != null) {
                    qaListAdapter.pauseMore();
                }
            }
        });
    }

    /**
     * Binds the views and listeners; the submit button starts disabled until both text fields have
     * content.
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mRvList = findViewById(R.id.rv_info);
        mQaList = findViewById(R.id.rv_info_list);
        mViewPager = findViewById(R.id.vp_show_big_img);
        mIndicatorImg = findViewById(R.id.indicator_img);
        mViewPager.addOnPageChangeListener(this);

        // Two columns, laid out vertically with staggered heights.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        mQaList.setLayoutManager(gridLayoutManager);


        findViewById(R.id.tv_add_question).setOnClickListener(this);
        findViewById(R.id.tv_go_question).setOnClickListener(this);
        findViewById(R.id.tv_ask_tips).setOnClickListener(this);
        mTvDownloadStatus = (TextView) findViewById(R.id.tv_download_status);
        mTvDownloadStatus.setOnClickListener(this);
        mLlAddQuestion = (LinearLayout) findViewById(R.id.ll_add_question);
        mLlAddQuestion.setOnClickListener(this);
        findViewById(R.id.view_grey).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        mEtQuestion = (EditText) findViewById(R.id.et_question);
        mEtQuestion.addTextChangedListener(mQuestionTextWatcher);
        mEtCityName = (EditText) findViewById(R.id.et_city_name);
        mEtCityName.addTextChangedListener(mCityNameWatcher);
        mTvInputSize = (TextView) findViewById(R.id.tv_comment_count);
        mIvImg = (ImageView) findViewById(R.id.iv_add_img);
        mIvImg.setOnClickListener(this);
        mTvSubmit = (TextView) findViewById(R.id.tv_publish);
        mTvSubmit.setOnClickListener(this);
        mTvSubmit.setClickable(false);
    }

    /**
     * Fetches the set's audio package info, with mCityId passed as the second argument, and copies
     * it into mQAAudioInfo. The button state is refreshed on every outcome, including failure.
     */
    private void loadAudioInfo(String setId, int fromEntry) {
        APIUtil.getApi().getQASetAudio(Integer.parseInt(setId), fromEntry).enqueue(new Callback<BaseObjResponse<QAAudioInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<QAAudioInfo>> call, Response<BaseObjResponse<QAAudioInfo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        if (response.body().getData() != null) {
                            QAAudioInfo info = response.body().getData();
                            if (info != null) {
                                mQAAudioInfo.setAudio(info.getAudio());
                                mQAAudioInfo.setImage(info.getImage());
                                mQAAudioInfo.setVersion(info.getVersion());
                                mQAAudioInfo.setSize((float) info.getSize());
                                mQAAudioInfo.setDuration(info.getDuration());
                                // The set id is taken from the nested set info of the response.
                                mQAAudioInfo.setSetId("" + info.getSet_info().getId());
                            }
                            // The title comes from mData, so this path needs the full response
                            // object that the QA entry supplies.
                            mQAAudioInfo.setName(mData.getInfo().getTitle());
                            mQAAudioInfo.setUserId(BaseApplication.getInstance().getModel().getId());
                        }
                    } else {
                        ToastUtil.show(QuestionAnswerListActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(QuestionAnswerListActivity.this, response.errorBody(), false);
                }
                showDownloadStatus();
            }

            @Override
            public void onFailure(Call<BaseObjResponse<QAAudioInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerListActivity.this, t, false);
                showDownloadStatus();
            }
        });
    }

    /**
     * Works out mDownloadStatus from the local row for this set and the current user, plus the
     * set's lock state, and then shows or hides the button. If the query throws, the exception is
     * logged and the earlier status is kept.
     */
    private void showDownloadStatus() {
        try {
            QAAudioEntity entity = Xutil.getInstance().selector(QAAudioEntity.class).where("set_id", "=", mSetId)
                    .and("user_id", "=", BaseApplication.getInstance().getModel().getId()).findFirst();
            // No saved row, or a locked set, means the set is offered as a fresh download.
            if (entity == null || Utils.isQALocked(true, mData.getInfo().getId(), "")) {
                if (mQAAudioInfo != null) {
                    mDownloadStatus = 0;
                    mTvDownloadStatus.setText("全部下载");
                } else {
                    mDownloadStatus = -2;
                }
            } else {
                // A server version greater than the saved one asks for an update; for example,
                // server 3 against saved 2 gives -1, and equal versions give 1.
                if (mQAAudioInfo != null && mQAAudioInfo.getVersion() > entity.getVersion()) {
                    mDownloadStatus = -1;
                    mTvDownloadStatus.setText("下载更新");
                } else {
                    mDownloadStatus = 1;
                    mTvDownloadStatus.setText("播放全部");
                }
            }
        } catch (DbException e) {
            LogUtil.d("", e);
        }
        // Every visible state clears the background, which removes the yellow circle that progress
        // events set during a download.
        if (mDownloadStatus == -2) {
            mTvDownloadStatus.setVisibility(View.GONE);
        } else if (mDownloadStatus == 1) {
            mTvDownloadStatus.setVisibility(View.VISIBLE);
            mTvDownloadStatus.setBackground(null);
        } else {
            mTvDownloadStatus.setVisibility(View.VISIBLE);
            mTvDownloadStatus.setBackground(null);
        }
    }

    /**
     * Loads the add-question placeholder text; until it arrives, the hint set on opening the panel
     * is null.
     */
    private void loadEditHit() {
        APIUtil.getApi().getAddQuestionHint().enqueue(new Callback<BaseObjResponse<QAEditHintEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<QAEditHintEntity>> call, Response<BaseObjResponse<QAEditHintEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        mEditHitStr = response.body().getData().getPlaceholder();
                    }
                } else {
                    Utils.dealWithErrorInfo(QuestionAnswerListActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<QAEditHintEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerListActivity.this, t, false);
            }
        });
    }

    /**
     * Marks the download as running, so a click on the button cancels it, and then starts the
     * chain: image first, audio second.
     */
    private void downloadAudioAndImg(String mp3Url, String imgUrl) {
        mDownloadStatus = 2;
        downloadImg(imgUrl, mp3Url);
    }

    /**
     * Highest raw percent seen in the current download; it is reset when a download starts.
     */
    private long lastProgress;

    /**
     * Downloads the audio file into the QA directory and reports progress as events. When the
     * image path is already set, it replaces the saved row for this set and user. Success, error
     * and cancel each end by posting a refresh event.
     */
    private void downloadAudio(String mp3Url) {
        lastProgress = 0;
        // The file name is the last path segment of the decoded URL, so two URLs ending in the
        // same name save to the same file.
        String audioFileName = DownloadOfflinePackageUtil.decodeUrl(mp3Url);//   原文件的名字
        String[] splits = audioFileName.split("/");
        audioFileName = splits[splits.length - 1];
        final File file = new File(FileUtils.getQAFileDir(BaseApplication.getInstance()), audioFileName);
        final String audioAbsPath = file.getAbsolutePath();
        RetrofitAPI downloaderAPI = APIUtil.createResponseService(RetrofitAPI.class, new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // A total of -1 means the length is not known, and no percentage can be worked
                // out.
                if (total == -1) {
                    return;
                }
                // Worked example: 320 of 1000 bytes gives 32, which is above lastProgress, and is
                // halved to 16. 16 is even, so it is posted, and the handler shows 32%. A full
                // download gives 100, then 50, which is posted and shown as 100%.
                long newProgress = progress * 100 / total;
                if (newProgress > lastProgress) {
                    lastProgress = newProgress;
                    newProgress = newProgress / 2;
                    LogUtil.d("progress = " + newProgress);
                    // Only even half-values are posted, so the displayed percentage moves in steps
                    // of 4.
                    if (newProgress % 2 == 0) {
                        EventBus.getDefault().post(new QADownloadProgressEvent(false, newProgress));
                    }
                }
            }
        });
        mDownloadCall = downloaderAPI.downloadZip(mp3Url);
        mDownloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The stream is written to the target file before the audio path is
                        // recorded.
                        DownloadOfflinePackageUtil.saveStreamToFile(response.body(), file, 0);
                        LogUtil.d("百问音频下载完成");
                        mQAAudioInfo.setAudio_path(audioAbsPath);
                        // The row is saved only when the image step has already set its path, so a
                        // saved row has both files.
                        if (!TextUtils.isEmpty(mQAAudioInfo.getImage_path())) {
                            try {
                                // Deleting the old row first keeps at most one row per set and
                                // user when a download repeats or updates.
                                Xutil.getInstance().delete(QAAudioEntity.class, WhereBuilder.b("set_id", "=", mSetId)
                                        .and("user_id", "=", BaseApplication.getInstance().getModel().getId()));
                                mQAAudioInfo.setSetId(mSetId);
                                mQAAudioInfo.setName(mData.getInfo().getTitle());
                                mQAAudioInfo.setUserId(BaseApplication.getInstance().getModel().getId());
                                Xutil.getInstance().save(mQAAudioInfo);
                                // Tells the download page to reload its list.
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
                // mRefreshView true makes the handler recompute the button from the database,
                // which also ends the running state.
                EventBus.getDefault().post(new QADownloadProgressEvent(true, -1));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancel from the button lands here and gets its own toast; other failures are
                // reported as download failures.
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
     * Downloads the set's image through Glide's file cache and copies it into the QA directory.
     * Only after that does the audio download begin, so an image failure stops the chain before
     * any audio request is made.
     */
    private void downloadImg(String imgUrl, final String audioUrl) {
        final String imgAbsPath = FileUtils.getQAFileDir(BaseApplication.getInstance())
                + File.separator + FileUtils.getSaveFileName(imgUrl);
        Glide.with(BaseApplication.getInstance()).load(imgUrl).downloadOnly(new SimpleTarget<File>() {

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                // The cached file is copied so that the saved path does not depend on Glide's
                // cache.
                FileUtils.copyFile(resource.getAbsolutePath(), imgAbsPath);
                if (mQAAudioInfo != null) {
                    mQAAudioInfo.setImage_path(imgAbsPath);
                    downloadAudio(audioUrl);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtil.show(BaseApplication.getInstance(), "图片下载失败");
                // Recomputes the status, which takes the button out of the running state after the
                // failed image step.
                showDownloadStatus();
            }
        });
    }

    /**
     * Shows the loading dialog, creating it on first use; it does nothing once the activity is
     * finishing.
     */
    public void showProgress() {
        if (!isFinishing()) {
            if (mDialog == null) {
                mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
            }
            mDialog.showDialog();
        }
    }

    /**
     * Dismisses the loading dialog if it was ever created and the activity is not finishing.
     */
    public void hideProgress() {
        if (!isFinishing()) {
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
        }
    }

    private int mPlayOldPosition = -1;

    private void playAudioAnswer(String url, int position, boolean forcePlay) {
        LogUtil.d("playAudioAnswer() " + forcePlay);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(this, "回答音频为空");
            return;
        }
        if (mPlayOldPosition != -1) {
            mQuestionAnswerAdapter.setPlayId("");
            mQuestionAnswerAdapter.notifyItem(mPlayOldPosition, "notify_change_play_status");
        }

        if (forcePlay) {
            stopPlay(false);
        } else {
            playUrl(url, position);
        }
        mPlayOldPosition = position;
    }

    private void playUrl(String url, final int position) {
        try {
            PlayAudioUtils.stopOtherPlay(QuestionAnswerListActivity.this);
            BaseApplication.getInstance().getMusicService().stopPlay();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.reset();
            } else {
                mMediaPlayer = new MediaPlayer();
            }

            mMediaPlayer.setDataSource(url);
            mQuestionAnswerAdapter.setPlayId(mData.getData().get(position).getId());
            mQuestionAnswerAdapter.notifyItem(position, "notify_change_play_status");
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(mp -> mMediaPlayer.start());
            mMediaPlayer.setOnCompletionListener(mp -> {
                mQuestionAnswerAdapter.setPlayId("");
                mQuestionAnswerAdapter.notifyItem(position, "notify_change_play_status");
            });
        } catch (Exception e) {
            LogUtil.d("", e);
            ToastUtil.show(QuestionAnswerListActivity.this, "文件不存在");
        }
    }

    /**
     * Clears the adapter's playing mark and stops playback. The player is released and dropped
     * only when isExit is true, so an item click keeps the player for reuse, while leaving the
     * screen frees it.
     */
    private void stopPlay(boolean isExit) {
        if (mMediaPlayer != null) {
            mQuestionAnswerAdapter.setPlayId("");
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (isExit) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }


    /**
     * Handles every clickable view. The add and go-question actions need the login flag and send
     * the user to login otherwise.
     */
    @Override
    public void onClick(View v) {
        // Repeated clicks within the fast-click window are dropped before any branch runs.
        if (Utils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_add_question:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Applies the placeholder loaded by loadEditHit each time the panel opens.
                mEtQuestion.setHint(mEditHitStr);
                mLlAddQuestion.setVisibility(View.VISIBLE);
                break;
            case R.id.view_grey:
            case R.id.tv_close:
                hideAddQuestionViews();
                break;
            case R.id.tv_go_question:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(QuestionAnswerListActivity.this, QuestionBaseActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_ask_tips:
                loadQANote();
                break;
            case R.id.iv_back:
                // Releases the player before finishing the activity.
                stopPlay(true);
                finish();
                break;
            // Dispatches on mDownloadStatus: 2 cancels the running call, 1 plays the saved
            // package, -1 downloads the update, and any other state shows the download note first.
            case R.id.tv_download_status:
                if (mDownloadStatus == 2) {
                    if (mDownloadCall != null && mDownloadCall.isExecuted()) {
                        mDownloadCall.cancel();
                        mDownloadCall = null;
                    }
                } else if (mDownloadStatus == 1) {
                    // Plays the saved package through the shared player utility using the current
                    // audio record.
                    PlayAudioUtils.playQAAudio(this, mQAAudioInfo);
                } else if (mDownloadStatus == -1) {
                    if (mQAAudioInfo != null) {
                        downloadAudioAndImg(mQAAudioInfo.getAudio(), mQAAudioInfo.getImage());
                    }
                } else {
                    if (mQAAudioInfo != null) {
                        // The lock state chosen here decides whether the note's confirm action
                        // opens the unlock dialog or starts the download.
                        loadDownloadNote(Utils.isQALocked(true, mData.getInfo().getId(), ""));
                    }
                }
                break;
            case R.id.iv_add_img:
                openImageChoose();
                break;
            case R.id.tv_publish:
                publishQuestion();
                break;
        }
    }

    /**
     * Sends the question, the city name and an optional compressed image to the server for the
     * resolved set id; on success it closes and resets the panel.
     */
    private void publishQuestion() {
        String title = mEtQuestion.getText().toString().trim();
        // The length check uses the trimmed text; for example, "  abcdefghi  " has 9 characters
        // after trimming and is rejected.
        if (title.length() < 10) {
            ToastUtil.showInCenter(this, "请输入至少10字的问题描述");
            return;
        }
        File file = null;
        RequestBody requestBody = null;
        // Without a picked image the request body stays null and the question goes without a
        // picture.
        if (!TextUtils.isEmpty(mImgUr)) {
            file = ImgUtil.compressFile(this, new File(mImgUr));
            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        }
        // Without the list's data, a push names its set in "id" and the other entries take the set
        // of the loaded page.
        int setId = mData != null ? Integer.parseInt(mData.getInfo().getId())
                : ENTRY_PUSH.equals(mFromType) ? Integer.parseInt(getIntent().getStringExtra("id")) : qaDataBean.getSet_id();
        // The untrimmed question text and city name are what get sent, together with the user's
        // token.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).addQuestion(setId, mEtQuestion.getText().toString(),
                mEtCityName.getText().toString(), requestBody).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        ToastUtil.show(QuestionAnswerListActivity.this, response.body().getMsg());
                        // Closing the panel also clears the inputs and the picked image.
                        hideAddQuestionViews();
                    } else {
                        ToastUtil.show(QuestionAnswerListActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(QuestionAnswerListActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerListActivity.this, t);
            }
        });
    }

    /**
     * Fetches the notes about asking questions and shows them in a dialog; a non-zero code shows
     * the server message instead.
     */
    private void loadQANote() {
        APIUtil.getApi().getAddQuestionNote().enqueue(new Callback<BaseArrayDataResponse<AddQuestionNoteEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<AddQuestionNoteEntity>> call, Response<BaseArrayDataResponse<AddQuestionNoteEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        List<AddQuestionNoteEntity> list = response.body().getData();
                        NoteWithActionDialog dialog = new NoteWithActionDialog(QuestionAnswerListActivity.this, list);
                        dialog.show();
                    } else {
                        ToastUtil.showInCenter(QuestionAnswerListActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(QuestionAnswerListActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<AddQuestionNoteEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerListActivity.this, t);
            }
        });
    }

    /**
     * Fetches the download notes and shows them in a tip dialog with the set price and package
     * size. On confirm, the dialog either opens the unlock flow or starts the download, depending
     * on needUnlock.
     */
    private void loadDownloadNote(boolean needUnlock) {
        APIUtil.getApi().getDownloadNote().enqueue(new Callback<BaseArrayDataResponse<AddQuestionNoteEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<AddQuestionNoteEntity>> call, Response<BaseArrayDataResponse<AddQuestionNoteEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        List<AddQuestionNoteEntity> list = response.body().getData();
                        // The dialog type differs between the locked and the unlocked case.
                        int type = needUnlock ? 13347 : 13346;
                        NoteWithActionTipDialog dialog = new NoteWithActionTipDialog(QuestionAnswerListActivity.this, type,
                                mData.getInfo().getPrice(), mQAAudioInfo.getSize(), list, () -> {
                            if (needUnlock) {
                                showUnlockDialog();
                            } else {
                                if (mQAAudioInfo != null) {
                                    downloadAudioAndImg(mQAAudioInfo.getAudio(), mQAAudioInfo.getImage());
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        ToastUtil.showInCenter(QuestionAnswerListActivity.this, response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(QuestionAnswerListActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<AddQuestionNoteEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(QuestionAnswerListActivity.this, t);
            }
        });
    }

    /**
     * Opens the pay-to-unlock dialog for the set, or the login screen when the user is not logged
     * in.
     */
    private void showUnlockDialog() {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The unlock result handler acts only while qaType is 1, so this value has to be set
        // before the pay flow starts.
        BaseApplication.getInstance().qaType = 1;
        BaseApplication.getInstance().setUnlockEntry(12323);
        PriceInfo priceInfo = new PriceInfo();
        priceInfo.price = mData.getInfo().getPrice();
        priceInfo.title = mData.getInfo().getPay_title();

        UnlockPayInfoDialogUtil.showPayToUnlockDialog(this, 9000,
                priceInfo, mData.getInfo().getId() + "", null);
    }

    /**
     * Hides the add-question panel and resets its text fields and image, so the next open starts
     * empty.
     */
    private void hideAddQuestionViews() {
        mLlAddQuestion.setVisibility(View.GONE);
        mImgUr = "";
        mEtQuestion.setText("");
        mEtCityName.setText("");
        mIvImg.setImageResource(0);
    }

    /**
     * Opens the image chooser for at most one image, without the camera; the result comes back
     * through onActivityResult with REQUEST_CODE_CHOOSE.
     */
    private void openImageChoose() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(false)
                .imageEngine(new GlideEngine())
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1)
                .autoHideToolbarOnSingleTap(true)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Keeps the indicator dot in step with the pager page.
     */
    @Override
    public void onPageSelected(int i) {
        mIndicatorImg.setCurrentPage(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * A single tap on a zoomed image closes the viewer and its indicator.
     */
    @Override
    public void onSingleTapConfirmed() {
        mViewPager.setVisibility(View.GONE);
        mIndicatorImg.setVisibility(View.GONE);
    }

    /**
     * Updates the download button from progress events. A refresh event recomputes the state, and
     * a positive progress value is shown doubled as a percentage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QADownloadProgressEvent event) {
        if (!isFinishing()) {
            if (event.mRefreshView) {
                showDownloadStatus();
            }
            if (event.mProgress > 0) {
                mTvDownloadStatus.setText(event.mProgress * 2 + "%");
                // A value of 50 means 100%: it shows the completion toast and posts an update
                // event for other screens.
                if (event.mProgress == 50) {
                    ToastUtil.showInCenter(this, "下载完成\n可在“下载-城市百问”中收听");
                    EventBus.getDefault().post(new QADownloadUpdateEvent(true));
                } else {
                    mTvDownloadStatus.setVisibility(View.VISIBLE);
                    mTvDownloadStatus.setBackgroundResource(R.drawable.bg_light_yellow_circle);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QALikeNumUpdateEvent event) {
    }

    /**
     * Handles unlock results only while the screen is live and qaType is 1; on success it redraws
     * the list so lock marks update, and on failure it may show the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockQAResultEvent event) {
        if (!isFinishing() && BaseApplication.getInstance().qaType == 1) {
            if (event.mIsSuccess) {
                if (event.mShowMsg) {
                    // The success dialog appears only for a whole-set unlock that asks for a
                    // message.
                    if (event.mIsUnlockSet) {
                        UnlockUtils.showSuccessNoticeDialog(this);
                    }
                }
                if (qaListAdapter != null) {
                    qaListAdapter.notifyDataSetChanged();
                }
            } else {
                if (event.mShowMsg) {
                    ToastUtil.show(this, event.mMsg);
                }
            }
        }
    }

    /**
     * Takes the first path the image chooser returns, shows it in the image slot and enables
     * submit only when the question text is non-empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // A null path list disables submit and leaves the earlier image path in place.
            if (Matisse.obtainPathResult(data) == null) {
                setSubmitClickable(false);
                return;
            }
            List<String> urls = Matisse.obtainPathResult(data);
            if (!urls.isEmpty()) {
                mImgUr = urls.get(0);
                if (!TextUtils.isEmpty(mImgUr)) {
                    GlideUtil.glideLoadImgDefRadius(this, mImgUr, mIvImg);
                    if (!TextUtils.isEmpty(mEtQuestion.getText().toString())) {
                        setSubmitClickable(true);
                    } else {
                        setSubmitClickable(false);
                    }
                } else {
                    setSubmitClickable(false);
                }
            } else {
                setSubmitClickable(false);
            }
        }
    }

    /**
     * Switches the submit button between its enabled and its grey background, together with its
     * clickable state.
     */
    private void setSubmitClickable(boolean isCan) {
        if (isCan) {
            mTvSubmit.setBackgroundResource(R.drawable.bg_question_publish);
            mTvSubmit.setClickable(true);
        } else {
            mTvSubmit.setBackgroundResource(R.drawable.bg_gery_question_publish);
            mTvSubmit.setClickable(false);
        }
    }

    /**
     * Keeps the 0-to-60 counter up to date and trims input once it goes over 60 characters. Submit
     * is enabled only while the question and the trimmed city name are both non-empty.
     */
    private TextWatcher mQuestionTextWatcher = new TextWatcher() {
        private CharSequence temp; //监听前的文本
        private int editStart;  //光标开始位置
        private int editEnd;    //光标结束位置

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            mTvInputSize.setText(charSequence.length() + "/60");
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = mEtQuestion.getSelectionStart();
            editEnd = mEtQuestion.getSelectionEnd();
            // Removes the character before the cursor, writes the text back and moves the cursor
            // to the end.
            if (temp.length() > 60) {
                editable.delete(editStart - 1, editEnd);
                mEtQuestion.setText(editable);
                mEtQuestion.setSelection(editable.length());
            }
            if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(mEtCityName.getText().toString().trim())) {
                setSubmitClickable(true);
            } else {
                setSubmitClickable(false);
            }
        }
    };

    /**
     * Re-checks submit when the city name changes, using the same rule as the question watcher.
     */
    private TextWatcher mCityNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(mEtQuestion.getText().toString().trim())) {
                setSubmitClickable(true);
            } else {
                setSubmitClickable(false);
            }
        }
    };

    /**
     * Unregisters from EventBus and restores the dark status bar, undoing the light mode set in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * The back key first closes the image viewer, then the add-question panel, each time consuming
     * the key. Otherwise it releases a playing player and falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewPager.getVisibility() == View.VISIBLE) {
                mViewPager.setVisibility(View.GONE);
                mIndicatorImg.setVisibility(View.GONE);
                return true;
            }
            if (mLlAddQuestion.getVisibility() == View.VISIBLE) {
                mLlAddQuestion.setVisibility(View.GONE);
                return true;
            }
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                stopPlay(true);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the detail page for the clicked row's id and city, and stops playback without
     * releasing the player.
     */
    @Override
    public void onItemClick(int i) {
        if (FastUtils.isFastClick()) {
            QuestionAnswerPageDetailActivity.start(this, qaListAdapter.getAllData().get(i).getId(), mCityId);
            stopPlay(false);
        }
    }

    /**
     * Asks for the next page while the last page reports more results; otherwise it tells the
     * adapter to stop showing the load-more footer.
     */
    @Override
    public void onLoadMore() {
        if (qaDataBean.getHas_next()) {
            // pageNum moves forward only after a successful response, so a failed page is asked
            // for again on the next scroll.
            loadQuestionInfo(String.valueOf(mCityId), false, pageNum + 1);
        } else {
            qaListAdapter.stopMore();
        }
    }
}
