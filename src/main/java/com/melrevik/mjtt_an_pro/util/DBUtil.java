/*
 * Static helpers that read and write the app's local SQLite data through the xUtils DbManager
 * returned by Xutil.getInstance(). One group tracks the current user's downloads as
 * UserDownloadInfo and DownloadCityGuideInfo rows, scoped by the id of the model held in
 * BaseApplication. Another keeps a DownloadFileInfo path index: saveCityId, saveScenicId and
 * saveChildScenicPathInfo rebuild it from the stored city, scenic and child-scenic tables, and the
 * path getters read it back through getDownloadPathInfo by object id and type string. A third
 * group manages the OfflineFileEntity download queue, and the rest cache Gson JSON in CacheInfo,
 * CityCacheInfo, ScenicCacheInfo and CityBagCacheInfo rows. Most methods catch DbException and
 * return null, false, 0 or an empty string, while those declaring throws DbException let a caller
 * stop a sequence on failure.
 */
package com.melrevik.mjtt_an_pro.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.CacheInfo;
import com.melrevik.mjtt_an_pro.database.CityBagCacheInfo;
import com.melrevik.mjtt_an_pro.database.CityCacheInfo;
import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.database.DownloadCityInfo;
import com.melrevik.mjtt_an_pro.database.DownloadFileInfo;
import com.melrevik.mjtt_an_pro.database.DownloadScenicInfo;
import com.melrevik.mjtt_an_pro.database.ScenePlayInfo;
import com.melrevik.mjtt_an_pro.database.ScenicCacheInfo;
import com.melrevik.mjtt_an_pro.database.UserDownloadInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.HomeScInfo;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.RouteLinePointInfo;
import com.melrevik.mjtt_an_pro.entity.SceneInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SceneRouteLineInfo;
import com.melrevik.mjtt_an_pro.events.RefreshDownloadPageEvent;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.HomeHotsResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;

/**
 * 数据库相关工具类
 */

public class DBUtil {

    /**
     * 通过城市id获取到城市导览图对象
     *
     * @param cityId 城市id
     * @return CityGuideInfo 城市导览图对象
     */
    public static CityGuideInfo getCityGuideInfo(int cityId){
        // Returns the first guide row whose city_id matches. A DbException gives null without
        // logging, so callers cannot tell a failed query from a missing row.
        try {
            return Xutil.getInstance().selector(CityGuideInfo.class)
                    .where("city_id","=",cityId).findFirst();
        } catch (DbException e) {
            return null;
        }
    }

    /**
     * 通过城市id和用户id删除用户下载的导览图
     *
     * @param cityId 城市id
     */
    public static void delUserCityGuideByCityId(int cityId){
        // The user id is read from the application's current model, so a model must be set before
        // calling. After the guide row is deleted, the download_type 1 record for the city is
        // removed only when getUserDownloadScenicInfo finds no download_type 2 rows whose
        // parent_id is this city. A city that still has downloaded scenic spots therefore keeps
        // its record. A DbException in any step stops the remaining steps and is only logged.
        try {
            int userId = BaseApplication.getInstance().getModel().getId();
            delUserDownloadCityGuide(cityId,userId);
            List<UserDownloadInfo> userDownloadCityList = getUserDownloadScenicInfo(String.valueOf(cityId));
            if (userDownloadCityList == null || userDownloadCityList.size() == 0)
                delCityByUserId(cityId,userId);
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * 查询出用户下载的导览图
     *
     * @param cityId 城市id
     * @param userId 用户id
     * @return DownloadCityGuideInfo 用户下载的导览图对象
     * @throws DbException 数据操作异常
     */
    public static DownloadCityGuideInfo getUserDownloadCityGuide(int cityId,int userId) throws DbException {
        // Both city_id and user_id must match, so another user's guide for the same city is not
        // returned; null when no row matches.
        return Xutil.getInstance().selector(DownloadCityGuideInfo.class)
                .where("city_id","=",cityId).and("user_id","=",userId).findFirst();
    }

    /**
     * 通过城市id和用户id删除用户下载的导览图
     *
     * @param cityId 城市id
     * @param userId 用户id
     * @throws DbException 数据库操作异常
     */
    public static void delUserDownloadCityGuide(int cityId,int userId) throws DbException {
        // Deletes every matching row, so any duplicates go as well; matching nothing is not an
        // error.
        Xutil.getInstance().delete(DownloadCityGuideInfo.class, WhereBuilder.b("city_id", "=", cityId)
                .and("user_id", "=", userId));
    }

    /**
     * 删除已下载城市 by user_Id
     *
     * @param downLoadId    下载id
     * @param userId        用户id
     * @throws DbException  数据库操作异常
     */
    public static void delCityByUserId(int downLoadId,int userId)throws DbException {
        // Only rows with download_type 1 are removed, so a download_type 2 row that shares the
        // same download_id and user is left in place.
        Xutil.getInstance().delete(UserDownloadInfo.class,
                WhereBuilder.b("user_id", "=", userId)
                .and("download_type", "=", 1)
                .and("download_id", "=", downLoadId));
    }

    /**
     * 保存导览图信息，同时把用户下载城市的信息保存
     *
     * @param userId 用户id
     * @param cityId 城市id
     */
    public static void saveCityGuide(int userId, int cityId) {
        UserDownloadInfo info = new UserDownloadInfo();
        info.setType(1);
        info.setDownloadId(cityId);
        info.setUserId(userId);
        DownloadCityGuideInfo downloadCityGuideInfo = new DownloadCityGuideInfo();
        downloadCityGuideInfo.setCity_id(cityId);
        downloadCityGuideInfo.setUser_id(userId);
        try {
            // Deleting before each save keeps one record per user and city, so calling this again
            // for the same guide replaces the rows instead of adding duplicates.
            delCityByUserId(cityId,userId);
            Xutil.getInstance().save(info);
            delUserDownloadCityGuide(cityId, userId);
            Xutil.getInstance().save(downloadCityGuideInfo);
            // The refresh event is posted only when all four database steps succeed; a DbException
            // skips it and leaves the steps already run in place.
            EventBus.getDefault().post(new RefreshDownloadPageEvent(true, ""));
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * 通过城市id获取到导览图对象
     *
     * @param cityId 城市id
     * @return DownloadCityGuideInfo 城市导览图对象
     */
    public static DownloadCityGuideInfo getCityGuideInfoByCityId(int cityId){
        try {

            // The current user's id is read inside the query, so the result depends on who is
            // signed in at call time; errors are logged and give null.
            return Xutil.getInstance().selector(DownloadCityGuideInfo.class)
                    .where("user_id","=",BaseApplication.getInstance().getModel().getId())
                    .and("city_id","=",cityId).findFirst();
        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * 根据子景点id查找该景点的语音文件路径
     *
     * @param childId 子景点id
     * @return String 子景点语音文件路径
     */
    public static String getChildAudioPath(String childId){
        // childId must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException for null or non-numeric text and nothing here catches it. A
        // missing type_child_scenic row gives an empty string rather than null, which the other
        // path getters below also do.
        DownloadFileInfo info = getDownloadPathInfo(Integer.valueOf(childId), "type_child_scenic");
        return info == null ? "" : info.getAudioPath();
    }

    /**
     * 通过子景点id获取到照片路径
     *
     * @param childId 子景点id
     * @return 子景点图片路径
     */
    public static String getChildShowImagePath(String childId) {
        DownloadFileInfo info = getDownloadPathInfo(Integer.valueOf(childId), "type_child_scenic");
        return info == null ? "" : info.getImgPath();
    }

    /**
     * 通过子景点id获取到该景点的介绍封面
     *
     * @param childId 子景点id
     * @return String 景点对应介绍的封面图片路径
     */
    public static String getChildCoverImagePath(String childId) {
        DownloadFileInfo info = getDownloadPathInfo(Integer.valueOf(childId), "type_child_scenic");
        return info == null ? "" : info.getCoverPath();
    }

    /**
     * Reads the floor image path from the type_child_scenic row for this id, giving an empty
     * string when saveChildScenicPathInfo stored no row for it.
     */
    public static String getFloorManagerImagePath(String childId) {
        DownloadFileInfo info = getDownloadPathInfo(Integer.valueOf(childId), "type_child_scenic");
        return info == null ? "" : info.getFloorManagerImagePath();
    }

    /**
     * 通过景点id获取到景点图片路径
     *
     * @param scenicId 景点id
     * @return String 景点图片路径
     */
    public static String getSceneImagePath(String scenicId) {
        // Reads the type_scenic row written by saveScenicId, so a path exists only for spots that
        // had a non-empty imagePath at the last rebuild.
        DownloadFileInfo info = getDownloadPathInfo(Integer.valueOf(scenicId), "type_scenic");
        return info == null ? "" : info.getImgPath();
    }

    /**
     * 通过景点id获取到景点音频文件路径
     *
     * @param scenicId 景点id
     * @return String 音频文件路径
     */
    public static String getSceneAudioPath(String scenicId) {
        DownloadFileInfo info = getDownloadPathInfo(Integer.valueOf(scenicId), "type_scenic");
        return info == null ? "" : info.getAudioPath();
    }

    /**
     * 通过景点id获取到存储在数据库里面的版本号
     *
     * @param scenicId      景点id
     * @param defaultValue  默认值
     * @return float        返回版本号
     */
    public static float getSceneDownloadVersion(String scenicId,float defaultValue){
        // Example: with no stored row and defaultValue 0, the result is 0; with a row, its stored
        // version is returned as is.
        DownloadFileInfo info = getDownloadPathInfo(Integer.valueOf(scenicId), "type_scenic");
        if (info != null){
            return info.getVersion();
        }
        return defaultValue;
    }

    /**
     * 通过type获取到数据对象
     *
     * @param type 准备查询数据的类型
     * @return CacheInfo 数据对象
     */
    public static CacheInfo getCacheInfo(int type) {
        try {
            // findAll followed by taking the first element: a null or empty result gives null, and
            // when several rows share the type the first one in query order wins.
            List<CacheInfo> ist = Xutil.getInstance().selector(CacheInfo.class)
                    .where("type", "=", type).findAll();
            return ist != null && ist.size() > 0 ? ist.get(0) : null;
        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * 通过type和用户id获取到数据对象
     *
     * @param type   准备查询数据的类型
     * @param userId 用户id
     * @return CacheInfo 数据对象
     */
    public static CacheInfo getCacheInfoByUserId(int type, int userId) {
        try {
            // Same lookup as getCacheInfo but also narrowed by user_id, so rows saved for another
            // user are not returned.
            List<CacheInfo> ist = Xutil.getInstance().selector(CacheInfo.class)
                    .where("type", "=", type).and("user_id", "=", userId).findAll();

            return ist != null && ist.size() > 0 ? ist.get(0) : null;
        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * 根据景点id查询出景点对应的子景点列表
     *
     * @param sceneId 景点id
     * @return 该景点对应的子景点列表
     */
    public static List<ChildScenicSpotResponse> getDBChildListWithScenic(String sceneId) {

        // An empty or null id returns null before any query, the same value a failed query gives.
        if (TextUtils.isEmpty(sceneId)) {
            return null;
        }

        try {
            LogUtil.d("\u67e5\u8be2\u5f00\u59cb-----");
            List<ChildScenicSpotResponse> ist=Xutil.getInstance().selector(ChildScenicSpotResponse.class).where("scene", "=", sceneId).findAll();
            LogUtil.d("\u67e5\u8be2\u7ed3\u675f-----");
            return ist;
        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * The argument is compared with the name column, not id, and the first matching row is
     * returned; an empty or null argument returns null without querying.
     */
    public static ChildScenicSpotResponse getDBChildWithName(String childId) {

        if (TextUtils.isEmpty(childId)) {
            return null;
        }

        try {
            return Xutil.getInstance().selector(ChildScenicSpotResponse.class)
                    .where("name", "=", childId).findFirst();

        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * 判断景点是否已下载：数据库中有用户下载记录、景点数据且音频文件存在
     *
     * @param scenicId 景点id
     * @return boolean 是否已下载
     */
    public static boolean isScenicSaved(String scenicId) {
        // The checks run in order and all must pass: a download_type 2 record for the current
        // user, a stored ScenicSpotResponse, and an audio file that exists on disk. The later two
        // run only when the record exists, and a spot whose audio file is gone reports false even
        // though its rows remain.
        return isScenicSavedInDb(scenicId)
                ? (getDBScenicWithId(scenicId) != null && FileUtils.isFileExist(getSceneAudioPath(scenicId)))
                : false;
    }

    /**
     * 判断数据库中是否已经保存用户下载过该景点
     *
     * @param scenicId 需要判断的景点id
     * @return boolean 是否保存在
     */
    public static boolean isScenicSavedInDb(String scenicId) {
        // Starts false so a DbException, which is only logged, reads as not downloaded.
        boolean boo = false;
        try {
            List<UserDownloadInfo> ist = Xutil.getInstance().selector(UserDownloadInfo.class)
                    .where(WhereBuilder.b("user_id", "=", BaseApplication.getInstance().getModel().getId())
                            .and("download_type", "=", 2)
                            .and("download_id", "=", scenicId)).findAll();

            if (ist != null && ist.size() > 0) {
                boo = true;
            }
        } catch (DbException e) {
            LogUtil.d("",e);
        }
        return boo;
    }

    /**
     * 通过景点id获取到景点实体对象
     *
     * @param scenicId 景点id
     * @return 景点实体对象
     */
    public static ScenicSpotResponse getDBScenicWithId(String scenicId) {
        DbManager db = Xutil.getInstance();

        try {
            // Returns the first ScenicSpotResponse with this id, or null when none is stored or
            // the query fails.
            return db.selector(ScenicSpotResponse.class).where("id", "=", scenicId).findFirst();
        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * 保存景点对象
     *
     * @param response 景点对象
     */
    public static void saveDBScenicWith(ScenicSpotResponse response) {

        DbManager db = Xutil.getInstance();

        try {
            // saveOrUpdate inserts the row or updates the one with the same key, so saving the
            // same spot twice does not duplicate it.
            db.saveOrUpdate(response);
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * True when at least one CityResponse row has this id; a failed query makes getCityByCityId
     * return null, which also counts as not saved.
     */
    public static boolean isCitySaved(String cityId) {

        List<CityResponse> cs = getCityByCityId(cityId);

        return cs != null && cs.size() > 0;
    }

    public static List<CityResponse> getCityByCityId(String cityId) {
        try {
            // Returns every CityResponse row with this id; null when the query fails.
            return Xutil.getInstance().selector(CityResponse.class)
                    .where("id", "=", cityId).findAll();
        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * 通过城市id获取到下载的景点id，随后查询景点实体类列表
     *
     * @param cityId 城市id
     * @return List<ScenicSpotResponse> 景点列表
     */
    public static List<ScenicSpotResponse> getDownloadScenicListByCityId(String cityId) {
        try {

            // The ids of the current user's download_type 2 records under this city are gathered
            // first, then only spots that both belong to the city and appear in that id list are
            // returned. Example: records for ids 5 and 9, with the city holding spots 5, 7 and 9,
            // give spots 5 and 9.
            List<UserDownloadInfo> ist = getUserDownloadScenicInfo(cityId);

            if (ist != null && ist.size() > 0) {

                List<Integer> ids = new ArrayList<>();

                for (UserDownloadInfo info : ist) {
                    ids.add(info.getDownloadId());
                }

                return Xutil.getInstance().selector(ScenicSpotResponse.class)
                        .where(WhereBuilder.b("city", "=", cityId).and("id", "in", ids)).findAll();
            }

        } catch (DbException e) {
            LogUtil.d("",e);
            LogUtil.d("\u67e5\u8be2\u666f\u70b9\u5217\u8868\u5f02\u5e38",e);
            return null;
        }

        // A city with no download records also yields null rather than an empty list.
        return null;
    }

    /**
     * 通过城市id获取到用户下载的景点信息
     *
     * @param cityId 城市id
     * @return List<UserDownloadInfo> 用户下载的景点信息
     * @throws DbException 数据库操作异常
     */
    public static List<UserDownloadInfo> getUserDownloadScenicInfo(String cityId) throws DbException {
        // DbException is thrown rather than caught, so callers choose how to react;
        // delUserCityGuideByCityId relies on this to stop before deleting the city record.
        return Xutil.getInstance().selector(UserDownloadInfo.class)
                .where(WhereBuilder.b("user_id", "=", BaseApplication.getInstance().getModel().getId())
                        .and("parent_id", "=", cityId).and("download_type", "=", 2)).findAll();
    }

    /**
     * 通过景点id获取到导览路线
     *
     * @param scenicId 景点id
     * @return List<SceneRouteLineInfo> 导览路线
     */
    public static List<SceneRouteLineInfo> getRouteLineBySceneId(String scenicId) {

        try {
            // Loads the spot's route lines, then runs one more query per line for its points,
            // matched by scene_id and the line's name. One call therefore costs one query plus one
            // per line, and two lines with the same name receive the same points.
            List<SceneRouteLineInfo> list = Xutil.getInstance().selector(SceneRouteLineInfo.class)
                    .where("scene_id", "=", scenicId)
                    .findAll();

            if(list != null && list.size() > 0){

                for (SceneRouteLineInfo lineInfo : list){

                    List<RouteLinePointInfo> lineInfoList = Xutil.getInstance().selector(RouteLinePointInfo.class)
                            .where(WhereBuilder.b("scene_id", "=", scenicId)
                            .and("route_line_name", "=", lineInfo.getName())).findAll();

                    // When the point query gives null, the line keeps whatever point list it
                    // already held.
                    if(lineInfoList != null){

                        lineInfo.setPoint_list(lineInfoList);
                    }
                }
            }

            return list;
        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * 通过景点id和用户id获取到对应的游玩信息
     *
     * @param scenicId 景点id
     * @return List<SceneInfoEntity> 用户游玩景点数据
     */
    public static List<SceneInfoEntity> getScenePlayInfoBySceneId(String scenicId) {
        // Nothing is read unless the login flag is true and a user model exists; otherwise the
        // result is null. The stored info text is parsed by Gson as a JSON array of
        // SceneInfoEntity, and since only DbException is caught, a JsonSyntaxException from the
        // stored text reaches the caller.
        if(SharePreUtil.getInstance().getBoolean("key_is_login")
                && BaseApplication.getInstance().getModel() != null){
            try{
                ScenePlayInfo info = Xutil.getInstance().selector(ScenePlayInfo.class)
                        .where(WhereBuilder.b("scene_id","=",scenicId)
                                .and("user_id", "=", BaseApplication.getInstance().getModel().getId()))
                        .findFirst();
                if(info != null){
                    String infoStr = info.getInfo();
                    if(!TextUtils.isEmpty(infoStr)){
                        Gson gson = new Gson();
                        List<SceneInfoEntity> entityList = gson.fromJson(infoStr,
                                new TypeToken<ArrayList<SceneInfoEntity>>() {}.getType());
                        return entityList;
                    }
                }
            }catch (DbException e){
                LogUtil.d("",e);
            }
        }
        return null;
    }

    /**
     * 通过城市id获取到该城市列表下的的景点数量
     *
     * @param cityId 城市id
     * @return int 景点数量
     */
    public static int getScenicSizeByCityId(String cityId) {
        // Counts the spots from getDownloadScenicListByCityId, so a failed query and a city with
        // no downloads both count 0.
        List<ScenicSpotResponse> list = getDownloadScenicListByCityId(cityId);
        return list == null ? 0 : list.size();
    }

    /**
     * 获取到等待下载的景点数量
     *
     * @return int 等待下载的景点数量
     */
    public static int getWaitDownloadSize() {
        try {
            // Counts every queued OfflineFileEntity across all cities; a failure reads as 0.
            List<OfflineFileEntity> list = Xutil.getInstance().findAll(OfflineFileEntity.class);
            return list != null ? list.size() : 0;
        } catch (DbException e) {
            LogUtil.d("",e);
            return 0;
        }
    }

    /**
     * 通过城市id查询到数量
     *
     * @param cityId 城市id
     * @return 该城市id下等待下载的数量
     */
    public static int getWaitDownloadSizeByCItyId(int cityId) {
        List<OfflineFileEntity> list = getWaitDownloadEntityByCityId(cityId);
        return list == null ? 0 : list.size();
    }

    /**
     * 获取到对应城市下的景点实体
     *
     * @param cityId 城市id
     * @return List<OfflineFileEntity> 景点信息实体对象
     */
    public static List<OfflineFileEntity> getWaitDownloadEntityByCityId(int cityId) {
        try {
            // Filters the queue by city_id; null when the query fails.
            return Xutil.getInstance()
                    .selector(OfflineFileEntity.class).where("city_id", "=", cityId).findAll();
        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * 通过景点id判断是否等待下载
     *
     * @param id 景点id
     * @return boolean 是否等待下载
     */
    public static boolean isScenicInWaitDownloadList(int id) {
        OfflineFileEntity entity = getOfflineEntityByScenicId(id);
        return entity != null;
    }

    /**
     * 通过景点id获取到实体对象
     *
     * @param id 景点id
     * @return OfflineFileEntity 景点实体对象
     */
    public static OfflineFileEntity getOfflineEntityByScenicId(int id) {
        OfflineFileEntity entity = null;
        try {
            // findById looks the row up by primary key, so the scenic id is the queued entity's
            // key; null when absent or on error.
            entity = Xutil.getInstance().findById(OfflineFileEntity.class, id);
        } catch (DbException e) {
            LogUtil.d("",e);
        }

        return entity;
    }

    /**
     * 通过景点id删除已下下载数据
     *
     * @param id 景点id
     */
    public static void deleteHadDownloadItem(int id) {
        try {
            // Removes the queued row with this key; an id that is not queued deletes nothing.
            Xutil.getInstance().deleteById(OfflineFileEntity.class, id);
        } catch (DbException e) {
            LogUtil.d("\u53d6\u6d88\u4e0b\u8f7d\u5220\u9664\u6570\u636e\u5f02\u5e38",e);
        }
    }

    public static void deleteHadDownloadItem(OfflineFileEntity entity) {
        // entity must not be null, since its id is read directly.
        deleteHadDownloadItem(entity.getId());
    }

    /**
     * 添加需要下载的景点
     *
     * @param entity 景点信息实体对象
     */
    public static void addNeedDownloadItem(OfflineFileEntity entity) {
        try {
            // An entity already queued is left as stored, so calling this again with changed
            // fields for the same id does not update the row; only a new id is written.
            if (!isScenicInWaitDownloadList(entity.getId())) {
                Xutil.getInstance().saveOrUpdate(entity);
            }
        } catch (DbException e) {
            LogUtil.d("\u6dfb\u52a0\u4e0b\u8f7d\u6570\u636e\u5f02\u5e38",e);
        }
    }

    /**
     * 清空需要下载景点列表
     */
    public static void clearNeedDownload() {
        try {
            // Deletes every queued row, across all cities.
            Xutil.getInstance().delete(OfflineFileEntity.class);
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * 查询到需要离线下载的列表
     */
    public static List<OfflineFileEntity> getAllNeedDownload() {
        try {
            // Returns the same rows that getWaitDownloadSize counts; null on failure.
            return Xutil.getInstance().findAll(OfflineFileEntity.class);
        } catch (DbException e) {
            LogUtil.d("",e);
            return null;
        }
    }

    /**
     * Rebuilds the city part of the path index from the stored CityResponse table, selecting only
     * id, name and imagePath into DbModel rows and skipping cities whose imagePath is empty. All
     * DownloadCityInfo rows and all type_city DownloadFileInfo rows are then deleted and replaced
     * by the new lists. Example: three stored cities, one with an empty image path, leave two rows
     * in each table. When no CityResponse rows exist nothing is deleted and the old index stays.
     */
    public static void saveCityId() {

        try {

            List<DbModel> list = Xutil.getInstance().selector(CityResponse.class)
                    .select("id", "name", "imagePath").findAll();

            if (list != null && list.size() > 0) {

                List<DownloadCityInfo> cityList = new ArrayList<>(list.size());
                List<DownloadFileInfo> fileInfos = new ArrayList<>(list.size());

                for (DbModel model : list) {

                    String imagePath = model.getString("imagePath");

                    if (!TextUtils.isEmpty(imagePath)) {

                        DownloadCityInfo downloadCityInfo = new DownloadCityInfo();
                        downloadCityInfo.setId(model.getInt("id"));
                        downloadCityInfo.setName(model.getString("name"));
                        cityList.add(downloadCityInfo);

                        DownloadFileInfo fileInfo = new DownloadFileInfo();
                        fileInfo.setObjId(model.getInt("id"));
                        fileInfo.setType("type_city");
                        fileInfo.setName(model.getString("name"));
                        fileInfo.setImgPath(imagePath);
                        fileInfos.add(fileInfo);
                    }
                }

                Xutil.getInstance().delete(DownloadCityInfo.class);
                Xutil.getInstance().delete(DownloadFileInfo.class, WhereBuilder.b("type", "=", "type_city"));
                Xutil.getInstance().save(cityList);
                Xutil.getInstance().save(fileInfos);
            }
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * Same rebuild for scenic spots: each spot with a non-empty imagePath gets a
     * DownloadScenicInfo row carrying its city and a type_scenic DownloadFileInfo row with its
     * image, audio, map and navigation paths and its version, which the scenic path getters and
     * getSceneDownloadVersion read later. Old rows are deleted only when at least one
     * ScenicSpotResponse row exists, and spots with an empty imagePath lose their index entries.
     */
    public static void saveScenicId() {

        try {

            List<DbModel> list = Xutil.getInstance().selector(ScenicSpotResponse.class)
                    .select("id", "name", "imagePath", "imagesPath", "audioPath", "map_image", "navi_image", "version", "city").findAll();

            if (list != null && list.size() > 0) {

                List<DownloadScenicInfo> infoList = new ArrayList<>(list.size());
                List<DownloadFileInfo> fileInfos = new ArrayList<>(list.size());

                for (DbModel model : list) {

                    String imagePath = model.getString("imagePath");

                    if (!TextUtils.isEmpty(imagePath)) {

                        DownloadScenicInfo downloadScenicInfo = new DownloadScenicInfo();
                        downloadScenicInfo.setId(model.getInt("id"));
                        downloadScenicInfo.setCityId(model.getInt("city"));
                        downloadScenicInfo.setName(model.getString("name"));
                        infoList.add(downloadScenicInfo);

                        DownloadFileInfo fileInfo = new DownloadFileInfo();
                        fileInfo.setObjId(model.getInt("id"));
                        fileInfo.setType("type_scenic");
                        fileInfo.setName(model.getString("name"));
                        fileInfo.setImgPath(imagePath);
                        fileInfo.setAudioPath(model.getString("audioPath"));
                        fileInfo.setMapImagePath(model.getString("map_image"));
                        fileInfo.setNaviImagePath(model.getString("navi_image"));
                        fileInfo.setVersion(model.getFloat("version"));
                        fileInfos.add(fileInfo);
                    }
                }

                Xutil.getInstance().delete(DownloadScenicInfo.class);
                Xutil.getInstance().delete(DownloadFileInfo.class, WhereBuilder.b("type", "=", "type_scenic"));
                Xutil.getInstance().save(infoList);
                Xutil.getInstance().save(fileInfos);
            }
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * Rebuilds only the type_child_scenic DownloadFileInfo rows from ChildScenicSpotResponse,
     * carrying image, audio, floor and cover paths. Children with an empty imagePath get no row,
     * so every child path getter returns an empty string for them.
     */
    public static void saveChildScenicPathInfo() {

        try {

            List<DbModel> list = Xutil.getInstance().selector(ChildScenicSpotResponse.class)
                    .select("id", "name", "imagePath", "cover_path", "audioPath", "floor_manage_image").findAll();

            if (list != null && list.size() > 0) {

                List<DownloadFileInfo> fileInfos = new ArrayList<>(list.size());

                for (DbModel model : list) {

                    String imagePath = model.getString("imagePath");

                    if (!TextUtils.isEmpty(imagePath)) {

                        DownloadFileInfo fileInfo = new DownloadFileInfo();
                        fileInfo.setObjId(model.getInt("id"));
                        fileInfo.setType("type_child_scenic");
                        fileInfo.setName(model.getString("name"));
                        fileInfo.setImgPath(imagePath);
                        fileInfo.setAudioPath(model.getString("audioPath"));
                        fileInfo.setFloorManagerImagePath(model.getString("floor_manage_image"));
                        fileInfo.setCoverPath(model.getString("cover_path"));
                        fileInfos.add(fileInfo);
                    }
                }

                Xutil.getInstance().delete(DownloadFileInfo.class, WhereBuilder.b("type", "=", "type_child_scenic"));
                Xutil.getInstance().save(fileInfos);
            }
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * Reads the type_city row written by saveCityId, giving an empty string when absent.
     */
    public static String getCityImagePath(int cityId) {
        DownloadFileInfo info = getDownloadPathInfo(cityId, "type_city");
        return info != null ? info.getImgPath() : "";
    }

    /**
     * 通过对象id和类型获取到数据库中对应的下载的保存文件实体类
     *
     * @param objectId 对象id
     * @param type     数据类型
     * @return DownloadFileInfo 下载信息实体类
     */
    public static DownloadFileInfo getDownloadPathInfo(int objectId, String type) {
        try {
            // Rows of different types may carry the same obj_id, so matching the type string as
            // well keeps a city id from returning a scenic or child row; null when no row matches
            // or the query fails.
            return Xutil.getInstance().selector(DownloadFileInfo.class)
                    .where(WhereBuilder.b("obj_id", "=", objectId).and("type", "=", type)).findFirst();

        } catch (DbException e) {
            LogUtil.d("",e);
        }
        return null;
    }


    /**
     * 删除数据库中保存的景点数据
     *
     * @param scenicId 景点id
     */
    public static void isScenicSavedAndDel(String scenicId) {

        try {
            // Deletes every ScenicSpotResponse row with this id; path index rows and download
            // records are not touched.
            List<ScenicSpotResponse> ist = Xutil.getInstance().selector(ScenicSpotResponse.class).where("id", "=", scenicId).findAll();

            if (ist != null && ist.size() > 0) {
                Xutil.getInstance().delete(ist);
            }
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * 删除数据库中保存的子景点数据
     *
     * @param scenicId 子景点id
     */
    public static void isChildScenicSavedAndDel(String scenicId) {
        try {
            // Same as above for ChildScenicSpotResponse rows with this id.
            List<ChildScenicSpotResponse> ist = Xutil.getInstance().selector(ChildScenicSpotResponse.class).where("id", "=", scenicId).findAll();

            if (ist != null && ist.size() > 0) {
                Xutil.getInstance().delete(ist);
            }

        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * Reads the city's cached JSON from CityCacheInfo and converts it with
     * JsonStrParseUtil.strToCity; a missing row and a DbException both give null, the latter
     * without logging.
     */
    public static CityResponse getCityDbDataByCityId(int cityId) {

        try {

            CityCacheInfo lazyInfo = Xutil.getInstance().selector(CityCacheInfo.class)
                    .where("id", "=", cityId).findFirst();

            return lazyInfo != null ?
                    JsonStrParseUtil.strToCity(lazyInfo.getCityInfo()) : null;

        } catch (DbException e) {

        }


        return null;
    }

    public static List<ScenicSpotResponse> getDbScenicListByCityId(int cityId) {

        try {

            List<ScenicCacheInfo> lazyList = Xutil.getInstance().selector(ScenicCacheInfo.class)
                    .where("city_id", "=", cityId).findAll();

            // With no cache rows the result is null, but when rows exist and none parse the result
            // is an empty list.
            if (lazyList != null && lazyList.size() > 0) {

                List<ScenicSpotResponse> scenicList = new ArrayList<>();

                for (ScenicCacheInfo info : lazyList) {

                    // Each cached string is converted with JsonStrParseUtil.strToScenic, and
                    // entries that come back null are dropped.
                    ScenicSpotResponse scenic = JsonStrParseUtil.strToScenic(info.getScenicInfo());

                    if (scenic != null) {
                        scenicList.add(scenic);
                    }
                }

                // Sorts by the sort value from largest to smallest: sort values 3, 1 and 5 come
                // out as 5, 3, 1.
                Collections.sort(scenicList, new Comparator<ScenicSpotResponse>() {
                    @Override
                    public int compare(ScenicSpotResponse o1, ScenicSpotResponse o2) {

                        return o2.getSort() - o1.getSort();
                    }
                });

                return scenicList;
            }

        } catch (DbException e) {
            LogUtil.d("",e);
        }

        return null;
    }


    /**
     * Serializes info with Gson into a CacheInfo row of type 11, which getHomeScData reads back; a
     * DbException is only logged.
     */
    public static void saveHomeScData(HomeScInfo info) {

        CacheInfo cacheInfo = new CacheInfo();
        cacheInfo.setType(11);
        Gson gson = new Gson();
        cacheInfo.setInfo(gson.toJson(info));
        DbManager db = Xutil.getInstance();
        try {
            // The old type 11 row is removed first, as getHomeScData reads only the first match.
            db.delete(CacheInfo.class, WhereBuilder.b("type", "=", 11));
            db.saveOrUpdate(cacheInfo);
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * Reads the type 11 row back; because Exception is caught, a Gson parse error gives null just
     * as a DbException or missing row does.
     */
    public static HomeScInfo getHomeScData() {

        try {
            Gson gson = new Gson();
            CacheInfo info = Xutil.getInstance().selector(CacheInfo.class)
                    .where("type", "=", 11).findFirst();
            if (info != null && !TextUtils.isEmpty(info.getInfo())) {
                return gson.fromJson(info.getInfo(), HomeScInfo.class);
            }
        } catch (Exception ignored) {

        }

        return null;
    }

    /**
     * Same delete-then-save pattern as saveHomeScData with type 12, so one type 12 row remains
     * after a successful call.
     */
    public static void saveHomeHots(HomeHotsResponse response) {

        CacheInfo cacheInfo = new CacheInfo();
        cacheInfo.setType(12);
        Gson gson = new Gson();
        cacheInfo.setInfo(gson.toJson(response));
        DbManager db = Xutil.getInstance();
        try {
            db.delete(CacheInfo.class, WhereBuilder.b("type", "=", 12));
            db.saveOrUpdate(cacheInfo);
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * Returns null for a missing row, empty text, or any exception while reading or parsing.
     */
    public static HomeHotsResponse getHomeHots() {

        try {
            Gson gson = new Gson();
            CacheInfo info = Xutil.getInstance().selector(CacheInfo.class)
                    .where("type", "=", 12).findFirst();

            if (info != null && !TextUtils.isEmpty(info.getInfo())) {
                return gson.fromJson(info.getInfo(), HomeHotsResponse.class);
            }
        } catch (Exception ignored) {

        }

        return null;
    }

    /**
     * msg is written into the caller's response object before serializing, so the key travels
     * inside the JSON and getHomeQaPagInfo can match on it. msg must not be null, since msg.equals
     * is called on it below.
     */
    public static void saveHomeQaPagInfo(HomeQaPagInfo response, String msg) {

        CacheInfo cacheInfo = new CacheInfo();
        response.setMsg(msg);
        cacheInfo.setType(10);
        Gson gson = new Gson();
        cacheInfo.setInfo(gson.toJson(response));
        DbManager db = Xutil.getInstance();
        try {
            // This city's earlier rows are removed first, as getHomeQaPagInfo takes the first match.
            List<CacheInfo> old = db.selector(CacheInfo.class).where("type", "=", 10).findAll();
            if (old != null) {
                for (CacheInfo info : old) {
                    // Each old row is parsed to read its msg, since the key lives only inside the
                    // stored JSON.
                    if (msg.equals(gson.fromJson(info.getInfo(), HomeQaPagInfo.class).getMsg())) db.delete(info);
                }
            }
            db.saveOrUpdate(cacheInfo);
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    /**
     * Type 10 rows are parsed in turn until one's msg equals the argument; the first match wins
     * and null means none matched. Only DbException is caught here.
     */
    public static HomeQaPagInfo getHomeQaPagInfo(String msg) {

        HomeQaPagInfo response = null;

        try {
            List<CacheInfo> infos = Xutil.getInstance().selector(CacheInfo.class)
                    .where("type", "=", 10).findAll();
            Gson gson = new Gson();
            if (infos != null) {

                for (CacheInfo info : infos) {

                    HomeQaPagInfo qaInfo = gson.fromJson(info.getInfo(), HomeQaPagInfo.class);

                    if (qaInfo.getMsg().equals(msg)) {
                        response = qaInfo;
                        break;
                    }
                }
            }
        } catch (DbException ignored) {
        }

        return response;
    }

    public static void saveCountryResponse(CountryResponse response) {
        DbManager db = Xutil.getInstance();
        try {
            // saveOrUpdate inserts the country row or replaces the one with the same key; failures
            // are only logged.
            db.saveOrUpdate(response);
        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    public static CountryResponse getCountryResponse(String id) {

        try {
            DbManager db = Xutil.getInstance();
            // Returns null when no row has this id; a DbException is swallowed without logging.
            return db.selector(CountryResponse.class).where("id", "=", id).findFirst();

        } catch (DbException ignored) {

        }

        return null;
    }

    public static void saveCityBrochureEntryInfo(CityBrochureEntryInfo info) {

        DbManager db = Xutil.getInstance();
        try {
            // The entry is stored as Gson JSON together with its id and version in one
            // CityBagCacheInfo row, and saveOrUpdate replaces an earlier row with the same key.
            Gson gson = new Gson();
            String str = gson.toJson(info);
            CityBagCacheInfo cache = new CityBagCacheInfo();
            cache.setCityBagInfo(str);
            cache.setId(info.getId());
            cache.setVersion(info.getVersion());
            db.saveOrUpdate(cache);
            // The refresh event is posted only after the write succeeds.
            EventBus.getDefault().post(new RefreshDownloadPageEvent(true, ""));

        } catch (DbException e) {
            LogUtil.d("",e);
        }
    }

    public static CityBrochureEntryInfo getCityBrochureEntryInfo(String bagId) {

        try {

            // Looks the row up by the id written in saveCityBrochureEntryInfo and parses its JSON
            // back; a missing row or DbException gives null.
            CityBagCacheInfo cache = Xutil.getInstance().selector(CityBagCacheInfo.class)
                    .where("id", "=", bagId)
                    .findFirst();

            if (cache != null) {

                Gson gson = new Gson();
                return gson.fromJson(cache.getCityBagInfo(), CityBrochureEntryInfo.class);
            }

        } catch (DbException ignored) {

        }

        return null;
    }
}
