/*
 * Covers offline spot downloads from tab 2 against the test backend. Spots are queued from the
 * city guide, the download service is run by hand, and the outcome is checked on screen, in
 * DBUtil's records and in the offline directory. The first test then cuts the network and stops
 * the server, so a downloaded spot must open from My downloads and play its audio from the
 * unpacked file alone. The second strips the audio list from a spot's package and checks that the
 * failed download leaves no record and no finished label.
 */
package com.melrevik.mjtt_an_pro.bag;

import static com.melrevik.mjtt_an_pro.App.click;
import static com.melrevik.mjtt_an_pro.App.fragment;
import static com.melrevik.mjtt_an_pro.bag.BagApp.spot;
import static com.melrevik.mjtt_an_pro.bag.BagApp.text;
import static com.melrevik.mjtt_an_pro.bag.BagApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.audio.AudioTestSupport;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadFragment;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadScenicFragment;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Server;

/** From the city guide two spots' offline packages are fetched, unpacked and recorded; offline, a spot opens from My downloads and plays its files. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSpotTest {

    @Test
    public void spotsDownloadThenOneOpensOffline() throws Exception {
        // Logs in with a test account, opens the app on wifi and shows tab 2.
        MainTabActivity main = BagApp.downloadTab("13900000002");
        BagApp.openCityGuide(main);

        // both spots wait in the queue, shown as downloading, until Android runs the download service
        BagApp.downloadSpots(main, "Musee d'Orsay", "Eiffel Tower");
        // Each downloaded row's progress text reaches 100%.
        for (String name : new String[]{"Musee d'Orsay", "Eiffel Tower"}) {
            assertEquals("100%", ((TextView) spot(main, name).findViewById(R.id.tv_show_progress_info)).getText().toString());
        }
        // recorded and unpacked: the spot with its audio, its sub-spot's audio; the zip is gone
        assertTrue(DBUtil.isScenicSaved("3") && DBUtil.isScenicSaved("2"));
        assertTrue(new File(DBUtil.getChildAudioPath("106")).isFile());
        File dir = FileUtils.getOfflineFileDir(BaseApplication.getInstance());
        // Neither the zip nor the package's data.json remain once unpacked.
        assertFalse(new File(dir, "package_3.zip").exists() || new File(dir, "data.json").exists());

        // with the network off (the server gone too), a download is refused; the downloaded spot opens from My downloads, from its files
        App.network(null);
        // Stopping the server makes any request that gets past the network check fail as well.
        TestBackend.start().stop();
        click(spot(main, "Louvre Museum").findViewById(R.id.iv_download));
        assertEquals("无网络，请先连接网络", ShadowToast.getTextOfLatestToast());
        // The refused spot gets no offline record.
        assertNull(DBUtil.getOfflineEntityByScenicId(1));
        DownloadFragment downloads = BagApp.myDownloads(main);
        // rowOf climbs from the city's text to the list row, which takes the click.
        click(BagApp.rowOf(waitFor("the downloaded city", () -> text(downloads.getView(), "Paris"))));
        DownloadScenicFragment spots = waitFor("the city's spots", () -> fragment(main.getSupportFragmentManager(), DownloadScenicFragment.class));
        click(BagApp.rowOf(waitFor("the downloaded spot", () -> text(spots.getView(), "Musee d'Orsay"))));
        ChildScenicActivity child = App.next(main);
        assertEquals(4, child.getIntent().getBundleExtra("bundle").getInt("type"));
        // With the server down, the sub-spot's name can only come from the unpacked package.
        waitFor("the sub-spot from the package", () -> text(child.getWindow().getDecorView(), "Luncheon on the Grass"));

        // the sub-spot's audio plays from its downloaded file
        NewMusicService player = AudioTestSupport.startMusicService();
        View row = text(child.findViewById(R.id.recyclerView), "Luncheon on the Grass");
        // Climbs from the name to the first ancestor with a click listener, the clickable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
        // Builds the activity the row started before waiting on playback.
        App.next(child);
        // Playback counts only with no player error, the current item's URI equal to the
        // downloaded file's path, and at least one decoded audio buffer rendered.
        App.await("the downloaded audio played", () -> player.mPlayer.getPlayerError() == null
                && Uri.parse(DBUtil.getChildAudioPath("106")).equals(player.mPlayer.getCurrentMediaItem().playbackProperties.uri)
                && player.mPlayer.getAudioDecoderCounters().renderedOutputBufferCount > 0);
    }

    @Test
    public void aPackageThatCannotBeStoredIsNotShownAsDownloaded() throws Exception {
        MainTabActivity main = BagApp.downloadTab("13900000004");
        BagApp.openCityGuide(main);
        // Opens the spot's own page; its rl_download button starts the download here instead of
        // the guide's.
        click(spot(main, "Musee d'Orsay").findViewById(R.id.rl_scenic_item));
        ChildScenicActivity child = App.next(main);
        waitFor("the sub-spot", () -> text(child.getWindow().getDecorView(), "Luncheon on the Grass"));

        // the server's package of the spot comes without the spot's audio list, so the app cannot store the spot
        Server server = TestBackend.start();
        // The scenes table is edited inside synchronized(server), so the change does not
        // interleave with other code that locks the same server.
        synchronized (server) {
            for (JsonElement e : server.t("scenes")) {
                if (e.getAsJsonObject().get("id").getAsInt() == 3) {
                    e.getAsJsonObject().remove("audios");
                }
            }
        }
        click(child.findViewById(R.id.rl_download));
        // Tapping records the spot at once, before the service runs.
        waitFor("the spot queued", () -> DBUtil.getOfflineEntityByScenicId(3) != null);
        BagApp.runStartedServices();
        // Once the package fails to be stored, the record is removed again.
        waitFor("the package tried", () -> DBUtil.getOfflineEntityByScenicId(3) == null);
        assertFalse(DBUtil.isScenicSaved("3"));
        // The page's download label must not show the finished text.
        assertNotEquals("下载完成", ((TextView) child.findViewById(R.id.tv_download)).getText().toString());
    }
}
