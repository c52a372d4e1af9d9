/*
 * Drives tab 2's downloads end to end under Robolectric. BagApp helpers first save a city bag and
 * two spots, then the test opens the downloads fragment. There it deletes the bag in its edit
 * mode, opens the city's spots and deletes one, and finally deletes the city through
 * DownloadActivity, whose result is handed back to the main activity by hand. Each step is checked
 * both on screen and in the stored records (the CityBagCacheInfo count, DBUtil.isScenicSaved).
 * Later steps reuse views found earlier, so the order of steps matters.
 */
package com.melrevik.mjtt_an_pro.bag;

import static com.melrevik.mjtt_an_pro.App.click;
import static com.melrevik.mjtt_an_pro.App.fragment;
import static com.melrevik.mjtt_an_pro.bag.BagApp.text;
import static com.melrevik.mjtt_an_pro.bag.BagApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.database.CityBagCacheInfo;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadFragment;
import com.melrevik.mjtt_an_pro.ui.activity.Download.DownloadScenicFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.CityBagFragment.CityBagFragment;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.Xutil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tab 2's downloads list shows the downloaded bag and city; the city's spots open; deleting and the edit modes remove them. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsTest {

    @Test
    public void downloadsListOpensAndDeletes() throws Exception {
        MainTabActivity main = BagApp.downloadTab("13900000003");
        BagApp.bagList(main);
        // Tapping the bag fragment's download icon saves the bag; the latest toast reading 下载成功 is
        // the sign that the save has finished.
        click(fragment(main.getSupportFragmentManager(), CityBagFragment.class).getView().findViewById(R.id.iv_download));
        waitFor("the bag saved", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        BagApp.openCityGuide(main);
        BagApp.downloadSpots(main, "Musee d'Orsay", "Eiffel Tower");

        // tab 2's downloads list shows the city; tapped, its downloaded spots
        DownloadFragment downloads = BagApp.myDownloads(main);
        // rowOf climbs from the city's name to its row; the row is kept here because it is clicked
        // again after the bag page has been visited.
        View paris = BagApp.rowOf(waitFor("the downloaded city", () -> text(downloads.getView(), "Paris")));
        // the bag is listed too; the edit mode chooses it and deletes it
        click(downloads.getView().findViewById(R.id.rbtn_bag));
        // Settling lets the view pager finish moving to the bag page before its list is read.
        App.settle(downloads.getView().findViewById(R.id.vp_data));
        // The first view with the rv_data_list id is taken as the bag list; the wait below expects
        // exactly the one bag saved above.
        RecyclerView bags = (RecyclerView) BagApp.views(downloads.getView(), R.id.rv_data_list).get(0);
        waitFor("the downloaded bag", () -> bags.getAdapter().getItemCount() == 1);
        // The submit icon switches the list into edit mode, row 0 is chosen, and the delete button
        // is looked up two parents above the list, in the page that holds it.
        click(downloads.getView().findViewById(R.id.iv_feedback_submit));
        click(BagApp.row(bags, 0));
        click(((View) bags.getParent().getParent()).findViewById(R.id.tv_data_del));
        BagApp.sheet("确定");
        waitFor("the bag deleted", () -> bags.getAdapter().getItemCount() == 0);
        // The stored bag records must be gone too, not only the adapter's rows.
        assertEquals(0, Xutil.getInstance().selector(CityBagCacheInfo.class).count());
        click(downloads.getView().findViewById(R.id.rbtn_scene));
        App.settle(downloads.getView().findViewById(R.id.vp_data));
        click(paris);
        DownloadScenicFragment spots = waitFor("the city's spots", () -> fragment(main.getSupportFragmentManager(), DownloadScenicFragment.class));
        // App.screen is pointed at the fragment being worked on, and is set back to the downloads
        // view after going back.
        App.screen = spots.getView();
        waitFor("both spots", () -> text(spots.getView(), "Eiffel Tower") != null && text(spots.getView(), "Musee d'Orsay") != null);

        // one spot deleted: its download rows go, the other stays
        View eiffel = text(spots.getView(), "Eiffel Tower");
        // Climbs from the name's text up through its parents until one holds tv_del, which is the
        // spot's row with its delete button.
        while (eiffel.findViewById(R.id.tv_del) == null) {
            eiffel = (View) eiffel.getParent();
        }
        click(eiffel.findViewById(R.id.tv_del));
        BagApp.sheet("确定");
        waitFor("Eiffel Tower gone", () -> text(spots.getView(), "Eiffel Tower") == null);
        assertNotNull(text(spots.getView(), "Musee d'Orsay"));
        // In DBUtil the test treats Eiffel Tower as spot "2" and Musee d'Orsay as "3", so only "2"
        // may be gone.
        assertFalse(DBUtil.isScenicSaved("2"));
        assertTrue(DBUtil.isScenicSaved("3"));

        // edit mode: deleting with nothing chosen is refused; the chosen city's downloads go
        main.onBackPressed();
        App.screen = downloads.getView();
        TextView editButton = downloads.getView().findViewById(R.id.tv_feedback_submit);
        // The edit button is looked for only once it is shown again with its edit label after the
        // back press.
        waitFor("the edit button", () -> editButton.isShown() && editButton.getText().toString().equals("编辑"));
        click(editButton);
        // The request is captured so that the editor's result can later be passed to main by hand,
        // since Robolectric does not deliver it.
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        DownloadActivity editor = App.next(main);
        // Deleting with no city chosen must only give the toast.
        click(editor.findViewById(R.id.download_delete));
        assertEquals("请先选择要删除的城市", ShadowToast.getTextOfLatestToast());
        GridView cities = editor.findViewById(R.id.recyclerView);
        // Tapping the first grid cell's layout chooses the city, so the delete label then counts
        // one.
        click(waitFor("the city to choose", () -> cities.getChildAt(0)).findViewById(R.id.item_down_layout));
        assertEquals("删除(1)", ((TextView) editor.findViewById(R.id.download_delete)).getText().toString());
        click(editor.findViewById(R.id.download_delete));
        // The negative button is the one that deletes here: the editor finishes after it and the
        // city goes.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor("the editor closed", editor::isFinishing);
        // Forwards the editor's result code and intent, which is what makes the downloads list
        // drop the city.
        shadowOf(main).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor("no city left", () -> text(downloads.getView(), "Paris") == null);
        assertFalse(DBUtil.isScenicSaved("3"));
    }
}
