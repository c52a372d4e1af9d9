/*
 * Shows the outcome of an image search. onCreate reads a recognition result and a text string from
 * the launching intent, then initViews puts the text on screen and the result's spots into a
 * three-column grid. The back and try-again buttons both just close the screen. The help button
 * calls getHelpInfo, which asks the API for a help image address and opens it in
 * ShowWebPageActivity.
 */
package com.melrevik.mjtt_an_pro.ui.activity.imageSearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.response.AIHelpEntity;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ShowChildSearchResultAdapter;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AISearchResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView gpt_content;
    private LinearLayout title_layout;
    /**
     * Starts empty but is replaced by the "gptString" extra, which getStringExtra returns as null
     * when the extra is absent.
     */
    private String gptString = "";
    private ImageRecognitionResultEntity imageRecognition;
    private EasyRecyclerView mRvShowList;
    private ShowChildSearchResultAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_ai_result);
        // Both extras must be read before initViews runs, because initViews fills the views from
        // these two fields.
        imageRecognition = getIntent().getParcelableExtra("imageRecognition");
        gptString = getIntent().getStringExtra("gptString");
        initViews();
    }

    private void initViews() {
        findViewById(R.id.tv_try_again).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
        gpt_content = findViewById(R.id.gpt_content);

        mRvShowList = findViewById(R.id.rv_show_result);
        // A span count of 3 lays the spots out three to a row.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(this, 3);
        mRvShowList.setLayoutManager(gridlayoutManager);
        // The gap is 5 dp converted to pixels. It is also applied along the outer edges and the
        // start side, but not around headers or footers.
        SpaceDecoration itemDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(5, this));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        mRvShowList.addItemDecoration(itemDecoration);
        mAdapter = new ShowChildSearchResultAdapter(this);
        mRvShowList.setAdapter(mAdapter);

        gpt_content.setText(gptString);

        // With no recognition extra or no data list, the grid stays empty and only the text is
        // shown.
        if (imageRecognition != null && imageRecognition.getData() != null) {
            List<ChildScenicSpotResponse> mDatas = imageRecognition.getData();
            // Clearing first makes the adapter hold exactly this result's list.
            mAdapter.clear();
            mAdapter.addAll(mDatas);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that Utils.isFastClick reports as too quick are dropped, so a burst of taps cannot
        // queue several help requests.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_try_again:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                getHelpInfo();
                break;
        }
    }

    /**
     * 获取帮助信息
     */
    private void getHelpInfo() {
        // Retrofit runs the call asynchronously and delivers these callbacks on the Android main
        // thread, so they can start an activity directly.
        APIUtil.getApi().getAIHelp().enqueue(
                new Callback<BaseObjResponse<AIHelpEntity>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<AIHelpEntity>> call,
                                           Response<BaseObjResponse<AIHelpEntity>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Only code 0 opens the page; any other code in a successful reply is
                            // ignored without a message.
                            if (response.body().getCode() == 0) {
                                final String helpImg = response.body().getData().getHelp_image();
                                Intent intent = new Intent(AISearchResultActivity.this, ShowWebPageActivity.class);
                                // The help image address is loaded as the page URL, with a fixed
                                // title and the dont_set_title flag passed along.
                                intent.putExtra("load_url", helpImg);
                                intent.putExtra("mTitleStr", "帮助");
                                intent.putExtra("dont_set_title",true);
                                startActivity(intent);
                            }
                        } else {
                            // Replies with an error status, or with no body, are handed with their
                            // error body to Utils.dealWithErrorInfo.
                            Utils.dealWithErrorInfo(AISearchResultActivity.this, response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseObjResponse<AIHelpEntity>> call, Throwable t) {
                        // Network and conversion failures go to Utils.dealwithFailThrowable.
                        Utils.dealwithFailThrowable(AISearchResultActivity.this, t);
                    }
                }
        );
    }
}
