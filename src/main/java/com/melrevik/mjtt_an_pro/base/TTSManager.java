/*
 * Wraps one TextToSpeech engine that initializes asynchronously. Until onInit reports success,
 * speak keeps only the latest text in mPendingText; onEngineReady then sets the Chinese locale,
 * marks the engine ready and speaks that text. Utterance callbacks can arrive off the main thread,
 * so each reads its listener into a local and posts the call; the synchronized methods keep
 * mReady, mPendingText and mSpeakListener consistent across threads.
 */
package com.melrevik.mjtt_an_pro.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Reads text aloud with the system text-to-speech engine. speak may be called before the engine
 * is ready; the text is spoken once it is. Listener calls arrive on the main thread.
 */
public class TTSManager {

    /**
     * Every utterance uses this one id, and the callbacks ignore it.
     */
    private static final String UTTERANCE_ID = "tts_manager";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TextToSpeech mTextToSpeech;
    private boolean mReady;
    private String mPendingText;
    private OnPlayChangeListener mListener;
    private SpeakListener mSpeakListener;

    public TTSManager() {
        mTextToSpeech = new TextToSpeech(BaseApplication.getInstance(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onEngineReady(status);
            }
        });
        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // Read once here, so a speak or stop between this read and the posted run still
                // delivers to the listener captured now.
                final SpeakListener speakListener = mSpeakListener;
                if (speakListener != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            speakListener.onStart();
                        }
                    });
                }
            }

            @Override
            public void onDone(String utteranceId) {
                final SpeakListener speakListener = mSpeakListener;
                final OnPlayChangeListener listener = mListener;
                // Completion goes both to the per-call SpeakListener and to the
                // OnPlayChangeListener set through setListener.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (speakListener != null) {
                            speakListener.onSpeakCompleted();
                        }
                        if (listener != null) {
                            listener.onPlaybackComplete();
                        }
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                // Only the SpeakListener hears errors; OnPlayChangeListener gets no call for a
                // failed utterance.
                notifyError("speak failed");
            }
        });
    }

    private synchronized void onEngineReady(int status) {
        // On failure mReady stays false, so later speak calls only overwrite mPendingText and
        // nothing is spoken.
        if (status != TextToSpeech.SUCCESS) {
            notifyError("text-to-speech engine unavailable");
            return;
        }
        mTextToSpeech.setLanguage(Locale.CHINA);
        mReady = true;
        // Only the last text passed before readiness is spoken; each speak call overwrote the
        // earlier one.
        if (mPendingText != null) {
            String text = mPendingText;
            mPendingText = null;
            startSpeaking(text);
        }
    }

    private void notifyError(final String error) {
        final SpeakListener speakListener = mSpeakListener;
        if (speakListener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    speakListener.onError(error);
                }
            });
        }
    }

    public void setListener(OnPlayChangeListener listener) {
        mListener = listener;
    }

    public void speak(String text) {
        speak(text, null);
    }

    public synchronized void speak(String text, SpeakListener speakListener) {
        // Each call replaces the listener, so passing null stops calls to the previous one.
        mSpeakListener = speakListener;
        if (mReady) {
            startSpeaking(text);
        } else {
            mPendingText = text;
        }
    }

    private void startSpeaking(String text) {
        // QUEUE_FLUSH drops whatever is queued or playing before this text starts.
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, new Bundle(), UTTERANCE_ID);
    }

    // Stops speaking; the completion listener is not called
    public synchronized void stopAndReleaseAudioTrack() {
        // Clearing the pending text stops an engine that becomes ready later from speaking it.
        mPendingText = null;
        mSpeakListener = null;
        mTextToSpeech.stop();
    }

    public void release() {
        stopAndReleaseAudioTrack();
        // A shut-down engine cannot speak again; a new TTSManager is needed for that.
        mTextToSpeech.shutdown();
    }

    public interface OnPlayChangeListener {
        void onPlaybackComplete();
    }

    public interface SpeakListener {
        void onStart();

        void onSpeakCompleted();

        void onError(String error);
    }
}
