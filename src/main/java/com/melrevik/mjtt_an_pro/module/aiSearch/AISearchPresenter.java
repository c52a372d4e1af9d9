/*
 * Sends a photo of a scenic spot to two server endpoints side by side and reports both results to
 * an IAISearchView. One endpoint returns a recognition result and the other returns generated
 * text. loadRecognitionResult and loadGptResult each compress the image, build a multipart map and
 * enqueue a Retrofit call. The shared fields isGptLoad, isIMmgLoad, nameResult, gptString and the
 * stored error let whichever response arrives second deliver the combined onRecognitionResult and
 * hide the loading indicator. The id returned with the text is kept in translateId and sent with
 * the next recognition request, so a recognition call made before the text arrives sends it empty.
 * getHelpInfo is a separate request for a help image URL.
 */
package com.melrevik.mjtt_an_pro.module.aiSearch;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.ImageGPTResultEntity;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.entity.RecognitionScenicInfo;
import com.melrevik.mjtt_an_pro.response.AIHelpEntity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.util.ImgUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AISearchPresenter {
    private IAISearchView mView;

    /**
     * Text and id from the last successful generated-text response; both start empty and are read
     * when the recognition response arrives.
     */
    private String gptString = "";
    private String translateId = "";
    /**
     * isGptLoad is set after any outcome of the text call; isIMmgLoad is set only when a
     * recognition response arrives with no stored error; both are cleared when a round's text
     * request starts, and isIMmgLoad again when its recognition request starts.
     */
    private boolean isGptLoad = false;
    private boolean isIMmgLoad = false;
    /**
     * Body of the last successful recognition response; it stays null if no recognition response
     * has succeeded yet.
     */
    private Object nameResult;
    /**
     * Server message and non-zero code from a failed text request; a non-zero errorCode makes the
     * recognition callback show this error instead of a result.
     */
    private String errorMsg = "";
    private int errorCode = 0;
    private RecognitionScenicInfo mInfo;

    public AISearchPresenter(IAISearchView mView,RecognitionScenicInfo info) {
        this.mView = mView;
        mInfo = info;
    }
    /**
     * Uploads the compressed image with the continent, country, city and scene of mInfo plus the
     * current translateId; an IOException while building the body reports onRecognitionError and
     * hides loading before any request is sent.
     */
    public void loadRecognitionResult(File file){
        isIMmgLoad = false;
        mView.showLoading();
        File file_new  = ImgUtil.compressFile(BaseApplication.getInstance(), file);
        Map<String, RequestBody> maps = new HashMap<>();
        try {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file_new);
            // The part key carries the file name into the multipart header
            maps.put("image\"; filename=\"" + URLEncoder.encode(file_new.getName(), "utf-8"), fileBody);
        }catch (IOException e){
            mView.onRecognitionError(e.getMessage());
            mView.hideLoading();
            return;
        }
        maps.put("continent", Utils.jsonStr2RequestBody(String.valueOf(mInfo.continent)));
        maps.put("country", Utils.jsonStr2RequestBody(String.valueOf(mInfo.country)));
        maps.put("city", Utils.jsonStr2RequestBody(String.valueOf(mInfo.city)));
        maps.put("scene", Utils.jsonStr2RequestBody(String.valueOf(mInfo.scene)));
        maps.put("translate_id", Utils.jsonStr2RequestBody(translateId));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getImageRecognitionResult(maps).enqueue(new Callback<ImageRecognitionResultEntity>() {
            @Override
            public void onResponse(Call<ImageRecognitionResultEntity> call, Response<ImageRecognitionResultEntity> response) {
                // Loading is hidden here only when the text call has already finished; otherwise
                // the text callback hides it.
                if(isGptLoad){
                    mView.hideLoading();
                }
                // A text error stored earlier takes priority over this response, so the view gets
                // onGptErrorShow and no recognition result.
                if(errorCode != 0){
                    mView.onGptErrorShow(errorMsg,errorCode);
                }else {
                    if (response.isSuccessful()) {
                        nameResult = response.body();
                        isIMmgLoad = true;
                        // Example: the text arrived first, so isGptLoad is true and this callback
                        // delivers both values now; if the text is still pending, its callback
                        // delivers them instead.
                        if(isGptLoad){
                            mView.onRecognitionResult(nameResult,gptString);
                        }
                    } else {
                        // An unsuccessful HTTP response still counts as loaded, so a later text
                        // response delivers the pair with nameResult unchanged.
                        isIMmgLoad = true;
                        if(isGptLoad){
                            mView.onRecognitionResult(nameResult,gptString);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageRecognitionResultEntity> call, Throwable t) {
                mView.hideLoading();
                mView.onRecognitionError(t.getMessage());
            }
        });
    }
    /**
     * Uploads the compressed image with scenic_id, and adds the coordinates only when both are
     * non-empty; willShowLoading both shows the indicator and lets this callback hide it before
     * recognition finishes.
     */
    public void loadGptResult(File file,boolean willShowLoading,String latitude,String longitude){
        isGptLoad = false;
        isIMmgLoad = false;
        errorCode = 0;
        errorMsg = "";
        if(willShowLoading){
            mView.showLoading();

        }
        File file_new = ImgUtil.compressFile(BaseApplication.getInstance(), file);
        Map<String, RequestBody> maps = new HashMap<>();
        try {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file_new);
            // Uses the same multipart key form as the recognition upload.
            maps.put("image\"; filename=\"" + URLEncoder.encode(file_new.getName(), "utf-8"), fileBody);
        }catch (IOException e){
            mView.onGptError(e.getMessage());
            return;
        }
        maps.put("scenic_id", Utils.jsonStr2RequestBody(String.valueOf(mInfo.scene)));
        if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)){
            maps.put("latitude", Utils.jsonStr2RequestBody(latitude));
            maps.put("longitude", Utils.jsonStr2RequestBody(longitude));
        }
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getImageGPTResult(maps).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The raw body is read as a string so the code field can be checked before
                    // mapping it to ImageGPTResultEntity.
                    String jsonStr = response.body().string();
                    JSONObject objSrc = new JSONObject(jsonStr);
                    if (objSrc.has("code")) {

                        int code = objSrc.getInt("code");
                        // Code 0 means success: the text and id are stored for the recognition
                        // request and callback, and the pair is delivered at once if recognition
                        // has already returned.
                        if (code == 0) {
                            ImageGPTResultEntity result = new Gson().fromJson(jsonStr, ImageGPTResultEntity.class);
                            if(result != null && result.getData() != null){
                                gptString = result.getData().getResult();
                                translateId = String.valueOf(result.getData().getId());
                                mView.onGptResult(gptString,translateId);
                                if(isIMmgLoad){
                                    mView.onRecognitionResult(nameResult,gptString);
                                }
                            }else {
                                mView.onGptError("解析失败");

                            }
                        } else {

                            // A message with a non-zero code is stored so that a recognition
                            // response arriving later can show it; it is shown now only when
                            // recognition is done or this call owns the loading indicator.
                            if (objSrc.has("msg")) {
                                final String msg = objSrc.getString("msg");
                                errorMsg = msg;
                                errorCode = code;
                                if (isIMmgLoad || willShowLoading) {

                                    mView.onGptErrorShow(msg,code);

                                }
                            } else {
                                mView.onGptError(objSrc.optString("msg", "未知错误"));
                            }
                        }
                    } else {
                        mView.onGptError(objSrc.optString("msg", "未知错误"));
                    }
                    // The call is marked finished on every outcome, errors included, so the
                    // recognition callback stops waiting and hides loading.
                    isGptLoad = true;
                    if(isIMmgLoad || willShowLoading){
                        mView.hideLoading();
                    }

                }catch (Exception e){
                    mView.onGptError(e.getMessage());
                    isGptLoad = true;
                    if(isIMmgLoad || willShowLoading){
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A network failure also counts as finished, so the recognition callback can still
                // complete.
                mView.onGptError(t.getMessage());
                isGptLoad = true;
                if(isIMmgLoad || willShowLoading){
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * Shows loading, then reports the help image URL when the HTTP call succeeds and the body code
     * is 0; otherwise it reports a fixed message or the failure message.
     */
    public void getHelpInfo(){
        mView.showLoading();
        APIUtil.getApi().getAIHelp().enqueue(new Callback<BaseObjResponse<AIHelpEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<AIHelpEntity>> call, Response<BaseObjResponse<AIHelpEntity>> response) {
                mView.hideLoading();
                if(response.isSuccessful() && response.body() != null && response.body().getCode() == 0){
                    String url = response.body().getData().getHelp_image();
                    mView.onHelpInfoLoaded(url);
                }else {
                    mView.onHelpInfoError("获取帮助信息失败");
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<AIHelpEntity>> call, Throwable t) {
                mView.hideLoading();
                mView.onHelpInfoError(t.getMessage());
            }
        });
    }
}
