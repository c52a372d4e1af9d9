/*
 * Builds the header of an audio-play list: a horizontal picture strip, a two-column grid of child
 * spots for a named layer, and three optional sections for suggested AI questions, recommended
 * topics and city walk routes. The seven-argument constructor stores its data, inflates the
 * layout into this view and runs initView, which looks up the child views and builds the picture
 * strip and the layer grid; the list adapter's onCreateView then hands this view over as the
 * header. setTjList, setZmList and setAiList fill their sections afterwards. Tapping an AI question
 * posts it together with the spot id and shows the returned answer in a dialog.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.adapter.ImageAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.childscenic.ChildLayerAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.AiGptAnswerEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.entity.PlayTjPagInfo;
import com.melrevik.mjtt_an_pro.ui.ShowRoutInfoActivity;
import com.melrevik.mjtt_an_pro.ui.SomeFragmentActivity;
import com.melrevik.mjtt_an_pro.request.GptAnswerRequest;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.UserReCommendEntity;
import com.melrevik.mjtt_an_pro.util.FastUtils;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ShowPlayAiDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayAudioTopView extends LinearLayout implements RecyclerArrayAdapter.ItemView {

    /**
     * Activity passed to the seven-argument constructor and used for child views, adapters,
     * activity launches and dialogs; the one-argument constructor leaves it unset.
     */
    private Activity mContext;
    private TextView mTvPicSize;
    private RecyclerView mRecyclerVPics;
    private ImageAdapter adapter;
    private RelativeLayout mRlImg;
    private RelativeLayout mRlShareePic;
    private LinearLayout listTitle;
    private LinearLayout layer_layout;
    private LinearLayout ai_chat_list;
    private LinearLayout ll_ai_chat;
    private LinearLayout ll_tj;
    private LinearLayout tj_list;
    private LinearLayout ll_zm;
    private LinearLayout zm_list;

    public RelativeLayout getmRlShareePic() {
        return mRlShareePic;
    }

    public ImageAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the picture strip's adapter.
     */
    public void setAdapter(ImageAdapter adapter) {
        this.adapter = adapter;
        mRecyclerVPics.setAdapter(adapter);
    }

    public RecyclerView getmRecyclerVPics() {
        return mRecyclerVPics;
    }

    /**
     * Leaves every data field at null, zero or false, so initView hides the layer section and
     * never wires the share button.
     */
    public PlayAudioTopView(Context context) {
        super(context);
    }

    public RelativeLayout getmRlImg() {
        return mRlImg;
    }

    public LinearLayout getListTitle() {
        return listTitle;
    }

    public TextView getmTvPicSize() {
        return mTvPicSize;
    }

    /**
     * Returns the layer grid, not the picture strip returned by getmRecyclerVPics.
     */
    public RecyclerView getRecycleView() {
        return layer_recycle;
    }

    private View.OnClickListener clickListener;
    private ChildLayerAdapter.OnRecyclerViewItemClickListener itemClickListener;
    private RecyclerView layer_recycle;
    private TextView layer_name;
    private ChildLayerAdapter childAdapter;
    private List<ChildScenicSpotResponse> resultsBeanList;
    private String layerName;
    private int sportId;
    /**
     * Passed unchanged to ChildLayerAdapter for each child spot it draws.
     */
    private boolean scenicLockStatus;

    /**
     * Stores the arguments and makes the header's views, so they exist before the list binds it.
     */
    public PlayAudioTopView(Activity context, int sportId, String layerName, boolean status, List<ChildScenicSpotResponse> resultsBeanList, OnClickListener onClickListener, ChildLayerAdapter.OnRecyclerViewItemClickListener itemClickListener) {
        super(context);
        mContext = context;
        this.sportId = sportId;
        this.clickListener = onClickListener;
        this.itemClickListener = itemClickListener;
        this.resultsBeanList = resultsBeanList;
        this.layerName = layerName;
        this.scenicLockStatus = status;
        LayoutInflater.from(context).inflate(R.layout.play_audio_topview, this);
        initView(clickListener);
    }

    /**
     * Every findViewById below needs the layout that the constructor has already inflated into
     * this view.
     */
    private void initView(View.OnClickListener mClickListener) {
        listTitle = findViewById(R.id.list_title);
        mRlImg = findViewById(R.id.rl_show_img);
        mTvPicSize = findViewById(R.id.tv_pic_size);
        mRecyclerVPics = findViewById(R.id.rv_pic_list);
        layer_recycle = findViewById(R.id.layer_recycle);
        mRlShareePic = findViewById(R.id.rl_share_pic);
        layer_layout = findViewById(R.id.layer_layout);
        layer_name = findViewById(R.id.layer_name);
        ll_ai_chat = findViewById(R.id.ll_ai_chat);
        ai_chat_list = findViewById(R.id.ai_chat_list);
        ll_tj = findViewById(R.id.ll_tj);
        tj_list = findViewById(R.id.tj_list);
        ll_zm = findViewById(R.id.ll_zm);
        zm_list = findViewById(R.id.zm_list);

        //创建默认的线性LayoutManager、横向滑动
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerVPics.setLayoutManager(mLayoutManager);
        // Converts 3 dp to pixels for the gap between pictures; the layer grid below uses 42 dp
        // the same way.
        int dy = (int) Utils.convertDpToPixel(3, getContext());
        SpaceDecoration itemDecoration = new SpaceDecoration(dy);
        mRecyclerVPics.addItemDecoration(itemDecoration);
        // The share-picture area gets a click listener only when the constructor received one.
        if (null != mClickListener) {
            mRlShareePic.setOnClickListener(mClickListener);
        }

        // The layer section is shown only when there is at least one child spot and a non-empty
        // layer name; otherwise it is set to GONE.
        if (resultsBeanList != null && resultsBeanList.size() > 0 && !TextUtils.isEmpty(layerName)) {
            layer_layout.setVisibility(VISIBLE);
            // Shows only the part after the first dash, so a name "A-B" is displayed as "【B】", and
            // a name with no dash is shown whole.
            if (layerName.contains("-")) {
                layer_name.setText("【" + layerName.split("-", -1)[1] + "】");
            } else {
                layer_name.setText("【" + layerName + "】");
            }

            //适配
            childAdapter = new ChildLayerAdapter(mContext, resultsBeanList,scenicLockStatus);
            childAdapter.setOnItemClickListener(itemClickListener);
            // Lays the child spots out in two columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            layer_recycle.setLayoutManager(gridLayoutManager);
            layer_recycle.setAdapter(childAdapter);
            int dy3 = (int) Utils.convertDpToPixel(42, getContext());
            SpaceDecoration itemDecoration3 = new SpaceDecoration(dy3);
            layer_recycle.addItemDecoration(itemDecoration3);
            layer_recycle.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    //通知其他父组件不要拦截我的触摸事件,这样就实现了GridView左右滑动的逻辑
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false leaves the event with the grid's own scrolling; the line
                    // above only stops the parent from taking over the gesture.
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        } else {
            layer_layout.setVisibility(GONE);
        }
    }

    public interface OnRAClickListener {
        void onClick(UserReCommendEntity.DataBean.RadioListBean bean);
    }

    /**
     * Rebuilds the topic section from scratch: old rows are removed first, so calling this again
     * does not duplicate them; a null or empty list hides the section.
     */
    public void setTjList(List<PlayTjPagInfo.DataBean> list){
        if (list!=null && list.size()>0){
            ll_tj.setVisibility(VISIBLE);
            tj_list.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                PlayTjPagInfo.DataBean dataBean = list.get(i);
                PlayTjView view = new PlayTjView(mContext,dataBean.getTopic_title(),dataBean.getTopic_image());
                // Even rows get one background and odd rows the other, so neighbouring rows
                // alternate.
                if (i % 2 == 0) {
                    view.setBackgroundColor(Color.parseColor("#FFFDF0F0"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#FFF1F5FE"));
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The topic screen is opened only when FastUtils.isFastClick() returns
                        // true for this tap.
                        if (FastUtils.isFastClick()){
                            Bundle bundle = new Bundle();
                            // The topic id is passed as a string under the key "id", with screen
                            // type 3.
                            bundle.putString("id",""+dataBean.getId());
                            SomeFragmentActivity.start(mContext, SomeFragmentActivity.FRAGMENT_TYPE_NewAlbumDetailsFragment, bundle);
                        }
                    }
                });
                tj_list.addView(view);
            }
        }else {
            ll_tj.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the city walk section like setTjList. Each row shows the route name, image and
     * audio titles, and a null or empty list hides the section.
     */
    public void setZmList(ArrayList<CityRouteInfo> list){
        if (list!=null && list.size()>0){
            ll_zm.setVisibility(VISIBLE);
            zm_list.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                CityRouteInfo cityRouteInfo = list.get(i);
                PlayCityWalkView view = new PlayCityWalkView(mContext,cityRouteInfo.getName(),cityRouteInfo.getIntro_image(),cityRouteInfo.getAudioList());
                if (i % 2 == 0) {
                    view.setBackgroundColor(Color.parseColor("#FFFDF0F0"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#FFF1F5FE"));
                }
                // The index is copied into a final local so the click listener can use it. The
                // route screen receives the whole list plus this index, so it knows which route
                // was tapped.
                final int finalI = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cityRouteInfo != null) {
                            ShowRoutInfoActivity.startActivity(mContext, finalI, list);
                        }
                    }
                });
                zm_list.addView(view);
            }
        }else {
            ll_zm.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the AI question section. Only the first question is created with the flag set to
     * true, and each row sends its own text to grpAnwer when tapped.
     */
    public void setAiList(List<String> list){
        if (list!=null && list.size()>0){
            ll_ai_chat.setVisibility(VISIBLE);
            ai_chat_list.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                PlayAiChatView view = new PlayAiChatView(mContext,list.get(i),i==0);
                final int finalI = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        grpAnwer(sportId,list.get(finalI));
                    }
                });
                ai_chat_list.addView(view);
            }
        }else {
            ll_ai_chat.setVisibility(GONE);
        }
    }

    /**
     * Posts the question and spot id as JSON, then on a successful reply with code 0 shows the
     * answer in a ShowPlayAiDialog. Replies that are not successful, codes other than 0 and
     * network failures show nothing.
     */
    private void grpAnwer(int spot,String wen){
        GptAnswerRequest request = new GptAnswerRequest(spot,wen);
        String jsonStr = new Gson().toJson(request);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonStr);
        // The request carries the current user's token and runs asynchronously; Retrofit on
        // Android calls back on the main thread, which is why a dialog can be shown directly.
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).gptAnswer(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                if (response.isSuccessful()){
                    try {
                        String string = response.body().string();
                        AiGptAnswerEntity entity = new Gson().fromJson(string, AiGptAnswerEntity.class);
                        if (entity!=null && entity.getCode()==0){
                            ShowPlayAiDialog showAiDialog = new ShowPlayAiDialog(mContext, spot,wen, entity.getData().getAnswer());
                            showAiDialog.show();
                        }
                    } catch (Exception e) {
                        LogUtil.d("",e);
                        ShowPlayAiDialog showAiDialog = new ShowPlayAiDialog(mContext, spot,wen, "");
                        showAiDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.d("dev错误了");
            }
        });
    }

    /**
     * This view, with play_audio_topview inflated into it by the constructor, is the header.
     */
    @Override
    public View onCreateView(ViewGroup parent) {
        return this;
    }

    @Override
    public void onBindView(View headerView) {
    }
}
