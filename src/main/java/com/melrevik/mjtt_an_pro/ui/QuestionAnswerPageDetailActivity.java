/*
 * Shows one multiple-choice question loaded by id, lets the user pick one of up to four options,
 * and controls access to the written explanation. onCreate reads the ids from the intent and calls
 * loadQuestionInfo. On success, that method clears the previous answer state, fills the views,
 * requests the unlock/payment info and saves the question to history. Tapping an option goes
 * through getPageQaAnswer, which checks login and points before calling the server, and then
 * through checkAnw, which colours the options and opens the result dialog. Unlock results arrive
 * over EventBus and reload the current question; mData, okDaan, myDaan, mNextId, mPreId and
 * pageQaPayInfo are shared across these callbacks.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.caltevel.toolslib.util.QMUIStatusBarHelper;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PageQaDetailInfo;
import com.melrevik.mjtt_an_pro.entity.PageQaPayInfo;
import com.melrevik.mjtt_an_pro.entity.QaRultInfo;
import com.melrevik.mjtt_an_pro.events.UnlockQAResultEvent;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.PointZeroDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.QaCheckDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.QaNoticeUnlockSuccessDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.TipCenterAfterDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPageQaDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so it only receives unlock
 * events while it exists.
 */
public class QuestionAnswerPageDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Question ids: 0 means none, and mPreId/mNextId above 0 make the previous/next buttons
     * visible.
     */
    private int mQaId = 0;
    private int mQaSetId = 0;
    private int mPreId = 0;
    private int mNextId = 0;
    /**
     * City id taken from the intent and passed, unchanged, to the payment-info request and the
     * scenic list bundle.
     */
    private int mCityId;
    public static final String ENTRY_QA_ID = "ENTRY_QA_ID";
    public static final String ENTRY_CITY_ID = "ENTRY_CITY_ID";

    private NetLoadDialog mDialog;
    private QaCheckDialog qaCheckDialog;
    /**
     * Last successful detail response; it stays null until the first load succeeds, and the click
     * handlers that read it assume that load has happened.
     */
    private PageQaDetailInfo mData;

    /**
     * Starts the screen with the question and city ids as extras; a missing or 0 question id makes
     * loadQuestionInfo show a toast and load nothing.
     */
    public static void start(Context context, int qaid, int cityid) {
        Intent intent =new Intent(context, QuestionAnswerPageDetailActivity.class);
        intent.putExtra(ENTRY_QA_ID, qaid);
        intent.putExtra(ENTRY_CITY_ID, cityid);
        context.startActivity(intent);
    }



    private TextView tv_title,jiexie_txt;
    private LinearLayout sc_layout;
    private TextView tv_num;
    private TextView qa_city;
    private ImageView sc_image;
    private TextView tv_qa_name;
    private ImageView qa_img;
    private TextView daan_my;
    private TextView daan_ok;
    private LinearLayout layout_jiexi,local_layout;
    private ImageView qa_jeixi;
    private LinearLayout qa_next, qa_pre;
    private ScrollView scroll_layout;
    private TextView sc_name;
    private TextView sc_num;
    private TextView tv_chuti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_page_question_answer);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registered before the first load so an unlock event raised while the request is in
        // flight is not missed.
        EventBus.getDefault().register(this);
        mQaId = getIntent().getIntExtra(ENTRY_QA_ID, 0);
        mCityId = getIntent().getIntExtra(ENTRY_CITY_ID, 0);
        // Views must be bound before loadQuestionInfo, because its callbacks write to them.
        initViews();
        loadQuestionInfo(mQaId);
    }

    /**
     * Fetches one question by id and, only when the HTTP call succeeds with a body and code 0,
     * swaps the whole page to it; on any other outcome the page keeps the previous question.
     */
    private void loadQuestionInfo(int chati_id) {
        // Ids of 0 or below are rejected locally, e.g. a start() call with no question id.
        if (chati_id < 1) {
            ToastUtil.show(this,"id不能为0");
            return;
        }

        Call<PageQaDetailInfo> call = APIUtil.getApi().getQaPageDetail(chati_id);
        call.enqueue(new Callback<PageQaDetailInfo>() {
            @Override
            public void onResponse(final Call<PageQaDetailInfo> call, Response<PageQaDetailInfo> response) {
                // Non-2xx responses are dropped silently, with no toast.
                if (! response.isSuccessful()){
                    return;
                }

                if (response.body() != null) {
                    PageQaDetailInfo info = response.body();
                    // A non-zero server code shows the server message and leaves mData untouched.
                    if (info.getCode() != 0) {
                        ToastUtil.show(QuestionAnswerPageDetailActivity.this, info.getMsg());
                        return;
                    }
                    mData = info;
                    // reset zeroes okDaan and myDaan, so it has to run before okDaan is read from
                    // the new data; the reverse order would lose the correct key.
                    reset();
                    // mQaId only changes after a successful load, so a failed next/previous load
                    // leaves the current id in place.
                    mQaId = chati_id;
                    mQaSetId = mData.getData().getSet();
                    okDaan = mData.getData().getKey();
                    mNextId = mData.getData().getNext_id();
                    qa_next.setVisibility(mNextId > 0 ? View.VISIBLE : View.GONE);
                    mPreId = mData.getData().getPre_id();
                    qa_pre.setVisibility(mPreId > 0 ? View.VISIBLE : View.GONE);
                    updateView(mData.getData());
                    // Unlock/payment info is requested only after the question itself has loaded,
                    // so pageQaPayInfo always belongs to a question that was shown.
                    getQuestionPayInfo(chati_id,String.valueOf(mCityId));
                    SharePreUtil.getInstance().putHisQaEntity(mData.getData());
                }else {
                    ToastUtil.show(QuestionAnswerPageDetailActivity.this, response.message());
                }
            }

            @Override
            public void onFailure(Call<PageQaDetailInfo> call, Throwable t) {
                ToastUtil.show(QuestionAnswerPageDetailActivity.this, t.getMessage());
                // A network failure closes the screen, including failures when loading the next or
                // previous question.
                finish();
            }
        });
    }
    /**
     * Filled by getQuestionPayInfo and read by getQaDetil to decide whether the unlock dialog can
     * be offered.
     */
    private PageQaPayInfo pageQaPayInfo;
    /**
     * submit_key is the option number, 1 to 4 for A to D, as sent by onClick.
     */
    private void getPageQaAnswer(final int submit_key) {
        // Without the stored login flag the user is sent to login and nothing is submitted.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            startActivity(new Intent(QuestionAnswerPageDetailActivity.this, LoginActivity.class));
            return;
        }
        // A cached point balance of 0 or less blocks submission; the dialog's OK button opens the
        // points screen instead.
        if (BaseApplication.getInstance().getQaPoint() <= 0 ) {
            new PointZeroDialog(this) {
                @Override
                public void onClickOK() {
                    QuestionAnswerPageDetailActivity.this.startActivity(new Intent(QuestionAnswerPageDetailActivity.this, MyIntegralActivity.class));
                }
            }.show();
            return;
        }

        // The request is authorised with the stored token and sends the user id, the current
        // question id and the chosen option.
        Call<ResponseBody> model = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getPageQaAnswer(BaseApplication.getInstance().getModel().getId(), mQaId, submit_key);
        model.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null){
                    String responseString = null;
                    try {
                        // The body is read as a string so it can be parsed twice: first as a
                        // generic response to check the code, then as QaRultInfo for the point
                        // fields.
                        responseString = response.body().string();
                        // A body containing the literal text null is treated as empty and ignored.
                        if (responseString != null && !"null".equals(responseString)) {
                            BaseObjResponse basis = new Gson().fromJson(responseString, BaseObjResponse.class);
                            if (basis.getCode() == 0) {
                                QaRultInfo data = new Gson().fromJson(responseString, QaRultInfo.class);
                                if (data.getCode() == 0) {
                                    // The awarded points and new balance are passed to checkAnw
                                    // for the result dialog.
                                    Integer maxPoint = data.getData().getPoint();
                                    Integer userPoint = data.getData().getBalance();
                                    checkAnw(submit_key, maxPoint, userPoint);
                                }else {
                                    ToastUtil.show(QuestionAnswerPageDetailActivity.this, data.getMsg());
                                }
                            }else {
                                // no point info available: still reveal the answer
                                checkAnw(submit_key, -1,-1);
                            }
                        }
                    } catch (IOException e) {
                        // A failure while reading the body is only printed; the options keep their
                        // current look.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.show(QuestionAnswerPageDetailActivity.this,t.getMessage());
            }
        });

    }
    /**
     * Loads the unlock/payment info for the question and city and stores it in pageQaPayInfo.
     */
    private void getQuestionPayInfo(int chati_id,String city_id) {

        Call<PageQaPayInfo> call = APIUtil.getApi().getQaPagePayData(chati_id,city_id);
        call.enqueue(new Callback<PageQaPayInfo>() {
            @Override
            public void onResponse(final Call<PageQaPayInfo> call, Response<PageQaPayInfo> response) {
                if (! response.isSuccessful()){
                    return;
                }

                if (response.body() != null) {
                    // Stored even when its code is non-zero; getQaDetil checks the code before
                    // using it.
                    pageQaPayInfo = response.body();
                    if (pageQaPayInfo != null ) {
                        // The explanation panel stays hidden until getQaDetil confirms an unlock.
                        layout_jiexi.setVisibility(View.GONE);
                    }else {
                        layout_jiexi.setVisibility(View.VISIBLE);
                        scroll_layout.post(new Runnable() {
                            public void run() {
                                scroll_layout.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                }else {
                    ToastUtil.show(QuestionAnswerPageDetailActivity.this, response.message());
                }
            }

            @Override
            public void onFailure(Call<PageQaPayInfo> call, Throwable t) {
                ToastUtil.show(QuestionAnswerPageDetailActivity.this, t.getMessage());
            }
        });
    }

    /**
     * Fills the page from one question's data; it is called only from loadQuestionInfo, after
     * reset.
     */
    private void updateView(PageQaDetailInfo.DataBean data) {
        // With a scene, the underlined "city • scene" line is shown; without one the row becomes
        // INVISIBLE, which keeps its space in the layout.
        if (data.getScene()!=null){
            local_layout.setVisibility(View.VISIBLE);
            SpannableString content = new SpannableString(data.getScene().getCity_name()+" • "+data.getScene().getName());
            content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            qa_city.setText(content);
        }else {
            local_layout.setVisibility(View.INVISIBLE);
        }

        tv_qa_name.setText(data.getQuestion());
        tv_title.setText(data.getTitle());
        // The sort value is shown with a hash prefix, e.g. sort 5 gives "#5".
        tv_num.setText("#"+data.getSort());

        GlideUtil.glideLoadImgDefRadius(this, data.getImage(), qa_img);
        // Each option is hidden when its text is empty, so a two-option question shows only A and
        // B.
        if (TextUtils.isEmpty(data.getOptionA())){
            pa_a.setVisibility(View.GONE);
        }else {
            pa_a.setVisibility(View.VISIBLE);
            pa_a.setText(""+data.getOptionA());
        }

        if (TextUtils.isEmpty(data.getOptionB())){
            pa_b.setVisibility(View.GONE);
        }else {
            pa_b.setVisibility(View.VISIBLE);
            pa_b.setText(""+data.getOptionB());
        }
        if (TextUtils.isEmpty(data.getOptionC())){
            pa_c.setVisibility(View.GONE);
        }else {
            pa_c.setVisibility(View.VISIBLE);
            pa_c.setText(""+data.getOptionC());
        }
        if (TextUtils.isEmpty(data.getOptionD())){
            pa_d.setVisibility(View.GONE);
        }else {
            pa_d.setVisibility(View.VISIBLE);
            pa_d.setText(""+data.getOptionD());
        }



        // After reset myDaan is 0, so on a fresh load the "my option" label is blank.
        if (myDaan == 0) {
            daan_my.setText("");
        }else {
            daan_my.setText("我的选项："+getTK(myDaan));
        }
        // If the key is outside 1–4, getTK returns an empty string and the label shows only its
        // prefix.
        daan_ok.setText("正确选项："+getTK(okDaan));
        jiexie_txt.setText(data.getExplain());

    }


    private TextView pa_a;
    private TextView pa_b;
    private TextView pa_c;
    private TextView pa_d;
    /**
     * Binds every view and routes all clicks through onClick.
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        qa_jeixi = (ImageView) findViewById(R.id.qa_jeixi);
        tv_title = (TextView) findViewById(R.id.tv_title);
        jiexie_txt = (TextView) findViewById(R.id.jiexie_txt);

        tv_chuti = (TextView) findViewById(R.id.tv_chuti);
        sc_layout = (LinearLayout) findViewById(R.id.sc_layout);

        local_layout = (LinearLayout) findViewById(R.id.local_layout);

        sc_name = (TextView) findViewById(R.id.sc_name);
        sc_num = (TextView) findViewById(R.id.sc_num);

        qa_jeixi.setOnClickListener(this);
        tv_chuti.setOnClickListener(this);
        local_layout.setOnClickListener(this);
        // Plays the explanation button's drawable as an animated GIF.
        Glide.with(this).load(R.drawable.qa_jiexi).asGif().into(qa_jeixi);
        sc_layout.setOnClickListener(this);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_qa_name = (TextView) findViewById(R.id.tv_qa_name);
        qa_img = (ImageView) findViewById(R.id.qa_img);
        qa_city = (TextView) findViewById(R.id.qa_city);
        sc_image = (ImageView) findViewById(R.id.sc_image);
        daan_my = (TextView) findViewById(R.id.daan_my);
        daan_ok = (TextView) findViewById(R.id.daan_ok);
        layout_jiexi = (LinearLayout) findViewById(R.id.layout_jiexi);
        qa_next = (LinearLayout) findViewById(R.id.qa_next);
        qa_pre = (LinearLayout) findViewById(R.id.qa_pre);
        scroll_layout = (ScrollView) findViewById(R.id.scroll_layout);
        qa_next.setOnClickListener(this);
        qa_pre.setOnClickListener(this);
        pa_a = (TextView) findViewById(R.id.pa_a);
        pa_b = (TextView) findViewById(R.id.pa_b);
        pa_c = (TextView) findViewById(R.id.pa_c);
        pa_d = (TextView) findViewById(R.id.pa_d);
        pa_a.setOnClickListener(this);
        pa_b.setOnClickListener(this);
        pa_c.setOnClickListener(this);
        pa_d.setOnClickListener(this);

    }

    /**
     * Creates the loading dialog lazily on first use and does nothing while the activity is
     * finishing.
     */
    public void showProgress() {
        if (isFinishing()) {
            return;
        }

        if (mDialog == null) {
            mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        }
        mDialog.showDialog();
    }

    /**
     * Dismisses the loading dialog if it was ever created, unless the activity is finishing.
     */
    public void hideProgress() {
        if (isFinishing()) {
            return;
        }

        if (mDialog != null) {
            mDialog.dismissDialog();
        }
    }


    /**
     * Option the user submitted for the current question: 0 means none, 1–4 mean A–D.
     */
    private int myDaan = 0;
    /**
     * Correct option from the question data, on the same 1–4 scale as myDaan.
     */
    private int okDaan = 0;

    /**
     * Applies a server-confirmed answer, marks the options, stores the new balance and opens the
     * result dialog; maxPoint and userPoint are -1 when the server gave no point info.
     */
    private void checkAnw(final int submit_key, int maxPoint, int userPoint) {
        // Only one answer per question is applied; later ones are ignored until reset clears
        // myDaan on the next load.
        if (myDaan > 0) {
            return;
        }
        // The correct option is marked first, so it stays highlighted whatever the user chose.
        switch (okDaan) {
            case 1:
                pa_a.setBackgroundResource(R.drawable.bg_check_qa_item_dui);
                break;
            case 2:
                pa_b.setBackgroundResource(R.drawable.bg_check_qa_item_dui);
                break;
            case 3:
                pa_c.setBackgroundResource(R.drawable.bg_check_qa_item_dui);
                break;
            case 4:
                pa_d.setBackgroundResource(R.drawable.bg_check_qa_item_dui);
                break;

        }
        // A wrong pick is marked as well, e.g. key 3 and submit 1 turns C to the correct style and
        // A to the wrong style.
        if (okDaan != submit_key) {
            switch (submit_key) {
                case 1:
                    pa_a.setBackgroundResource(R.drawable.bg_check_qa_item_cuo);
                    break;
                case 2:
                    pa_b.setBackgroundResource(R.drawable.bg_check_qa_item_cuo);
                    break;
                case 3:
                    pa_c.setBackgroundResource(R.drawable.bg_check_qa_item_cuo);
                    break;
                case 4:
                    pa_d.setBackgroundResource(R.drawable.bg_check_qa_item_cuo);
                    break;

            }
        }
        myDaan = submit_key;

        if (myDaan == 0) {
            daan_my.setText("");
        }else {
            daan_my.setText("我的选项："+getTK(myDaan));
        }
        // Only positive balances update the cached points, so the -1 fallback leaves the stored
        // value unchanged.
        if (userPoint > 0) {
            BaseApplication.getInstance().setQaPoint(userPoint);
        }

        // The dialog receives whether the pick was right, the next id and both point values; its
        // buttons either load the next question or open the explanation.
        qaCheckDialog = new QaCheckDialog(this, okDaan == submit_key, mNextId, maxPoint, userPoint, new QaCheckDialog.OnDialogClickListener() {
            @Override
            public void onNextClick() {
                // Without a next question, a tip dialog about the city's last question is shown
                // instead of loading.
                if (mNextId > 0) {
                    loadQuestionInfo(mNextId);
                }else {
                    new TipCenterAfterDialog(QuestionAnswerPageDetailActivity.this, "这已经是本城市好奇问答-问答的最后一题了，咱们换一个城市玩吧") {
                        @Override
                        public void onClickOK() {

                        }
                    }.show();
                }
                // The result dialog is closed after either branch.
                qaCheckDialog.dismiss();
            }

            @Override
            public void onDetailClick() {
                // Goes through the same unlock check as the explanation button.
                getQaDetil();



                qaCheckDialog.dismiss();
            }
        });
        qaCheckDialog.show();
    }




    @Override
    public void onClick(View v) {

        // Rapid repeated taps are dropped before any action.
        if (Utils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.qa_jeixi:
                // With no explanation text, a tip is shown and the unlock flow is skipped.
                if (TextUtils.isEmpty(mData.getData().getExplain())) {
                    new TipCenterAfterDialog(this, "答案就是这个，无需解析：）") {
                        @Override
                        public void onClickOK() {

                        }
                    }.show();
                    return;
                }
                getQaDetil();

                break;
            case R.id.pa_a:
                getPageQaAnswer(1);
                break;
            case R.id.pa_b:
                getPageQaAnswer(2);
                break;
            case R.id.pa_c:
                getPageQaAnswer(3);
                break;
            case R.id.pa_d:
                getPageQaAnswer(4);
                break;
            case R.id.sc_layout:
                // The city name is null when the question has no scene; the city id from the
                // intent is sent in either case.
                String city_name = mData.getData().getScene() != null ? mData.getData().getScene().getCity_name() : null;
                Bundle buds =new Bundle();

                buds.putInt("city_id", mCityId);
                buds.putString("city_name", city_name);
                SomeFragmentActivity.start(QuestionAnswerPageDetailActivity.this, SomeFragmentActivity.FRAGMENT_TYPE_ScenicSpotFragment, buds);
                break;
            case R.id.qa_next:
                loadQuestionInfo(mNextId);
                break;
            case R.id.qa_pre:
                loadQuestionInfo(mPreId);
                break;
            case R.id.local_layout:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                // The scene id is sent as a string under the type value 7.
                bundle.putString("scene_id", mData.getData().getScene().getId()+"");
                Intent intent = new Intent(this, ChildScenicActivity.class);
                // The scenic screen is started with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            // Login is required before the question-setting screen is opened.
            case R.id.tv_chuti:
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(QuestionAnswerPageDetailActivity.this, LoginActivity.class));
                    return;
                }
                // Without a scene, the question-setting screen is opened with zero ids and null
                // names.
                PageQaDetailInfo.DataBean.SceneBean scene = mData.getData().getScene();
                if (scene == null) {
                    QuestionChutiDetailActivity.start(this, 0, null, 0, null);
                    break;
                }
                QuestionChutiDetailActivity.start(this, scene.getId(), scene.getName(), 0, scene.getCity_name());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the explanation if this question or its set is already unlocked locally; otherwise it
     * offers the paid unlock, or login when the user is not signed in.
     */
    private void getQaDetil() {
        // Unlock state is looked up by the question id and the set id, both passed as strings.
        if (Utils.isQaUnLocket(""+mQaId) || Utils.isQaSetUnLocket(""+mQaSetId)) {
            layout_jiexi.setVisibility(View.VISIBLE);
            // The scroll is posted so it runs after the newly visible panel has been laid out.
            scroll_layout.post(new Runnable() {
                public void run() {
                    scroll_layout.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            return;
        }
        // With no pay info yet, or with a non-zero code, the tap does nothing.
        if (pageQaPayInfo != null && pageQaPayInfo.getCode() == 0) {
            if (SharePreUtil.getInstance().getBoolean("key_is_login")) {

                new UnlockPageQaDialog(QuestionAnswerPageDetailActivity.this, pageQaPayInfo, false, mQaId, mQaSetId).show();
            }else {
                startActivity(new Intent(QuestionAnswerPageDetailActivity.this, LoginActivity.class));
            }
        }
    }

    /**
     * Shows the unlock-success notice with the given title.
     */
    public static void showQaSuccessDialog(Context context, String unLockTitle) {
        new QaNoticeUnlockSuccessDialog(context, unLockTitle).show();
    }


    /**
     * Delivered on the main thread, so the dialogs and the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockQAResultEvent event) {
        int unLockType = BaseApplication.getInstance().mUnlockType;
        if (isFinishing()) {
            return;
        }
        // Success with mShowMsg set shows a notice only when the recorded unlock type and id match
        // this question (9001 with qaAcid) or this set (9000 with qaSetAcid).
        if (event.mIsSuccess) {
            if (event.mShowMsg) {

                if (unLockType == 9001 && BaseApplication.getInstance().qaAcid == mQaId) {
                    showQaSuccessDialog(this, "解锁单条问题解析成功");
                }
                if (unLockType == 9000 && BaseApplication.getInstance().qaSetAcid == mQaSetId) {
                    showQaSuccessDialog(this, "解锁该城市全部问题解析成功");
                }
                // Reloads the question, which also resets any answer already shown.
                loadQuestionInfo(mQaId);

            }
        } else {
            // On failure, the event message is shown as a toast only when mShowMsg is set.
            if (event.mShowMsg)
            ToastUtil.show(QuestionAnswerPageDetailActivity.this, event.mMsg);
        }
    }

    /**
     * Clears both answers, hides the explanation and restores the default option backgrounds,
     * which alternate between two styles from A to D.
     */
    private void reset() {
        okDaan = 0;
        myDaan = 0;
        layout_jiexi.setVisibility(View.GONE);
        pa_a.setBackgroundResource(R.drawable.bg_main_page_qa2);
        pa_b.setBackgroundResource(R.drawable.bg_main_page_qa4);
        pa_c.setBackgroundResource(R.drawable.bg_main_page_qa2);
        pa_d.setBackgroundResource(R.drawable.bg_main_page_qa4);
    }

    private static final int REQUEST_CODE_CHOOSE = 35;
    /**
     * Opens a picker for one image, without camera capture, and returns its result under
     * REQUEST_CODE_CHOOSE.
     */
    private void openImageChoose() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(false)
                .imageEngine(new GlideEngine())//图片加载引擎
                .countable(true)
                .maxSelectable(1)
                .autoHideToolbarOnSingleTap(true)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_CHOOSE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Maps option numbers 1–4 to the letters A–D; any other value, including 0, gives an empty
     * string.
     */
    private String getTK(int option) {
        String daan = "";
        switch (option) {
            case 1:
                daan = "A";
                break;
            case 2:
                daan = "B";
                break;
            case 3:
                daan = "C";
                break;
            case 4:
                daan = "D";
                break;

        }
        return daan;
    }

}
