/*
 * The intent gives a list and a start index. play(index) loads that video into the player,
 * rebuilds the list adapter around it and starts playback. The player calls back through
 * onPlayNext and setNextInfo, which both use nextIndex and so wrap from the last video to the
 * first. The player is paused in onPause and released in onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui.activity.brochure;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.databinding.ActivityPlayVideoDetailBinding;
import com.melrevik.mjtt_an_pro.response.BrochureVideoEntity;
import com.melrevik.mjtt_an_pro.ui.adapter.VideoDetailAdapter;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.wight.videoplayer.SampleControlVideo;

import java.util.List;

/**
 * Plays one video of a brochure's list ("data_info_list", started at "index") and lists all of
 * them under the player; at the end of a video the next one is offered.
 */
public class PlayVideoDetailActivity extends BaseActivity implements SampleControlVideo.OnPlayStatusChangeListener {
    private ActivityPlayVideoDetailBinding mBinding;
    private List<BrochureVideoEntity> mList;
    private int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPlayVideoDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Must be non-null and non-empty: play calls get on it, and nextIndex divides by its size,
        // which would throw for an empty list.
        mList = getIntent().getParcelableArrayListExtra("data_info_list");
        // Defaults to 0 and must be a valid position in the list.
        mIndex = getIntent().getIntExtra("index", 0);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.detailPlayer.setOnPlayStatusChangeListener(this);
        play(mIndex);
    }

    private void play(int index) {
        // Set first so that nextIndex and setNextInfo refer to the video now playing.
        mIndex = index;
        BrochureVideoEntity video = mList.get(index);
        mBinding.detailPlayer.setUp(video.getVideo(), true, video.getTitle());
        // A new adapter is built on each play and given the current video along with the full
        // list.
        mBinding.rvList.setAdapter(new VideoDetailAdapter(this, video, mList));
        mBinding.detailPlayer.startPlayLogic();
    }

    private int nextIndex() {
        // Wraps around. With 5 videos, index 4 gives (4+1)%5 = 0, the first video; with 1 video it
        // always gives 0, replaying the same one.
        return (mIndex + 1) % mList.size();
    }

    @Override
    public void onPlayNext() {
        play(nextIndex());
    }

    @Override
    public void setNextInfo(ImageView ivImg, TextView tvName, TextView tvIntro) {
        BrochureVideoEntity next = mList.get(nextIndex());
        GlideUtil.glideLoadImgDefRadius(this, next.getImage(), ivImg);
        tvName.setText(next.getTitle());
        tvIntro.setText(next.getIntro());
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.detailPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.detailPlayer.release();
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left full screen; the back press is
        // then used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
