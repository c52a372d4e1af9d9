/*
 * Turns server JSON into the app's response objects and stores per-user purchase records.
 * strToCity and strToScenic hand the whole string to Gson. bannerStr2Object builds the banner list
 * field by field through the Utils JSON getters. saveHadBuyInfo writes one map per purchase
 * category into SharePreUtil, under keys that end in the user id. The two unlock-code methods read
 * an unlock payload: one collects numeric ids and the other builds the message shown to the user.
 * The methods share no state. Each one works only from its arguments and the shared preference
 * store.
 */
package com.melrevik.mjtt_an_pro.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.entity.BannerEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.response.AnchorAlbumResponse;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;
import com.melrevik.mjtt_an_pro.response.BannerResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CommentUserResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Response;

public class JsonStrParseUtil {

    /**
     * Returns null for a null or empty string. Otherwise Gson maps the JSON onto CityResponse.
     * Malformed JSON is not caught here, so Gson's exception reaches the caller.
     */
    public static CityResponse strToCity(String string) {
        if (TextUtils.isEmpty(string)) return null;
        Gson gson = new Gson();
        return gson.fromJson(string, CityResponse.class);
    }

    /**
     * Same contract as strToCity, but for ScenicSpotResponse.
     */
    public static ScenicSpotResponse strToScenic(String string) {
        if (TextUtils.isEmpty(string)) return null;
        Gson gson = new Gson();
        return gson.fromJson(string, ScenicSpotResponse.class);
    }

    /**
     * Reads the "data" object of a purchase-state response and replaces each stored purchase map
     * for userId. For every category there are two cases. If the list is present, it is stored as
     * id mapped to expiration time. If it is absent or JSON null, the stored map is set to null.
     * The categories are written in order, so an exception partway through leaves the earlier ones
     * updated and the later ones unchanged.
     */
    public static void saveHadBuyInfo(Response<ResponseBody> response, int userId) {
        try {
            // The response body can be read only once; an IOException here is caught below and
            // nothing is written.
            String string = response.body().string();
            // A response without a "data" object throws JSONException before any write, so all
            // stored maps keep their old values.
            JSONObject dataJson = new JSONObject(string).getJSONObject("data");
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // clears the stored map.
            if (!dataJson.isNull("purchased_city_list")) {
                //先把认购过的城市保存一下
                JSONArray hadBuyCityArray = dataJson.getJSONArray("purchased_city_list");
                Map<String, String> hadBuy = new HashMap<String, String>();
                for (int i = 0; i < hadBuyCityArray.length(); i++) {
                    JSONObject hadBuyJsonObject = hadBuyCityArray.optJSONObject(i);
                    // Each id is a map key, so if an id appears twice the later expiration time
                    // replaces the earlier one.
                    hadBuy.put(hadBuyJsonObject.getString("city_id"), hadBuyJsonObject.getString("expiration_time"));
                }
                // The key is the prefix plus the id with nothing in between. For userId 12 this
                // gives "had_buy_city_12". Readers must build the key the same way.
                SharePreUtil.getInstance().putMap("had_buy_city_" + userId, hadBuy);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_city_" + userId, null);
            }
            if (!dataJson.isNull("offline_map_city")) {
                JSONArray cityJson = dataJson.getJSONArray("offline_map_city");
                Map<String, String> hadBuy = new HashMap<String, String>();
                for (int i = 0; i < cityJson.length(); i++) {
                    JSONObject hadBuyJsonObject = cityJson.optJSONObject(i);
                    hadBuy.put(hadBuyJsonObject.getString("city_id"), hadBuyJsonObject.getString("expiration_time"));
                }
                // This prefix has no trailing underscore, so userId 12 gives
                // "had_buy_city_offlinemap12".
                SharePreUtil.getInstance().putMap("had_buy_city_offlinemap" + userId, hadBuy);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_city_offlinemap" + userId, null);
            }
            if (!dataJson.isNull("purchased_scene_list")) {
                JSONArray sceneJson = dataJson.getJSONArray("purchased_scene_list");
                Map<String, String> hadBuy = new HashMap<String, String>();
                for (int i = 0; i < sceneJson.length(); i++) {
                    JSONObject hadBuyJsonObject = sceneJson.optJSONObject(i);
                    hadBuy.put(hadBuyJsonObject.getString("scene_id"), hadBuyJsonObject.getString("expiration_time"));
                }
                SharePreUtil.getInstance().putMap("had_buy_scene_" + userId, hadBuy);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_scene_" + userId, null);
            }
            if (!dataJson.isNull("purchased_country_list")) {
                JSONArray countryJson = dataJson.getJSONArray("purchased_country_list");
                Map<String, String> had = new HashMap<String, String>();
                for (int i = 0; i < countryJson.length(); i++) {
                    JSONObject sceneJsonObj = countryJson.optJSONObject(i);
                    had.put(sceneJsonObj.getString("country_id"), sceneJsonObj.getString("expiration_time"));
                }
                SharePreUtil.getInstance().putMap("had_buy_country_" + userId, had);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_country_" + userId, null);
            }

            if (!dataJson.isNull("purchased_cartoon_list")) {
                JSONArray cartoonsJson = dataJson.getJSONArray("purchased_cartoon_list");
                Map<String, String> cartoons = new HashMap<String, String>();
                for (int i = 0; i < cartoonsJson.length(); i++) {
                    JSONObject cartoonId = cartoonsJson.optJSONObject(i);
                    cartoons.put(cartoonId.getString("title_id"), cartoonId.getString("expiration_time"));
                }
                SharePreUtil.getInstance().putMap("had_buy_cartoon_" + userId, cartoons);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_cartoon_" + userId, null);
            }

            if (!dataJson.isNull("purchased_city_route_list")) {
                JSONArray routesJson = dataJson.getJSONArray("purchased_city_route_list");
                Map<String, String> routes = new HashMap<String, String>();
                for (int i = 0; i < routesJson.length(); i++) {
                    JSONObject routeJson = routesJson.optJSONObject(i);
                    routes.put(routeJson.getString("city_route_id"), routeJson.getString("expiration_time"));
                }
                SharePreUtil.getInstance().putMap("had_buy_city_route_" + userId, routes);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_city_route_" + userId, null);
            }
            if (!dataJson.isNull("purchased_choice_qa_set_list")) {
                JSONArray cartoonsJson = dataJson.getJSONArray("purchased_choice_qa_set_list");
                Map<String, String> cartoons = new HashMap<String, String>();
                for (int i = 0; i < cartoonsJson.length(); i++) {
                    // Unlike the earlier sections, getJSONObject throws JSONException for a
                    // non-object element. That skips this category and every category after it.
                    JSONObject cartoonId = cartoonsJson.getJSONObject(i);
                    // The id is stored as both key and value, so this map records only which
                    // question-answer sets are owned and holds no expiration time.
                    cartoons.put(cartoonId.getString("choice_qa_set_id"), cartoonId.getString("choice_qa_set_id"));
                }
                // For userId 12 the key is "had_buy_qa_set12", which is distinct from
                // "had_buy_qa12" written below.
                SharePreUtil.getInstance().putMap("had_buy_qa_set" + userId, cartoons);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_qa_set" + userId, null);
            }
            if (!dataJson.isNull("purchased_choice_qa_list")) {
                JSONArray cartoonsJson = dataJson.getJSONArray("purchased_choice_qa_list");
                Map<String, String> cartoons = new HashMap<String, String>();
                for (int i = 0; i < cartoonsJson.length(); i++) {
                    JSONObject cartoonId = cartoonsJson.getJSONObject(i);
                    cartoons.put(cartoonId.getString("choice_qa_id"), cartoonId.getString("choice_qa_id"));
                }
                SharePreUtil.getInstance().putMap("had_buy_qa" + userId, cartoons);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_qa" + userId, null);
            }
            if (!dataJson.isNull("purchased_brochure_list")) {
                JSONArray cartoonsJson = dataJson.getJSONArray("purchased_brochure_list");
                Map<String, String> cartoons = new HashMap<String, String>();
                for (int i = 0; i < cartoonsJson.length(); i++) {
                    JSONObject cartoonId = cartoonsJson.getJSONObject(i);
                    cartoons.put(cartoonId.getString("brochure_id"), cartoonId.getString("expiration_time"));
                }
                SharePreUtil.getInstance().putMap("had_buy_brochure" + userId, cartoons);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_brochure" + userId, null);
            }
            if (!dataJson.isNull("brochure_audio_list")) {
                JSONArray cartoonsJson = dataJson.getJSONArray("brochure_audio_list");
                Map<String, String> cartoons = new HashMap<String, String>();
                for (int i = 0; i < cartoonsJson.length(); i++) {
                    JSONObject cartoonId = cartoonsJson.getJSONObject(i);
                    cartoons.put(cartoonId.getString("brochure_audio_id"), cartoonId.getString("expiration_time"));
                }
                SharePreUtil.getInstance().putMap("had_buy_brochure_audio" + userId, cartoons);
            } else {
                SharePreUtil.getInstance().putMap("had_buy_brochure_audio" + userId, null);
            }
            //付费专辑
            if (!dataJson.isNull("album_list")) {
                JSONArray cartoonsJson = dataJson.getJSONArray("album_list");
                Map<String, String> cartoons = new HashMap<String, String>();
                for (int i = 0; i < cartoonsJson.length(); i++) {
                    JSONObject cartoonId = cartoonsJson.getJSONObject(i);
                    cartoons.put(cartoonId.getString("album_id"), cartoonId.getString("expiration_time"));
                }
                // Albums use an upper-case prefix, for example "HAD_BUY_RADIO_ALBUM12". Readers
                // must match the case exactly.
                SharePreUtil.getInstance().putMap("HAD_BUY_RADIO_ALBUM" + userId, cartoons);
            } else {
                SharePreUtil.getInstance().putMap("HAD_BUY_RADIO_ALBUM" + userId, null);
            }

        } catch (IOException e) {
            // Exceptions are only logged and the method returns normally. Callers cannot tell a
            // full update from a partial one.
            LogUtil.d("", e);
        } catch (JSONException e) {
            LogUtil.d("", e);
        }
    }

    /**
     * Builds a BannerResponse from paging fields and a results array. Whether an item is kept
     * depends on its numeric type. Returns null for empty input or for any JSONException, so a
     * single bad item discards the whole response.
     */
    public static BannerResponse bannerStr2Object(String str) {

        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            BannerResponse bannerResponse = new BannerResponse();
            JSONObject json = new JSONObject(str);
            bannerResponse.count = Utils.getJsonIntValue(json, "count");
            bannerResponse.next = Utils.getJsonStrValue(json, "next");
            bannerResponse.previous = Utils.getJsonStrValue(json, "previous");
            JSONArray jsonArray = Utils.getJsonArray(json, "results");
            bannerResponse.results = new ArrayList<BannerEntity>();
            // The loop reads items in array order and appends the kept ones, so results keeps the
            // server order minus any dropped items.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.title = Utils.getJsonStrValue(item, "title");
                bannerEntity.code = Utils.getJsonStrValue(item, "code");
                bannerEntity.link_image = Utils.getJsonStrValue(item, "link_image");
                bannerEntity.type = Utils.getJsonIntValue(item, "type");
                // There is no default branch, so an item whose type is not 1 to 8 is never added.
                // For example, items of type 2, 9 and 2 yield two results.
                switch (bannerEntity.type) {
                    case 1:
                        String cityInfo = Utils.getJsonStrValue(item, "city_info");
                        // A city banner is kept only when city_info has content. The check rejects
                        // both an empty value and the literal text "null".
                        if (!TextUtils.isEmpty(cityInfo) && !TextUtils.equals(cityInfo, "null")) {
                            JSONObject city = Utils.getJsonObject(item, "city_info");
                            CityResponse cityResponse = new CityResponse();
                            cityResponse.setId(Utils.getJsonIntValue(city, "id"));
                            cityResponse.setName(Utils.getJsonStrValue(city, "name"));
                            cityResponse.setImage(Utils.getJsonStrValue(city, "image"));
                            cityResponse.setSort(Utils.getJsonIntValue(city, "sort"));
                            cityResponse.setIs_recommend(Utils.getJsonBooleanValue(city, "is_recommend"));
                            cityResponse.setIs_neighbour_visible(Utils.getJsonBooleanValue(city, "is_neighbour_visible"));
                            cityResponse.setLongitude(Utils.getJsonDoubleValue(city, "longitude"));
                            cityResponse.setLatitude(Utils.getJsonDoubleValue(city, "latitude"));
                            cityResponse.setCountry(Utils.getJsonIntValue(city, "country"));
                            JSONArray cityRouteArray = Utils.getJsonArray(city, "route_list");
                            List<CityRouteInfo> routeInfoList = new ArrayList<>();
                            // The loop covers every element of the array. A route_list of 3
                            // adds 3 routes.
                            for (int j = 0; j < cityRouteArray.length(); j++) {
                                // Each route element is turned back into a JSON string and parsed
                                // by Gson into CityRouteInfo.
                                routeInfoList.add(new Gson().fromJson(cityRouteArray.get(j).toString(), CityRouteInfo.class));
                            }
                            cityResponse.setRoute_list(routeInfoList);
                            bannerEntity.city_info = cityResponse;
                            // For types 1, 3 and 4, the add happens inside the presence check, so
                            // a banner missing its linked object is dropped.
                            bannerResponse.results.add(bannerEntity);
                        }
                        break;
                    case 2:
                        // Types 2 and 7 carry the same data, a link URL only. Any difference
                        // between them lies with the code that consumes the banner.
                        bannerEntity.setLink_url(Utils.getJsonStrValue(item, "link_url"));
                        bannerResponse.results.add(bannerEntity);
                        break;
                    case 3:
                        // An anchor banner is kept only if anchor_info is non-empty. Only id,
                        // nickname, avatar and type are copied.
                        if (!TextUtils.isEmpty(Utils.getJsonStrValue(item, "anchor_info"))) {
                            JSONObject anchor = Utils.getJsonObject(item, "anchor_info");
                            AnchorsResponse anchorsResponse = new AnchorsResponse();
                            anchorsResponse.setId(Utils.getJsonIntValue(anchor, "id"));
                            anchorsResponse.setNickname(Utils.getJsonStrValue(anchor, "nickname"));
                            anchorsResponse.setAvatar(Utils.getJsonStrValue(anchor, "avatar"));
                            anchorsResponse.setType(Utils.getJsonStrValue(anchor, "type"));
                            bannerEntity.setAnchor_info(anchorsResponse);
                            bannerResponse.results.add(bannerEntity);
                        }
                        break;
                    case 4:
                        // An album banner keeps only the album's id and name.
                        if (!TextUtils.isEmpty(Utils.getJsonStrValue(item, "album_info"))) {
                            JSONObject album = Utils.getJsonObject(item, "album_info");
                            AnchorAlbumResponse anchorAlbumResponse = new AnchorAlbumResponse();
                            anchorAlbumResponse.setId(Utils.getJsonIntValue(album, "id"));
                            anchorAlbumResponse.setName(Utils.getJsonStrValue(album, "name"));
                            CommentUserResponse anchor = new CommentUserResponse();
                            anchor.setId(Utils.getJsonIntValue(Utils.getJsonObject(album, "anchor"), "id"));
                            bannerEntity.setAlbum_info(anchorAlbumResponse);
                            bannerResponse.results.add(bannerEntity);
                        }
                        break;
                    case 5://跳转到小程序
                        // Types 5, 6 and 8 copy their target identifiers as strings and are always
                        // added, even when those values are empty.
                        bannerEntity.setMiniapp_id(Utils.getJsonStrValue(item, "miniapp_id"));
                        bannerEntity.setMiniapp_path(Utils.getJsonStrValue(item, "miniapp_path"));
                        bannerResponse.results.add(bannerEntity);
                        break;
                    case 6://跳转到问答集合
                        bannerEntity.setQa_set_id(Utils.getJsonStrValue(item, "qa_set_id"));
                        bannerResponse.results.add(bannerEntity);
                        break;
                    case 7:
                        bannerEntity.setLink_url(Utils.getJsonStrValue(item, "link_url"));
                        bannerResponse.results.add(bannerEntity);
                        break;
                    case 8:
                        bannerEntity.setChoice_qa_id(Utils.getJsonStrValue(item, "choice_qa_id"));
                        bannerResponse.results.add(bannerEntity);
                        break;
                }
            }
            return bannerResponse;
        } catch (JSONException e) {
            LogUtil.d("", e);
            return null;
        }
    }

    /**
     * Collects numeric ids from an unlock payload. The "country" and "scene" types read the id of
     * each list entry. The "city" type reads the single city_id. Any other type gives an empty
     * list.
     */
    public static List<Integer> getUnlockCodeIds(JSONObject extraJson, String type) {
        List<Integer> ids = new ArrayList<Integer>();
        try {
            // type must not be null, because equals is called on it directly.
            if (type.equals("country")) {//国家
                if (extraJson.has("country_list")) {
                    JSONArray jsonArray = Utils.getJsonArray(extraJson, "country_list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // For example, a country_list of [{id:3},{id:7}] yields [3, 7].
                        ids.add(Utils.getJsonIntValue(jsonArray.getJSONObject(i), "id"));
                    }
                }
            } else if (type.equals("city")) {//城市
                if (extraJson.has("city_id")) {
                    ids.add(Utils.getJsonIntValue(extraJson, "city_id"));
                }
            } else if (type.equals("scene")) {//景点
                if (extraJson.has("scene_list")) {
                    JSONArray jsonArray = Utils.getJsonArray(extraJson, "scene_list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ids.add(Utils.getJsonIntValue(jsonArray.getJSONObject(i), "id"));
                    }

                }
            }
        } catch (JSONException e) {
            // A JSONException stops the loop, and the ids gathered so far are still returned.
            e.printStackTrace();
        }
        // The result is never null. It is empty when the type is unknown or the expected key is
        // absent.
        return ids;
    }

    /**
     * Builds the confirmation text for an unlock. The notice passed in is returned unchanged when
     * extraJson is null, when unlock_type is empty or unknown, or when an exception occurs.
     */
    public static String getUnlockCodeNotice(JSONObject extraJson, String notice) {
        if (extraJson == null) return notice;
        try {
            String unlock_type = Utils.getJsonStrValue(extraJson, "unlock_type");
            if (!TextUtils.isEmpty(unlock_type)) {
                if (TextUtils.equals(unlock_type, "vip")) {//会员
                    notice = "已成功解锁全球景点";
                } else if (TextUtils.equals(unlock_type, "scene")) {//景点
                    if (extraJson.has("scene_list")) {
                        JSONArray jsonArray = Utils.getJsonArray(extraJson, "scene_list");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            String str = "";
                            // Names are joined with the "、" separator. For example, scenes A and B
                            // give the scene prefix followed by "A、B".
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                // If the first name is empty, str stays empty, so the next name
                                // starts the list with no separator in front of it.
                                if (TextUtils.isEmpty(str)) {
                                    str = Utils.getJsonStrValue(item, "name");
                                } else {
                                    str += "、" + Utils.getJsonStrValue(item, "name");
                                }
                            }
                            notice = "已成功解锁景点：" + str;
                        } else {
                            // A present but empty scene_list falls back to the generic success
                            // text, the same as a missing list.
                            notice = "已成功解锁";
                        }
                    } else {
                        notice = "已成功解锁";
                    }
                } else if (TextUtils.equals(unlock_type, "city")) {//城市
                    // getString throws if city_name is absent. The catch then returns the incoming
                    // notice, because the assignment below never runs.
                    String city_name = extraJson.getString("city_name");
                    notice = "已成功解锁城市：" + city_name;
                } else {
                    // Any unlock_type other than vip, scene, city or country leaves the notice as
                    // passed in.
                    if (TextUtils.equals(unlock_type, "country")) {//国家
                        if (extraJson.has("country_list")) {
                            JSONArray jsonArray = Utils.getJsonArray(extraJson, "country_list");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                String str = "";
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    if (TextUtils.isEmpty(str)) {
                                        str = Utils.getJsonStrValue(item, "name");
                                    } else {
                                        str += "、" + Utils.getJsonStrValue(item, "name");
                                    }
                                }
                                notice = "已成功解锁国家：" + str;
                            } else {
                                notice = "已成功解锁";
                            }
                        } else {
                            notice = "已成功解锁";
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.d("", e);
        }
        return notice;
    }

}
