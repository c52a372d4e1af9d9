/*
 * Drives the question-answer detail screen by making asynchronous Retrofit calls for one question
 * id and passing results to the view. Every loader first checks connectivity and, when offline,
 * calls showNetError without sending anything. A body with code 0 goes to a dedicated view
 * callback, any other code to showError with the server message, a missing body to
 * Utils.dealWithErrorInfo, and transport failures to Utils.dealwithFailThrowable. mPageNum tracks
 * the recommendation page: getMoreData advances it before loading, and resetPage puts it back to 1
 * before a reload from the start.
 */
package com.melrevik.mjtt_an_pro.module.QuestionAnswerDetail;

import android.app.Activity;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.IBasePresenter;
import com.melrevik.mjtt_an_pro.entity.AddQuestionNoteEntity;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.QuastionDetailInfo;
import com.melrevik.mjtt_an_pro.response.QuastionPayInfo;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse2;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionAnswerDetailPresenter implements IBasePresenter {

    private IQuestionAnswerDetailView mView;
    private Activity mActivity;
    /**
     * Question id sent with every request; set once in the constructor and never changed.
     */
    private int mQaId;
    /**
     * Last requested recommendation page; it starts at 1, so the first getMoreData call requests
     * page 2.
     */
    private int mPageNum=1;
    public QuestionAnswerDetailPresenter(IQuestionAnswerDetailView view, Activity activity, int qaId){
        this.mView=view;
        this.mActivity=activity;
        this.mQaId=qaId;
    }

    @Override
    public void getData(boolean isShow) {
        // The initial load tags the detail with type 0, which the view receives unchanged in
        // showQuestionDetail.
        loadQuestionInfo(0);
    }

    @Override
    public void getMoreData() {
        // The counter is stored when the request is sent, not when it succeeds; from 1 this asks
        // for page 2 and leaves mPageNum at 2.
        int nextPage = ++mPageNum;
        loadRecommendedList(nextPage);
    }

    /**
     * type is never sent to the server; it is only carried through to showQuestionDetail so each
     * caller's load can be told apart.
     */
    public void loadQuestionInfo(final int type){
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showNetError();
            return;
        }
        // Sends the current user's id from the application model together with the question id.
        APIUtil.getApi().getQuationDetail(BaseApplication.getInstance().getModel().getId(),mQaId).enqueue(new Callback<BaseObjResponse<QuastionDetailInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<QuastionDetailInfo>> call, Response<BaseObjResponse<QuastionDetailInfo>> response) {
                // A non-2xx response ends here with no view callback at all, so the screen gets
                // neither data nor an error.
                if (!response.isSuccessful()){
                    return;
                }
                if (response.body()!=null){
                    if (response.body().getCode()==0){
                        mView.showQuestionDetail(response.body().getData(),type);
                    }else{
                        mView.showError(response.body().getMsg());
                    }
                }else{
                    Utils.dealWithErrorInfo(mActivity,response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<QuastionDetailInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(mActivity,t);
            }
        });
    }

    /**
     * isShow decides whether the loading indicator is shown and hidden, and is also passed on to
     * showPayInfo with the data.
     */
    public void loadPayInfo(final boolean isShow){
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showNetError();
            return;
        }
        if (isShow) {
            mView.showLoading();
        }
        APIUtil.getApi().getQuationPayInfo(mQaId).enqueue(new Callback<BaseObjResponse<QuastionPayInfo>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<QuastionPayInfo>> call, Response<BaseObjResponse<QuastionPayInfo>> response) {
                // The indicator is hidden before any outcome check, so every response path clears
                // it, including the early return on a non-2xx status.
                if (isShow) {
                    mView.hideLoading();
                }
                if (!response.isSuccessful()){
                    return;
                }
                if (response.body()!=null){
                    if (response.body().getCode()==0){
                        // isShow is passed back to the view along with the pay data.
                        mView.showPayInfo(response.body().getData(),isShow);
                    }else{
                        mView.showError(response.body().getMsg());
                    }
                }else{
                    Utils.dealWithErrorInfo(mActivity,response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<QuastionPayInfo>> call, Throwable t) {
                Utils.dealwithFailThrowable(mActivity,t);
                if (isShow) {
                    mView.hideLoading();
                }
            }
        });
    }

    public void loadRecommendedList(final int currentPage){
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showNetError();
            return;
        }
        // The query always holds qa_id and page; user_id is added only when the model holds a
        // positive id, so a request without a user omits it.
        Map<String,Object> map=new HashMap<>();
        map.put("qa_id",mQaId);
        if (BaseApplication.getInstance().getModel().getId()>0) {
            map.put("user_id", BaseApplication.getInstance().getModel().getId());
        }
        map.put("page",currentPage);
        APIUtil.getApi().getQaRecommended(map).enqueue(new Callback<QuestionAnswerResponse2>() {
            @Override
            public void onResponse(Call<QuestionAnswerResponse2> call, Response<QuestionAnswerResponse2> response) {
                if (!response.isSuccessful()){
                    return;
                }
                if (response.body()!=null){
                    if (response.body().getCode()==0){
                        List<QuestionAnswerResponse2.DataBean.ResultsBean> beanList = response.body().getData().getResults();
                        // Keeps only results whose question image is non-empty, so the view may
                        // get fewer items than the server page, or none; a page of 10 with 3 blank
                        // images yields 7.
                        List<QuestionAnswerResponse2.DataBean.ResultsBean> listResults = new ArrayList<>();
                        for (int i = 0; i < beanList.size(); i++) {
                            if (!TextUtils.isEmpty(beanList.get(i).getQuestion_image())) {
                                listResults.add(beanList.get(i));
                            }
                        }
                        // currentPage is passed back so the view knows which page the list belongs
                        // to, even when filtering left it empty.
                        mView.showRecommendedList(listResults,currentPage);
                    }else {
                        mView.showError(response.body().getMsg());
                    }
                }else{
                    Utils.dealWithErrorInfo(mActivity,response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<QuestionAnswerResponse2> call, Throwable t) {
                Utils.dealwithFailThrowable(mActivity,t);
            }
        });
    }

    /**
     * Uses the token-bearing API instance, unlike the loaders above, and sends the user id,
     * question id and the raw content.
     */
    public void addComment(String content){
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showNetError();
            return;
        }
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).addComment(BaseApplication.getInstance().getModel().getId(),mQaId,content).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                // Unlike the loaders above, a non-2xx status does not return early; it falls
                // through to dealWithErrorInfo with the error body.
                if (response.isSuccessful() && response.body()!=null){
                    if (response.body().getCode()==0){
                        // On success the server's msg field is handed to the view as the value it
                        // names currentTime.
                        mView.showAddCommentSuccess(response.body().getMsg());
                    }else{
                        mView.showError(response.body().getMsg());
                    }
                }else{
                    Utils.dealWithErrorInfo(mActivity,response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(mActivity,t);
            }
        });
    }

    /**
     * Requests the note list with no question or user id; the data goes to showDownloadNotes
     * exactly as returned.
     */
    public void loadDownloadNotes(){
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showNetError();
            return;
        }
        APIUtil.getApi().getDownloadNote().enqueue(new Callback<BaseArrayDataResponse<AddQuestionNoteEntity>>() {
            @Override
            public void onResponse(Call<BaseArrayDataResponse<AddQuestionNoteEntity>> call, Response<BaseArrayDataResponse<AddQuestionNoteEntity>> response) {
                if (response.isSuccessful() && response.body()!=null){
                    if (response.body().getCode()==0){
                        mView.showDownloadNotes(response.body().getData());
                    }else{
                        mView.showError(response.body().getMsg());
                    }
                }else{
                    Utils.dealWithErrorInfo(mActivity,response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayDataResponse<AddQuestionNoteEntity>> call, Throwable t) {
                Utils.dealwithFailThrowable(mActivity,t);
            }
        });
    }

    /**
     * Call this before reloading recommendations from the start, so the next getMoreData requests
     * page 2 again.
     */
    public void resetPage(){
        this.mPageNum=1;
    }

    /**
     * Returns the last requested page, which may be ahead of the last page actually received.
     */
    public int getCurrentPage(){
        return mPageNum;
    }

}
