/*
 * Plays sub-spot and brochure audio guides end to end. openSubSpot fetches a scene and its
 * children through APIUtil, passes them to PlayAudioUtils from a plain host activity, and builds
 * the PlayAudioActivity that the call started. Each assertion reads NewMusicService's ExoPlayer
 * and mPlayingPosition, the player's text views, the server's db (the listens the screen
 * reported), dialogs or notifications. setUp starts the backend and the music service with its mp3
 * decoder before every test, and tearDown lets late replies land. Several tests first edit
 * server.db so the replies carry missing audio, locked scenes, odd hall names or extra tip
 * products.
 */
package com.melrevik.mjtt_an_pro.audio;

import static com.melrevik.mjtt_an_pro.App.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.wight.dialog.RewardeDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPlayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Server;

/**
 * A sub-spot's audio guide as ChildScenicActivity starts it (PlayAudioUtils.playChildSceneListAudio with
 * the scene and its children, then PlayAudioActivity), played by NewMusicService from the stand-in's mp3s.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measures as on the phone: the unlock dialog's words take their room
public class PlayAudioJobTest {

    /**
     * Kept so tests can edit replies through server.db before a screen asks, and later read the
     * listens the screen reported.
     */
    private Server server;
    private NewMusicService service;
    /**
     * A plain Activity used in place of ChildScenicActivity: it is the context that starts the
     * player, and it records the Intent for openSubSpot.
     */
    private Activity childScenic;

    @After
    public void tearDown() {
        // Waits out server replies still pending from the screens, so they arrive during this
        // test.
        AudioTestSupport.settle();
    }

    @Before
    public void setUp() {
        server = TestBackend.start();
        service = AudioTestSupport.startMusicService();
        // A bare activity is enough, because PlayAudioUtils only needs a context to start the
        // player from.
        childScenic = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What ChildScenicActivity's bottomPlayChildList does for the tapped child (list index 0 -> position 1). */
    private PlayAudioActivity openSubSpot(String sceneId, int childIndex) throws Exception {
        // Synchronous execute() calls on the test thread, so the scene and children are ready
        // before the player is asked for.
        ScenicSpotResponse scene = APIUtil.getApi().getSceneInfo(sceneId).execute().body();
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        List<ChildScenicSpotResponse> children = APIUtil.getApi().getChildScenicList(sceneId, params).execute().body().getResults();
        // The player uses 1-based positions: childIndex 0 becomes position 1, which is the
        // mPlayingPosition the first test asserts.
        PlayAudioUtils.playChildSceneListAudio(childScenic, children, scene, childIndex + 1, true, true, scene.getIs_locked());
        // Fails right away if PlayAudioUtils started anything other than the player.
        Intent started = shadowOf(childScenic).getNextStartedActivity();
        assertEquals(PlayAudioActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PlayAudioActivity.class, started).setup().get();
    }

    private static String text(Activity a, int id) {
        // String.valueOf turns a null text into "null", so comparisons never throw.
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /**
     * Used as the assertion message, so a timed-out wait reports the playback state, the play
     * flag, any player error, the position and the shown title.
     */
    private String state(Activity play) {
        return "player " + service.mPlayer.getPlaybackState() + " " + service.mPlayer.getPlayWhenReady() + " " + service.mPlayer.getPlayerError()
                + " at " + service.mPlayingPosition + (play == null ? "" : " shows " + text(play, R.id.tv_name2));
    }

    private boolean listened(String subSceneId) {
        // The listens array is absent until the first listen is recorded, so a missing array means
        // nothing was heard yet.
        if (!server.db.has("listens")) return false;
        for (JsonElement e : server.db.getAsJsonArray("listens")) {
            if (subSceneId.equals(e.getAsJsonObject().get("sub_scene_id").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void listenToSubSpotPauseResumeNextAndEnd() throws Exception {
        PlayAudioActivity play = openSubSpot("1", 0);

        // Waits for both the ready state and the title, because the two may update at different
        // times.
        assertTrue(state(play), until(() -> service.mPlayer.getPlaybackState() == Player.STATE_READY && "Mona Lisa".equals(text(play, R.id.tv_name2))));
        assertEquals("Louvre Museum", text(play, R.id.tv_name));
        assertEquals(1, service.mPlayingPosition);
        assertTrue(service.mPlayer.getPlayWhenReady());
        // The listen for sub-spot 101 reaches the server asynchronously, so it is polled rather
        // than asserted at once.
        assertTrue("listen count sent", until(() -> listened("101")));

        // The pause and play buttons change getPlayWhenReady synchronously, so no wait is needed.
        App.click(play.findViewById(R.id.exo_pause));
        assertFalse(service.mPlayer.getPlayWhenReady());
        App.click(play.findViewById(R.id.exo_play));
        assertTrue(service.mPlayer.getPlayWhenReady());

        // Next moves from position 1 to 2; the title changes to the second child and its listen
        // (102) is reported.
        App.click(play.findViewById(R.id.exo_next));
        assertTrue(until(() -> "Venus de Milo".equals(text(play, R.id.tv_name2))));
        assertEquals(2, service.mPlayingPosition);
        assertTrue(until(() -> listened("102")));

        // past the last item a guest is asked to log in instead of moving to the next scene
        App.click(play.findViewById(R.id.exo_next));
        App.click(play.findViewById(R.id.exo_next));
        assertTrue(until(() -> {
            // peek leaves the Intent in the queue, so repeated polls see the same one.
            Intent i = shadowOf(play).peekNextStartedActivity();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        }));
    }

    @Test
    public void tappedSubSpotPlaysWhenAnEarlierOneHasNoAudio() throws Exception {
        // Removes every audio from the first child, then asks for the second child (position 2).
        server.db.getAsJsonArray("subscenes").get(0).getAsJsonObject().add("audios", new JsonArray());
        PlayAudioActivity play = openSubSpot("1", 1);

        assertTrue(state(play), until(() -> service.mPlayer.getPlaybackState() == Player.STATE_READY && "Venus de Milo".equals(text(play, R.id.tv_name2))));
        // The second child plays at position 1, not 2, so the child with no audio takes no place
        // in the service's list.
        assertEquals(1, service.mPlayingPosition);
    }

    /** In loop mode a brochure audio that ends moves on to the next one; with no audio file that one is shown, not played. */
    @Test
    public void loopModeMovesOnToABrochureAudioWithoutAFile() throws Exception {
        // The second brochure audio gets an empty file and is unlocked, so only the missing file
        // decides how it is treated.
        server.db.getAsJsonArray("brochure_audios").get(1).getAsJsonObject().addProperty("audio", "");
        server.db.getAsJsonArray("brochure_audios").get(1).getAsJsonObject().addProperty("locked", false);
        PlayAudioUtils.playBrochureAudio(childScenic, APIUtil.getApi().getBrochureMainList("1").execute().body().getData().getAudio_list(), 0);
        PlayAudioActivity play = Robolectric.buildActivity(PlayAudioActivity.class, shadowOf(childScenic).getNextStartedActivity()).setup().get();
        assertTrue(state(play), until(() -> service.mPlayer.getPlaybackState() == Player.STATE_READY));
        // Switches the player to loop mode before the end of the track is reached.
        App.click(play.findViewById(R.id.iv_play_continua));

        // Jumps to 100 ms before the end; waitForFrames advances the clock so the track finishes.
        service.mPlayer.seekTo(service.mPlayer.getDuration() - 100);
        // Loop mode moves on to position 1, but with no file there the player ends up not playing.
        assertTrue(state(play), AudioTestSupport.waitForFrames(() -> service.mPlayingPosition == 1 && !service.mPlayer.getPlayWhenReady()));
    }

    @Test
    public void aHallNameEndingInADashStillOpensThePlayer() throws Exception {
        // Mona Lisa's hall (layer 12) is named with nothing after its dash
        server.db.getAsJsonArray("subscenes").get(0).getAsJsonObject().getAsJsonObject("floor_manage").addProperty("id", 12);
        // The first child's floor id (12) points at this layer, whose name now ends with a dash.
        server.db.getAsJsonArray("floors").get(0).getAsJsonObject().getAsJsonArray("layer_list").get(1).getAsJsonObject()
                .addProperty("name", "Level 1-");
        PlayAudioActivity play = openSubSpot("1", 0);
        // Searches the whole window for the hall label, together with the title, to show that the
        // page still opened.
        assertTrue(state(play), until(() -> App.text(play.getWindow().getDecorView(), "展厅：") != null && "Mona Lisa".equals(text(play, R.id.tv_name2))));
    }

    @Test
    public void lockedPaidAudioOffersUnlockInsteadOfPlaying() throws Exception {
        // The scene's is_locked value reaches playChildSceneListAudio through
        // scene.getIs_locked().
        server.db.getAsJsonArray("scenes").get(0).getAsJsonObject().addProperty("is_locked", true);
        PlayAudioActivity play = openSubSpot("1", 1);

        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof UnlockPlayDialog && ShadowDialog.getLatestDialog().isShowing()));
        // Position 2 (index 1 + 1) is selected but not played while the unlock dialog is shown.
        assertEquals(2, service.mPlayingPosition);
        assertFalse(service.mPlayer.getPlayWhenReady());
        // 解锁: a guest is asked to sign in first
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_now));
        App.next(play, LoginActivity.class);
    }

    /** Taps the control on the notification the service shows now; Android then delivers the control's broadcast, which
     *  the test sends (Robolectric's pending intents keep the one Intent that the service changes after each control). */
    private void tapNotification(NotificationManager nm, int id, int tag) {
        // Inflates the notification's RemoteViews into the host activity so its buttons can be
        // found and clicked like ordinary views.
        childScenic.setContentView(shadowOf(nm).getAllNotifications().get(0).contentView.apply(childScenic, null));
        App.click(childScenic.findViewById(id));
        // The tag tells the service which control was used; the test below sends 1 for play, 2 for
        // pause and 3 for close.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NewMusicService.ACTION_BUTTON).putExtra(NewMusicService.INTENT_CLICK_TAG, tag));
    }

    @Test
    public void notificationButtonsPauseResumeAndClose() throws Exception {
        // The player page is not kept; state(null) leaves the title out of the message.
        openSubSpot("2", 0);
        assertTrue(state(null), until(() -> service.mPlayer.getPlaybackState() == Player.STATE_READY && service.mPlayer.getPlayWhenReady()));
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected while the guide plays.
        assertEquals(1, shadowOf(nm).size());

        tapNotification(nm, R.id.video_pause, 2);
        assertTrue(until(() -> !service.mPlayer.getPlayWhenReady()));
        tapNotification(nm, R.id.video_play, 1);
        assertTrue(until(() -> service.mPlayer.getPlayWhenReady()));
        tapNotification(nm, R.id.cancel, 3);
        // Closing from the notification removes it.
        assertTrue(until(() -> shadowOf(nm).size() == 0));
    }

    /** A tip for the guide: one chosen, the list scrolled to its end, another chosen there. */
    @Test
    public void aTipChosenAfterScrollingPastTheFirstOneShowsItsPrice() throws Exception {
        // The tip dialog is opened as a logged-in user, with its own phone number.
        TestBackend.login("13800000161");
        com.google.gson.JsonArray products = server.db.getAsJsonArray("products");
        // Adds eight copies of the third product with ids 101 to 108 and prices 21 to 28, making
        // the list long enough to scroll.
        for (int n = 1; n <= 8; n++) {
            com.google.gson.JsonObject tip = products.get(2).getAsJsonObject().deepCopy();
            tip.addProperty("id", 100 + n);
            tip.addProperty("price", 20 + n);
            products.add(tip);
        }
        PlayAudioActivity play = openSubSpot("1", 0);
        App.click(play.findViewById(R.id.tv_reward));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof RewardeDialog));
        android.app.Dialog tips = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = tips.findViewById(R.id.recyclerView_list);
        App.click(list.getChildAt(0).findViewById(R.id.tv_price));
        // The scroll is laid out only when the main looper runs, hence the idle before reading
        // children.
        list.scrollToPosition(9);
        App.idle();
        // After the scroll, the last laid-out row is expected to be the copy priced 28 (20 + 8),
        // so the shown price must change from the first choice to 28元.
        App.click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_price));
        assertEquals("28元", ((TextView) tips.findViewById(R.id.tv_show_price)).getText().toString());
    }

    /** A page left after it has bound the service (the application held none) lets it go. */
    @Test
    public void aPageThatBoundTheServiceUnbindsItWhenClosed() {
        // With no service held by the application, the page must bind the service itself.
        BaseApplication.getInstance().setMusicService(null);
        ActivityController<SomeFragmentActivity> page = Robolectric.buildActivity(SomeFragmentActivity.class).setup();
        // Once the page has bound, the application holds the same service instance that setUp
        // started.
        assertTrue(until(() -> BaseApplication.getInstance().getMusicService() == service));
        page.get().finish();
        // Runs the rest of the lifecycle; no service connection may remain bound after destroy.
        page.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    /** The phone turned on the play page: the service holds the page left behind no more. */
    @Test
    public void aPlayPageLeftBehindIsNoLongerTheServicesListener() throws Exception {
        PlayAudioActivity play = openSubSpot("1", 0);
        // Rebuilds the page as a rotation does; the old instance is destroyed and a new one takes
        // its place.
        play.recreate();
        App.idle();
        // The service must no longer reference the destroyed instance.
        assertFalse(TestBackend.musicServiceHolds(play));
    }
}
