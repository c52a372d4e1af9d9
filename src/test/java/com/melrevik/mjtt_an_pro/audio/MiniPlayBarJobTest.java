package com.melrevik.mjtt_an_pro.audio;

import static com.melrevik.mjtt_an_pro.audio.AudioTestSupport.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen's mini play bar (MainTabActivity, a listener of NewMusicService) while a sub-spot's
 * audio guide plays: its icon and turning cover follow the service, and a tap opens the player.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniPlayBarJobTest {

    private NewMusicService service;
    private MainTabActivity main;

    @After
    public void tearDown() {
        AudioTestSupport.settle();
    }

    /** The bar shows the service's state: the pause icon and a turning cover while it plays. */
    private void assertBarFollows() {
        boolean playing = service.mPlayer.getPlayWhenReady();
        ImageView status = main.findViewById(R.id.iv_change_play_status);
        assertEquals(playing ? R.drawable.ic_play_stop_white : R.drawable.ic_play_start_white,
                shadowOf(status.getDrawable()).getCreatedFromResId());
        assertEquals(playing, main.findViewById(R.id.ic_play_img).getAnimation() != null);
    }

    @Test
    public void barFollowsTheServiceAndOpensThePlayer() throws Exception {
        service = AudioTestSupport.startMusicService();
        main = App.start();
        View bar = main.findViewById(R.id.rl_play_bar);

        // with an empty play list the bar plays the bundled welcome clip instead of opening the player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        App.click(bar);
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(main.mediaPlayer.isPlaying());

        // a sub-spot's audio guide, as ChildScenicActivity plays it, takes over from the clip
        ScenicSpotResponse scene = APIUtil.getApi().getSceneInfo("1").execute().body();
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        List<ChildScenicSpotResponse> children = APIUtil.getApi().getChildScenicList("1", params).execute().body().getResults();
        PlayAudioUtils.playChildSceneListAudio(main, children, scene, 1, true, true, scene.getIs_locked());
        PlayAudioActivity play = Robolectric.buildActivity(PlayAudioActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the player's clock moves only with the main looper's
        assertTrue(waitForFrames(() -> service.mPlayer.getPlaybackState() == Player.STATE_READY));
        assertNull(main.mediaPlayer);
        assertBarFollows();

        // pausing and resuming in the player shows on the bar at once
        boolean playing = service.mPlayer.getPlayWhenReady();
        App.click(play.findViewById(playing ? R.id.exo_pause : R.id.exo_play));
        assertNotEquals(playing, service.mPlayer.getPlayWhenReady());
        assertBarFollows();
        App.click(play.findViewById(playing ? R.id.exo_play : R.id.exo_pause));
        assertEquals(playing, service.mPlayer.getPlayWhenReady());
        assertBarFollows();

        // back on the main screen, the bar opens the player of the playing audio guide
        play.finish();
        App.click(bar);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PlayAudioActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("", opened.getStringExtra("music_type"));
    }
}
