/*
 * Wraps one private SharedPreferences file named key_mjtt_share behind a lazily created singleton,
 * with typed getters and setters plus encodings for values the platform cannot store directly.
 * Lists and objects become Gson JSON strings, a string map becomes Base64 of Java serialization, a
 * bitmap becomes Base64 PNG, and search terms are joined with a literal separator. init must run
 * once with a Context before any other call, because every method reads the static preferences
 * handle it sets. The history lists keep the newest entry first by reading the stored list,
 * dropping matches and writing it back. Writes go through apply except putBitmap, which commits.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrevik.mjtt_an_pro.entity.HisEntity;
import com.melrevik.mjtt_an_pro.entity.OfflineMapEntity;
import com.melrevik.mjtt_an_pro.entity.PageQaDetailInfo;
import com.melrevik.mjtt_an_pro.response.AdvertiseResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class SharePreUtil {
	/**
	 * Static, so every instance and the static bitmap methods share one handle; it stays null
	 * until init runs, so any earlier call throws NullPointerException.
	 */
	private static SharedPreferences mPres;
	/**
	 * Created on the first getInstance call; creating it does not call init, so the handle must be
	 * set separately.
	 */
	private static SharePreUtil mInstance;
	public static final String SPLASH_SHOW = "SPLASH_SHOW";
	public static final String COUNTRY_GUIDE = "country_guide";
	public static final String CITY_GUIDE = "city_guide";
	public static final String AI_IMAGE_GUIDE = "ai_image_guide";



	public static final String AI_NAMEPLATE_GUIDE = "ai_nameplate_guide";
	public static final String LAST_NOTICE_OPEN_CITY_ROUTE = "last_notice_open_city_route";
	public static final String CITY_BAG_CURRENT_ID = "CITY_BAG_CURRENT_ID";
	public static final String LAST_CURRENT_CITY_ENTITY = "last_current_city_entity";
	public static final String SCP_DW_STATUS_STRING = "SCP_DW_STATUS_STRING";
	public static final String SC_DOWN_ING = "SC_DOWN_ING";
	public static final String SCENE_ROUTE_TIME = "SCENE_ROUTE_TIME";
	public static final String SURE_USER_AGREEMENT = "SURE_USER_AGREEMENT";
	public static final String HOME_OPEN_LAST_CITY_NAME = "HOME_OPEN_LAST_CITY_NAME";
	public static final String HOME_LOCATION_LAST_CITY_ID = "home_location_last_city_id";
	public static final String HOME_OPEN_LAST_CITY_INFO = "home_open_last_city_info";
	public static final String HOME_HASE_PRO = "home_hase_pro";
	public static final String LOGIN_AGREE_PRO = "login_agree_pro";
	public static final String HOME_NEAR_QA_CITYID = "home_near_qa_cityid";
	public static final String HOME_ADVERTISE_LAST_OPEN_TIME = "home_advertise_last_open_time";
	public static final String QUXIAO_MAP_ID_LIST = "QUXIAO_MAP_ID_LIST";
	public static final String AMAP_OFFLINE_CACHE = "AMAP_OFFLINE_CACHE";
	public static final String OFFLINE_STATUS = "offline_status";
	public static final String HIS_ENTITY_SC_LOOK_LIST = "HIS_ENTITY_SC_LOOK_LIST";
	public static final String HIS_ENTITY_SC_PLAY_LIST = "HIS_ENTITY_SC_PLAY_LIST";
	public static final String HIS_ENTITY_TJ_LOOK_LIST = "HIS_ENTITY_TJ_LOOK_LIST";
	public static final String HIS_ENTITY_TJ_PLAY_LIST = "HIS_ENTITY_TJ_PLAY_LIST";
	public static final String SAVE_DOWNLOAD_CITY_INFO = "save_download_city_info";
	public static final String PURCHASED_CITY = "purchased_city_";
	public static final String VISIT_CITY_RECORD = "visit_city_record";

	public static final String HAD_BUY_RADIO_ALBUM = "HAD_BUY_RADIO_ALBUM";
	public static final String HAD_BUY_CITY_OFFLINEMAP = "had_buy_city_offlinemap";
	public static final String HAD_BUY_BROCHURE = "had_buy_brochure";
	public static final String HAD_BUY_BROCHURE_AUDIO = "had_buy_brochure_audio";
	public static final String HAD_BUY_QA = "had_buy_qa";
	public static final String HAD_BUY_QA_SET = "had_buy_qa_set";
	public static final String HAD_BUY_CARTOON = "had_buy_cartoon_";
	public static final String HAD_BUY_SCENE = "had_buy_scene_";
	public static final String HAD_BUY_CITY_ROUTE = "had_buy_city_route_";
	public static final String HAD_BUY_CITY = "had_buy_city_";
	public static final String HAD_BUY_COUNTRY = "had_buy_country_";
	public static final String BIND_DOWNLOAD_DATA_WITH_USER = "bind_download_data_with_user";
	/**
	 * Points the shared handle at the private key_mjtt_share file; every key used by this class
	 * lives in that one file.
	 */
	public void init(Context ctx) {
		mPres = ctx.getSharedPreferences("key_mjtt_share", Context.MODE_PRIVATE);
	}
	
	/**
	 * Removes every key in the file, including the history and list keys written by the other
	 * methods, asynchronously through apply.
	 */
	public void clear() {
		Editor mEdit = mPres.edit();
		mEdit.clear();
		mEdit.apply();
	}
	
	public static SharePreUtil getInstance() {
		if(null == mInstance) {
			mInstance = new SharePreUtil();
		}
		return mInstance;
	}

	/**
	 * A null set and an empty set both end up as null, because the else branch passes a null set
	 * through unchanged.
	 */
	public void putSet(String key, Set<String> values){
		Editor editor = mPres.edit();
		if(values!=null && values.size() == 0){// an empty set is stored as null
			// Android treats a null set as a remove, so the key disappears and getSet then returns
			// its empty default.
			editor.putStringSet(key, null);
		}else{
			editor.putStringSet(key, values);
		}
		editor.apply();
	}

	/**
	 * Returns a fresh empty HashSet when the key is absent, so a missing key never yields null.
	 */
	public Set<String> getSet(String key){
		return mPres.getStringSet(key,new HashSet<String>());
	}
	
	/**
	 * A missing key yields the empty string, not null.
	 */
	public String getString(String key) {
		return mPres.getString(key, "");
	}
	
	public String getString(String key, String defVal) {
		return mPres.getString(key, defVal);
	}
	
	/**
	 * -1 stands for a missing key, so a stored -1 cannot be told apart from no value.
	 */
	public int getInt(String key) {
		return mPres.getInt(key, -1);
	}
	
	public int getInt(String key, int defValue) {
		return mPres.getInt(key, defValue);
	}
	public void putLong(String key, long dfvalue) {
		Editor mEdit = mPres.edit();
		mEdit.putLong(key, dfvalue);
		mEdit.apply();
	}

	
	/**
	 * As with getInt, -1 means either missing or a stored -1.
	 */
	public long getLong(String key) {
		return mPres.getLong(key, -1);
	}

	public void putString(String key, String value) {
		Editor mEdit = mPres.edit();
		mEdit.putString(key, value);
		mEdit.apply();
	}

	/**
	 * Serializes the map with Java object serialization and stores it as Base64 text under
	 * PURCHASED_CITY plus key, so key 12 lands in purchased_city_12; getMap must be given the same
	 * unprefixed key. A null map stores the empty string, which getMap reads back as null.
	 */
	public void putMap(String key, Map<String, String> map) {
		Editor mEdit = mPres.edit();
		if (map == null) {
			mEdit.putString(PURCHASED_CITY + key, "");
			mEdit.apply();
			return;
		}

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(map);
			String str = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			mEdit.putString(PURCHASED_CITY + key, str);
			mEdit.apply();
		} catch (IOException e) {
			// On a serialization failure nothing is applied and the previous value stays.
			LogUtil.d("", e);
		}
	}

	/**
	 * Returns null when the prefixed key is absent or empty, or when Base64 decoding,
	 * deserialization or the cast fails, since every exception is caught and logged.
	 */
	@SuppressWarnings({ "resource", "unchecked" })
	public Map<String, String> getMap(String key) {
		Map<String, String> val = null;
		try {
			String json = mPres.getString(PURCHASED_CITY + key, null);
			if (TextUtils.isEmpty(json)) {
				return val;
			}

			// The Base64.DEFAULT flag must match the one putMap uses when encoding.
			byte[] jsonBytes = Base64.decode(json, Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(jsonBytes);
			ObjectInputStream ois = new ObjectInputStream(bais);

			val = (Map<String, String>) ois.readObject();
		} catch (Exception e) {
			LogUtil.d("", e);
		}
		return val;
	}
	
	public void putInt(String key, int value) {
		Editor mEdit = mPres.edit();
		mEdit.putInt(key, value);
		mEdit.apply();
	}
	
	public void putBoolean(String key, boolean value) {
		Editor mEdit = mPres.edit();
		mEdit.putBoolean(key, value);
		mEdit.apply();
	}
	
	public boolean getBoolean(String key, boolean def) {
		return mPres.getBoolean(key, def);
	}

	public boolean getBoolean(String key) {
		return mPres.getBoolean(key, false);
	}

	/**
	 * Stores a Gson JSON array, so [a, b] becomes ["a","b"]; a null or empty list is stored as the
	 * empty string, which getStringList turns back into an empty list.
	 */
	public void putStringList(String key, List<String> datas) {
		Editor mEdit = mPres.edit();
		if (datas==null||datas.size()==0) {
			mEdit.putString(key, "");
		}else {
			Gson gson = new Gson();
			mEdit.putString(key, gson.toJson(datas));
		}

		mEdit.apply();
	}

	public List<String> getStringList(String key) {
		String listjson = mPres.getString(key, "");
		List<String> times = new ArrayList<>();
		if("".equals(listjson)){
			return times;
		}
		times = new Gson().fromJson(listjson, new TypeToken<List<String>>(){}.getType());

		return times;
	}

	/**
	 * Joins the entries with the literal separator mjttsearch instead of JSON, so [tea, cafe] is
	 * stored as teamjttsearchcafe; a null or empty list stores the empty string.
	 */
	public void putSearchStringList(String key, List<String> datas) {
		Editor mEdit = mPres.edit();
		if (datas==null||datas.size()==0) {
			mEdit.putString(key, "");
		}else {
			String str = datas.get(0);
			for (int i = 1; i < datas.size(); i++) {
				str = str + "mjttsearch"+datas.get(i);
			}
			mEdit.putString(key, str);
		}
		mEdit.apply();
	}

	public List<String> getSearchStringList(String key) {
		String listjson = mPres.getString(key, "");
		List<String> times = new ArrayList<>();
		if("".equals(listjson)){
			return times;
		}
		if (listjson.indexOf("mjttsearch")==-1) {
			times.add(listjson);
		}else {
			// String.split drops trailing empty pieces, so [a, ""] comes back as [a], and an entry
			// that itself contains mjttsearch comes back as two entries.
			String[] arrs = listjson.split("mjttsearch");
			for (int i = 0; i < arrs.length; i++) {
				times.add(arrs[i]);
			}
		}
		return times;
	}

	// 是否已保存广告数据
	public boolean getAdvertiseIs() {
		// True when any non-empty text is stored under advertise; it does not check that
		// getAdvertise can parse that text.
		return !"".equals(mPres.getString("advertise", ""));
	}

	public int getFinshTypeTime() {
		// Defaults to 1 when nothing was stored.
		return mPres.getInt("finsh_type", 1);
	}

	public void setFinshTypeTime(int type) {
		Editor mEdit = mPres.edit();
		mEdit.putInt("finsh_type", type);
		mEdit.apply();
	}
	/**
	 * Builds a new AdvertiseResponse from the advertise entry; returns null if nothing is stored
	 * or the text fails to parse.
	 */
	public AdvertiseResponse getAdvertise() {
		String str = mPres.getString("advertise", "");
		if ("".equals(str)) {
			return null;
		}
		AdvertiseResponse advertiseResponse = new AdvertiseResponse();
		try {
			// Every single quote becomes a double quote before parsing, so text stored with
			// single-quoted keys parses; this also changes any single quote inside a value.
			str = str.replaceAll("'", "\"");
			JSONObject jsonObject2 = new JSONObject(str);
			advertiseResponse.setImage(jsonObject2.getString("image"));
			// action_type is the only optional field; every other getString or getInt call throws
			// JSONException when its field is absent, and the catch then returns null for the
			// whole ad.
			if(jsonObject2.has("action_type")){
                advertiseResponse.setAction_type(jsonObject2.getString("action_type"));
            }
			advertiseResponse.setJump_id(jsonObject2.getInt("jump_id"));
			advertiseResponse.setExpiry_date(jsonObject2.getString("expiry_date"));
			advertiseResponse.setIs_share(jsonObject2.getString("is_share"));
			advertiseResponse.setManage_status(jsonObject2.getString("manage_status"));
			advertiseResponse.setUrl(jsonObject2.getString("url"));
			advertiseResponse.setDownPath(jsonObject2.getString("downfile"));
		} catch (JSONException e) {
			return null;
		}
		return advertiseResponse;
	}

	/**
	 * Uses the fixed key OFF_LINE_MAP_LIST, which has no constant above; a null or empty list
	 * stores the empty string.
	 */
	public void putOfflineMapList(List<OfflineMapEntity> datas) {
		Editor mEdit = mPres.edit();
		if (datas == null || datas.size() == 0) {
			mEdit.putString("OFF_LINE_MAP_LIST", "");
		} else {
			Gson gson = new Gson();
			mEdit.putString("OFF_LINE_MAP_LIST", gson.toJson(datas));
		}
		mEdit.apply();
	}

	public List<OfflineMapEntity> getOfflineMapList() {
		String listjson = mPres.getString("OFF_LINE_MAP_LIST", "");
		List<OfflineMapEntity> times = new ArrayList<OfflineMapEntity>();
		if ("".equals(listjson)) {
			return times;
		}
		Gson gson = new Gson();
		Type type = new TypeToken<List<OfflineMapEntity>>() {
		}.getType();
		return gson.fromJson(listjson, type);
	}

	/**
	 * Moves the entity to the front of the play history. Stored entries with an equal id are
	 * removed first, so each id appears once, newest first, with no length cap: stored [B, A, C]
	 * plus A gives [A, B, C]. A null entity returns before anything is written.
	 */
	public void putHisScPlayEntity(HisEntity mEntity) {
		Editor mEdit = mPres.edit();
		if (mEntity == null) {
			return;
		} else {
			List<HisEntity> hisEntities = getHisScPlayEntityList();
			// Walking from the end keeps the indices of entries not yet visited valid while
			// removing.
			for (int i = hisEntities.size() - 1; i >= 0; i--) {
				if (hisEntities.get(i).getId().equals(mEntity.getId())) {
					hisEntities.remove(i);
				}
			}
			hisEntities.add(0, mEntity);
			Gson gson = new Gson();
			// This literal equals HIS_ENTITY_SC_PLAY_LIST and the key getHisScPlayEntityList
			// reads.
			mEdit.putString("HIS_ENTITY_SC_PLAY_LIST", gson.toJson(hisEntities));
		}
		mEdit.apply();
	}
	/**
	 * Stores an empty JSON array rather than removing the key; the getter parses it into an empty
	 * list.
	 */
	public void clearHisScPlayEntity() {
		Editor mEdit = mPres.edit();
		List<HisEntity> hisEntities = new ArrayList<>();
		Gson gson = new Gson();
		mEdit.putString("HIS_ENTITY_SC_PLAY_LIST", gson.toJson(hisEntities));
		mEdit.apply();
	}
	public List<HisEntity> getHisScPlayEntityList() {
		String listjson = mPres.getString("HIS_ENTITY_SC_PLAY_LIST", "");
		List<HisEntity> times = new ArrayList<HisEntity>();
		if ("".equals(listjson)) {
			return times;
		}
		Gson gson = new Gson();
		Type type = new TypeToken<List<HisEntity>>() {
		}.getType();
		return gson.fromJson(listjson, type);
	}

	/**
	 * Same front-insert, id-deduplicated update as putHisScPlayEntity, applied to the
	 * HIS_ENTITY_SC_LOOK_LIST key.
	 */
	public void putHisScLookEntity(HisEntity mEntity) {
		Editor mEdit = mPres.edit();
		if (mEntity == null) {
			return;
		} else {
			List<HisEntity> hisEntities = getHisScLookEntityList();
			for (int i = hisEntities.size() - 1; i >= 0; i--) {
				if (hisEntities.get(i).getId().equals(mEntity.getId())) {
					hisEntities.remove(i);
				}
			}
			hisEntities.add(0, mEntity);
			Gson gson = new Gson();
			mEdit.putString("HIS_ENTITY_SC_LOOK_LIST", gson.toJson(hisEntities));
		}
		mEdit.apply();
	}
	public void clearHisScLookEntity() {
		Editor mEdit = mPres.edit();
		List<HisEntity> hisEntities = new ArrayList<>();
		Gson gson = new Gson();
		mEdit.putString("HIS_ENTITY_SC_LOOK_LIST", gson.toJson(hisEntities));
		mEdit.apply();
	}
	public List<HisEntity> getHisScLookEntityList() {
		String listjson = mPres.getString("HIS_ENTITY_SC_LOOK_LIST", "");
		List<HisEntity> times = new ArrayList<HisEntity>();
		if ("".equals(listjson)) {
			return times;
		}
		Gson gson = new Gson();
		Type type = new TypeToken<List<HisEntity>>() {
		}.getType();
		return gson.fromJson(listjson, type);
	}

	/**
	 * Like the id-based writers, but stored entries are matched by name instead of id.
	 */
	public void putHisTjPlayEntity(HisEntity mEntity) {
		Editor mEdit = mPres.edit();
		if (mEntity == null) {
			return;
		} else {
			List<HisEntity> hisEntities = getHisTjPlayEntityList();
			for (int i = hisEntities.size() - 1; i >= 0; i--) {
				HisEntity hisEntity = hisEntities.get(i);
				// Null-safe comparison: a stored entry with a null name is removed only when the
				// new entity's name is also null.
				if (hisEntity.getName() == null ? mEntity.getName() == null : hisEntity.getName().equals(mEntity.getName())) {
					hisEntities.remove(i);
				}
			}
			hisEntities.add(0, mEntity);
			Gson gson = new Gson();
			mEdit.putString("HIS_ENTITY_TJ_PLAY_LIST", gson.toJson(hisEntities));
		}
		mEdit.apply();
	}
	public void clearHisTjPlayEntity() {
		Editor mEdit = mPres.edit();
		List<HisEntity> hisEntities = new ArrayList<>();
		Gson gson = new Gson();
		mEdit.putString("HIS_ENTITY_TJ_PLAY_LIST", gson.toJson(hisEntities));
		mEdit.apply();
	}
	public List<HisEntity> getHisTjPlayEntityList() {
		String listjson = mPres.getString("HIS_ENTITY_TJ_PLAY_LIST", "");
		List<HisEntity> times = new ArrayList<HisEntity>();
		if ("".equals(listjson)) {
			return times;
		}
		Gson gson = new Gson();
		Type type = new TypeToken<List<HisEntity>>() {
		}.getType();
		return gson.fromJson(listjson, type);
	}

	/**
	 * Same name-matched update as putHisTjPlayEntity, for the HIS_ENTITY_TJ_LOOK_LIST key.
	 */
	public void putHisTjLookEntity(HisEntity mEntity) {
		Editor mEdit = mPres.edit();
		if (mEntity == null) {
			return;
		} else {
			List<HisEntity> hisEntities = getHisTjLookEntityList();
			for (int i = hisEntities.size() - 1; i >= 0; i--) {
				HisEntity hisEntity = hisEntities.get(i);
				if (hisEntity.getName() == null ? mEntity.getName() == null : hisEntity.getName().equals(mEntity.getName())) {
					hisEntities.remove(i);
				}
			}
			hisEntities.add(0, mEntity);
			Gson gson = new Gson();
			mEdit.putString("HIS_ENTITY_TJ_LOOK_LIST", gson.toJson(hisEntities));
		}
		mEdit.apply();
	}
	public void clearHisTjLookEntity() {
		Editor mEdit = mPres.edit();
		List<HisEntity> hisEntities = new ArrayList<>();
		Gson gson = new Gson();
		mEdit.putString("HIS_ENTITY_TJ_LOOK_LIST", gson.toJson(hisEntities));
		mEdit.apply();
	}
	public List<HisEntity> getHisTjLookEntityList() {
		String listjson = mPres.getString("HIS_ENTITY_TJ_LOOK_LIST", "");
		List<HisEntity> times = new ArrayList<HisEntity>();
		if ("".equals(listjson)) {
			return times;
		}
		Gson gson = new Gson();
		Type type = new TypeToken<List<HisEntity>>() {
		}.getType();
		return gson.fromJson(listjson, type);
	}

	/**
	 * Question history under HIS_ENTITY_QA_LIST, which has no constant above; stored entries are
	 * matched by comparing getId() with ==.
	 */
	public void putHisQaEntity(PageQaDetailInfo.DataBean mEntity) {
		Editor mEdit = mPres.edit();
		if (mEntity == null) {
			return;
		} else {
			List<PageQaDetailInfo.DataBean> hisEntities = getHisQaEntityList();
			for (int i = hisEntities.size() - 1; i >= 0; i--) {
				if (hisEntities.get(i).getId()==mEntity.getId()) {
					hisEntities.remove(i);
				}
			}
			hisEntities.add(0, mEntity);
			Gson gson = new Gson();
			mEdit.putString("HIS_ENTITY_QA_LIST", gson.toJson(hisEntities));
		}
		mEdit.apply();
	}
	public void clearHisQaEntity() {
		Editor mEdit = mPres.edit();
		List<PageQaDetailInfo.DataBean> hisEntities = new ArrayList<>();
		Gson gson = new Gson();
		mEdit.putString("HIS_ENTITY_QA_LIST", gson.toJson(hisEntities));
		mEdit.apply();
	}
	public List<PageQaDetailInfo.DataBean> getHisQaEntityList() {
		String listjson = mPres.getString("HIS_ENTITY_QA_LIST", "");
		List<PageQaDetailInfo.DataBean> times = new ArrayList<PageQaDetailInfo.DataBean>();
		if ("".equals(listjson)) {
			return times;
		}
		Gson gson = new Gson();
		Type type = new TypeToken<List<PageQaDetailInfo.DataBean>>() {
		}.getType();
		return gson.fromJson(listjson, type);
	}

	/**
	 * Takes the list before the key, the reverse of putStringList and putLongList; a null or empty
	 * list stores the empty string.
	 */
	public void putIntList(List<Integer> datas,String key){
        Editor mEdit = mPres.edit();
        if (datas==null||datas.size()==0) {
            mEdit.putString(key, "");
        }else {
            Gson gson = new Gson();
            mEdit.putString(key, gson.toJson(datas));
        }

        mEdit.apply();
    }

    public List<Integer> getIntList(String key){
        String listjson = mPres.getString(key, "");
        List<Integer> times = new ArrayList<>();
        if("".equals(listjson)){
            return times;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<Integer>>() {}.getType();
        return gson.fromJson(listjson, type);
    }

	public void putLongList(String key, List<Long> datas) {
		Editor mEdit = mPres.edit();
		if (datas==null||datas.size()==0) {
			mEdit.putString(key, "");
		}else {
			Gson gson = new Gson();
			mEdit.putString(key, gson.toJson(datas));
		}

		mEdit.apply();
	}

	public List<Long> getLongList(String key) {
		String listjson = mPres.getString(key, "");
		List<Long> times = new ArrayList<Long>();
		if("".equals(listjson)){
			return times;
		}
		Gson gson = new Gson();
		Type type = new TypeToken<List<Long>>() {}.getType();
		return gson.fromJson(listjson, type);
	}

	/**
	 * Static and written with commit, so it blocks until the write finishes and returns whether it
	 * succeeded; a null or recycled bitmap returns false without writing.
	 */
	public static boolean putBitmap(String key, Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled())
			return false;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] buffer = baos.toByteArray();
		String strimag = new String(Base64.encode(buffer, Base64.DEFAULT));
		Editor editor = mPres.edit();
		editor.putString(key, strimag);
		return editor.commit();
	}

	/**
	 * Returns null when nothing is stored or when BitmapFactory cannot read the decoded bytes as
	 * an image.
	 */
	public static Bitmap getBitmap(String key) {
		String imgdata = mPres.getString(key, "");
		if(TextUtils.isEmpty(imgdata)) {
			return null;
		}
		byte[] bytes = Base64.decode(imgdata.getBytes(), Base64.DEFAULT);
		InputStream is = new ByteArrayInputStream(bytes);
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		if (bitmap != null)
			return bitmap;
		return null;
	}

	// 读取SharedPreferences中某个key保存的JSON数组
	public <T> List<T> parseJsonArrayWithGson(String key, Class<T> cls) {
		String texts = mPres.getString(key, "");
		if ("".equals(texts)) {
			return new ArrayList<>();
		}
		// getParameterized builds List<cls> at runtime, so Gson creates elements of the given
		// class rather than generic maps.
		return new Gson().fromJson(texts, TypeToken.getParameterized(List.class, cls).getType());
	}

	/**
	 * Serializes with the object's runtime class, so subclass fields are included; a null object
	 * passes null to putString, which removes the key.
	 */
	public void saveObject(String key, Object object) {
		Editor mEdit = mPres.edit();
		if (object == null) {
			mEdit.putString(key, null);
			mEdit.apply();
			return;
		}
		Gson gson = new Gson();
		mEdit.putString(key, gson.toJson(object, object.getClass()));
		mEdit.apply();
	}

    /**
     * 获取对象
     * @param key
     * @param type 传入User.class
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<?> type) {
        // Stays null when the key is absent; the cast to T is unchecked, so if type and T differ,
        // the ClassCastException surfaces where the caller uses the result.
        T res = null;
        String json = mPres.getString(key, null);
        if (json != null) {
        	Gson gson = new Gson();
            res = (T) gson.fromJson(json, type);
        }
        return res;
    }

}
