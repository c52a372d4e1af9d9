/*
 * Drives the home tab's radio page end to end under Robolectric, with a music service and the main
 * activity started fresh for each test and the pager switched to the radio page. Each test then
 * taps programmes, lecturers, albums, icons or the search bar as a user would and waits, frame by
 * frame, for the expected text. A tapped programme is followed through a chain of started
 * activities: the main activity starts PlayAudioActivity, which starts PlayRadioActivity.
 * Robolectric only records started activities, so each one is built here from the intent its
 * predecessor started. Some tests first delete rows from the backend's in-memory JSON tables or
 * drop the network, to check that pages still open when their data is missing.
 */
package com.melrevik.mjtt_an_pro.audio;

import static com.melrevik.mjtt_an_pro.App.text;
import static com.melrevik.mjtt_an_pro.App.shown;
import static com.melrevik.mjtt_an_pro.audio.AudioTestSupport.tap;
import static com.melrevik.mjtt_an_pro.App.texts;
import static com.melrevik.mjtt_an_pro.audio.AudioTestSupport.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonArray;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayRadioActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.AnchorListFragment.AnchorListFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.ProgramListFragment.ProgramListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The radio as the home tab shows it: NearCityFragment's radio page routes its taps (FragmentJumpEvent)
 * to the lecturer, album, list and search pages, and a programme plays through PlayAudioActivity in
 * PlayRadioActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioJobTest {

    /**
     * Started anew in setUp for each test; tests read its playing position and its player to see
     * that a tapped programme really loads.
     */
    private NewMusicService service;
    private MainTabActivity host;

    @After
    public void tearDown() {
        AudioTestSupport.settle();
    }

    @Before
    public void setUp() {
        // The service is started before the activity, and the player assertions below read this
        // very instance.
        service = AudioTestSupport.startMusicService();
        host = App.start();
        // On timeout the failure message is every text on screen, as texts(root()) gives; the same
        // pattern is used by each wait below.
        assertTrue(texts(root()), waitForFrames(() -> shown(root(), R.id.rbtn_new) != null));
        // Switches the pager to the radio page and lets the ViewPager settle, so later lookups
        // find the radio page's views rather than the neighbouring page's.
        App.click(shown(root(), R.id.rbtn_new));
        App.settle(shown(root(), R.id.vp_data));
    }

    /**
     * Every lookup searches the main window's whole decor view, so fragments pushed over the tabs
     * are found too.
     */
    private View root() {
        return host.getWindow().getDecorView();
    }

    /**
     * Cheap enough to call on every frame inside waitForFrames.
     */
    private boolean shows(String text) {
        return text(root(), text) != null;
    }

    /** The player's header (the list's first row) shows the programme's name. */
    private void assertHeaderShowsTheMonaLisa(PlayRadioActivity radioScreen) {
        // The header row is bound after data loads, so the check retries each frame until the name
        // view exists and holds exactly the programme's title.
        RecyclerView radioList = radioScreen.findViewById(R.id.recyclerView_play_radio);
        assertTrue(texts(radioList), waitForFrames(() -> shown(radioList, R.id.tv_play_name) != null
                && "The smile of the Mona Lisa".equals(String.valueOf(((TextView) shown(radioList, R.id.tv_play_name)).getText()))));
    }

    @Test
    public void radioHomeProgrammePlaysAndLecturerOpens() {
        // The radio home has loaded once the category, the recommended section heading and the
        // programme are all on screen.
        assertTrue(texts(root()), waitForFrames(() -> shows("Art") && shows("推荐课程") && shows("The smile of the Mona Lisa")));

        tap(root(), "The smile of the Mona Lisa");
        // The intent is taken from the shadow, not launched: it must target PlayAudioActivity and
        // carry music_type "radio".
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayAudioActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("radio", player.getStringExtra("music_type"));
        // The tap has already filled the application's play list, with the tapped programme at
        // index 0.
        assertEquals("The smile of the Mona Lisa", BaseApplication.getInstance().getPlayList().get(0).getName());
        // Building PlayAudioActivity makes it start PlayRadioActivity, which is built in turn from
        // the recorded intent.
        PlayAudioActivity audio = Robolectric.buildActivity(PlayAudioActivity.class, player).setup().get();
        Intent radio = shadowOf(audio).getNextStartedActivity();
        assertEquals(PlayRadioActivity.class.getName(), radio.getComponent().getClassName());
        PlayRadioActivity radioScreen = Robolectric.buildActivity(PlayRadioActivity.class, radio).setup().get();
        // The service plays index 0 of the play list, the tapped programme.
        assertEquals(0, service.mPlayingPosition);
        // Leaving STATE_IDLE with a positive duration shows the media was found and prepared, not
        // just queued.
        assertTrue(waitForFrames(() -> service.mPlayer.getPlaybackState() != Player.STATE_IDLE && service.mPlayer.getDuration() > 0));
        assertHeaderShowsTheMonaLisa(radioScreen);

        // RecyclerView binds only rows near the viewport, so the home list is scrolled 300 px per
        // frame until the lecturer's row is bound and shown.
        RecyclerView home = shown(root(), R.id.recyclerview_show_radio_home);
        assertTrue(texts(root()), waitForFrames(() -> {
            home.scrollBy(0, 300);
            return shows("Claire Martin");
        }));
        tap(root(), "Claire Martin");
        // The lecturer page must show the bio, the album count heading and one of the albums.
        assertTrue(texts(root()), waitForFrames(() -> shows("Art historian in Paris.") && shows("专辑（2）") && shows("Stories of the Louvre")));
        // an album of the lecturer opens with its programmes
        tap(root(), "Stories of the Louvre");
        assertTrue(texts(root()), waitForFrames(() -> shows("The smile of the Mona Lisa") && shows("Venus without arms")));
    }

    @Test
    public void anAlbumWhoseProgrammesAreNotOutYetOpens() {
        // Every programme of album 3 is deleted from the backend before that album is opened; the
        // loop runs backwards so removals do not shift indices still to be visited.
        JsonArray programmes = TestBackend.start().db.getAsJsonArray("programs");
        for (int i = programmes.size() - 1; i >= 0; i--) {
            if (programmes.get(i).getAsJsonObject().get("album").getAsInt() == 3) {
                programmes.remove(i);
            }
        }
        // Same scroll-until-bound approach as in the first test to reach the lecturer.
        RecyclerView home = shown(root(), R.id.recyclerview_show_radio_home);
        assertTrue(texts(root()), waitForFrames(() -> {
            home.scrollBy(0, 300);
            return shows("Claire Martin");
        }));
        tap(root(), "Claire Martin");
        assertTrue(texts(root()), waitForFrames(() -> shows("Temples of Kyoto")));
        tap(root(), "Temples of Kyoto");
        // With no programmes behind it, the album page must still render its count label and its
        // recommendation heading.
        assertTrue(texts(root()), waitForFrames(() -> shows("0集") && shows("相关专辑推荐")));
    }

    @Test
    public void radioHomeIconsOpenTheLecturersAndTheProgrammes() {
        // The two icons of the radio home.
        assertTrue(texts(root()), waitForFrames(() -> shows("Lecturers") && shows("Programmes")));
        tap(root(), "Lecturers");
        // The pushed fragment must exist in the activity's manager and its view must already list
        // a known lecturer.
        assertTrue(texts(root()), waitForFrames(() -> App.fragment(host.getSupportFragmentManager(), AnchorListFragment.class) != null
                && texts(App.fragment(host.getSupportFragmentManager(), AnchorListFragment.class).getView()).contains("Marco Rossi")));
        // back (the list has no back arrow: the phone's back key)
        host.onBackPressed();
        // Idles the looper so the back-stack pop finishes before the next tap looks for the icon.
        App.idle();
        tap(root(), "Programmes");
        // Same check for the programme list, with a known programme name.
        assertTrue(texts(root()), waitForFrames(() -> App.fragment(host.getSupportFragmentManager(), ProgramListFragment.class) != null
                && texts(App.fragment(host.getSupportFragmentManager(), ProgramListFragment.class).getView()).contains("Moss garden")));
    }

    @Test
    public void searchFindsProgrammesAlbumsAndLecturers() {
        // Both pager pages have a go_search bar, so the one inside the radio list's parent is
        // clicked.
        assertTrue(texts(root()), waitForFrames(() -> shown(root(), R.id.recyclerview_show_radio_home) != null));
        // the radio page's own search bar (the home page beside it in the pager has one too)
        App.click(((View) shown(root(), R.id.recyclerview_show_radio_home).getParent()).findViewById(R.id.go_search));
        assertTrue(texts(root()), waitForFrames(() -> shown(root(), R.id.et_search) != null));
        EditText search = shown(root(), R.id.et_search);

        // an empty keyword is refused with a prompt
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter on an empty field shows a toast instead of searching; ShadowToast gives the latest
        // toast's text.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The default scope searches programmes.
        search.setText("Mona");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(texts(root()), waitForFrames(() -> shows("The smile of the Mona Lisa")));

        // Each scope tab is clicked before its keyword, lecturers and then albums, reusing the
        // same EditText.
        App.click(shown(root(), R.id.scene_anchor));
        search.setText("Claire");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(texts(root()), waitForFrames(() -> shows("Claire Martin")));

        App.click(shown(root(), R.id.search_albums));
        search.setText("Louvre");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(texts(root()), waitForFrames(() -> shows("Stories of the Louvre")));
    }

    @Test
    public void programmeOpensItsPlayerWhenItsAlbumFailsToLoad() {
        assertTrue(texts(root()), waitForFrames(() -> shows("The smile of the Mona Lisa")));
        tap(root(), "The smile of the Mona Lisa");
        PlayAudioActivity audio = Robolectric.buildActivity(PlayAudioActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // the album's page is gone from the server; its programmes and the related albums still load
        int album = BaseApplication.getInstance().getPlayList().get(0).getAlbum_id();
        JsonArray albums = TestBackend.start().db.getAsJsonArray("albums");
        // The album is deleted after PlayAudioActivity is built but before PlayRadioActivity,
        // whose own album request then fails.
        for (int i = albums.size() - 1; i >= 0; i--) {
            if (albums.get(i).getAsJsonObject().get("id").getAsInt() == album) {
                albums.remove(i);
            }
        }
        PlayRadioActivity radioScreen = Robolectric.buildActivity(PlayRadioActivity.class, shadowOf(audio).getNextStartedActivity()).setup().get();
        // The header must still show the programme despite the failed album request.
        assertHeaderShowsTheMonaLisa(radioScreen);
    }

    @Test
    public void radioPlayScreenShowsTheProgrammeOffline() {
        assertTrue(texts(root()), waitForFrames(() -> shows("The smile of the Mona Lisa")));
        tap(root(), "The smile of the Mona Lisa");
        PlayAudioActivity audio = Robolectric.buildActivity(PlayAudioActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The play-screen intent is captured while still online; only the play screen's own
        // loading happens offline.
        Intent radio = shadowOf(audio).getNextStartedActivity();
        // the phone loses its network before the play screen opens
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PlayRadioActivity radioScreen = Robolectric.buildActivity(PlayRadioActivity.class, radio).setup().get();
        // Without a network, the header must still show the programme's name.
        assertHeaderShowsTheMonaLisa(radioScreen);
    }
}
