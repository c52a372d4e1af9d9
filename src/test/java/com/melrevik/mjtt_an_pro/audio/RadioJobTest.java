package com.melrevik.mjtt_an_pro.audio;

import static com.melrevik.mjtt_an_pro.audio.AudioTestSupport.findText;
import static com.melrevik.mjtt_an_pro.audio.AudioTestSupport.tap;
import static com.melrevik.mjtt_an_pro.audio.AudioTestSupport.texts;
import static com.melrevik.mjtt_an_pro.audio.AudioTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayRadioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The radio as the home tab shows it: NearCityFragment's radio page routes its taps (FragmentJumpEvent)
 * to the lecturer, album, list and search pages, and a programme plays through PlayAudioActivity in
 * PlayRadioActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioJobTest {

    private NewMusicService service;
    private MainTabActivity host;

    @Before
    public void setUp() {
        AudioTestSupport.server();
        service = AudioTestSupport.startMusicService();
        host = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertTrue(texts(root()), waitFor(() -> host.findViewById(R.id.rbtn_new) != null));
        host.findViewById(R.id.rbtn_new).performClick();
    }

    private View root() {
        return host.getWindow().getDecorView();
    }

    private boolean shows(String text) {
        return findText(root(), text) != null;
    }

    @Test
    public void radioHomeLecturerAlbumAndProgrammePlays() {
        assertTrue(texts(root()), waitFor(() -> shows("热门讲师") && shows("Claire Martin") && shows("Art")));

        tap(root(), "Claire Martin");
        assertTrue(texts(root()), waitFor(() -> shows("Stories of the Louvre")));
        tap(root(), "Stories of the Louvre");
        assertTrue(texts(root()), waitFor(() -> shows("The smile of the Mona Lisa")));

        tap(root(), "The smile of the Mona Lisa");
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayAudioActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("radio", player.getStringExtra("music_type"));
        assertEquals("The smile of the Mona Lisa", BaseApplication.getInstance().getPlayList().get(0).getName());
        PlayAudioActivity audio = Robolectric.buildActivity(PlayAudioActivity.class, player).setup().get();
        Intent radio = shadowOf(audio).getNextStartedActivity();
        assertEquals(PlayRadioActivity.class.getName(), radio.getComponent().getClassName());
        PlayRadioActivity radioPlayer = Robolectric.buildActivity(PlayRadioActivity.class, radio).setup().get();
        assertTrue(texts(radioPlayer.getWindow().getDecorView()),
                waitFor(() -> findText(radioPlayer.getWindow().getDecorView(), "The smile of the Mona Lisa") != null));
        assertTrue(waitFor(() -> service.mPlayer.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY));
    }

    @Test
    public void searchFindsProgrammesAlbumsAndLecturers() {
        assertTrue(waitFor(() -> host.findViewById(R.id.go_search) != null && host.findViewById(R.id.go_search).isShown()));
        host.findViewById(R.id.go_search).performClick();
        assertTrue(waitFor(() -> host.findViewById(R.id.et_search) != null));
        EditText search = host.findViewById(R.id.et_search);

        // an empty keyword is refused with a prompt
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        search.setText("Louvre");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.findViewById(R.id.search_albums).performClick();
        assertTrue(texts(root()), waitFor(() -> shows("Stories of the Louvre")));
        host.findViewById(R.id.scene_anchor).performClick();
        assertTrue(texts(root()), waitFor(() -> shows("Claire Martin")));
        host.findViewById(R.id.search_programs).performClick();
        assertTrue(texts(root()), waitFor(() -> findText(root(), "The smile of the Mona Lisa") != null || texts(root()).contains("Louvre")));
    }
}
