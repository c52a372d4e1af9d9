/*
 * Static helpers that fetch remote files for offline use. A city guide file is fetched through the
 * app's Retrofit API and written to a given File, and the outcome goes to an OnDownloadListener.
 * Images go through downloadImageFileWithGlide, which reuses a local copy when one exists and
 * otherwise lets Glide download the image, then copies it to the local image path. The advert path
 * stores a description of the advert in shared preferences once its image is local. The city bag
 * path marks every image field of a brochure with a "##" prefix, downloads the images, reports one
 * combined result and saves the brochure.
 */
package com.melrevik.mjtt_an_pro.downloadnew;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.AdvertiseResponse;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadUtil {

    /**
     * The request runs asynchronously. listener must be non-null, because every outcome below
     * calls it.
     */
    public static void downloadCityGuidePDFFile(final Context context, String url, final File file, final OnDownloadListener listener){
        APIUtil.getApi().downloadZip(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    try {
                        // The body is written to file before success is reported. A write error is
                        // reported with a fixed text instead of the network message.
                        DownloadOfflinePackageUtil.saveStreamToFile(response.body(), file,0);
                        listener.onDownloadSuccess();
                    } catch (IOException e) {
                        LogUtil.d("",e);
                        listener.onFail("异常了，请重新打开");
                    }
                } else {
                    // A non-success HTTP status gets the same network message as a failed request.
                    listener.onFail(context.getString(R.string.fail_check_network));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("",t);
                listener.onFail(context.getString(R.string.fail_check_network));
            }
        });


    }

    /**
     * Writes the advert only once its image is local. If the image URL is empty or the load fails,
     * nothing is written and any earlier "advertise" value stays.
     */
    public static void download(AdvertiseResponse advertiseResponse){
        downloadImageFileWithGlide(advertiseResponse.getImage(), new ImageLoadFinishCallback(){

            @Override
            public void loadSuccess(String imageFilePath) {
                    if(!TextUtils.isEmpty(imageFilePath)) {
                        // Builds a single-quoted, JSON-like record whose 'downfile' entry is the
                        // local image path. Values are concatenated as they are, without escaping.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("{");
                        buffer.append("'image':'" + advertiseResponse.getImage() + "',");
                        buffer.append("'expiry_date':'" + advertiseResponse.getExpiry_date() + "',");
                        buffer.append("'is_share':'" + advertiseResponse.getIs_share() + "',");
                        buffer.append("'manage_status':'" + advertiseResponse.getManage_status() + "',");
                        buffer.append("'downfile':'" + imageFilePath + "',");
                        buffer.append("'action_type':'" + advertiseResponse.getAction_type() + "',");
                        buffer.append("'jump_id':'" + advertiseResponse.getJump_id() + "',");
                        buffer.append("'url':'" + advertiseResponse.getUrl() + "'}");

                        SharePreUtil.getInstance().putString("advertise",buffer.toString());
                    }
            }

            @Override
            public void loadFail() {

            }
        });
    }

    /**
     * Reports an image's local path through callback. An empty URL returns at once without calling
     * either callback method. A file already at the local path is reported synchronously, before
     * this method returns; otherwise the result comes later from Glide.
     */
    private static void downloadImageFileWithGlide(String imageUrl, ImageLoadFinishCallback callback){
        if(TextUtils.isEmpty(imageUrl))
            return;
        String imgAbsPath = FileUtils.getImageFilePath(imageUrl);
        if (FileUtils.isFileExist(imgAbsPath)) {
            callback.loadSuccess(imgAbsPath);
        }else{
            // Uses the application context, so the load is not tied to any screen's lifecycle.
            // downloadOnly yields Glide's cached file, which is then copied to the app's image
            // path.
            Glide.with(BaseApplication.getInstance()).load(imageUrl).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    FileUtils.copyFile(resource.getAbsolutePath(), imgAbsPath);
                    callback.loadSuccess(imgAbsPath);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    callback.loadFail();
                }
            });
        }
    }

    /*城市锦囊附带图片统一下载*/
    public static void downloadCityBag(CityBrochureEntryInfo info ){
        // With a null callback, the images are still downloaded and the brochure saved, but no
        // result is reported.
        downloadCityBag(info,null);
    }

    /**
     * Collects every image URL in the brochure and rewrites each of those fields to "##" followed
     * by the URL, so the saved record holds the prefixed values. It then starts the downloads and
     * saves the brochure. The top-level and nested lists must be non-null, since the loops iterate
     * them directly. The save runs right after the downloads start, not after they finish.
     */
    public static void downloadCityBag(CityBrochureEntryInfo info , final ImageLoadFinishCallback callback){
        info.getCity();
        CityBrochureEntryInfo.IntroSceneBean introSceneBean = info.getIntro_scene();
        List<CityBrochureEntryInfo.DailyPlanBean> daily_plan = info.getDaily_plan();
        List<CityBrochureEntryInfo.RestaurantListBean> restaurant_list = info.getRestaurant_list();
        List<CityBrochureEntryInfo.SceneListBean> scene_list = info.getScene_list();

        // Holds the raw URLs still waiting for a result; each URL is added before its field gets
        // the prefix. Each finished load removes its entry, so an empty list means every image has
        // reported.
        final List downloadImages = new ArrayList();

        /*daily_plan*/
        for(CityBrochureEntryInfo.DailyPlanBean bean : daily_plan){
            List<CityBrochureEntryInfo.DailyDetailBean> details = bean.getDetails();
            for(CityBrochureEntryInfo.DailyDetailBean dailyDetailBean : details){
                List<CityBrochureEntryInfo.DailySceneBean> scenes = dailyDetailBean.getScene_list();
                for(CityBrochureEntryInfo.DailySceneBean sceneBean:scenes){
                    if(!TextUtils.isEmpty(sceneBean.getImage())){
                        downloadImages.add(sceneBean.getImage());
                        sceneBean.setImage("##"+sceneBean.getImage());
                    }
                }
            }
        }
        // The beans were changed in place; the same list is stored back.
        info.setDaily_plan(daily_plan);

        /*restaurant_list*/
        for(CityBrochureEntryInfo.RestaurantListBean restaurantListBean : restaurant_list){
            if(!TextUtils.isEmpty(restaurantListBean.getIntro_image())) {
                downloadImages.add(restaurantListBean.getIntro_image());
                restaurantListBean.setIntro_image("##"+restaurantListBean.getIntro_image());
            }
            List<CityBrochureEntryInfo.DishListInfo> dishListInfos = restaurantListBean.getDish_list();
            for(CityBrochureEntryInfo.DishListInfo dish : dishListInfos) {
                if(!TextUtils.isEmpty(dish.getImage())) {
                    downloadImages.add(dish.getImage());
                    dish.setImage("##"+dish.getImage());
                }
            }
        }
        info.setRestaurant_list(restaurant_list);

        /*景点*/
        for(CityBrochureEntryInfo.SceneListBean sceneListBean : scene_list){
            CityBrochureEntryInfo.SceneListBean.SceneBean inbdtroSceneBean = sceneListBean.getScene();
            if(inbdtroSceneBean!=null&&!TextUtils.isEmpty(inbdtroSceneBean.getImage())){
                downloadImages.add(inbdtroSceneBean.getImage());
                sceneListBean.getScene().setImage("##"+inbdtroSceneBean.getImage());
            }

            if(!TextUtils.isEmpty(sceneListBean.getCover_image())){
                downloadImages.add(sceneListBean.getCover_image());
                sceneListBean.setCover_image("##"+sceneListBean.getCover_image());
            }

            List<CityBrochureEntryInfo.SceneListBean.SpotListBean>  spotListBeens = sceneListBean.getSpot_list();
            for(CityBrochureEntryInfo.SceneListBean.SpotListBean spotListBean : spotListBeens){
                if(!TextUtils.isEmpty(spotListBean.getImage())){
                    downloadImages.add(spotListBean.getImage());
                    spotListBean.setImage("##"+spotListBean.getImage());
                }
            }
        }
        info.setScene_list(scene_list);

        // introSceneBean is null-checked, like the scene beans in the loop above.
        if(introSceneBean!=null&&!TextUtils.isEmpty(introSceneBean.getImage())){
            downloadImages.add(introSceneBean.getImage());
            introSceneBean.setImage("##"+introSceneBean.getImage());
        }

        if(!TextUtils.isEmpty(info.getIntro_image())) {
            downloadImages.add(info.getIntro_image());
            info.setIntro_image("##"+info.getIntro_image());
        }
        if(!TextUtils.isEmpty(info.getMap_image())) {
            downloadImages.add(info.getMap_image());
            info.setMap_image("##"+info.getMap_image());
        }

        /*下载*/
        if(downloadImages.isEmpty()&&callback!=null)
            callback.loadSuccess("");
        // A one-element array, so the anonymous callbacks can set it while the captured local
        // stays effectively final. It decides whether the last image to finish reports loadFail or
        // loadSuccess.
        final boolean[] failed = {false};
        // Walks the list from the end because a cached image calls back synchronously and removes
        // its entry before the next step. For example, with distinct URLs [u1, u2, u3] and u3
        // already on disk, the first step leaves [u1, u2] and i = 1 then picks u2. When every file
        // is already on disk, the combined result fires before the save below.
        for(int i = downloadImages.size()-1;i>=0;i--){
            final String image = (String) downloadImages.get(i);
            if(!TextUtils.isEmpty(image)&&!image.equals("##"))
            downloadImageFileWithGlide(image.replace("##",""), new ImageLoadFinishCallback(){
                @Override
                public void loadSuccess(String imageFilePath) {
                    // The combined result fires once, when the last entry is removed. It is
                    // loadFail if any image failed, otherwise loadSuccess with an empty string
                    // rather than a path.
                    downloadImages.remove(image);
                    if(downloadImages.isEmpty()&&callback!=null&&failed[0])
                        callback.loadFail();
                    else if(downloadImages.isEmpty()&&callback!=null)
                        callback.loadSuccess("");
                }

                @Override
                public void loadFail() {
                    failed[0] = true;
                    downloadImages.remove(image);
                    // Any failure makes the overall result a failure, reported when the last
                    // image finishes.
                    if(downloadImages.isEmpty()&&callback!=null)
                        callback.loadFail();
                }
            });
        }

        // Saves the prefixed image fields whether or not the downloads succeed.
        DBUtil.saveCityBrochureEntryInfo(info);
    }


    /**
     * loadSuccess gets a local file path for a single image, and an empty string for the combined
     * city bag result.
     */
    public interface ImageLoadFinishCallback{
        public void loadSuccess(String imageFilePath);
        public void loadFail();
    }

    public interface OnDownloadListener{
        public void onDownloadSuccess();
        public void onFail(String errorMsg);
    }
}
