/*
 * Shows the comments on one travel brochure, identified by the "brochure_id" intent extra, in a
 * vertical list. The list is fetched once, from onCreate after the views are bound, and a new
 * adapter is built from each successful response. A publish button opens PublishCommentActivity
 * for the same brochure.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BrochureCommentEntity;
import com.melrevik.mjtt_an_pro.ui.activity.Comment.PublishCommentActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.TourBrochureCommentAdapter;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 旅游手册 评论界面
 */
public class BrochureCommentActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRvComment;
    private String mBrochureId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_brochure_comment);
        // Null if the caller left out the extra; it is used unchanged for both the request and the
        // publish screen.
        mBrochureId = getIntent().getStringExtra("brochure_id");
        initViews();
        loadData();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title_content)).setText("评论");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_publish_comment).setOnClickListener(this);
        mRvComment = findViewById(R.id.rv_comment);
        // The layout manager is set before loadData so the adapter attached later can lay out its
        // rows.
        mRvComment.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Queries by brochure and adds the user id only when the stored login flag is true, so users
     * who are not logged in still get the comments.
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("brochure_id", mBrochureId);

        if (SharePreUtil.getInstance().getBoolean("key_is_login"))
            map.put("user_id", BaseApplication.getInstance().getModel().getId());


        APIUtil.getApi().getBrochureComment(map).enqueue(new Callback<BaseObjResponse<BrochureCommentEntity>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<BrochureCommentEntity>> call, Response<BaseObjResponse<BrochureCommentEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only code 0 replaces the adapter; other codes toast the server message and
                    // leave any list already shown.
                    if (response.body().getCode() == 0) {
                        // The adapter is built from the whole response entity and replaces any
                        // earlier one rather than updating it.
                        TourBrochureCommentAdapter commentAdapter = new TourBrochureCommentAdapter(BrochureCommentActivity.this, response.body().getData());
                        mRvComment.setAdapter(commentAdapter);
                    } else{
                        ToastUtil.show(BrochureCommentActivity.this,response.body().getMsg());
                    }
                } else {
                    Utils.dealWithErrorInfo(BrochureCommentActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<BrochureCommentEntity>> call, Throwable t) {
                // The request path is passed so the shared failure handler knows which endpoint
                // failed.
                Utils.dealwithFailThrowable(BrochureCommentActivity.this, t, call.request().url().url().getPath());
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_publish_comment:
                // loadData is private and called only from onCreate, so returning from the publish
                // screen does not by itself refresh this list.
                Intent intent2 = new Intent(BrochureCommentActivity.this, PublishCommentActivity.class);
                // A second put with the same key replaces the first, so PublishCommentActivity
                // only ever receives TYPE_TOUR_BROCHURE.
                intent2.putExtra("entry_type", PublishCommentActivity.TYPE_SCENE);
                intent2.putExtra("entry_type", PublishCommentActivity.TYPE_TOUR_BROCHURE);
                intent2.putExtra("brochure_id", mBrochureId);
                startActivity(intent2);
                break;
        }
    }
}
