/*
 * Runs the Q&A, comment, comic and brochure jobs under Robolectric against TestBackend, whose
 * in-memory JSON tables the tests seed and check. Tests start the app with App.firstStart and open
 * screens through their static launchers or plain intents. Where a screen turns a signed-out user
 * away, they call QaApp.login before repeating the tap, because login expects the login screen to
 * have just been started from that activity. count and last read the backend tables, so the
 * assertions measure rows the app's requests added. Points, coin balances and downloaded sets are
 * set directly in the backend or in local storage, then reloaded through
 * IPayResultListenerImpl.loadUserInfo where needed.
 */
package com.melrevik.mjtt_an_pro.qa;

import static com.melrevik.mjtt_an_pro.App.idle;
import static com.melrevik.mjtt_an_pro.qa.QaApp.login;
import static com.melrevik.mjtt_an_pro.App.next;
import static com.melrevik.mjtt_an_pro.App.pause;
import static com.melrevik.mjtt_an_pro.App.open;
import static com.melrevik.mjtt_an_pro.qa.QaApp.shows;
import static com.melrevik.mjtt_an_pro.App.texts;
import static com.melrevik.mjtt_an_pro.qa.QaApp.toast;
import static com.melrevik.mjtt_an_pro.App.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.App;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.audio.AudioTestSupport;
import com.melrevik.mjtt_an_pro.module.AddAnswer.AddAnswerActivity;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.ui.BrochureCommentActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.contract.IPayResultListenerImpl;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.ui.CartoonReadActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.MyIntegralActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerCommentsActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerDetailActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerPageDetailActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionBaseActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionChutiDetailActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Comment.CommentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Comment.PublishCommentActivity;
import com.melrevik.mjtt_an_pro.ui.activity.brochure.PlayVideoDetailActivity;
import com.melrevik.mjtt_an_pro.ui.activity.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.ui.activity.pdf.ShowPDFActivity;
import com.melrevik.mjtt_an_pro.util.OkHttpUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.wight.dialog.ChoosePayPlatformDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NoticeUnlockSuccessDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.PointZeroDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.QaCheckDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockAnswerDanDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockCartoonDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.UnlockPayInfoDialog;
import com.melrevik.mjtt_an_pro.wight.viediobanner.VideoBannerView;
import com.melrevik.mjtt_an_pro.wight.videoplayer.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The Q&A, comment, comic and brochure jobs, each driven from the app's start as a new user does them. */
@RunWith(RobolectricTestRunner.class)
public class QaJobsTest {

    /**
     * Counts rows of a backend table whose key field, read as an int, equals value; every row must
     * have the key, because a missing one makes get return null and the call throw.
     */
    private static int count(String table, String key, int value) {
        int n = 0;
        for (JsonElement e : TestBackend.start().db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the table's last row as the object held in the table, not a copy, so a later change
     * the backend makes to that row shows through it; the table must not be empty, since index -1
     * throws.
     */
    private static JsonObject last(String table) {
        com.google.gson.JsonArray a = TestBackend.start().db.getAsJsonArray(table);
        return a.get(a.size() - 1).getAsJsonObject();
    }

    @Test
    public void qaOpensWithAnswerAndCommentsAndTakesACommentAfterSignIn() {
        MainTabActivity main = App.firstStart();
        // the home feed's Q&A card opens the detail this way (NearCityFragment)
        QuestionAnswerDetailActivity.openQuestionDetail(main, 1, 1);
        QuestionAnswerDetailActivity detail = open(next(main, QuestionAnswerDetailActivity.class));
        assertTrue(until(() -> shows(detail, "Why is the Mona Lisa behind glass?")));
        assertTrue(shows(detail, "Good to know!"));

        // signed out, publishing sends the user to sign in
        App.click(detail.findViewById(R.id.tv_publish));
        // login expects the LoginActivity that the signed-out publish tap just started from
        // detail.
        login(detail, "13900000011");
        // an empty comment is refused on the phone (the screen drops taps that come too fast)
        App.pause();
        App.click(detail.findViewById(R.id.tv_publish));
        assertEquals("评论内容不能为空～", toast());
        // Read after the refused empty comment, so reaching before + 1 shows that the typed
        // comment was stored for question 1.
        int before = count("qa_comments", "qa_id", 1);
        ((EditText) detail.findViewById(R.id.comment_text)).setText("Thanks, I will go early");
        App.pause();
        App.click(detail.findViewById(R.id.tv_publish));
        assertTrue(until(() -> count("qa_comments", "qa_id", 1) == before + 1));

        // a like on the top comment, then all comments (the header's "more" opens them this way)
        App.click(detail.findViewById(R.id.com_like1));
        // com_like1 belongs to the top comment, expected to be row 0 of qa_comments, whose likes
        // array must hold one entry.
        assertTrue(until(() -> TestBackend.start().db.getAsJsonArray("qa_comments").get(0).getAsJsonObject().getAsJsonArray("likes").size() == 1));
        QuestionAnswerCommentsActivity.openQuestionComments(detail, 1);
        QuestionAnswerCommentsActivity comments = open(next(detail, QuestionAnswerCommentsActivity.class));
        assertTrue(until(() -> shows(comments, "Thanks, I will go early") && shows(comments, "Good to know!")));

        // a city's quiz cards (the brochure's Q&A entry), ten a page: the list's end brings the next page
        com.google.gson.JsonArray quizzes = TestBackend.start().db.getAsJsonArray("qa_questions");
        // Ten copies of the second seeded quiz, with ids 103 to 112 and titles Paris quiz 3 to
        // Paris quiz 12, so the list holds 12 cards: the two seeded ones named below plus these, a
        // full page of ten and a second page of two.
        for (int n = 3; n <= 12; n++) {
            // deepCopy, since editing the seeded object itself would rename the original quiz.
            JsonObject q = quizzes.get(1).getAsJsonObject().deepCopy();
            q.addProperty("id", 100 + n);
            q.addProperty("question", "Paris quiz " + n);
            quizzes.add(q);
        }
        QuestionAnswerListActivity.openQuestionList(detail, "1", false, "");
        QuestionAnswerListActivity quiz = open(next(detail, QuestionAnswerListActivity.class));
        RecyclerView cards = App.list(quiz.findViewById(R.id.rv_info_list));
        assertTrue(until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() >= 2));
        // rows scrolls to every position, which also reaches the list's end and asks for the
        // second page; the wait below then expects all 12 data rows.
        String rows = QaApp.rows(cards);
        assertTrue(rows, rows.contains("Who painted the Mona Lisa?") && rows.contains("When was the Eiffel Tower finished?"));
        assertTrue(until(() -> ((RecyclerArrayAdapter<?>) cards.getAdapter()).getCount() == 12));
        assertTrue(QaApp.rows(cards).contains("Paris quiz 12"));
        App.pause();
        // Back to the top so that position 0 has a bound view holder to click.
        cards.scrollToPosition(0);
        idle();
        App.click(cards.findViewHolderForAdapterPosition(0).itemView);
        QuestionAnswerPageDetailActivity card = open(next(quiz, QuestionAnswerPageDetailActivity.class));
        assertTrue(until(() -> shows(card, "Leonardo da Vinci")));
        App.pause();
        // The new user has no points yet, so answering brings PointZeroDialog rather than a
        // result.
        App.click(card.findViewById(R.id.pa_b));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof PointZeroDialog));

        // the dialog leads to the points page; back with 30 points earned (the app reloads the user as after a payment), the right answer wins 10
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_now));
        // Only checks that MyIntegralActivity was started; the test stays on the card.
        next(card, MyIntegralActivity.class);
        // Sets 30 points on the backend's record for the signed-in token; loadUserInfo then
        // refetches the user, so getQaPoint reflects it.
        TestBackend.start().tokens.get(BaseApplication.getInstance().getModel().getToken()).addProperty("point", 30);
        new IPayResultListenerImpl().loadUserInfo();
        assertTrue(until(() -> BaseApplication.getInstance().getQaPoint() == 30));
        App.click(card.findViewById(R.id.pa_a));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof QaCheckDialog));
        String result = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // 30 points plus the 10 won for option A give the total of 40 in the check dialog.
        assertTrue(result, result.contains("+10") && result.contains("总积分：40"));
    }

    @Test
    public void aQuizQuestionIsWrittenAndSentOnlyWhenComplete() {
        MainTabActivity main = App.firstStart();
        // as a card of the city's quiz list opens it
        QuestionAnswerPageDetailActivity.start(main, 2, 1);
        QuestionAnswerPageDetailActivity card = open(next(main, QuestionAnswerPageDetailActivity.class));
        assertTrue(until(() -> shows(card, "1889")));
        // The write button sends a signed-out user to login; after it, a pause lets the repeated
        // tap through and QuestionChutiDetailActivity opens.
        App.click(card.findViewById(R.id.tv_chuti));
        login(card, "13900000015");
        pause();
        App.click(card.findViewById(R.id.tv_chuti));
        QuestionChutiDetailActivity write = open(next(card, QuestionChutiDetailActivity.class));
        assertTrue(until(() -> shows(write, "出题被录用后奖励 1 听听币")));

        // a question with no options and no answer picked is not sent
        type(write, R.id.et_wenti, "How tall is the Eiffel Tower?");
        pause();
        // Only the question is filled, with both options and the answer choice empty, so the
        // screen must refuse it with a dialog.
        App.click(write.findViewById(R.id.tv_chuti));
        String refused = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(refused, refused.contains("内容编辑未完成"));
        // Closed so the screen is usable again before the options are typed.
        ShadowDialog.getLatestDialog().dismiss();
        type(write, R.id.et_a, "300 m");
        type(write, R.id.et_b, "330 m");
        type(write, R.id.et_jieshi, "With masts");
        // emu_layout opens a popup of choices; se_b in it marks B as the right answer, which the
        // server stores as key 2.
        App.click(write.findViewById(R.id.emu_layout));
        App.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.se_b));
        pause();
        App.click(write.findViewById(R.id.tv_chuti));
        // Submitting first asks for confirmation; tv_ok_now on that dialog sends the proposal.
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_now));
        // quiz_proposals is expected to start empty, so size 1 means this one proposal arrived.
        assertTrue(until(() -> TestBackend.start().t("quiz_proposals").size() == 1));
        JsonObject sent = last("quiz_proposals");
        // One joined string checks five fields at once: option B chosen gives key 2, and the scene
        // and city names come from the card the writing started from.
        assertEquals("How tall is the Eiffel Tower?|330 m|2|Eiffel Tower|Paris", sent.get("question").getAsString() + "|" + sent.get("optionB").getAsString()
                + "|" + sent.get("key").getAsInt() + "|" + sent.get("scene_name").getAsString() + "|" + sent.get("city_name").getAsString());
        assertTrue(until(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功")));
    }

    /**
     * Each et_ id is a wrapper view; the text goes into its inner edit_view EditText.
     */
    private static void type(Activity a, int editTotalView, String text) {
        ((EditText) a.findViewById(editTotalView).findViewById(R.id.edit_view)).setText(text);
    }

    /** Back on a half-written quiz question asks first; "继续编辑" keeps the screen with what was typed. */
    @Test
    public void keepEditingAfterBackKeepsTheHalfWrittenQuestion() {
        MainTabActivity main = App.firstStart();
        QuestionAnswerPageDetailActivity.start(main, 2, 1);
        QuestionAnswerPageDetailActivity card = open(next(main, QuestionAnswerPageDetailActivity.class));
        assertTrue(until(() -> shows(card, "1889")));
        App.click(card.findViewById(R.id.tv_chuti));
        login(card, "13900000020");
        pause();
        App.click(card.findViewById(R.id.tv_chuti));
        QuestionChutiDetailActivity write = open(next(card, QuestionChutiDetailActivity.class));
        type(write, R.id.et_wenti, "How tall is the Eiffel Tower?");
        pause();
        // Back with text typed brings a confirm dialog instead of closing; App.text finds the view
        // showing "继续编辑" in it.
        App.click(write.findViewById(R.id.iv_back));
        App.click(App.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续编辑"));
        assertTrue(!write.isFinishing() && shows(write, "How tall is the Eiffel Tower?"));
    }

    @Test
    public void aLockedAnswerOffersUnlockingAndNoCoinsDoNotOpenIt() {
        MainTabActivity main = App.firstStart();
        // the home feed's Q&A card opens the detail this way (NearCityFragment)
        QuestionAnswerDetailActivity.openQuestionDetail(main, 2, 1);
        QuestionAnswerDetailActivity detail = open(next(main, QuestionAnswerDetailActivity.class));
        assertTrue(until(() -> shows(detail, "How many steps lead to the top of the Eiffel Tower?")));
        pause();
        // Unlock tapped while signed out leads to login; the second tap, now signed in, opens the
        // unlock offer.
        App.click(detail.findViewById(R.id.btn_unlock));
        login(detail, "13900000016");
        App.click(detail.findViewById(R.id.btn_unlock));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof UnlockAnswerDanDialog));
        Dialog offer = ShadowDialog.getLatestDialog();
        String prices = texts(offer.getWindow().getDecorView());
        // The offer lists the set's name with its price and the single answer's price.
        assertTrue(prices, prices.contains("Paris questions") && prices.contains("仅6.0元") && prices.contains("仅1.0元"));

        // with no coins the single answer's price leads to paying, and the answer stays locked
        pause();
        App.click(offer.findViewById(R.id.tv_price_single));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof UnlockPayInfoDialog);
        // A new user has no coin balance, so the option to pay from balance is hidden and only the
        // pay button remains.
        assertEquals(android.view.View.GONE, pay.findViewById(R.id.tv_use_balance).getVisibility());
        App.click(pay.findViewById(R.id.btn_ok));
        // btn_ok only moves on to choosing a payment platform; nothing is paid, so the answer must
        // still be hidden behind fl_lock.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChoosePayPlatformDialog);
        assertTrue(!shows(detail, "674 steps") && detail.findViewById(R.id.fl_lock).isShown());
    }

    @Test
    public void aQuestionIsAskedOnTheCountrysQaListAShortOneRefusedAndTheQuestionBankAnswersIt() throws Exception {
        MainTabActivity main = App.firstStart();
        // the country page's Q&A panel opens the list with the questions it loaded (CityFragment, ICityModelImpl)
        java.util.Map<String, Object> country = new java.util.HashMap<>();
        country.put("country_id", 1);
        // As the country page does, the Q&A list for country 1 is fetched synchronously on the
        // test thread and handed to openQuestionList with the same two numbers.
        QuestionAnswerListActivity.openQuestionList(main, APIUtil.getApi().getQuestionAnswerList(country).execute().body(), 1, 0);
        QuestionAnswerListActivity list = open(next(main, QuestionAnswerListActivity.class));
        App.click(list.findViewById(R.id.tv_add_question));
        login(list, "13900000017");
        pause();
        App.click(list.findViewById(R.id.tv_add_question));
        ((EditText) list.findViewById(R.id.et_city_name)).setText("Paris");
        ((EditText) list.findViewById(R.id.et_question)).setText("Late?");
        pause();
        // "Late?" has 5 characters, under the 10 the screen requires, so nothing is sent and the
        // toast explains.
        App.click(list.findViewById(R.id.tv_publish));
        assertEquals("请输入至少10字的问题描述", toast());
        // Taken after the refusal, so the wait below proves that the longer text added one
        // question.
        int before = TestBackend.start().t("questions").size();
        ((EditText) list.findViewById(R.id.et_question)).setText("Is the Louvre open late on Fridays?");
        pause();
        App.click(list.findViewById(R.id.tv_publish));
        assertTrue(until(() -> TestBackend.start().t("questions").size() == before + 1));
        JsonObject asked = last("questions");
        // The question must be filed under set 1, with city_name as typed.
        assertEquals("Is the Louvre open late on Fridays?|Paris|1", asked.get("question").getAsString() + "|"
                + asked.get("city_name").getAsString() + "|" + asked.get("set").getAsInt());

        // 去题库答题: the bank lists the open question; its answer screen opens the photo picker and publishes the answer
        App.click(list.findViewById(R.id.tv_go_question));
        QuestionBaseActivity bank = open(next(list, QuestionBaseActivity.class));
        RecyclerView questions = App.list(bank.findViewById(R.id.rv_list));
        assertTrue(until(() -> questions.getAdapter().getItemCount() > 0));
        // Finds the row by its question text rather than its position, since the bank may list
        // other open questions first.
        QaApp.tapRow(questions, "Is the Louvre open late on Fridays?", R.id.rl_item);
        AddAnswerActivity answer = open(next(bank, AddAnswerActivity.class));
        // iv_0 is the first photo slot; the check only proves that some activity was started for a
        // result, and no result is sent back.
        App.click(answer.findViewById(R.id.iv_0));
        assertTrue(shadowOf(answer).getNextStartedActivityForResult() != null);
        ((EditText) answer.findViewById(R.id.et_answer)).setText("Yes, until 21:45.");
        App.click(answer.findViewById(R.id.tv_publish));
        // asked is the row object inside the backend's questions table, so this wait sees
        // answer_text once the server writes the answer into that row.
        assertTrue(until(() -> "Yes, until 21:45.".equals(asked.get("answer_text").getAsString())));
    }

    /** An answer to a question that another user answered meanwhile: the server refuses it, and its message shows. */
    @Test
    public void anAnswerTheServerRefusesShowsTheServersMessage() throws Exception {
        MainTabActivity main = App.firstStart();
        TestBackend.login("+8613900000021");
        // A copy of the first question with id 300, an empty answer_text and no answer_audio, so
        // that the bank lists it as still open.
        JsonObject waiting = TestBackend.start().db.getAsJsonArray("questions").get(0).getAsJsonObject().deepCopy();
        waiting.addProperty("id", 300);
        waiting.addProperty("question", "Is the Louvre open late on Fridays?");
        waiting.addProperty("answer_text", "");
        waiting.remove("answer_audio");
        TestBackend.start().t("questions").add(waiting);
        QuestionBaseActivity bank = open(new Intent(main, QuestionBaseActivity.class));
        RecyclerView questions = App.list(bank.findViewById(R.id.rv_list));
        assertTrue(until(() -> ((RecyclerArrayAdapter<?>) questions.getAdapter()).getCount() > 0));
        QaApp.tapRow(questions, "Is the Louvre open late on Fridays?", R.id.rl_item);
        AddAnswerActivity answer = open(next(bank, AddAnswerActivity.class));
        // Changed on the row in the table after the answer screen opened, as another user's answer
        // arriving in between; the server is then expected to refuse this one.
        waiting.addProperty("answer_text", "Until 21:45.");
        ((EditText) answer.findViewById(R.id.et_answer)).setText("Yes, until 21:45.");
        App.click(answer.findViewById(R.id.tv_publish));
        assertTrue(until(() -> "this question is already answered".equals(toast())));
        assertTrue(!answer.isFinishing());
    }

    /** Opened from a city's brochure or from a push, the list files an asked question under the set it shows or was handed. */
    @Test
    public void aQuestionIsAskedOnTheListABrochureOrAPushOpens() {
        MainTabActivity main = App.firstStart();
        QuestionAnswerListActivity.openQuestionList(main, "1", false, "");
        QuestionAnswerListActivity list = open(next(main, QuestionAnswerListActivity.class));
        App.click(list.findViewById(R.id.tv_add_question));
        login(list, "13900000022");
        assertEquals(1, ask(list, "Paris", "Is the Louvre open late on Fridays?").get("set").getAsInt());
        // openQuestionListTargetShow is the push launch; opened with "2", the list must file the
        // question under set 2, although the user is still signed in from the first list.
        QuestionAnswerListActivity.openQuestionListTargetShow(main, "2", "");
        QuestionAnswerListActivity pushed = open(next(main, QuestionAnswerListActivity.class));
        assertEquals(2, ask(pushed, "Rome", "Is the Colosseum open at night?").get("set").getAsInt());
    }

    /** Types and publishes a question on the list's open form; the question as the server keeps it. */
    private static JsonObject ask(QuestionAnswerListActivity list, String city, String question) {
        // pause comes first because the add button may have just been tapped, and the screen
        // ignores repeated fast taps.
        pause();
        App.click(list.findViewById(R.id.tv_add_question));
        ((EditText) list.findViewById(R.id.et_city_name)).setText(city);
        ((EditText) list.findViewById(R.id.et_question)).setText(question);
        pause();
        App.click(list.findViewById(R.id.tv_publish));
        // Waits on the last questions row rather than on the table's size, so it holds however
        // much the table already grew in the same test.
        assertTrue(until(() -> question.equals(last("questions").get("question").getAsString())));
        return last("questions");
    }

    /** A bought set already downloaded: the country page's Q&A list offers to play it, and plays it. */
    @Test
    public void aDownloadedSetIsOfferedForPlayingOnItsQaList() throws Exception {
        MainTabActivity main = App.firstStart();
        TestBackend.login("+8613900000023");
        int user = BaseApplication.getInstance().getModel().getId();
        // Marks set 1 as bought for this user: the key carries the user id, and the map takes the
        // set id to its expiry.
        SharePreUtil.getInstance().putMap("had_buy_qa_set" + user, java.util.Collections.singletonMap("1", "2099-12-31"));
        QAAudioEntity saved = new QAAudioEntity();
        saved.setSetId("1");
        saved.setUserId(user);
        saved.setVersion(1);
        saved.setAudio_path("/qa/qaset_1.mp3");
        saved.setImage_path("/qa/qaset_1.png");
        // Stores a local download record for set 1 and this user, which the list is expected to
        // find and answer with "播放全部" instead of a download offer.
        Xutil.getInstance().save(saved);
        java.util.Map<String, Object> country = new java.util.HashMap<>();
        country.put("country_id", 1);
        QuestionAnswerListActivity.openQuestionList(main, APIUtil.getApi().getQuestionAnswerList(country).execute().body(), 1, 0);
        QuestionAnswerListActivity list = open(next(main, QuestionAnswerListActivity.class));
        android.widget.TextView status = list.findViewById(R.id.tv_download_status);
        assertTrue(until(() -> "播放全部".equals(status.getText().toString())));
        // and, once the set's audio info has come, plays the stored audio
        App.await("the set's audio info", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        pause();
        idle();
        App.click(status);
        // The play list's first item carries the stored local audio path, not a server URL.
        assertEquals("/qa/qaset_1.mp3", BaseApplication.getInstance().getPlayList().get(0).getAudioInfo());
    }

    @Test
    public void sceneCommentWithPictureIsPublishedAndLiked() throws Exception {
        MainTabActivity main = App.firstStart();
        // as the home feed's hot spot comment opens it
        Intent i = new Intent(main, CommentActivity.class).putExtra("scen_id", "1").putExtra("scen_name", "Louvre")
                .putExtra("scen_name_en", "Louvre").putExtra("scen_image", "");
        CommentActivity list = open(i);
        assertTrue(until(() -> shows(list, "Go early in the morning.")));

        // Signed out, submit only shows a toast; login then takes up the login screen that this
        // tap started.
        App.click(list.findViewById(R.id.iv_comment_submit));
        assertEquals("请先登录", toast());
        login(list, "13900000012");
        App.click(list.findViewById(R.id.iv_comment_submit));
        PublishCommentActivity publish = open(next(list, PublishCommentActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView pics = publish.findViewById(R.id.rv_pic);
        // Row 0 of rv_pic is the add tile, which starts the system picker for a result once the
        // permissions above are granted.
        QaApp.tapRow(pics, 0, R.id.rl_add_img);
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        File photo = new File(publish.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A single picked photo comes back as the intent's data Uri.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        ((EditText) publish.findViewById(R.id.et_comment_reply)).setText("Nice rooms upstairs");
        int before = count("scene_comments", "scene", 1);
        App.click(publish.findViewById(R.id.tv_feedback_submit));
        assertTrue(until(() -> count("scene_comments", "scene", 1) == before + 1));
        // The stored comment carries exactly one image, the picked photo.
        assertEquals(1, last("scene_comments").getAsJsonArray("images").size());

        // a like on the first comment
        android.widget.ListView rows = list.findViewById(R.id.lv_comment);
        pause();
        // Waits for the ListView's first child to exist; ll_comment_zan in it is the like button.
        App.click(App.waitFor("the first comment", 0, () -> rows.getChildAt(0)).findViewById(R.id.ll_comment_zan));
        assertTrue(until(() -> "点赞成功".equals(toast())));
    }

    @Test
    public void comicChaptersListAFreeOneReadsALockedOneUnlocksWithCoins() {
        // the server gives the free chapter's last page without its size
        TestBackend.start().t("cartoon_pages").get(2).getAsJsonObject().addProperty("image_width", 0);
        // Started only after the page change above, so the reader meets a last page with width 0;
        // the scroll to position 2 below checks that this page still gets a view.
        MainTabActivity main = App.firstStart();
        // the city tab's guide (Paris) opens the city's comic by the city's id
        App.click(main.findViewById(R.id.bbt_radio));
        // The comic entry appears only once the guide has loaded, hence the wait before the click.
        App.click(App.waitFor("the guide's comic", 50, () -> App.shown(main.getWindow().getDecorView(), R.id.ll_cartoon2)));
        CartoonChapterListActivity list = open(next(main, CartoonChapterListActivity.class));
        RecyclerView chapters = list.findViewById(R.id.recyclerView_list);
        // The message shows the screen's texts if the two chapters never appear.
        assertTrue(texts(list.getWindow().getDecorView()), until(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 2));
        QaApp.tapRow(chapters, 0, R.id.rl_item);
        CartoonReadActivity read = open(next(list, CartoonReadActivity.class));
        RecyclerView pages = read.findViewById(R.id.recyclerView_detail);
        assertTrue(until(() -> pages.getAdapter().getItemCount() >= 2));
        pages.scrollToPosition(2);
        assertTrue(until(() -> pages.getLayoutManager().findViewByPosition(2) != null));

        // a locked chapter first asks a signed-out reader to sign in
        QaApp.tapRow(chapters, 1, R.id.rl_item);
        // The locked chapter tapped while signed out started the login screen from the chapter
        // list, which login takes up.
        login(list, "13900000013");
        QaApp.tapRow(chapters, 1, R.id.rl_item);
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof UnlockCartoonDialog));
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(texts(unlock.getWindow().getDecorView()).contains("5.0听听币解锁"));

        // with 10 coins given by the test, the coins unlock the comic and the locked chapter opens
        TestBackend.start().tokens.get(BaseApplication.getInstance().getModel().getToken()).addProperty("balance", 10);
        // 10 coins cover the 5.0 price; loadUserInfo refetches the user so the app sees the new
        // balance before unlocking.
        new IPayResultListenerImpl().loadUserInfo();
        assertTrue(until(() -> BaseApplication.getInstance().getModel().getBalance() == 10));
        App.click(unlock.findViewById(R.id.tv_unlock));
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay));
        // isCartoonLocked for comic "1" turning false shows that the app recorded the purchase.
        assertTrue(until(() -> !Utils.isCartoonLocked(true, "1")));
        QaApp.tapRow(chapters, 1, R.id.rl_item);
        CartoonReadActivity locked = open(next(list, CartoonReadActivity.class));
        // The second chapter row opens section 2.
        assertEquals(2, locked.getIntent().getIntExtra("section_id", 0));
        RecyclerView lockedPages = locked.findViewById(R.id.recyclerView_detail);
        assertTrue(until(() -> lockedPages.getAdapter().getItemCount() >= 1));
    }

    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public void brochureShowsAudioVideoAndCommentsPlaysAFreeAudioTakesACommentOpensVideoAndGuidePdf() throws Exception {
        MainTabActivity main = App.firstStart();
        // as the country page opens it
        TourBrochureActivity brochure = open(new Intent(main, TourBrochureActivity.class)
                .putExtra("brochure_id", "1").putExtra("country_id", "1"));
        RecyclerView mainList = brochure.findViewById(R.id.rv_main_data);
        assertTrue(until(() -> mainList.getAdapter() != null && mainList.getAdapter().getItemCount() > 3));
        String rows = QaApp.rows(mainList);
        assertTrue(rows, rows.contains("France travel brochure, part 1") && rows.contains("France travel brochure, part 2"));

        // the free audio plays; its player opens the brochure's comments
        NewMusicService player = AudioTestSupport.startMusicService();
        QaApp.tapRow(mainList, "France travel brochure, part 1", R.id.rl_item);
        PlayAudioActivity play = open(next(brochure, PlayAudioActivity.class));
        // Playback counts as real when there is no player error, audio decoder counters exist, and
        // the current item's path ends with the brochure's first audio.
        assertTrue(until(() -> player.mPlayer.getPlayerError() == null && player.mPlayer.getAudioDecoderCounters() != null
                && player.mPlayer.getCurrentMediaItem().playbackProperties.uri.getPath().endsWith("/brochure_audio_1.mp3")));
        App.click(play.findViewById(R.id.play_music_comment));
        BrochureCommentActivity audioComments = open(next(play, BrochureCommentActivity.class));
        assertTrue(until(() -> shows(audioComments, "Very useful brochure.")));

        App.click(brochure.findViewById(R.id.tv_comment));
        // rv_bottom_list shows the brochure's comments once tv_comment has switched it to them.
        RecyclerView comments = brochure.findViewById(R.id.rv_bottom_list);
        assertTrue(texts(comments), until(() -> shows(brochure, "Very useful brochure.")));

        App.click(brochure.findViewById(R.id.iv_write_comment));
        assertEquals("请先登录", toast());
        login(brochure, "13900000014");
        App.pause(); // the write button ignores fast repeated taps
        App.click(brochure.findViewById(R.id.iv_write_comment));
        PublishCommentActivity publish = open(next(brochure, PublishCommentActivity.class));
        App.click(publish.findViewById(R.id.tv_feedback_submit));
        assertEquals("评论内容不能为空!", toast());
        ((EditText) publish.findViewById(R.id.et_comment_reply)).setText("Read it on the train");
        // Counted after the refusal, so before + 1 together with the publish screen finishing
        // confirms that the typed comment was sent.
        int before = count("brochure_comments", "brochure", 1);
        App.click(publish.findViewById(R.id.tv_feedback_submit));
        assertTrue(until(() -> count("brochure_comments", "brochure", 1) == before + 1 && publish.isFinishing()));

        // Row 0 of the comments list is expected to be row 0 of brochure_comments, whose likes
        // array is checked.
        QaApp.tapRow(comments, 0, R.id.iv_like_status);
        assertTrue(until(() -> TestBackend.start().db.getAsJsonArray("brochure_comments").get(0).getAsJsonObject().getAsJsonArray("likes").size() == 1));

        // the video banner opens the video page
        App.click(((VideoBannerView) brochure.findViewById(R.id.video_banner)).getCurrentVideoPlayer().mViewGoDetail);
        // mViewGoDetail on the banner's current player, clicked above, starts the video page.
        PlayVideoDetailActivity video = open(next(brochure, PlayVideoDetailActivity.class));
        assertTrue(shows(video, "France in two minutes"));

        // the city guide the city page downloads opens in the PDF viewer
        File pdf = new File(brochure.getCacheDir(), "guide.pdf");
        // The PDF is fetched from the backend's media URL into the cache, and the viewer is opened
        // on that local path, as after the city page's download.
        try (InputStream in = new URL(TestBackend.start().url() + "media/guide_1.pdf").openStream()) {
            Files.copy(in, pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ShowPDFActivity viewer = open(new Intent(main, ShowPDFActivity.class).putExtra("file_path", pdf.getAbsolutePath())
                .putExtra("mTitleStr", "Paris city guide").putExtra("city_id", 1).putExtra("show_download", true));
        assertTrue(texts(viewer.getWindow().getDecorView()), shows(viewer, "Paris city guide") && shows(viewer, "1/1"));
        // kept in the signed-in user's downloads
        App.click(viewer.findViewById(R.id.iv_save));
        // Saving hides the save button and records the guide for city 1 in the local database.
        assertEquals(android.view.View.GONE, viewer.findViewById(R.id.iv_save).getVisibility());
        assertTrue(com.melrevik.mjtt_an_pro.util.DBUtil.getCityGuideInfoByCityId(1) != null);
    }

    @Test
    public void theQuestionBankBringsItsNextPageAtTheListsEnd() {
        MainTabActivity main = App.firstStart();
        com.google.gson.JsonArray asked = TestBackend.start().db.getAsJsonArray("questions");
        // Twelve open copies of the first question, ids 201 to 212, make the bank longer than one
        // page of ten.
        for (int n = 1; n <= 12; n++) {
            JsonObject q = asked.get(0).getAsJsonObject().deepCopy();
            q.addProperty("id", 200 + n);
            q.addProperty("question", "Open question " + n);
            q.addProperty("answer_text", "");
            q.remove("answer_audio");
            asked.add(q);
        }
        QuestionAnswerListActivity.openQuestionList(main, "1", false, "");
        QuestionAnswerListActivity list = open(next(main, QuestionAnswerListActivity.class));
        App.click(list.findViewById(R.id.tv_go_question));
        login(list, "13900000018");
        pause();
        App.click(list.findViewById(R.id.tv_go_question));
        QuestionBaseActivity bank = open(next(list, QuestionBaseActivity.class));
        RecyclerView questions = App.list(bank.findViewById(R.id.rv_list));
        // The first page of ten must be in before scrolling, or the end reached would be the empty
        // list's.
        assertTrue(until(() -> ((RecyclerArrayAdapter<?>) questions.getAdapter()).getCount() >= 10));
        // ten a page: the list's end brings the next one
        questions.scrollToPosition(questions.getAdapter().getItemCount() - 1);
        idle();
        // More than ten rows means the list's end loaded a second page; rows then scrolls through
        // to confirm the last copy is among them.
        assertTrue(until(() -> ((RecyclerArrayAdapter<?>) questions.getAdapter()).getCount() > 10));
        assertTrue(QaApp.rows(questions).contains("Open question 12"));
    }

    @Test
    public void aQuizQuestionWithoutASpotOpensTheCityAndTheQuestionWriting() {
        MainTabActivity main = App.firstStart();
        // Removing scene_id from the second quiz row leaves the card without a spot, so tapping
        // sc_layout must start SomeFragmentActivity instead.
        TestBackend.start().db.getAsJsonArray("qa_questions").get(1).getAsJsonObject().remove("scene_id");
        QuestionAnswerPageDetailActivity.start(main, 2, 1);
        QuestionAnswerPageDetailActivity card = open(next(main, QuestionAnswerPageDetailActivity.class));
        assertTrue(until(() -> shows(card, "1889")));
        App.click(card.findViewById(R.id.sc_layout));
        // Only checks that the launch happened; the test stays on the card.
        next(card, com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity.class);
        pause();
        App.click(card.findViewById(R.id.tv_chuti));
        login(card, "13900000019");
        pause();
        App.click(card.findViewById(R.id.tv_chuti));
        QuestionChutiDetailActivity write = open(next(card, QuestionChutiDetailActivity.class));
        assertTrue(until(() -> shows(write, "出题被录用后奖励 1 听听币")));
    }

    @Test
    public void brochureWithAComicShowsItsOneAudioAndWithoutAudiosItsQuestions() {
        MainTabActivity main = App.firstStart();
        com.google.gson.JsonArray audios = TestBackend.start().db.getAsJsonArray("brochure_audios");
        // the France brochure with its first audio only; France's comic takes the grid's second cell
        audios.remove(1);
        String rows = brochureRows(main);
        assertTrue(rows, rows.contains("France travel brochure, part 1"));
        // then with no audio at all: the comic takes the first cell and the questions still show
        for (int i = audios.size() - 1; i >= 0; i--) {
            // Iterated backwards so that removing a row does not shift the rows still to be
            // checked.
            if (audios.get(i).getAsJsonObject().get("brochure").getAsInt() == 1) {
                audios.remove(i);
            }
        }
        // A new brochure screen is opened, so this reads the tables after both removals.
        rows = brochureRows(main);
        assertTrue(rows, rows.contains("Why is the Mona Lisa behind glass?"));
    }

    /** On wifi the brochure's video banner is paged to its second video and back: the second video is not started off-screen. */
    @Test
    public void brochureVideoBannerPagedBackStartsNoVideoOffScreen() {
        // Every media source reports a 60000 ms duration and no preparation delay to
        // ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainTabActivity main = App.firstStart();
        // Set before the brochure opens, so the banner sees wifi when it sets up.
        App.network(ConnectivityManager.TYPE_WIFI);
        TourBrochureActivity brochure = open(new Intent(main, TourBrochureActivity.class)
                .putExtra("brochure_id", "1").putExtra("country_id", "1"));
        assertTrue(until(() -> brochure.findViewById(R.id.video_banner) != null));
        VideoBannerView banner = brochure.findViewById(R.id.video_banner);
        ViewPager pager = banner.findViewById(R.id.vp_data);
        // Item 2 holds the second video; its player is kept to compare after paging back to item
        // 1.
        pager.setCurrentItem(2);
        idle();
        SampleCoverVideo second = banner.getCurrentVideoPlayer();
        pager.setCurrentItem(1);
        idle();
        assertTrue(banner.getCurrentVideoPlayer() != second);
        // Neither the banner's current player nor the video manager's listener may still be the
        // second video's player.
        assertTrue(GSYVideoManager.instance().getListener() != second);
    }

    /** The phone turned on the brochure: the service holds the brochure left behind no more. */
    @Test
    public void aBrochureLeftBehindIsNoLongerTheServicesListener() throws Exception {
        MainTabActivity main = App.firstStart();
        TourBrochureActivity brochure = open(new Intent(main, TourBrochureActivity.class)
                .putExtra("brochure_id", "1").putExtra("country_id", "1"));
        // recreate rebuilds the activity as a rotation does; the old instance is the one checked.
        brochure.recreate();
        idle();
        assertFalse(TestBackend.musicServiceHolds(brochure));
    }

    /**
     * Opens a fresh brochure screen on each call, so each call reads the backend tables as they
     * are then, and returns the texts of all its main rows.
     */
    private String brochureRows(MainTabActivity main) {
        TourBrochureActivity brochure = open(new Intent(main, TourBrochureActivity.class)
                .putExtra("brochure_id", "1").putExtra("country_id", "1"));
        RecyclerView mainList = brochure.findViewById(R.id.rv_main_data);
        assertTrue(until(() -> mainList.getAdapter() != null && mainList.getAdapter().getItemCount() > 3));
        return QaApp.rows(mainList);
    }

    /** A recommended answer opened from a locked one and closed with back; the locked one, unlocked with coins, shows the success notice. */
    @Test
    public void anAnswerUnlockedAfterANestedOneClosedShowsTheSuccessNotice() throws Exception {
        MainTabActivity main = App.firstStart();
        // TestBackend.login returns the user's backend record; 20 coins are set on it and
        // loadUserInfo reloads them into the app.
        JsonObject user = TestBackend.login("+8613900000019");
        user.addProperty("balance", 20);
        new IPayResultListenerImpl().loadUserInfo();
        assertTrue(until(() -> BaseApplication.getInstance().getModel().getBalance() == 20));
        QuestionAnswerDetailActivity.openQuestionDetail(main, 2, 1);
        // Built through ActivityController rather than open, so that the test drives each
        // lifecycle step itself.
        ActivityController<QuestionAnswerDetailActivity> first = Robolectric.buildActivity(QuestionAnswerDetailActivity.class,
                next(main, QuestionAnswerDetailActivity.class)).setup();
        assertTrue(until(() -> shows(first.get(), "How many steps lead to the top of the Eiffel Tower?")));
        // the recommended list opens its answers one level deeper this way; back closes it again
        QuestionAnswerDetailActivity.openQuestionDetail(first.get(), 1, 2);
        // The steps follow Android's order when one activity starts another: the first pauses, the
        // new one comes up, then the first stops.
        first.pause();
        ActivityController<QuestionAnswerDetailActivity> nested = Robolectric.buildActivity(QuestionAnswerDetailActivity.class,
                next(first.get(), QuestionAnswerDetailActivity.class)).setup();
        first.stop();
        assertTrue(until(() -> shows(nested.get(), "Why is the Mona Lisa behind glass?")));
        // Closing runs in the reverse order: back finishes nested, nested pauses, first restarts
        // and resumes, and only then is nested stopped and destroyed.
        nested.get().onBackPressed();
        nested.pause();
        first.restart().resume();
        nested.stop().destroy();

        pause();
        // Unlocking on the first screen after the nested one is gone must still reach
        // NoticeUnlockSuccessDialog, paid from the 20-coin balance.
        App.click(first.get().findViewById(R.id.btn_unlock));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof UnlockAnswerDanDialog));
        pause();
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_price_single));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnlockPayInfoDialog);
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof NoticeUnlockSuccessDialog));
    }
}
