package com.melrevik.mjtt_an_pro.audio;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.util.function.BooleanSupplier;


/** An mp3 decoder for ExoPlayer under Robolectric (silent PCM out) and the bound music service. */
public final class AudioTestSupport {

    private AudioTestSupport() {
    }

    /** Declares an audio/mpeg decoder and returns the music service that the screens bind. */
    public static NewMusicService startMusicService() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mp3.decoder").setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(false).build()).build());
        ShadowMediaCodec.addDecoder("test.mp3.decoder", new ShadowMediaCodec.CodecConfig(8192, 8192,
                (in, out) -> out.put(new byte[Math.min(out.remaining(), 4608)])));
        return TestBackend.musicService();
    }

    /** Lets the screens' pending server replies arrive within this test (Retrofit's main-thread handler outlives it). */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits as App.until, advancing the clock 100 ms a round, so frame callbacks (layout after a scroll or a fragment start) run. */
    static boolean waitForFrames(BooleanSupplier condition) {
        return App.poll(100, condition::getAsBoolean) != null;
    }

    /** Taps the text as a user does: the nearest view that listens for clicks. */
    static void tap(View root, String text) {
        View v = App.text(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + App.texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        App.click(v);
    }
}
