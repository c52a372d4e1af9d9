/*
 * Exercises the app's xUtils-backed cache database against a TestBackend that is started fresh
 * before each test. The first test drives the city and scenic-spot models' online loads, waits on
 * the main looper for their callbacks, then reads the cached rows back through DBUtil. The second
 * test writes an old-schema file by hand, lets Xutil open and upgrade it, and then compares the
 * rows and table columns with the entity classes.
 */
package com.melrevik.mjtt_an_pro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.database.CacheInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.fragment.CityFragment.ICityModelImpl;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.IScenicSpotModelImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.x;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The local database "mjpro.db": the caches the city screens read back, and the upgrade of an older file. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Before
    public void freshDatabase() {
        // each test's backend comes with an empty mjpro.db
        TestBackend.start();
    }

    /** A country's cities and a city's spots, cached as the country screen and the city guide load them, are what the guide's cached view reads. */
    @Test
    public void citiesAndSpotsLoadedOnlineAreReadBackByTheGuide() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> loaded = new ArrayList<>();
        // Each listener adds either the loaded list or the failure text, so every callback adds
        // exactly one entry and the wait below ends after both have fired. Only the database reads
        // that follow show that the loads actually succeeded.
        new ICityModelImpl().onLoadCity(activity, 1, new HashMap<>(), new ICityModelImpl.OnLoadCityListener() {
            public void onSuccess(List<CityResponse> list) { loaded.add(list); }
            public void onSuccess(HomeStory homeStory) { }
            public void onFailure(String info, boolean showNoNetWorkView) { loaded.add(info); }
        });
        new IScenicSpotModelImpl().onLoadScenicSpotList(activity, new HashMap<>(), 1, false, new IScenicSpotModelImpl.onLoadScenicSpotListListener() {
            public void onSuccess(List<ScenicSpotResponse> list) { loaded.add(list); }
            public void onSuccess() { }
            public void onFailure(String msg, boolean isNoData) { loaded.add(msg); }
        });
        // Polls for up to ten seconds. Idling the main looper runs callbacks posted back to it,
        // and the short real sleep lets time pass for any work that is not on the looper.
        long end = System.currentTimeMillis() + 10000;
        while (loaded.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("France's cities and Paris's spots", 2, loaded.size());

        // IScenicSpotPresenterImpl.showLocationCacheCityInfo: the city, then its spots, highest sort first
        assertEquals("Lyon", DBUtil.getCityDbDataByCityId(2).getName());
        List<String> ids = new ArrayList<>();
        for (ScenicSpotResponse spot : DBUtil.getDbScenicListByCityId(1)) {
            ids.add(spot.getId());
        }
        assertEquals(Arrays.asList("3", "2", "1"), ids);
        // Rome is not in France, and Lyon's spots were never loaded
        assertNull(DBUtil.getCityDbDataByCityId(3));
        // For a city with no cached spots, DBUtil is expected to return null rather than an empty
        // list.
        assertNull(DBUtil.getDbScenicListByCityId(2));
    }

    /** An mjpro.db of version 11 keeps its rows through Xutil's upgrade steps and gains the columns the classes hold. */
    @Test
    public void anOlderDatabaseKeepsItsRowsAndGainsTheNewColumns() throws Exception {
        // The file is built with plain SQLite and closed before Xutil.getInstance first opens it,
        // so Xutil finds version 11 and must run its upgrade steps on tables that hold only the
        // older column sets.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(x.app().getDatabasePath("mjpro.db"), null);
        old.execSQL("CREATE TABLE city (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, name TEXT, image TEXT, imagePath TEXT,"
                + " map TEXT, sort INTEGER, is_recommend INTEGER, is_neighbour_visible INTEGER, longitude REAL, latitude REAL,"
                + " country INTEGER, is_icon INTEGER)");
        old.execSQL("INSERT INTO city (id, name) VALUES (1, 'Paris'), (2, 'Lyon')");
        old.execSQL("CREATE TABLE scenic (id TEXT PRIMARY KEY, name TEXT, name_en TEXT, image TEXT, imagePath TEXT, imagesPath TEXT,"
                + " audioPath TEXT, city INTEGER, city_name TEXT, latitude REAL, longitude REAL, is_locked INTEGER, is_published INTEGER,"
                + " is_navigation INTEGER, subscenes INTEGER, audios_size_sum REAL, map_image TEXT, navi_image TEXT, navi_left_latitude REAL,"
                + " navi_left_longitude REAL, navi_right_latitude REAL, navi_right_longitude REAL, version REAL, recognition_open INTEGER,"
                + " is_icon INTEGER)");
        old.execSQL("INSERT INTO scenic (id, name, city) VALUES ('1', 'Louvre Museum', 1), ('2', 'Eiffel Tower', 1)");
        old.execSQL("CREATE TABLE cache_info (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, info TEXT)");
        old.execSQL("INSERT INTO cache_info (type, info) VALUES (11, '{\"code\":0}'), (12, '{\"code\":0}')");
        // setVersion writes SQLite's user_version, which is the number the upgrade starts from.
        old.setVersion(11);
        old.close();

        DbManager db = Xutil.getInstance();
        // Opening the file through Xutil must raise it to version 29.
        assertEquals(29, db.getDatabase().getVersion());
        assertEquals("Lyon", DBUtil.getCityByCityId("2").get(0).getName());
        assertEquals("Eiffel Tower", DBUtil.getDBScenicWithId("2").getName());
        // Only ids 1 and 2 were inserted, so an unknown id must give null.
        assertNull(DBUtil.getDBScenicWithId("9"));
        assertEquals("{\"code\":0}", DBUtil.getCacheInfo(12).getInfo());
        for (Class<?> type : new Class<?>[]{CityResponse.class, ScenicSpotResponse.class, CacheInfo.class}) {
            TableEntity<?> table = db.getTable(type);
            Set<String> columns = new HashSet<>();
            try (Cursor c = db.execQuery("PRAGMA table_info(\"" + table.getName() + "\")")) {
                while (c.moveToNext()) {
                    columns.add(c.getString(1));
                }
            }
            // Set equality checks both ways: every mapped field must have gained a column, and no
            // column may remain that the class does not map.
            assertEquals(table.getName(), table.getColumnMap().keySet(), columns);
        }
    }
}
