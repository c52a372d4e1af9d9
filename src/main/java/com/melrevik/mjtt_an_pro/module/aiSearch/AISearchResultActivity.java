/*
 * Shows the result screen of a photo search: a three-column grid of matched spots and the
 * generated text, both taken from the starting Intent, plus a play button that reads the text
 * aloud. Tapping play pauses background music if it is playing, then creates a TTSManager and
 * speaks on a new thread. Its callbacks are posted back to the UI thread to show or hide a dialog
 * and to reset state. A second tap, the end of playback, an exception or onDestroy all run
 * stopTTS, the single reset path. The help button fetches a help URL and opens it in a web page
 * screen.
 */
package com.melrevik.mjtt_an_pro.module.aiSearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ShowChildSearchResultAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.TTSManager;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.module.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.AIHelpEntity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AISearchResultActivity extends BaseActivity implements View.OnClickListener {
    private EasyRecyclerView mRvShowList;
    private ShowChildSearchResultAdapter mAdapter;
    private ImageRecognitionResultEntity imageRecognition;
    private TextView gpt_content;
    private ImageView iv_play;
    private FrameLayout fl_result_stitle;
    private String gptString = "";
    /**
     * aiPlay mirrors the play button; musicPlay records that this screen paused the music, so
     * stopTTS resumes only music it paused itself.
     */
    private boolean aiPlay = false;
    private boolean musicPlay = false;
    private NetLoadDialog loadDialog;
    /**
     * Worker thread that creates ttsManager and calls speak; stopTTS interrupts it and clears it.
     */
    private Thread playThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_ai_result);
        // Either extra may be absent; a null recognition entity hides the list further down.
        imageRecognition = getIntent().getParcelableExtra("imageRecognition");
        gptString = getIntent().getStringExtra("gptString");

        initViews();
    }

    private void initViews(){
        findViewById(R.id.tv_try_again).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
        loadDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        iv_play = findViewById(R.id.iv_play);
        fl_result_stitle = findViewById(R.id.fl_result_stitle);
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state first, so the branch below handles the new state.
                aiPlay = !aiPlay;
                try {
                    if (aiPlay) {
                        iv_play.setImageResource(R.drawable.icon_ai_play2);
                        // With empty text the icon still switches to playing, but nothing is
                        // spoken and no thread starts.
                        if (!TextUtils.isEmpty(gptString)) {
                            // Pause background music while the text is read aloud
                            NewMusicService musicService = BaseApplication.getInstance().getMusicService();
                            if (musicService != null && musicService.mPlayer != null) {
                                if (musicService.mPlayer.getPlayWhenReady()) {
                                    musicPlay = true;
                                    musicService.playPause();
                                }
                            }
                            // The speech engine is created and driven off the UI thread, and its
                            // listeners post any view work back with runOnUiThread.
                            playThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    TTSManager manager = new TTSManager();
                                    synchronized (AISearchResultActivity.this) {
                                        if (playThread != Thread.currentThread()) {
                                            manager.release();
                                            return;
                                        }
                                        ttsManager = manager;
                                    }
                                    manager.setListener(new TTSManager.OnPlayChangeListener() {
                                        @Override
                                        public void onPlaybackComplete() {
                                            // The natural end of playback goes through the same
                                            // reset as a manual stop.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    stopTTS();
                                                }
                                            });
                                        }
                                    });
                                    manager.speak(gptString, new TTSManager.SpeakListener() {
                                        @Override
                                        public void onStart() {
                                            // The dialog is shown while speech starts and
                                            // dismissed when onSpeakCompleted fires.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadDialog.show();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onSpeakCompleted() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadDialog.dismiss();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onError(String error) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    stopTTS();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                            playThread.start();
                        }
                    } else {
                        // On a stop tap the audio track is released before the common reset.
                        ttsManager.stopAndReleaseAudioTrack();
                        stopTTS();

                    }
                }catch (Exception e){
                    // Any exception in either branch returns the screen to the idle state.
                    stopTTS();

                }
            }
        });
        gpt_content = findViewById(R.id.gpt_content);
        mRvShowList = findViewById(R.id.rv_show_result);
        mRvShowList.setLayoutManager(new GridLayoutManager(this, 3));

        // Items sit in three columns with 5 dp spacing converted to pixels, applied at the outer
        // edges and start but not around headers or footers.
        SpaceDecoration decoration = new SpaceDecoration((int) Utils.convertDpToPixel(5, this));
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingStart(true);
        decoration.setPaddingHeaderFooter(false);
        mRvShowList.addItemDecoration(decoration);
        mAdapter = new ShowChildSearchResultAdapter(this);
        mRvShowList.setAdapter(mAdapter);
        gpt_content.setText(gptString);
        // Without recognition data the list and its title are hidden, leaving only the generated
        // text.
        if(imageRecognition != null && imageRecognition.getData() != null) {
            List<ChildScenicSpotResponse> mDatas = imageRecognition.getData();

            mAdapter.clear();
            mAdapter.addAll(mDatas);
        }else {
            mRvShowList.setVisibility(View.GONE);
            fl_result_stitle.setVisibility(View.GONE);
        }
    }
    /**
     * A new instance is created on playThread each time playback starts; stopTTS releases it but
     * does not clear the field.
     */
    private TTSManager ttsManager;




    /**
     * This runs on playback end, on a stop tap, on errors and in onDestroy; each step checks its
     * own state, so a repeated call resets the icon without touching music that was not paused.
     */
    private synchronized void stopTTS(){
        loadDialog.dismiss();
        iv_play.setImageResource(R.drawable.icon_ai_play);
        aiPlay = false;
        // Resume the music that was paused for speech
        if(musicPlay) {
            // The same playPause call that paused the music at start is used to resume it.
            NewMusicService musicService = BaseApplication.getInstance().getMusicService();
            if(musicService != null) {
                musicService.playPause();
            }
            musicPlay = false;
        }
        if(ttsManager != null){
            ttsManager.release();

        }
        if(playThread != null) {
            // Interrupting and dropping the thread lets the next play tap start a fresh one.
            playThread.interrupt();
            playThread = null;
        }
    }
    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored.
        if (Utils.isFastClick()) return;
        // Try again and back both just close this screen, returning to the previous one.
        if (v.getId() == R.id.iv_back || v.getId() == R.id.tv_try_again) {
            finish();
        }
        if(v.getId() == R.id.iv_help){
            getHelpInfo();
        }
    }
    @Override
    protected void onDestroy() {
        // Stopping speech before teardown resumes any paused music and releases the engine when
        // the screen closes.
        stopTTS();
        super.onDestroy();
    }

    /**
     * When the HTTP call succeeds with code 0, opens the help URL in ShowWebPageActivity with a
     * fixed title and the dont_set_title flag. A success with any other code does nothing. HTTP
     * errors and network failures go to the shared Utils error handlers.
     */
    private void getHelpInfo(){
        APIUtil.getApi().getAIHelp().enqueue(new Callback<BaseObjResponse<AIHelpEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<AIHelpEntity>> call, Response<BaseObjResponse<AIHelpEntity>> response) {
                if(response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        String url = response.body().getData().getHelp_image();
                        Intent intent = new Intent(AISearchResultActivity.this, ShowWebPageActivity.class);
                        intent.putExtra("load_url",url);
                        intent.putExtra("mTitleStr","帮助");
                        intent.putExtra("dont_set_title", true);
                        startActivity(intent);
                    }
                }else {
                    Utils.dealWithErrorInfo(AISearchResultActivity.this,response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<AIHelpEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(AISearchResultActivity.this,t);
            }
        });
    }
}
