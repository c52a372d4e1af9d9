package com.melrevik.mjtt_an_pro.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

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
 * package download rest on.
 */
public class UtilRulesTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    // PickPhoneCodeActivity.matchText consumes the query string by string
    @Test
    public void characterParserGivesOnePinyinPerCharacter() {
        CharacterParser parser = CharacterParser.getInstance();
        assertArrayEquals(new String[]{"zhong", "guo"}, parser.getSellingArray("中国"));
        assertArrayEquals(new String[]{"f", "r", "a"}, parser.getSellingArray("Fra"));
    }

    // CityRouteInfoAdapter shows 路线 + int2chineseNum(position + 1)
    @Test
    public void numberUtilWritesChineseNumerals() {
        assertEquals("一", NumberUtil.int2chineseNum(1));
        assertEquals("十", NumberUtil.int2chineseNum(10));
        assertEquals("十二", NumberUtil.int2chineseNum(12));
        assertEquals("二十", NumberUtil.int2chineseNum(20));
        assertEquals("一百零五", NumberUtil.int2chineseNum(105));
        assertEquals("一百一十", NumberUtil.int2chineseNum(110));
    }

    // DownloadOfflinePackageUtil reads <outDir>/<jsonPath> and maps progress 0..100 onto 50..100
    @Test
    public void unZipFileUtilExtractsAndReportsDataJson() throws Exception {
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

        assertEquals("start", events.get(0));
        assertEquals("success:city/data.json", events.get(1));
        assertEquals("{\"id\":1}", new String(Files.readAllBytes(new File(outDir, "city/data.json").toPath()), StandardCharsets.UTF_8));
        assertEquals(40000, new File(outDir, "city/img/a.png").length());
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) >= progress.get(i - 1));
        }
    }

    @Test
    public void unZipFileUtilFailsWithoutDataJson() throws Exception {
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
}
