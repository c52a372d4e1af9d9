/*
 * Binds one child scenic spot search result into a card showing its name, its parent scene's name,
 * an image with rounded top corners, a recommend badge and a lock or play icon. setData works out
 * the lock state once, and the card's click listener captures that same value. A tap on a locked
 * item starts the unlock price lookup, and a tap on an open item plays the child scene's audio.
 * Holders built with an image id also report each tap to the server, before either action, as
 * nameplate search click statistics.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.UnlockUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *      desc  : 子景点搜索的结果
 * </pre>
 */
public class ShowChildSearchResultViewHolder extends BaseViewHolder<ChildScenicSpotResponse> {

    private ImageView mIvImage;
    private TextView mTvScenicName;
    private TextView mTvName;
    private TextView mTvRecommd;
    private AppCompatImageView mIvPlayOrLock;
    private RelativeLayout mRlLayout;
    private Context mContext;
    /**
     * True only for holders built through the three-argument constructor; the click listener
     * checks it to decide whether to call uploadClick.
     */
    private boolean mFromNameplateSearch;
    /**
     * Stays 0 for holders built without an image id; uploadClick sends it as the image_id field.
     */
    private int mImageId;//如果是名牌搜索点击的tab（这里就需要统计点击量）

    /**
     * Plain search variant, which leaves mImageId at 0 and keeps click reporting off.
     */
    public ShowChildSearchResultViewHolder(Context context, ViewGroup itemView) {
        super(itemView, R.layout.item_recogntion_result);

        this.mContext = context;
        mRlLayout = $(R.id.rl_item_child);
        mIvImage = $(R.id.iv_img_scenic);
        mTvRecommd = $(R.id.tv_recommend);
        mIvPlayOrLock = $(R.id.iv_play_or_lock);
        mTvScenicName = $(R.id.tv_name_scenic);
        mTvName = $(R.id.tv_name_child);
        mFromNameplateSearch = false;
    }

    //如果是名牌搜索点击的tab（这里就需要统计点击量）
    public ShowChildSearchResultViewHolder(Context context, ViewGroup itemView, int imageId) {
        super(itemView, R.layout.item_recogntion_result);

        this.mContext = context;
        mRlLayout = $(R.id.rl_item_child);
        mIvImage = $(R.id.iv_img_scenic);
        mTvRecommd = $(R.id.tv_recommend);
        mIvPlayOrLock = $(R.id.iv_play_or_lock);
        mTvScenicName = $(R.id.tv_name_scenic);
        mTvName = $(R.id.tv_name_child);
        // The flag and the image id are set together, so uploadClick never runs without the id of
        // the nameplate that led to this list.
        mFromNameplateSearch = true;
        mImageId = imageId;
    }

    @Override
    public void setData(final ChildScenicSpotResponse data) {
        super.setData(data);

        mTvName.setText(data.getName());
        if (data.getScene_data() != null) {
            mTvScenicName.setText(data.getScene_data().getName());
        }

        // bg_default_child is the placeholder image, and only the TOP corner type is rounded.
        GlideUtil.glideLoadImg(mContext, data.getImage(), R.drawable.bg_default_child, mIvImage, RoundedCornersTransformation.CornerType.TOP, 12);

        // TextUtils.isEmpty is true for both null and "", so the badge shows only for a tag with
        // at least one character.
        if (TextUtils.isEmpty(data.getTag())) {
            mTvRecommd.setVisibility(View.GONE);
        } else {
            mTvRecommd.setVisibility(View.VISIBLE);
        }

        // Like the null check above, an item without scene data is guarded here; it counts as
        // locked, so only the user's unlocks of its city, scene or country open it.
        final boolean temp = Utils.isSceneLocked(data.getScene_data() == null || data.getScene_data().isIs_locked(),
                data.getCity(), String.valueOf(data.getScene()), data.getCountry());
        // The icon comes from the same temp value the listener uses, so what the card shows and
        // what a tap does stay in step.
        if (temp) {
            mIvPlayOrLock.setImageResource(R.drawable.ic_lock2);
        } else {
            mIvPlayOrLock.setImageResource(R.drawable.ic_play2);
        }

        // The listener is replaced on every bind, so it always closes over the item and lock state
        // currently shown.
        mRlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reporting happens before the lock check, so taps on locked items are counted as
                // well.
                if (mFromNameplateSearch) {
                    uploadClick(data.getId());
                }

                if (temp) { //锁定
                    // The application's unlock entry is set before the price lookup starts, and
                    // the return keeps a locked item's audio from playing.
                    BaseApplication.getInstance().setUnlockEntry(12327);
                    UnlockUtils.loadPriceInfo(mContext, data.getCity(), data.getScene(), data.getCountry());
                    return;
                }

                PlayAudioUtils.playChildSceneAudio(mContext, data, true, true);
            }
        });
    }

    //上传名牌搜索点击的数量
    private void uploadClick(String subsceneId) {
        // Each field is sent as a text/plain RequestBody part, keyed by its field name.
        Map<String, RequestBody> map = new HashMap<>();
        // The int is sent as its decimal string, so an image id of 42 goes out as "42".
        map.put("image_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mImageId)));
        map.put("subscene_id", RequestBody.create(MediaType.parse("text/plain"), subsceneId));
        // enqueue sends the request asynchronously, so the play or unlock step after it in onClick
        // runs at once without waiting for a reply.
        APIUtil.getApi().uploadNamplatePick(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //没处理
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //没处理
            }
        });
    }
}
