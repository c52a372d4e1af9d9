/*
 * Builds and hands out one shared xUtils DbManager for the app's local SQLite database, and
 * migrates its tables when the stored schema version is older than the configured one. getInstance
 * lazily opens the database through getDaoConfig, whose DaoConfig is also built once and kept in a
 * static field. The config's listeners hook into the library's lifecycle: table creation is
 * logged, each open switches on write-ahead logging, and an upgrade runs upgradeDb. upgradeDb is a
 * fall-through switch that adds columns to the cached entity tables in version order. Both static
 * fields are shared across the whole process and are only ever set, never reset.
 */
package com.melrevik.mjtt_an_pro.util;

import com.melrevik.mjtt_an_pro.database.CacheInfo;
import com.melrevik.mjtt_an_pro.database.DownloadFileInfo;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class Xutil {
    /**
     * Cached manager returned by getInstance; null until the first call, then reused for every
     * later call.
     */
    static DbManager mDbManager;
    /**
     * Cached config from getDaoConfig, so every open sees the same name, version and listeners.
     */
    static DbManager.DaoConfig  daoConfig;
    /**
     * Builds the config on first use and returns the cached one afterwards, so the listener
     * objects below are created once per process.
     */
    private static DbManager.DaoConfig getDaoConfig(){
        if(daoConfig==null){
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("mjpro.db")
                    .setDbVersion(29)
                    .setAllowTransaction(true)
                    .setTableCreateListener(new DbManager.TableCreateListener() {
                        @Override
                        public void onTableCreated(DbManager db, TableEntity<?> table) {
                            // Fires when the library creates a table; used here only for logging
                            // the table name.
                            LogUtil.d("创建数据库/表 ======================== "+table.getName());
                        }
                    })
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                            LogUtil.d("oldVersion  ======================== "+oldVersion+" newVersion = "+newVersion);
                            // The stored oldVersion is logged but not passed on, and newVersion is
                            // unused. Migration always enters the switch at case 11 and falls
                            // through to case 29, so cases 1 to 10, including the dropDb, never
                            // run from here. For example, upgrading from 25 to 29 still retries
                            // every column from case 11 onwards.
                            upgradeDb(db,11);
                        }
                    })
                    .setDbOpenListener(new DbManager.DbOpenListener() {
                        // Runs on every open, so write-ahead logging is switched on each time the
                        // library opens the file, letting reads go on while a write is in
                        // progress.
                        @Override
                        public void onDbOpened(DbManager db) {
                            // 开启WAL
                            db.getDatabase().enableWriteAheadLogging();
                        }
                    });
        }
        return daoConfig;
    }

    /**
     * Applies schema steps starting at the case equal to oldVersion and, because no case breaks,
     * every later case too, leaving the switch after case 29. A value below 1 or above 29 matches
     * no case and changes nothing. Steps must stay in ascending version order, and a new version's
     * columns belong in a new case appended after 29 so that every earlier entry point still
     * reaches them.
     */
    private static void upgradeDb(DbManager db , int oldVersion) {
        // 从旧版本开始依次向下执行(case 之间不 break)
        switch (oldVersion){
            // Versions 1 and 2 share one step: the whole database is dropped, and execution then
            // falls into case 3 and all the later column additions.
            case 1:
            case 2:
                try {
                    db.dropDb();
                } catch (DbException e) {
                    LogUtil.d("",e);
                    return;
                }
            case 3:
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"tag");
                } catch (DbException e) {
                    LogUtil.d("",e);
                    return;
                }
            case 4:
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"floor_manage_id");
                    db.addColumn(ChildScenicSpotResponse.class,"floor_manage_name");
                } catch (DbException e) {
                    LogUtil.d("",e);
                    return;
                }
            case 5:
                // Up to case 10, a failed step logs and returns, so no later case runs. For
                // example, if map_image throws here, the remaining navi_ columns and everything
                // from case 6 on are skipped.
                try{
                    db.addColumn(ScenicSpotResponse.class,"map_image");
                    db.addColumn(ScenicSpotResponse.class,"navi_image");
                    db.addColumn(ScenicSpotResponse.class,"navi_left_latitude");
                    db.addColumn(ScenicSpotResponse.class,"navi_left_longitude");
                    db.addColumn(ScenicSpotResponse.class,"navi_right_latitude");
                    db.addColumn(ScenicSpotResponse.class,"navi_right_longitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                    return;
                }
            case 6:
                try{
                    db.addColumn(CityResponse.class,"imagePath");
                } catch (DbException e) {
                    LogUtil.d("",e);
                    return;
                }
            case 7:
                try{
                    db.addColumn(ScenicSpotResponse.class,"recognition_open");
                    db.addColumn(ScenicSpotResponse.class,"is_icon");
                    // Three tables share this try, so a failure on the city table returns before
                    // the child spot table gets is_icon.
                    db.addColumn(CityResponse.class,"is_icon");
                    db.addColumn(ChildScenicSpotResponse.class,"is_icon");
                } catch (DbException e) {
                    LogUtil.d("",e);
                    return;
                }
            case 8:
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"number");
                } catch (DbException e) {
                    LogUtil.d("",e);
                    return;
                }

            case 9:
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"city_name");
                    db.addColumn(ScenicSpotResponse.class,"city_name");
                } catch (DbException e) {
                    LogUtil.d("",e);
                    return;
                }
            case 10:
                try{
                    db.addColumn(ScenicSpotResponse.class,"version");
                } catch (DbException e) {
                    LogUtil.d("",e);
                    return;
                }
            // From here on each column has its own try without return. A DbException is logged and
            // the next column is still attempted, so one failing column does not block the rest of
            // this case or the later ones. Since the upgrade listener enters at 11, these blocks
            // are the ones that run on every upgrade.
            case 11:
                try{
                    db.addColumn(CityResponse.class,"route_left_latitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(CityResponse.class,"route_left_longitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(CityResponse.class,"route_right_latitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(CityResponse.class,"route_right_longitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(CityResponse.class,"route_image");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(CityResponse.class,"center_latitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(CityResponse.class,"center_longitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                try{
                    db.addColumn(CityResponse.class,"scaling");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 12:
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"country");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"country_name");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ScenicSpotResponse.class,"country");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ScenicSpotResponse.class,"country_name");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            // Single-column cases like this still fall through, so any entry at or below 13 adds
            // the column on the way down to case 29.
            case 13:
                try{
                    db.addColumn(ScenicSpotResponse.class,"is_dynamic_map");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 14:
                try{
                    db.addColumn(ScenicSpotResponse.class,"audios_id");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ScenicSpotResponse.class,"audios_link_url");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"audios_id");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"audios_link_url");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    // is_icon on this table is also requested in case 7; because the listener
                    // enters at 11, this is the attempt that runs on upgrade.
                    db.addColumn(ChildScenicSpotResponse.class,"is_icon");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 15:
                try{
                    db.addColumn(CityResponse.class,"name_en");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(CityResponse.class,"scene_count");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 16:
                try{
                    db.addColumn(CountryResponse.class,"center_latitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(CountryResponse.class,"center_longitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                // name_en on CityResponse was already requested in case 15; falling through both
                // cases attempts it twice, and a DbException from the second attempt is only
                // logged.
                try{
                    db.addColumn(CityResponse.class,"name_en");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ContinentEntity.class,"center_latitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ContinentEntity.class,"center_longitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                try{
                    db.addColumn(ScenicSpotResponse.class,"sort");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

            case 17:
                try{
                    db.addColumn(ScenicSpotResponse.class,"is_code_search_show");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 18:
                try{
                    // The only step that touches the CacheInfo table.
                    db.addColumn(CacheInfo.class,"user_id");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 19:
                try{
                    db.addColumn(ScenicSpotResponse.class,"is_major");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ScenicSpotResponse.class,"package_size");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                try{
                    db.addColumn(CountryResponse.class,"name_en");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 20:
                try{
                    db.addColumn(ScenicSpotResponse.class,"intro");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 21:
                try{
                    db.addColumn(ScenicSpotResponse.class,"scaling");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 22:
                try{
                    db.addColumn(ScenicSpotResponse.class,"is_free_trial");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                try{
                    db.addColumn(ScenicSpotResponse.class,"is_recommend");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                try{
                    db.addColumn(ChildScenicSpotResponse.class,"is_free_trial");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 23:
                try{
                    db.addColumn(ScenicSpotResponse.class,"nameplate_search_show");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 24:
                try{
                    db.addColumn(CityResponse.class,"intro");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                try{
                    db.addColumn(CountryResponse.class,"intro");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }


            case 25:
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"cover");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                try{
                    db.addColumn(ChildScenicSpotResponse.class,"cover_path");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                try{
                    // DownloadFileInfo is touched only here, gaining the same cover_path column
                    // name as ChildScenicSpotResponse.
                    db.addColumn(DownloadFileInfo.class,"cover_path");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 26:
                try{
                    db.addColumn(CityResponse.class,"is_china");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
            case 27:
                try{
                    db.addColumn(ScenicSpotResponse.class,"is_small");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

            case 28:
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"show_type");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"map_type");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"navigation_radius");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"spots_radius");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"center_latitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"center_longitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
                // the downloaded spot keeps what its screen reads
                try{
                    db.addColumn(ScenicSpotResponse.class,"map_type");
                    db.addColumn(ScenicSpotResponse.class,"show_type");
                    db.addColumn(ScenicSpotResponse.class,"navigation_radius");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

            // Last case; with no default after it, execution leaves the switch at the end of this
            // block.
            case 29:
                try{
                    db.addColumn(ChildScenicSpotResponse.class,"audio_name");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                try{
                    db.addColumn(ScenicSpotResponse.class,"museum_pop");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }

                // Unlike the blocks above, these three adds share one try. If museum_help throws,
                // center_latitude and center_longitude are not attempted in this run.
                try{
                    db.addColumn(ScenicSpotResponse.class,"museum_help");
                    db.addColumn(ScenicSpotResponse.class,"center_latitude");
                    db.addColumn(ScenicSpotResponse.class,"center_longitude");
                } catch (DbException e) {
                    LogUtil.d("",e);
                }
        }
    }
    /**
     * Returns the process-wide manager, creating it on the first call from getDaoConfig; all
     * database access through this class shares that one instance and its listeners.
     */
    public static DbManager getInstance(){
        if(mDbManager==null){
            // Opening the database here is what can run the config's onUpgrade and onDbOpened
            // listeners, so the first getInstance call carries the migration cost.
            mDbManager = x.getDb(getDaoConfig());
        }
        return mDbManager;
    }
}
