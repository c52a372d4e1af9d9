/*
 * Sends the comment screen's network requests through a Retrofit API from APIUtil and reports each
 * outcome to a listener interface declared at the bottom of the class. Every public method first
 * checks connectivity, then builds a call, then enqueues it. Each callback maps the result to the
 * listener's success or failure method, usually with a fixed or resource message. The comment-list
 * and user-count calls use APIUtil.getApi() with no argument; the others pass the token from
 * BaseApplication's model. The reply and like calls send a JSON body built with Gson, and the two
 * photo methods send a multipart form.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Comment;

import android.app.Activity;

import com.google.gson.Gson;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.CommentEntity;
import com.melrevik.mjtt_an_pro.request.CommentLickRequest;
import com.melrevik.mjtt_an_pro.request.CommentReplyRequest;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.CommentResponse;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICommentModelImpl implements ICommentModel {

    @Override
    public void getCommentList(final Activity context, String scen_id, final onLoadCommentListener listener) {
        // When offline, the listener gets the check-network message and no request is made.
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFail(context.getString(R.string.fail_check_network));
            return;
        }
        Call<CommentEntity> call = APIUtil.getApi().getCommentList(scen_id);
        call.enqueue(new Callback<CommentEntity>() {
            @Override
            public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                // A non-2xx response is reported through onFail with the data-error message.
                if (response.isSuccessful()) {
                    CommentEntity entity = response.body();
                    listener.onSuccess(entity.getResults());
                } else {
                    listener.onFail(context.getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<CommentEntity> call, Throwable t) {
                listener.onFail(context.getString(R.string.fail_data_error));
            }
        });
    }

    @Override
    public void goCommentReply(final Activity context, String comment_id, String content, final onLoadCommentReplyListener listener) {
        if(!NetUtils.getNetUtilsIntance().isConnected(context)){
            listener.onFail(context.getResources().getString(R.string.network_error));
            return;
        }
        CommentReplyRequest replyRequest = new CommentReplyRequest();
        replyRequest.setContent(content);
        Gson gson = new Gson();
        String gsonStr = gson.toJson(replyRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonStr);
        // comment_id must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException before anything is queued. The body is the Gson JSON of a
        // CommentReplyRequest holding only the content.
        Call<ResponseBody> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).goCommentReply(Integer.parseInt(comment_id), requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // 回复成功
                    listener.onSuccess("");
                } else {
                    listener.onFail("服务器返回数据异常!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Any transport failure, not only a timeout, gets this same message.
                listener.onFail("请求超时，请重新尝试!");
            }
        });
    }

    @Override
    public void goCommentLike(final Activity context, String comment_id, String content, final int type, final onCommentLikeListener likeListener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            likeListener.onFail(context.getResources().getString(R.string.network_error));
            return;
        }
        Call<ResponseBody> call;

        CommentLickRequest lickRequest = new CommentLickRequest();
        lickRequest.setContent(content);
        Gson gson = new Gson();
        String gsonStr = gson.toJson(lickRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonStr);
        // An empty string selects the overload without a body. The JSON built above is then unused
        // for that request.
        if (content.equals("")) {
            call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).goCommentLike(Integer.parseInt(comment_id));
        } else {
            call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).goCommentLike(Integer.parseInt(comment_id), requestBody);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // 点赞成功
                    likeListener.onSuccess("");
                } else {
                    // HTTP 400 is read as "already liked". Only type 0 gets onFail here. For any
                    // other type a 400 produces no listener call at all.
                    if (response.code() == 400) {// 已点赞
                        if (type == 0) {
                            likeListener.onFail("您已点赞");
                        }
                    } else {
                        likeListener.onFail("服务器返回数据异常!");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                likeListener.onFail("请求超时，请重新尝试!");
            }
        });
    }

    @Override
    public void getScenUserCount(final Activity context, String scen_id, final onLoadScenUserCountListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            return;
        }
        Call<ResponseBody> call = APIUtil.getApi().getScenUserCount(Integer.parseInt(scen_id));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // 取到数据
                    try {
                        // The raw body text is handed over unparsed. ResponseBody.string() reads
                        // the whole body, and an IOException while reading it becomes onFail.
                        listener.onSuccess(response.body().string());
                    } catch (IOException e) {
                        listener.onFail("服务器返回数据异常!");
                    }

                } else {
                    listener.onFail("服务器返回数据异常!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail("请求超时，请重新尝试!");
            }
        });
    }

    @Override
    public void deleteComment(final Activity context, String comment_id, String reply_id, final onDeleteCommentListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFail(context.getResources().getString(R.string.network_error));
            return;
        }
        // Both ids are parsed with Integer.parseInt, so either one being non-numeric throws before
        // the request is queued.
        Call<ResponseBody> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).onDeleteComment(Integer.parseInt(comment_id), Integer.parseInt(reply_id));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    listener.onDeleteSuccess("删除成功！");
                } else {
                    // A 400 is reported through onDeleteSuccess with the same message as a 2xx, so
                    // the caller cannot tell the two apart.
                    if (response.code() == 400) {
                        listener.onDeleteSuccess("删除成功！");
                    } else {
                        listener.onFail("服务器返回数据异常!");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail("请求超时，请重新尝试!");
            }
        });
    }

    @Override
    public void commentAddPhoto(final Activity context, String comment_id, String content, File[] photo_file_array, final onAddCommentReplyListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFail(context.getResources().getString(R.string.network_error));
            return;
        }

        // The form carries device model, OS release, app version and the comment text, followed by
        // one "image" part per file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("phone_model", android.os.Build.MODEL)
                .addFormDataPart("sys_version", android.os.Build.VERSION.RELEASE)
                .addFormDataPart("app_version", Utils.getVersionName(context))
                .addFormDataPart("content", content);
        // photo_file_array must not be null. An empty array sends the form with no image parts.
        for (File file : photo_file_array) {
            try {
                // The file name is URL-encoded as UTF-8 in the part's filename. The file itself is
                // streamed when the request is written, not read here.
                builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "utf-8"), RequestBody.create(MediaType.parse("image/*"), file));
            } catch (IOException e) {
                // A file whose part fails to build is logged and skipped, and the upload still
                // goes ahead with the remaining parts.
                LogUtil.d("", e);
            }
        }

        MultipartBody requestBody = builder.build();

        // comment_id is passed as a string here, not parsed to an int as in the like, reply and
        // delete calls.
        Call<ResponseBody> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).commentAddPhoto(comment_id, requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess();
                } else {
                    listener.onFail("服务器返回数据异常!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail("请求超时，请重新尝试!");
            }
        });
    }

    @Override
    public void onplayUpdatePhoto(final Activity context, int type, String scene_id, String subScene_id, File[] photo_file_array, final onPlayUpdatePhotoListener listener) {
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            listener.onFail(context.getResources().getString(R.string.network_error));
            return;
        }
        MultipartBody.Builder builder;

        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // type picks the id fields. For example, type 4 sends scene_id as "route_audio_id"; type 0
        // sends both "subscene_id" and "scene_id"; any other value sends only "scene_id".
        if (type == 4) {
            builder.addFormDataPart("route_audio_id", scene_id);
        } else {
            if (type == 0) {
                builder.addFormDataPart("subscene_id", subScene_id);
            }
            builder.addFormDataPart("scene_id", scene_id);
        }
        // The "platform" field holds the device model string, not an OS name.
        builder.addFormDataPart("platform", android.os.Build.MODEL);
        builder.addFormDataPart("app_version", Utils.getVersionName(context));

        for (File file : photo_file_array) {
            try {
                builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "utf-8"), RequestBody.create(MediaType.parse("image/*"), file));
            } catch (IOException e) {
                LogUtil.d("", e);
            }
        }

        MultipartBody requestBody = builder.build();
        Call<BaseStrDataResponse> call = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).playUpdatePhoto(requestBody);
        call.enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if (response.isSuccessful()) {
                    // Success needs both a 2xx status and a body code of 0. Any other code passes
                    // the server's msg to onFail.
                    if (response.body().getCode() == 0) {
                        listener.onSUccess();
                    } else {
                        listener.onFail(response.body().getMsg());
                    }
                } else {
                    listener.onFail(context.getString(R.string.fail_data_error));
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                // Transport failures here report the check-network message, unlike the fixed
                // timeout text used by the other upload and action methods.
                listener.onFail(context.getString(R.string.fail_check_network));
            }
        });

    }

    /**
     * Callback interfaces for the methods above. Each method reports through exactly one of them,
     * and the presenter implements them as anonymous classes.
     */
    public interface onLoadCommentReplyListener {
        void onSuccess(String message);

        void onFail(String message);
    }

    public interface onLoadCommentListener {
        void onSuccess(List<CommentResponse> commentResponse);

        void onFail(String message);
    }

    public interface onCommentLikeListener {
        void onSuccess(String message);

        void onFail(String message);
    }

    public interface onLoadScenUserCountListener {
        void onSuccess(String message);

        void onFail(String message);
    }

    public interface onLoadScenMyUserCountListener {
        void onSuccess(String message);

        void onFail(String message);
    }

    public interface onDeleteCommentListener {
        void onDeleteSuccess(String message);

        void onFail(String message);
    }

    public interface onAddCommentReplyListener {
        void onSuccess();

        void onFail(String message);
    }

    public interface onPlayUpdatePhotoListener {
        void onSUccess();

        void onFail(String message);
    }

}
