/*
 * A bottom-anchored question-and-answer dialog for one point. A typed question is sent as JSON to
 * the gptAnswer API, and each reply is appended as a PlayAiWendaView row. The play button reads
 * the newest row's answer aloud through TTSManager on a background thread. It pauses the app's
 * music service first and resumes it when speech completes, is stopped, or the dialog is
 * dismissed. aiPlay and musicPlay are shared between the click handler, the TTS completion
 * listener and dismiss to keep the button icon and the music state in step.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.TTSManager;
import com.melrevik.mjtt_an_pro.entity.AiGptAnswerEntity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.request.GptAnswerRequest;
import com.melrevik.mjtt_an_pro.util.FastUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.wight.PlayAiWendaView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowPlayAiDialog extends Dialog {

    private ImageView play_ai;
    private EditText et_text_name;
    private LinearLayout search_result;
    private Context mContext;
    private TextView child_search;
    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * aiPlay flips on every accepted tap of the play button and returns to false when speech
     * completes.
     */
    private boolean aiPlay = false;
    private String firstWen;
    private String firstDa;
    private int pointId;
    /**
     * musicPlay is true only while this dialog has paused playing music, so music is resumed only
     * if the dialog paused it.
     */
    private boolean musicPlay = false;
    /**
     * ttsManager is created lazily on the first spoken answer and then reused until dismiss
     * releases it.
     */
    private TTSManager ttsManager;

    /**
     * first is a question to show on open, and firstDa is its answer if it is already known. The
     * other constructors leave pointId at 0 and both strings null, so no initial question is
     * asked.
     */
    public ShowPlayAiDialog(Context context, int pointId, String first, String firstDa) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.firstWen = first;
        this.firstDa = firstDa;
        this.pointId = pointId;
    }

    public ShowPlayAiDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public ShowPlayAiDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_play_ai);
        initViews();
        // The window is set up after setContentView so the dialog sits at the bottom at full
        // screen width with no offset.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获取对话框当前的参数值
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置位置
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
    }


    private void initViews() {

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        et_text_name = findViewById(R.id.et_text_name);
        child_search = findViewById(R.id.child_search);
        search_result = findViewById(R.id.search_result);

        play_ai = findViewById(R.id.play_ai);
        play_ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap toggles only when FastUtils.isFastClick returns true; other taps are
                // ignored entirely.
                if (FastUtils.isFastClick()) {
                    aiPlay = !aiPlay;
                    try {
                        if (aiPlay) {
                            play_ai.setImageResource(R.drawable.icon_ai_play2);

                            // Only the last row, which addWenDa always appends, is spoken. With no
                            // rows, nothing is spoken.
                            if (search_result.getChildCount() <= 0) {
                                aiPlay = false;
                                play_ai.setImageResource(R.drawable.icon_ai_play);
                                return;
                            }
                            PlayAiWendaView pv = (PlayAiWendaView) search_result.getChildAt((search_result.getChildCount() - 1));
                            if (!TextUtils.isEmpty(pv.getDa())) {
                                NewMusicService mService = BaseApplication.getInstance().getMusicService();
                                // Music is paused only if the player is currently set to play, and
                                // musicPlay records that so it can be resumed later.
                                if (mService != null && mService.mPlayer != null && mService.mPlayer.getPlayWhenReady()) {
                                    musicPlay = true;
                                    mService.playPause();
                                }
                                // speak runs on a new thread. On its first use, the listener is
                                // attached there; it resets the icon and aiPlay, and resumes music
                                // only if this dialog paused it.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ttsManager == null) {
                                            ttsManager = new TTSManager();
                                            ttsManager.setListener(new TTSManager.OnPlayChangeListener() {
                                                @Override
                                                public void onPlaybackComplete() {
                                                    aiPlay = false;
                                                    play_ai.setImageResource(R.drawable.icon_ai_play);

                                                    NewMusicService mService = BaseApplication.getInstance().getMusicService();
                                                    if (mService != null && musicPlay) {
                                                        musicPlay = false;
                                                        mService.playPause();
                                                    }
                                                }
                                            });
                                        }
                                        ttsManager.speak(pv.getDa());
                                    }
                                }).start();
                            } else {
                                aiPlay = false;
                                play_ai.setImageResource(R.drawable.icon_ai_play);
                            }
                        } else {
                            play_ai.setImageResource(R.drawable.icon_ai_play);
                            // Stopping speech by tapping again does not trigger the completion
                            // listener, so music is resumed here instead. musicPlay is reset on
                            // this path.
                            ttsManager.stopAndReleaseAudioTrack();

                            NewMusicService mService = BaseApplication.getInstance().getMusicService();
                            // Music is resumed only if this dialog paused it and the player is not
                            // already playing again, so a player that was restarted elsewhere is
                            // not toggled back to paused.
                            if (mService != null && mService.mPlayer != null && musicPlay && !mService.mPlayer.getPlayWhenReady()) {
                                mService.playPause();
                            }
                            musicPlay = false;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
        // Rows are cleared before any initial question is added, so a recreated view starts empty.
        search_result.removeAllViews();

        child_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input shows a toast and sends nothing.
                if (TextUtils.isEmpty(et_text_name.getText().toString())) {
                    ToastUtil.show(mContext, "问题不能为空");
                } else {
                    grpAnwer(pointId, et_text_name.getText().toString());
                }
            }
        });
        // An initial question with no answer is sent to the server. If it already has an answer,
        // the pair is shown directly without a request.
        if (!TextUtils.isEmpty(firstWen))
            if (TextUtils.isEmpty(firstDa)) {
                grpAnwer(pointId, firstWen);
            } else {
                addWenDa(firstWen, firstDa);
            }
    }

    /**
     * Sends the question asynchronously with the stored login token. A row is added when the HTTP
     * call succeeds and the body's code is 0; in that case the input is also cleared. If reading
     * or parsing the body throws, the question is added with an empty answer. A non-zero code, an
     * HTTP error or a network failure adds nothing and keeps the typed text. For example, a body
     * with code 1 leaves the view unchanged.
     */
    private void grpAnwer(int pointId, String question) {
        GptAnswerRequest request = new GptAnswerRequest(pointId, question);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .gptAnswer(requestBody).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String string = response.body().string();
                                AiGptAnswerEntity entity = gson.fromJson(string, AiGptAnswerEntity.class);
                                if (entity != null && entity.getCode() == 0) {
                                    et_text_name.setText("");
                                    addWenDa(question, entity.getData().getAnswer());
                                }
                            } catch (Exception e) {
                                LogUtil.d("", e);
                                addWenDa(question, "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtil.d("dev错误了");
                    }
                });
    }

    /**
     * Rows are always appended at the end, so the last child is the newest answer, which the play
     * button reads.
     */
    private void addWenDa(String wen, String da) {
        PlayAiWendaView playAiWendaView = new PlayAiWendaView(mContext, wen, da);
        search_result.addView(playAiWendaView);
    }

    /**
     * Opens LoginActivity and returns false when the key_is_login flag is not set; otherwise it
     * returns true.
     */
    private boolean isLogin() {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            Intent toLogin = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(toLogin);
            return false;
        } else {
            return true;
        }
    }

    /**
     * TTS is released on every dismiss. Music is resumed only if this dialog paused it and the
     * player is not already playing, and musicPlay is reset so it is not resumed twice.
     */
    @Override
    public void dismiss() {
        if (ttsManager != null) {
            ttsManager.release();
        }

        NewMusicService mService = BaseApplication.getInstance().getMusicService();
        if (mService != null && mService.mPlayer != null && musicPlay && !mService.mPlayer.getPlayWhenReady()) {
            musicPlay = false;
            mService.playPause();
        }
        super.dismiss();
    }
}
