/*
 * Shows a scenic spot's user photos in a three-column grid, lets the user open any photo full
 * screen, and leads to an upload screen. The photo list and a MusicResponse for the spot arrive
 * through the Intent. A copy of the list without the upload tile feeds the full-screen pager,
 * while the grid list gets a blank entry at index 0 that the grid adapter draws as the upload
 * tile. The adapter calls back into clickUploadImage or clickItem. A single tap on a full-size
 * image hides the overlay, and the back key closes the overlay before it closes the activity.
 */
package com.melrevik.mjtt_an_pro.module;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.ScenicUserImageAdapter;
import com.melrevik.mjtt_an_pro.adapter.ShowBigImgAdapter;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.module.Comment.PlayUploadPhotoActivity;
import com.melrevik.mjtt_an_pro.module.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.ShowBigImgViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.List;

public class ShowScenicUserImgActivity extends BaseActivity implements View.OnClickListener, ScenicUserImageAdapter.ClickItemListener, ImageViewTouch.OnImageViewTouchSingleTapListener{

    private RecyclerView mRecyclerViewImg;
    private TextView mTvTitle;

    private List<SceneImageEntity> mImageList;
    /**
     * Copied in onCreate before the placeholder is inserted, and left null when the Intent carries
     * no list.
     */
    private List<SceneImageEntity> mTrueImageList; //真实的数据，不含上传图标
    /**
     * Read from the Intent; its music type, ids and names decide the extras sent to the upload
     * screen, and its scene name is handed to the big-image pager.
     */
    private MusicResponse mMusicResponse;

    private View mLlBigImage;  //显示大图的外层View
    private ShowBigImgViewPager mViewPager; //显示大图的ViewPager


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_show_scenic_user_img);
        mImageList = getIntent().getParcelableArrayListExtra("image_list");
        mMusicResponse = getIntent().getParcelableExtra("music_response");
        initViews();
        if (mImageList != null){
            // The count is taken before the placeholder is added, so three photos show a count of
            // 3, not 4; with no list the title keeps its layout text.
            mTvTitle.setText(mImageList.size()+"张照片");
            mTrueImageList = new ArrayList<>();
            mTrueImageList.addAll(mImageList);
        } else {
            mImageList = new ArrayList<>();
        }
        // Added after the copy above, so it exists only in the grid list; with an absent or empty
        // list the grid shows the upload tile alone.
        mImageList.add(0,new SceneImageEntity()); //0对应上传图标
        mRecyclerViewImg.setAdapter(new ScenicUserImageAdapter(this,mImageList,mMusicResponse,this));

    }

    private void initViews(){
        View titleView = findViewById(R.id.title_user_img);
        titleView.findViewById(R.id.iv_back).setOnClickListener(this);
        mTvTitle = (TextView) titleView.findViewById(R.id.tv_title_content);
        mRecyclerViewImg = (RecyclerView) findViewById(R.id.recyclerView_img);
        // Three columns, with SpaceDecoration(1) putting a spacing of 1 between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        mRecyclerViewImg.setLayoutManager(gridLayoutManager);
        mRecyclerViewImg.addItemDecoration(new SpaceDecoration(1));

        mLlBigImage = findViewById(R.id.ll_big_img);
        mViewPager = (ShowBigImgViewPager) findViewById(R.id.show_big_img_vp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void clickUploadImage() {
        // Upload needs the key_is_login flag in shared preferences; without it a toast is shown
        // and the login screen opens instead.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            ToastUtil.show(this, "请先登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Intent intent = new Intent(this, PlayUploadPhotoActivity.class);
            // Type 0 passes the sub-scene and scene ids, with type 1 when the item's name equals
            // its scene name and 0 otherwise; type 4 passes the route audio id; any other music
            // type opens the upload screen with no extras.
            if (mMusicResponse.getMusic_type() == 0) {
                intent.putExtra("subscene_id", mMusicResponse.getId());
                intent.putExtra("scen_id", mMusicResponse.getScen_id());
                if (TextUtils.equals(mMusicResponse.getScen_name(), mMusicResponse.getName())) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 0);
                }
            } else if (mMusicResponse.getMusic_type() == 4) {
                intent.putExtra("route_audio_id", mMusicResponse.getId());
                intent.putExtra("type", 4);
            }
            startActivity(intent);
        }
    }

    @Override
    public void clickItem(int position) {
        // The grid position is passed on unchanged as the pager index into mTrueImageList.
        showBigImage(position);
    }

    //显示大图

    private void showBigImage(int position){
        mLlBigImage.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        // A new adapter is built on every open, over the list without the placeholder, and this
        // activity receives its single taps.
        ShowBigImgAdapter showBigImgAdapter = new ShowBigImgAdapter(this,0,mMusicResponse.getScen_name(),mTrueImageList,this,"");
        mViewPager.setAdapter(showBigImgAdapter);
        mViewPager.setCurrentItem(position);
    }

    private void hideBigImage(){
        // Hiding the outer container also hides the pager inside it; showBigImage makes both
        // visible again.
        mLlBigImage.setVisibility(View.GONE);
    }

    @Override
    public void onSingleTapConfirmed() {
        hideBigImage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // While the full-size overlay is open, back only closes it and the event is consumed;
            // otherwise default handling finishes the activity.
            if (mLlBigImage.getVisibility() == View.VISIBLE) {
                mLlBigImage.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
