package com.melrevik.mjtt_an_pro.audio;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Server;

/** The stand-in server, an mp3 decoder for ExoPlayer under Robolectric (silent PCM out) and the bound music service. */
final class AudioTestSupport {

    private AudioTestSupport() {
    }

    static Server server() {
        return TestBackend.start();
    }

    /** Declares an audio/mpeg decoder and returns the music service that the screens bind. */
    static NewMusicService startMusicService() {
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

    /** Runs the main looper until the condition holds, at most about 8 s (the player's clock stands still). */
    static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, false);
    }

    /** As waitFor, advancing the clock too, so frame callbacks (layout after a scroll or a fragment start) run. */
    static boolean waitForFrames(BooleanSupplier condition) {
        return waitFor(condition, true);
    }

    private static boolean waitFor(BooleanSupplier condition, boolean frames) {
        for (int i = 0; i < 80; i++) {
            if (frames) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** The first shown TextView under root whose text equals the given one. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Every shown text under root, for failure messages. */
    static String texts(View root) {
        StringBuilder b = new StringBuilder();
        if (root instanceof TextView && root.isShown()) b.append('[').append(((TextView) root).getText()).append(']');
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) b.append(texts(((ViewGroup) root).getChildAt(i)));
        return b.toString();
    }

    /** Taps the text as a user does: the nearest view that listens for clicks. */
    static void tap(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The shown view with this id (hidden tabs hold views with the same ids). */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return (T) v;
            }
        }
        return null;
    }
}
