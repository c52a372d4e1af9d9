/*
 * Checks, under Robolectric, how four util helpers behave: per-character pinyin from
 * CharacterParser, Chinese numerals from NumberUtil, zip extraction with listener callbacks from
 * UnZipFileUtil, and the sectioned RecyclerView adapter with its span lookup. Each test builds its
 * own input and asserts the outputs directly. The inputs are a phrase, a number, a zip written
 * into a JUnit temporary folder, or an anonymous adapter backed by an int array. The unzip tests
 * read the recorded events straight after the call. The adapter test reads the same adapter again
 * after changing its backing array, so both tests depend on the order of calls shown.
 */
package com.melrevik.mjtt_an_pro.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.wight.sectionedrecylerview.SectionedRecyclerViewAdapter;
import com.melrevik.mjtt_an_pro.wight.sectionedrecylerview.SectionedSpanSizeLookup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Rules of the util helpers that the pick-phone-code search, the city route list and the offline
 * package download and the child-scenic grid rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /**
     * JUnit creates a fresh temporary folder before each test and deletes it afterwards, so the
     * zips and output folders of the two unzip tests never meet.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    // PickPhoneCodeActivity.matchText consumes the query string by string
    @Test
    public void characterParserGivesOnePinyinPerCharacter() {
        CharacterParser parser = CharacterParser.getInstance();
        // Each Chinese character becomes one whole pinyin syllable, lower case and without tone
        // marks, so the array has one entry per character.
        assertArrayEquals(new String[]{"zhong", "guo"}, parser.getSellingArray("中国"));
        // Latin letters are not grouped into a word: each one is its own lowercased entry, so
        // "Fra" gives three elements.
        assertArrayEquals(new String[]{"f", "r", "a"}, parser.getSellingArray("Fra"));
    }

    // CityRouteInfoAdapter shows 路线 + int2chineseNum(position + 1)
    @Test
    public void numberUtilWritesChineseNumerals() {
        assertEquals("一", NumberUtil.int2chineseNum(1));
        // Ten is written 十 alone, without a leading 一, while 12 puts the units after 十 and 20 puts
        // the multiplier before it.
        assertEquals("十", NumberUtil.int2chineseNum(10));
        assertEquals("十二", NumberUtil.int2chineseNum(12));
        assertEquals("二十", NumberUtil.int2chineseNum(20));
        // Inside the hundreds the pattern changes: 105 marks the empty tens place with 零, and 110
        // keeps the 一 before 十 that 10 on its own drops.
        assertEquals("一百零五", NumberUtil.int2chineseNum(105));
        assertEquals("一百一十", NumberUtil.int2chineseNum(110));
    }

    // DownloadOfflinePackageUtil reads <outDir>/<jsonPath> and maps progress 0..100 onto 50..100
    @Test
    public void unZipFileUtilExtractsAndReportsDataJson() throws Exception {
        // The archive holds an explicit directory entry, the data.json the listener must name, and
        // a 40000-byte zero-filled image in a subfolder. Together they cover directories, nested
        // paths and a file whose extracted length can be checked exactly.
        File zip = temp.newFile("package.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("city/"));
        out.closeEntry();
        out.putNextEntry(new ZipEntry("city/data.json"));
        out.write("{\"id\":1}".getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
        out.putNextEntry(new ZipEntry("city/img/a.png"));
        out.write(new byte[40000]);
        out.closeEntry();
        out.close();

        final File outDir = temp.newFolder("out");
        final List<String> events = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();
        // The output path is passed with a trailing separator, and the checks below find files
        // with new File(outDir, relative). That only works if the archive's relative paths are
        // kept under the output folder.
        UnZipFileUtil.getInstance().UnZipFile(zip.getPath(), outDir.getPath() + File.separator, new UnZipFileUtil.ZipListener() {
            @Override
            public void zipStart() {
                events.add("start");
            }

            @Override
            public void zipProgress(int p) {
                progress.add(p);
            }

            @Override
            public void zipSuccess(String jsonPath) {
                events.add("success:" + jsonPath);
            }

            @Override
            public void zipFail() {
                events.add("fail");
            }
        });

        // These assertions run as soon as UnZipFile returns, so the test requires every callback
        // to have been made before the call returns. The success argument is the entry name
        // relative to the output folder, not an absolute path.
        assertEquals("start", events.get(0));
        assertEquals("success:city/data.json", events.get(1));
        assertEquals("{\"id\":1}", new String(Files.readAllBytes(new File(outDir, "city/data.json").toPath()), StandardCharsets.UTF_8));
        assertEquals(40000, new File(outDir, "city/img/a.png").length());
        // Boxing the expected value selects assertEquals(Object, Object); a plain 100 against an
        // Integer would be ambiguous with the long overload. The last report must be 100, and the
        // loop below requires that no report goes down.
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) >= progress.get(i - 1));
        }
    }

    @Test
    public void unZipFileUtilFailsWithoutDataJson() throws Exception {
        // Without a data.json entry the extraction must end in zipFail and never reach zipSuccess.
        // zipStart records nothing in this test, so the expected list holds the single fail event.
        File zip = temp.newFile("empty.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("readme.txt"));
        out.write(1);
        out.closeEntry();
        out.close();
        final List<String> events = new ArrayList<>();
        UnZipFileUtil.getInstance().UnZipFile(zip.getPath(), temp.newFolder("o").getPath() + File.separator, new UnZipFileUtil.ZipListener() {
            public void zipStart() { }
            public void zipProgress(int p) { }
            public void zipSuccess(String jsonPath) { events.add("success"); }
            public void zipFail() { events.add("fail"); }
        });
        assertEquals("[fail]", events.toString());
    }

    // ChildScenicActivity's grid: sections of (header, items, footer?) in a 3-column grid
    @Test
    public void sectionedAdapterMapsPositionsToSectionsAndSpans() {
        // Section sizes 2, 0 and 3, with a footer only in section 0, lay out as H0, two items, F0,
        // H1 (an empty section still gets its header), H2, then three items: nine positions.
        final int[] items = {2, 0, 3};
        final List<String> bound = new ArrayList<>();
        SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> adapter =
                new SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {
            protected int getSectionCount() { return items.length; }
            protected int getItemCountForSection(int section) { return items[section]; }
            protected boolean hasFooterInSection(int section) { return section == 0; }
            protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) { return null; }
            protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) { return null; }
            protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) { return null; }
            protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) { bound.add("H" + section); }
            protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) { bound.add("F" + section); }
            protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) { bound.add(section + "." + position); }
        };
        // Three spans per row; Robolectric supplies the application context the layout manager
        // needs.
        GridLayoutManager grid = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3);
        SectionedSpanSizeLookup spans = new SectionedSpanSizeLookup(adapter, grid);
        List<Integer> sizes = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            adapter.onBindViewHolder(null, p);
            sizes.add(spans.getSpanSize(p));
        }
        assertEquals("[H0, 0.0, 0.1, F0, H1, H2, 2.0, 2.1, 2.2]", bound.toString());
        // Headers and footers fill the whole row (3 spans) and items take one span each. So
        // positions 1 and 2 share a row, and the footer of section 0 starts a new one.
        assertEquals("[3, 1, 1, 3, 3, 3, 1, 1, 1]", sizes.toString());
        // Position 7 is the second item of section 2, whose header sits at position 5.
        assertEquals(2, adapter.getSectionByPosition(7));
        assertEquals(5, adapter.getHeaderPositionForItem(7));

        // With one item in section 1 the layout becomes H0, 0.0, 0.1, F0, H1, 1.0, H2, 2.0, 2.1,
        // 2.2: ten positions. Position 5 turns from H2 (span 3) into section 1's only item (span
        // 1).
        items[1] = 1; // data changed: the mapping follows
        adapter.notifyDataSetChanged();
        assertEquals(10, adapter.getItemCount());
        assertEquals(1, adapter.getSectionByPosition(5));
        assertEquals(1, spans.getSpanSize(5));
    }
}
