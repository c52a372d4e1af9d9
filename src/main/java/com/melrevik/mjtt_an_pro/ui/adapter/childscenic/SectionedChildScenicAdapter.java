/*
 * Feeds a sectioned RecyclerView with a scenic spot's sub-spots. There is one section per named
 * group that has items, plus a trailing "" section so even an empty page gets a header, and only
 * the last section has a footer. The group name list orders the sections and the map supplies each
 * section's items, so both must stay in step; the constructor and setData rebuild the list from
 * the map. Section 0's header also carries the main scenic block, filled from the entity and the
 * show/click callback, so setScenicEntity and setViewClickOrShowEvent must be called before the
 * first bind. One shared click listener turns taps into callback or item-click events using view
 * tags.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.childscenic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.wight.sectionedrecylerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionedChildScenicAdapter extends SectionedRecyclerViewAdapter<ChildScenicHeaderHolder,
        ChildScenicDetailHolder, ChildScenicFooterHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Section order: only groups whose map list was non-empty when the list was built, plus the ""
     * group.
     */
    private List<String> mGroupNameList = new ArrayList<>();
    /**
     * Indexed by section, not by group name, so it must line up with mGroupNameList after each
     * setData.
     */
    private List<String> mMenuNameList = new ArrayList<>();
    /**
     * Held as the caller passed it, not copied, so setEmpty clears the caller's map as well.
     */
    private Map<String, List<ChildScenicSpotResponse>> mListMap = new HashMap<>();
    private ScenicSpotResponse mScenicEntity;
    private ViewClickOrShowEvent mViewClickOrShowEvent;
    /**
     * Whether the footer shows the expand/collapse arrow; setShowMore does not rebind, so a change
     * appears on the next footer bind.
     */
    private boolean mShowMore = false;
    /**
     * Picks the footer arrow: true shows the hide-more image, false the show-more image.
     */
    private boolean mShowMoreStatus = true;
    /**
     * When the lock flag is on, entries without free trial show a lock icon instead of play; the
     * download page forces it off.
     */
    private boolean mFromDownloadPage, mScenicLockStatus;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private ImplClickListener mClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int groupPosition, int childPosition, ChildScenicSpotResponse data);
    }

    public interface ViewClickOrShowEvent {
        void showTopImage(ImageView iv);

        void clickTopImagePlay(ImageView iv);

        void clickShowMap();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setScenicLockStatus(boolean scenicLockStatus) {
        this.mScenicLockStatus = scenicLockStatus;
        // Lock state changes the top header and every item icon, so the whole list is rebound.
        notifyDataSetChanged();
    }

    public void setScenicEntity(ScenicSpotResponse entity) {
        // Stored without a rebind; section 0's header dereferences it, so it must be set before
        // that header is first bound.
        this.mScenicEntity = entity;
    }

    public void setViewClickOrShowEvent(ViewClickOrShowEvent l) {
        this.mViewClickOrShowEvent = l;
    }

    public void setShowMore(boolean show) {
        this.mShowMore = show;
    }

    public void setShowMoreStatus(boolean status) {
        this.mShowMoreStatus = status;
        notifyDataSetChanged();
    }

    public void refreshAdapter(int position) {
        // position is an adapter position that counts headers, items and the footer, not an index
        // within a section.
        notifyItemChanged(position);
    }

    public SectionedChildScenicAdapter(ChildScenicActivity context, List<String> list,
                                       Map<String, List<ChildScenicSpotResponse>> map,
                                       boolean fromDownload, boolean scenicLockStatus) {
        // Only the application context is kept, so the adapter holds no reference to the activity;
        // it is also the context used for resources and Glide.
        this.mContext = context.getApplicationContext();
        this.mInflater = LayoutInflater.from(mContext);

        mGroupNameList.clear();
        for (int i = 0; i < list.size(); i++) {
            String tmp = list.get(i);
            // A group with no items gets no section, and a name missing from the map is skipped.
            if (map.containsKey(tmp) && map.get(tmp).size() > 0) {
                mGroupNameList.add(tmp);
            }
        }
        //空白页也要有头部
        if (!mGroupNameList.contains("")) {
            // Appended last, so with no groups the list is just [""] and the page still gets
            // section 0's header with the main scenic block.
            mGroupNameList.add("");
        }

        this.mListMap = map;
        mFromDownloadPage = fromDownload;
        mScenicLockStatus = scenicLockStatus;
        if (fromDownload) {
            // Downloaded content is shown unlocked, whatever lock status was passed.
            mScenicLockStatus = false;
        }

        mClickListener = new ImplClickListener();
    }

    public void setData(List<String> titleList, Map<String, List<ChildScenicSpotResponse>> data,
                        List<String> menuNameList) {
        // Replaced before the rebuild so the next binds pick menu names by the new section
        // indices.
        this.mMenuNameList = menuNameList;
        mGroupNameList.clear();
        for (int i = 0; i < titleList.size(); i++) {
            String tmp = titleList.get(i);
            // With a null map only the "" section remains; mListMap then becomes null and every
            // section counts zero items.
            if (data != null) {
                if (data.containsKey(tmp) && data.get(tmp).size() > 0) {
                    mGroupNameList.add(tmp);
                }
            }
        }
        //空白页也要有头部
        if (!mGroupNameList.contains("")) {
            mGroupNameList.add("");
        }

        this.mListMap = data;
        notifyDataSetChanged();
    }

    public int getGroupIndex(String groupName) {
        // Returns the adapter position of groupName's header by adding one header row plus the
        // item count for each earlier section; footers need no count because only the last section
        // has one. Example: sections A (2 items), B (3), "" give B = 1+2 = 3 and "" = 1+2+1+3 = 7.
        // An unknown name returns the total of all headers and items.
        int index = 0;
        for (String gName : mGroupNameList) {
            if (gName.equals(groupName)) {
                break;
            }
            index++;
            if (mListMap.get(gName) != null) {
                index += mListMap.get(gName).size();
            }

        }

        return index;
    }

    public void setEmpty() {
        mGroupNameList.clear();
        // With the name list empty the section count drops to zero, so not even the "" header
        // remains.
        mListMap.clear();

        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return mGroupNameList == null ? 0 : mGroupNameList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Also covers a map emptied by setEmpty or nulled by setData.
        if (mListMap == null || mListMap.size() == 0) {
            return 0;
        }

        if (mListMap.get(mGroupNameList.get(section)) == null ||
                mListMap.get(mGroupNameList.get(section)).size() == 0) {
            return 0;
        }

        return mListMap.get(mGroupNameList.get(section)).size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Only the last section gets the footer; that is the "" group unless the input already
        // listed "" earlier.
        return section == mGroupNameList.size() - 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    protected ChildScenicHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.layout_child_group, parent, false);
        return new ChildScenicHeaderHolder(v);
    }

    @Override
    protected ChildScenicFooterHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.layout_child_footer, parent, false);
        return new ChildScenicFooterHolder(v);
    }

    @Override
    protected ChildScenicDetailHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_child_scenic, parent, false);
        return new ChildScenicDetailHolder(v);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ChildScenicHeaderHolder holder, int section) {
        String groupName = mGroupNameList.get(section);

        // Section 0 doubles as the page top. The main block is shown only here and is hidden in
        // later headers, because header holders are recycled across sections.
        if (section == 0) {
            holder.llMainSceneLayout.setVisibility(View.VISIBLE);
            // When locked, a free-trial scenic shows a play icon and any other shows a lock; when
            // unlocked, play is always shown. The free-trial label is hidden in every case.
            if (mScenicLockStatus) {
                if (mScenicEntity.isIs_free_trial()) {
                    holder.tvFreeTrial.setVisibility(View.GONE);
                    holder.mIvShowLockStatus.setImageDrawable(mContext.getResources().getDrawable
                            (R.drawable.ic_play2));
                } else {
                    holder.tvFreeTrial.setVisibility(View.GONE);
                    holder.mIvShowLockStatus.setImageDrawable(mContext.getResources().getDrawable
                            (R.drawable.ic_lock2));
                }
            } else {
                holder.mIvShowLockStatus.setImageDrawable(mContext.getResources().getDrawable
                        (R.drawable.ic_play2));
            }

            // Loading the top image is left to the callback, which must already be set.
            mViewClickOrShowEvent.showTopImage(holder.mIvChildTop);
            String audio_name = mScenicEntity.getAudio_name();
            // Fixed fallback texts are used when the entity has no audio name or no intro.
            if (TextUtils.isEmpty(audio_name)) {
                holder.audio_name.setText("整体介绍");
            } else {
                holder.audio_name.setText(audio_name);
            }
            holder.tvSceneName.setText(mScenicEntity.getName());
            holder.tvSceneNameEn.setText(mScenicEntity.getName_en());
            if (TextUtils.isEmpty(mScenicEntity.getIntro())) {
                holder.tvSceneDesc.setText("世界之大无奇不有啊，所以我们要出去看一看呀，看" +
                        "看欧洲再看看非洲。");
            } else {
                holder.tvSceneDesc.setText(mScenicEntity.getIntro());
            }

            holder.ivShowMap.setOnClickListener(mClickListener);
            holder.tvSceneName.setOnClickListener(mClickListener);

            // The lock/play icon is carried on the top image's tag, so the shared click listener
            // can hand it to clickTopImagePlay.
            holder.mIvChildTop.setTag(R.id.tag_view, holder.mIvShowLockStatus);
            holder.mIvChildTop.setOnClickListener(mClickListener);
        } else {
            //景点介绍隐藏
            holder.llMainSceneLayout.setVisibility(View.GONE);
        }

        // A named group shows its title bar only while its list has items.
        if (!TextUtils.isEmpty(groupName)) {
            List<ChildScenicSpotResponse> list = mListMap.get(groupName);
            if (list != null && list.size() != 0) {
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.groupLin.setVisibility(View.VISIBLE);
                holder.mTvGroupName.setText(groupName);
            } else {
                // Section 0 hides the bar but keeps its space (INVISIBLE); other sections collapse
                // it (GONE).
                if (section == 0) {
                    holder.groupLayout.setVisibility(View.INVISIBLE);
                    holder.groupLin.setVisibility(View.INVISIBLE);
                } else {
                    holder.groupLayout.setVisibility(View.GONE);
                    holder.groupLin.setVisibility(View.GONE);
                }
            }
        } else {
            // The "" section always shows its divider. Its title bar is hidden only when it is the
            // sole section, that is, when there are no groups; otherwise the bar shows with a
            // blank title.
            holder.groupLin.setVisibility(View.VISIBLE);
            if (mGroupNameList.size() == 1 && TextUtils.isEmpty(mGroupNameList.get(0))) {
                holder.groupLayout.setVisibility(View.GONE);
            } else {
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.mTvGroupName.setText("");
            }
        }
    }

    /**
     * Inflates a fresh, unbound header for the sticky decoration. section is a section index, not
     * an adapter position. A "" group gets its title hidden.
     */
    public View getHeaderView(RecyclerView parent, int section) {
        // Each call inflates a new view; the sticky decoration measures it and caches it per
        // header position.
        String groupName = mGroupNameList.get(section);

        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_child_group_lab, parent,
                false);
        FrameLayout titleLayout = (FrameLayout) header.findViewById(R.id.title_layout);
        TextView tvGroupName = (TextView) header.findViewById(R.id.tv_group_name);

        if (!TextUtils.isEmpty(groupName)) {
            titleLayout.setVisibility(View.VISIBLE);
            tvGroupName.setText(groupName);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        return header;
    }

    @Override
    protected void onBindSectionFooterViewHolder(ChildScenicFooterHolder holder, int section) {
        // The footer is bound only for the last section, so these flags control a single arrow.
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

    public List<ChildScenicSpotResponse> getAllList() {
        List<ChildScenicSpotResponse> allList = new ArrayList<>();

        // mGroupNameList is never set to null, so the null branch can only trigger after a null
        // map was passed in, as setData allows.
        if (mGroupNameList == null || mListMap == null) {
            return null;
        }

        // Concatenates items in section order, which is their adapter order with headers and the
        // footer removed.
        for (int i = 0; i < mGroupNameList.size(); i++) {
            List<ChildScenicSpotResponse> tmpList = mListMap.get(mGroupNameList.get(i));
            if (tmpList != null) {
                allList.addAll(tmpList);
            }
        }

        return allList;
    }

    public List<ChildScenicSpotResponse> getListWithGroupName(String groupName) {
        // Reads the map directly, so it returns null for an unknown name and still answers for
        // groups filtered out of the sections.
        return mListMap.get(groupName);
    }

    @Override
    protected void onBindItemViewHolder(ChildScenicDetailHolder holder, int section, int position) {
        String menuName = "";
        // Menu names are matched by section index; past the end of the list, the sub label keeps
        // the item's own sub name.
        if (mMenuNameList.size() > section) {
            menuName = mMenuNameList.get(section);
        }

        // position here is the index within the section, matching getItemCountForSection.
        ChildScenicSpotResponse detailBean = mListMap.get(mGroupNameList.get(section)).get(position);

        if (mScenicLockStatus) {
            if (detailBean.isIs_free_trial()) {
                holder.tvFreeTrial.setVisibility(View.GONE);
                holder.mIvPlay.setImageResource(R.drawable.ic_play2);
            } else {
                holder.tvFreeTrial.setVisibility(View.GONE);
                holder.mIvPlay.setImageResource(R.drawable.ic_lock2);
            }
        } else {
            holder.mIvPlay.setImageResource(R.drawable.ic_play2);
        }

        //登陆后显示
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (!isLogin) {
            holder.mIvDownloadFinish.setVisibility(View.GONE);
        } else {
            if (detailBean.getSaveStatus()) {
                holder.mIvDownloadFinish.setVisibility(View.VISIBLE);
            } else {
                holder.mIvDownloadFinish.setVisibility(View.GONE);
            }
        }

        holder.mTvName.setText(detailBean.getName());
        if (TextUtils.isEmpty(detailBean.getSub_name())) {
            holder.mTvSub.setText("");
        } else {
            holder.mTvSub.setText(detailBean.getSub_name());
        }
        // a menu name for this section replaces the sub name
        if (!TextUtils.isEmpty(menuName)) {
            holder.mTvSub.setText(menuName);
        }

        String url = detailBean.getCover();
        // Saved items load their cover from a local path. The first bind looks the path up through
        // DBUtil and caches it on the bean, so later binds reuse it.
        if (detailBean.getSaveStatus()) {
            if (TextUtils.isEmpty(detailBean.getCoverPath())) {
                url = DBUtil.getChildCoverImagePath(detailBean.getId());
                detailBean.setCoverPath(url);
            } else {
                url = detailBean.getCoverPath();
            }
        }
        // Falls back to bg_default_child and rounds only the top corners, with radius 8.
        GlideUtil.glideLoadImg(mContext, url, R.drawable.bg_default_child, holder
                .mIvImage, RoundedCornersTransformation.CornerType.TOP, 8);

        if (TextUtils.isEmpty(detailBean.getTag())) {
            holder.mTvRecommend.setVisibility(View.GONE);
        } else {
            holder.mTvRecommend.setVisibility(View.VISIBLE);
            // Any non-empty tag shows the same fixed label; the tag's own text is not displayed.
            holder.mTvRecommend.setText("推荐");
        }

        // Section and position tags let the single listener find the tapped bean; they are read at
        // click time, so the lookup uses the data current then.
        holder.mRlItem.setTag(R.id.tag_section, section);
        holder.mRlItem.setTag(R.id.tag_position, position);
        holder.mRlItem.setOnClickListener(mClickListener);
    }

    /**
     * One instance serves every holder, so it tells sources apart by view id and takes per-row
     * data from view tags.
     */
    private class ImplClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int section;
            int position;

            switch (v.getId()) {
                case R.id.iv_show_map:
                case R.id.tv_scene_name:
                    // The map icon and the scene name both open the map.
                    mViewClickOrShowEvent.clickShowMap();
                    break;

                case R.id.iv_child_top_image:
                    ImageView iv = (ImageView) v.getTag(R.id.tag_view);
                    mViewClickOrShowEvent.clickTopImagePlay(iv);
                    break;

                case R.id.rl_item_child:
                    // Without an item listener, row taps are ignored.
                    if (mOnItemClickListener != null) {
                        section = (int) v.getTag(R.id.tag_section);
                        position = (int) v.getTag(R.id.tag_position);
                        mOnItemClickListener.onItemClick(section, position,
                                mListMap.get(mGroupNameList.get(section)).get(position));
                    }
                    break;
            }

        }
    }
}
