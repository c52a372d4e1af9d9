/*
 * Fetches the update information and the private-letter list through the Retrofit API and hands
 * each outcome to the listener interfaces declared at the end of the class. Both methods first
 * check connectivity. When offline, they report the network-error string at once and send no
 * request. Otherwise the call is enqueued and the listener is invoked later from the Retrofit
 * callback. The private-letter call takes the token and user id from the application's user model
 * at call time, so that model must be populated before the method is used.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.PrivateLetterEntity;
import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IMainTabModelImpl implements IMainTabModel {

    @Override
    public void getUpdateInfo(Activity context, final OnLoadUpdateInfoListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.network_error));
            return;
        }

        String version = Utils.getVersionName(context);
        String platform = Utils.getApplicationMetaValue(context, "UMENG_CHANNEL");
        LogUtil.d("update platform = " + platform);
        // An empty channel value and the two listed channel names all become "android", so the
        // server sees one generic platform for them. Any other channel name from the application
        // meta-data is sent unchanged, next to the installed version name.
        if (TextUtils.isEmpty(platform) || TextUtils.equals(platform, "tengxun") || TextUtils.equals(platform, "qita")){
            platform = "android";
        }
        APIUtil.getApi().getUpdateInfo(platform, version).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The raw body text is passed on unparsed. Reading it can throw
                        // IOException, which reaches the listener as a data error rather than a
                        // request failure.
                        listener.onSuccess(response.body().string());
                    }catch (IOException ex){
                        listener.onFailure("数据异常");
                    }
                }else {
                    listener.onFailure("服务器返回数据异常!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("请求超时，请重新尝试!");
                LogUtil.e("hyh 失败了");
            }
        });
    }

    @Override
    public void getPrivateLetterList(Activity context, final onPrivateLetterDataListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.network_error));
            return;
        }

        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getPrivateLetterList(BaseApplication.getInstance().getModel().getId()).enqueue(new Callback<PrivateLetterEntity>() {
            @Override
            public void onResponse(Call<PrivateLetterEntity> call, Response<PrivateLetterEntity> response) {
                if (response.isSuccessful()){
                    listener.onSuccess(response.body().getResults());
                } else {
                    // A non-2xx status is reported through onSuccess with a null list, not through
                    // onFailure. Only a transport failure reaches onFailure.
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<PrivateLetterEntity> call, Throwable t) {
                listener.onFailure("请求超时，请重新尝试!");
            }
        });
    }

    /**
     * 获取更新信息
     */
    public interface OnLoadUpdateInfoListener {
        void onSuccess(String result);

        void onFailure(String msg);
    }

    /**
     * 获取私信列表
     */

    public interface onPrivateLetterDataListener{
        /**
         * Receives the results list from the response entity, or null when the server answered
         * with a non-2xx status, so implementations must accept null.
         */
        void onSuccess(List<PrivateLetterResponse> result);

        void onFailure(String msg);
    }

    /**
     * 获取价钱信息
     * */
    public interface OnLoadPriceInfoListener{
        void onSuccess(PriceInfoEntity priceInfoEntity);

        void onFail(String msg);
    }

}
