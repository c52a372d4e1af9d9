/*
 * Lists child scenic spots grouped into sections: mGroupNameList fixes the section order and each
 * name keys that section's items in mListMap. Every section gets a header, only the last one gets
 * a footer, and the section 0 header also shows the main scenic read from mScenicEntity, so
 * setScenicEntity and setViewClickOrShowEvent must be called before that header is first bound.
 * All clickable views share one listener that dispatches by view id and reads the section,
 * position or lock icon from tags stored during binding. The lock flag picks play or lock icons,
 * and it starts unlocked when the data comes from the download page.
 */
package com.melrevik.mjtt_an_pro.adapter.childscenic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.wight.sectionedrecylerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 子景区选择界面的适配器
 */
public class SectionedChildScenicAdapter extends SectionedRecyclerViewAdapter<ChildScenicHeaderHolder, ChildScenicDetailHolder, ChildScenicFooterHolder> {

    private LayoutInflater mInflater;

    /**
     * Application context taken in the constructor; it is used to inflate rows, read drawables and
     * load images.
     */
    private Context mContext;
    /**
     * 子景区的所有分组
     */
    private List<String> mGroupNameList;
    /**
     * 子景区的所有列表
     */
    private Map<String, List<ChildScenicSpotResponse>> mListMap;
    /**
     * mShowMore 是否显示Footer更多的下拉按钮("收起","更多")
     * mShowMoreStatus 小图默认显示status
     */
    private boolean mShowMore;
    /**
     * Chooses the hide or show icon in the footer and is passed unchanged to chickShowMore; the
     * adapter never flips it itself.
     */
    private boolean mShowMoreStatus;
    /**
     * 主景区的实体类
     */
    private ScenicSpotResponse mScenicEntity;
    /**
     * 景区锁或者解锁
     */
    private boolean mScenicLockStatus;
    /**
     * 是否是从下载页面传递过来的数据
     */
    private boolean mFromDownloadPage;
    /**
     * Single instance attached to every clickable view; it works only because each view's tags are
     * refreshed on every bind.
     */
    private ImplClickListener mClickListener;

    /**
     * Keeps the given list and map objects themselves, so later changes to them, or setEmpty,
     * affect the caller's collections too.
     */
    public SectionedChildScenicAdapter(ChildScenicActivity context, List<String> list, Map<String, List<ChildScenicSpotResponse>> listMap, boolean fromDownloadPage, boolean scenicLockStatus) {
        super();
        mContext = context.getApplicationContext();
        mInflater = LayoutInflater.from(mContext);
        mGroupNameList = list;
        mListMap = listMap;
        mFromDownloadPage = fromDownloadPage;
        mScenicLockStatus = scenicLockStatus;
        // Data from the download page is always bound unlocked, e.g. scenicLockStatus true with
        // fromDownloadPage true still gives play icons; a later setScenicLockStatus call is not
        // overridden this way.
        if (mFromDownloadPage) {
            mScenicLockStatus = false;
        }
        mClickListener = new ImplClickListener();

    }

    /**
     * Stays null until set, and item clicks are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int section, int position, ChildScenicSpotResponse entity);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Rebinds all rows so every play or lock icon matches the new state.
     */
    public void setScenicLockStatus(boolean status) {
        mScenicLockStatus = status;
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the section 0 header reads this entity without a null check, so set it
     * before that header is bound.
     */
    public void setScenicEntity(ScenicSpotResponse entity) {
        mScenicEntity = entity;
    }

    private ViewClickOrShowEvent mViewClickOrShowEvent;

    public interface ViewClickOrShowEvent {
        void chickShowMore(boolean showMore);

        void showTopImage(ImageView target);

        void clickTopImagePlay(ImageView targetView);

        void clickShowMap();
    }

    public void setViewClickOrShowEvent(ViewClickOrShowEvent viewClickOrShowEvent) {
        this.mViewClickOrShowEvent = viewClickOrShowEvent;
    }

    /**
     * No notify here; the footer picks up the new value at its next bind.
     */
    public void setShowMore(boolean showMore) {
        mShowMore = showMore;
    }

    public void setShowMoreStatus(boolean showMoreStatus) {
        mShowMoreStatus = showMoreStatus;
        notifyDataSetChanged();
    }

    public void refreshAdapter(int position) {
        notifyItemChanged(position);
    }

    public void setData(List<String> list, Map<String, List<ChildScenicSpotResponse>> listMap) {
        mGroupNameList = list;
        mListMap = listMap;
        notifyDataSetChanged();
    }

    /**
     * Clears the very list and map held (the ones last passed in), then rebinds to an empty view.
     */
    public void setEmpty() {
        mGroupNameList.clear();
        mListMap.clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return mGroupNameList == null ? 0 : mGroupNameList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A null or empty map, a group name missing from it, or an empty group all give 0 rows for
        // the section.
        if (mListMap == null || mListMap.size() == 0) return 0;
        if (mListMap.get(mGroupNameList.get(section)) == null || mListMap.get(mGroupNameList.get(section)).size() == 0)
            return 0;
        return mListMap.get(mGroupNameList.get(section)).size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Only the last section has a footer: with groups [A, B, C] only section 2 does, and with
        // no groups none does.
        return section == mGroupNameList.size() - 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    protected ChildScenicHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_child_group, parent, false);
        return new ChildScenicHeaderHolder(view);
    }

    @Override
    protected ChildScenicFooterHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_child_footer, parent, false);
        return new ChildScenicFooterHolder(view);
    }

    @Override
    protected ChildScenicDetailHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_child_scenic, parent, false);
        return new ChildScenicDetailHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ChildScenicHeaderHolder holder, int section) {
        String groupName = mGroupNameList.get(section);
        // Section 0 is the only header that carries the main scenic block.
        if (section == 0) {
            holder.llMainSceneLayout.setVisibility(View.VISIBLE);
            // Locked and free-trial shows the play icon, locked and not free-trial shows the lock,
            // and unlocked always shows play.
            if (mScenicLockStatus) {
                if (mScenicEntity.isIs_free_trial()) {
                    holder.tvFreeTrial.setVisibility(View.GONE);
                    holder.mIvShowLockStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_play));
                } else {
                    holder.tvFreeTrial.setVisibility(View.GONE);
                    holder.mIvShowLockStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_lock));
                }

            } else {
                holder.mIvShowLockStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_play));
            }
            // The host, not the adapter, loads the top image into this view.
            mViewClickOrShowEvent.showTopImage(holder.mIvChildTop);
            holder.tvSceneName.setText(mScenicEntity.getName());
            holder.tvSceneNameEn.setText(mScenicEntity.getName_en());
            holder.tvSceneDesc.setText(mScenicEntity.getIntro());
            // A sub-scene count of 0 hides the label, while for 5 it shows "5个景点".
            holder.tvChildSize.setVisibility(mScenicEntity.getSubscenes() > 0 ? View.VISIBLE : View.GONE);
            holder.tvChildSize.setText(mScenicEntity.getSubscenes() + "个景点");
            holder.ivShowMap.setOnClickListener(mClickListener);
            // The lock icon is stored on the top image so a click can hand it to
            // clickTopImagePlay.
            holder.mIvChildTop.setTag(R.id.tag_view, holder.mIvShowLockStatus);
            holder.mIvChildTop.setOnClickListener(mClickListener);
        } else {
            holder.llMainSceneLayout.setVisibility(View.GONE);
        }
        // An empty name is hidden only when it is the sole group; for groups ["", "B"] section 0
        // shows the label with no text.
        if (!TextUtils.isEmpty(groupName)) {
            holder.mTvGroupName.setVisibility(View.VISIBLE);
            holder.mTvGroupName.setText(groupName);
        } else {
            if (mGroupNameList.size() == 1 && TextUtils.isEmpty(mGroupNameList.get(0))) {
                holder.mTvGroupName.setVisibility(View.GONE);
            } else {
                holder.mTvGroupName.setVisibility(View.VISIBLE);
                holder.mTvGroupName.setText("");
            }
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(ChildScenicFooterHolder holder, int section) {
        // With mShowMore false the icon is hidden and gets no listener, whatever mShowMoreStatus
        // is.
        if (mShowMore) {
            holder.ivShowMore.setVisibility(View.VISIBLE);
            if (mShowMoreStatus) {
                holder.ivShowMore.setImageResource(R.drawable.ic_child_hide_more);
            } else {
                holder.ivShowMore.setImageResource(R.drawable.ic_child_show_more);
            }
            holder.ivShowMore.setOnClickListener(mClickListener);
        } else {
            holder.ivShowMore.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the items of all groups in section order and returns null when either collection is
     * null; every group name must map to a non-null list, as addAll would throw on null.
     */
    public List<ChildScenicSpotResponse> getAllList() {
        List<ChildScenicSpotResponse> list = new ArrayList<>();
        if (mGroupNameList == null || mListMap == null) return null;
        for (int i = 0; i < mGroupNameList.size(); i++) {
            list.addAll(mListMap.get(mGroupNameList.get(i)));
        }
        return list;
    }

    /**
     * Gives null for a name that is not a key of the map.
     */
    public List<ChildScenicSpotResponse> getListWithGroupName(String groupName) {
        return mListMap.get(groupName);
    }

    @Override
    protected void onBindItemViewHolder(ChildScenicDetailHolder holder, final int section, int position) {
        ChildScenicSpotResponse entity = mListMap.get(mGroupNameList.get(section)).get(position);
        if (mScenicLockStatus) {
            if (entity.isIs_free_trial()) {
                holder.tvFreeTrial.setVisibility(View.GONE);
                holder.mIvPlay.setImageResource(R.drawable.ic_child_play);
            } else {
                holder.tvFreeTrial.setVisibility(View.GONE);
                holder.mIvPlay.setImageResource(R.drawable.ic_lock);
            }
        } else {
            holder.mIvPlay.setImageResource(R.drawable.ic_child_play);
        }
        // The download badge shows only when the login flag is set and the item is saved.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            holder.mIvDownloadFinish.setVisibility(View.GONE);
        } else {
            if (entity.getSaveStatus()) {
                holder.mIvDownloadFinish.setVisibility(View.VISIBLE);
            } else {
                holder.mIvDownloadFinish.setVisibility(View.GONE);
            }
        }
        holder.mTvName.setText(entity.getName());
        String url = entity.getCover();
        // Saved items load a local cover: when coverPath is empty it is built from the id and
        // written back to the entity, so later binds reuse it; unsaved items use getCover().
        if (entity.getSaveStatus()) {
            if (TextUtils.isEmpty(entity.getCoverPath())) {
                url = DBUtil.getChildCoverImagePath(entity.getId());
                entity.setCoverPath(url);
            } else {
                url = entity.getCoverPath();
            }
        }
        GlideUtil.glideLoadImg(mContext, url, R.drawable.bg_default_child, holder.mIvImage, RoundedCornersTransformation.CornerType.ALL, 8);
        // Any non-empty tag shows the same fixed "荐" mark; the tag text itself is not displayed.
        if (TextUtils.isEmpty(entity.getTag())) {
            holder.mTvRecommend.setVisibility(View.GONE);
        } else {
            holder.mTvRecommend.setVisibility(View.VISIBLE);
            holder.mTvRecommend.setText("荐");
        }
        // Section and position are stored on the row so the shared listener can find this item
        // again on click.
        holder.mRlItem.setTag(R.id.tag_section, section);
        holder.mRlItem.setTag(R.id.tag_position, position);
        holder.mRlItem.setOnClickListener(mClickListener);
    }

    /**
     * Dispatches by view id; ids not listed here are ignored.
     */
    private class ImplClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_item_child:
                    if (mOnItemClickListener != null) {
                        // Looks the entity up again in the current data using the tags from the
                        // last bind, so it reflects whatever data was in place at that bind.
                        mOnItemClickListener.onItemClick((int) v.getTag(R.id.tag_section), (int) v.getTag(R.id.tag_position), mListMap.get(mGroupNameList.get((int) v.getTag(R.id.tag_section))).get((int) v.getTag(R.id.tag_position)));
                    }
                    break;
                case R.id.iv_show_more:
                    // Passes the current status; the host is expected to flip it through
                    // setShowMoreStatus, which rebinds the footer.
                    mViewClickOrShowEvent.chickShowMore(mShowMoreStatus);
                    break;
                case R.id.iv_child_top_image:
                    // Hands over the lock icon stored on this view in the section 0 header bind.
                    mViewClickOrShowEvent.clickTopImagePlay((ImageView) v.getTag(R.id.tag_view));
                    break;
                case R.id.iv_show_map:
                    mViewClickOrShowEvent.clickShowMap();
                    break;
            }
        }
    }
}
