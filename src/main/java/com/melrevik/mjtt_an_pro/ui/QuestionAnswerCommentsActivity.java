/*
 * Comment screen for one Q&A item whose id arrives in the QA_ID extra and defaults to 0. onCreate
 * loads page 1, and each successful page is stored in commentsInfo and appended to an
 * EasyRecyclerView adapter with a load-more footer. onLoadMore asks for the next page while the
 * last page reports has_next. A logged-in user can post a comment of at most 50 characters, and a
 * user who is not logged in is sent to LoginActivity instead. The header shows the current user's
 * name and avatar, which the EventBus subscriber refreshes between register in onCreate and
 * unregister in onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevel.toolslib.util.LinearLayoutManagerWithScrollTop;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.entity.QuestionAnswerCommentsInfo;
import com.melrevik.mjtt_an_pro.events.RefreshUserDataEvent;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.QACommentListAdapter;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.SoftKeyBoardListener;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionAnswerCommentsActivity extends BaseActivity implements View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Intent extra key: openQuestionComments writes it and onCreate reads it.
     */
    public static final String QA_ID = "qa_id";
    private TextView mTvName;
    private EditText mEtComment;
    private TextView mTvSubmit;
    private TextView tvLike;
    /**
     * Stays 0 when the extra is missing, and that 0 is then sent to both API calls.
     */
    private int mQaId = 0;
    private EasyRecyclerView mCommentsList;
    private QAAudioEntity mQAAudioInfo;
    private String mSetId;

    private ImageView userIcon;
    private View view_keybord;

    private QACommentListAdapter qaListAdapter;
    /**
     * Latest successfully loaded page. It is null until the first load succeeds, and onLoadMore
     * reads has_next from it.
     */
    private QuestionAnswerCommentsInfo commentsInfo;
    /**
     * Number of the last page that loaded successfully. It starts at 1 to match the first request.
     */
    private int pageNum = 1;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_question_answer_comments);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registration is needed for onMessageEvent to receive events and is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mQaId = getIntent().getIntExtra(QA_ID, 0);
        // initViews must run first because showData attaches the adapter to mCommentsList and the
        // keyboard listener resizes view_keybord.
        initViews();
        initEditHight();
        loadComments(mQaId,1);
    }


    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        userIcon=(ImageView) findViewById(R.id.user_icon);
        mTvName = (TextView) findViewById(R.id.tv_name);
        tvLike = (TextView) findViewById(R.id.tv_like);
        view_keybord=findViewById(R.id.view_keybord);


        mCommentsList = (EasyRecyclerView) findViewById(R.id.comments_list);
        mCommentsList.setLayoutManager(new LinearLayoutManagerWithScrollTop(this));

        mEtComment = (EditText) findViewById(R.id.comment_text);
        mTvSubmit = (TextView) findViewById(R.id.tv_publish);
        mTvSubmit.setOnClickListener(this);

        // The header starts from the current user model, and onMessageEvent later replaces it when
        // user data changes.
        mTvName.setText(BaseApplication.getInstance().getModel().getNickname());
        GlideUtil.glideLoadCircleImg(this,BaseApplication.getInstance().getModel().getAvatar(),userIcon);
    }

    // Resizes the spacer view to the soft keyboard height so the input stays visible
    private void initEditHight() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The cast requires the spacer's parent to be a LinearLayout, or it throws
                // ClassCastException.
                LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)view_keybord.getLayoutParams();
                params.height=height;
                view_keybord.setLayoutParams(params);
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)view_keybord.getLayoutParams();
                params.height=0;
                view_keybord.setLayoutParams(params);
            }
        });
    }


    private void showData() {
       // The adapter is created lazily on the first successful page. setMore adds the view_more
       // footer and registers this activity for onLoadMore, and later pages only append.
       if(qaListAdapter==null) {
           qaListAdapter = new QACommentListAdapter(this);
           qaListAdapter.setMore(R.layout.view_more, this);
           mCommentsList.setAdapter(qaListAdapter);
       }

       commentsInfo.getResults();

       qaListAdapter.addAll(commentsInfo.getResults());
    }

    @Override
    public void onClick(View v) {
        // Clicks for which Utils.isFastClick returns true are dropped, for both back and publish.
        if (Utils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_publish) {
            // A false or missing "key_is_login" flag opens LoginActivity and skips posting.
            if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            pushComment();
        }
    }

    private void pushComment() {
        String content = mEtComment.getText().toString().trim();
        // The check is applied after trimming. Up to 50 characters pass, as the message states.
        // An empty comment is not sent.
        if (content.isEmpty()) {
            return;
        }
        if (content.length() > 50) {
            ToastUtil.showInCenter(QuestionAnswerCommentsActivity.this, "请输入最多50字的评论");
            return;
        }
        // Posting uses the token-carrying API and sends the user id, the Q&A id and the trimmed
        // text.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).addComment(BaseApplication.getInstance().getModel().getId(),mQaId,content).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Code 0 means success. Both branches show the server message, but only
                    // success clears the input. The list is not reloaded here.
                    if (response.body().getCode() == 0) {
                        ToastUtil.show(QuestionAnswerCommentsActivity.this, response.body().getMsg());
                        mEtComment.setText("");
                    } else {
                        ToastUtil.show(QuestionAnswerCommentsActivity.this, response.body().getMsg());
                    }
                }else{
                    // A non-2xx status or an empty body goes to Utils.dealWithErrorInfo with the
                    // error body.
                    Utils.dealWithErrorInfo(QuestionAnswerCommentsActivity.this,response.errorBody());
                }
            }
            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                // Network and conversion failures that produce no response arrive here.
                Utils.dealwithFailThrowable(QuestionAnswerCommentsActivity.this, t);
            }
        });
    }

    private void loadComments(int qacid, int page) {
        // Unlike addComment, this uses getApi() without a token and sends the page, the user id
        // and the Q&A id.
        APIUtil.getApi().getQuestioComments(page, BaseApplication.getInstance().getModel().getId(), qacid)
                .enqueue(new Callback<BaseObjResponse<QuestionAnswerCommentsInfo>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<QuestionAnswerCommentsInfo>> call, Response<BaseObjResponse<QuestionAnswerCommentsInfo>> response) {
                        if (response.isSuccessful()&&response.body()!=null) {
                            if (response.body().getCode() == 0) {
                                BaseObjResponse<QuestionAnswerCommentsInfo> info = response.body();
                                info.getData();
                                commentsInfo =
                                        info.getData();
                                // pageNum is updated only here, after a code-0 response and before
                                // showData appends the rows.
                                pageNum = page;
                                showData();
                            } else {
                                ToastUtil.showInCenter(QuestionAnswerCommentsActivity.this, response.body().getMsg());
                            }
                        }else{
                            Utils.dealWithErrorInfo(QuestionAnswerCommentsActivity.this,response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseObjResponse<QuestionAnswerCommentsInfo>> call, Throwable t) {
                        Utils.dealwithFailThrowable(QuestionAnswerCommentsActivity.this, t);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserDataEvent event){
        // Events are ignored while the activity is finishing or when they carry no user model.
        if(isFinishing() || event.userModel == null)return;
        mTvName.setText(event.userModel.getNickname());
        GlideUtil.glideLoadCircleImg(this,event.userModel.getAvatar(),userIcon);
    }

    /**
     * Static entry point that puts the id into QA_ID. The Intent has no FLAG_ACTIVITY_NEW_TASK, so
     * callers pass an Activity context.
     */
    public static void openQuestionComments(Context context, int aid) {
        Intent intent = new Intent(context, QuestionAnswerCommentsActivity.class);
        intent.putExtra(QA_ID, aid);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // commentsInfo is non-null here because the load-more footer is attached only in showData,
        // after a page was stored.
        if (commentsInfo.isHas_next()){
            // pageNum moves forward only after a successful response, so a failed page is
            // retried, not skipped.
            loadComments(mQaId,pageNum + 1);
        }else {
            // stopMore ends the footer's loading state when there is no next page.
            qaListAdapter.stopMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Switches the status bar back to dark mode after the light mode set in onCreate.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }
}
