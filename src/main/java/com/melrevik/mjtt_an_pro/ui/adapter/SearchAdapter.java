/*
 * Adapts search results for a ListView, grouped by their title string, such as "地区" and "景区/景点".
 * Each row marks every case-insensitive occurrence of the search text in red in the name. Only if
 * the name has no match is the English subtitle marked instead. The row also shows location info,
 * a thumbnail and, for "广告" rows, up to three coloured tags. A group header appears on the first
 * row of each run of equal titles, so rows with the same title must be adjacent. setList supplies
 * the rows and the search text together, and getView reads both.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.SearchTagEntity;
import com.melrevik.mjtt_an_pro.response.SearchResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchAdapter extends BaseAdapter {

    private Context context;
    private List<SearchResponse> list;
    private String msearchText;
    private int status1;
    private int status2;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * This must be set before a "show all" tap, because the click handler calls it without a null
     * check.
     */
    private OnClickGroupListener mListener;

    public void setListener(OnClickGroupListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter can be attached before setList is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        final SearchViewHolder holder;

        // A new view is inflated and its lookups are cached in the tag only when no recycled view
        // is given. Every field below is then set on each call, so nothing from a previous row
        // carries over.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search, null);
            holder = new SearchViewHolder();

            holder.content = (TextView) view.findViewById(R.id.item_searchpop_txt);
            holder.tvShowCountryCityInfo = (TextView) view.findViewById(R.id.tv_show_country_city);
            holder.item_searchpop_title = (TextView) view.findViewById(R.id.item_searchpop_title);
            holder.item_searchpop_icon = (ImageView) view.findViewById(R.id.item_searchpop_icon);
            holder.item_img = (ImageView) view.findViewById(R.id.item_img);
            holder.item_searchpop = (LinearLayout) view.findViewById(R.id.item_searchpop);
            holder.tvTag1 = (TextView) view.findViewById(R.id.tv_tag_1);
            holder.tvTag2 = (TextView) view.findViewById(R.id.tv_tag_2);
            holder.tvTag3 = (TextView) view.findViewById(R.id.tv_tag_3);
            holder.tvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
            holder.tvShowAllData = view.findViewById(R.id.tv_show_all);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SearchViewHolder) view.getTag();
        }

        SearchResponse searchResponse = list.get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder(searchResponse.getName());
        // Pattern.quote makes the search text literal, so "a.b" matches only "a.b" and not "axb".
        // With CASE_INSENSITIVE, "par" matches "Paris" at 0 to 3.
        Pattern pattern = Pattern.compile(Pattern.quote(msearchText), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(searchResponse.getName());
        // The flag starts true and becomes false at the first match in the name. It therefore
        // means "name had no match".
        boolean enNameMatched = true;   //名称未匹配时，英文名称高亮显示
        // Each find resumes after the previous match, so "ab" in "abcab" is marked at 0–2 and 3–5.
        while (matcher.find()) {//循环查找
            String group = matcher.group(0);//查找到的值
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            // The span is placed at the matcher's own position, so every occurrence is marked.
            int index = matcher.start();//本次匹配的起始索引
            builder.setSpan(span, index, index + group.length(),//将字符按指定颜色高亮展示
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            enNameMatched = false;
        }

        holder.content.setText(builder);//写入高亮处理过的内容
        // With an empty image URL the thumbnail is hidden. Otherwise it is loaded with rounded
        // corners and no placeholder resource.
        if (TextUtils.isEmpty(searchResponse.getImage())) {
            holder.item_img.setVisibility(View.GONE);
        } else {
            holder.item_img.setVisibility(View.VISIBLE);
            GlideUtil.glideLoadImg(context, searchResponse.getImage(), 0, holder.item_img, RoundedCornersTransformation.CornerType.ALL);
        }
        String enName = searchResponse.getEnName();
        if (!TextUtils.isEmpty(enName)) {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            // The English name is marked only when the name had no match, so the two lines never
            // both carry red marks. The pattern compiled above is reused.
            if (enNameMatched) {
                SpannableStringBuilder builderEnName = new SpannableStringBuilder(enName);
                Matcher matcherEnName = pattern.matcher(enName);
                while (matcherEnName.find()) {//循环查找
                    String group = matcherEnName.group(0);//查找到的值
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                    int index = matcherEnName.start();//本次匹配的起始索引
                    builderEnName.setSpan(span, index, index + group.length(),//将字符按指定颜色高亮展示
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tvSubTitle.setText(builderEnName);
            } else {
                holder.tvSubTitle.setText(enName);
            }
        } else {
            // A missing English name shows "-" so the subtitle line keeps its height.
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setText("-");
        }
        // Region rows show only the country. Scenic rows show "country-city" only when both parts
        // are present, and other titles show nothing. For example, "法国" and "巴黎" give "（法国-巴黎）"
        // followed by the number string.
        String countryCityInfo = "";
        if (TextUtils.equals(searchResponse.getTitle(), "地区")) {
            countryCityInfo = searchResponse.getCountryName();
        } else if (TextUtils.equals(searchResponse.getTitle(), "景区/景点")) {
            if (!TextUtils.isEmpty(searchResponse.getCountryName()) && !TextUtils.isEmpty(searchResponse.getCityName())) {
                countryCityInfo = searchResponse.getCountryName() + "-" + searchResponse.getCityName();
            }
        }
        if (!TextUtils.isEmpty(countryCityInfo)) {
            holder.tvShowCountryCityInfo.setVisibility(View.VISIBLE);
            holder.tvShowCountryCityInfo.setText("（" + countryCityInfo + "）" + searchResponse.getNumStr());
        } else {
            holder.tvShowCountryCityInfo.setVisibility(View.GONE);
        }
        // For ad rows, the subtitle set above is replaced by the ad's own subtitle, or hidden when
        // that is empty.
        if (TextUtils.equals(searchResponse.getType(), "广告")) {
            if (!TextUtils.isEmpty(searchResponse.getSubTitle())) {
                holder.tvSubTitle.setVisibility(View.VISIBLE);
                holder.tvSubTitle.setText(searchResponse.getSubTitle());
            } else {
                holder.tvSubTitle.setVisibility(View.GONE);
            }
            List<SearchTagEntity> recommendTagList = searchResponse.getRecommendTagList();
            // With a null tag list all tag views are hidden.
            if (recommendTagList != null) {
                // An empty list hides all three tag views.
                if (recommendTagList.size() == 0) {
                    holder.tvTag1.setVisibility(View.GONE);
                    holder.tvTag2.setVisibility(View.GONE);
                    holder.tvTag3.setVisibility(View.GONE);
                }
                // Tags fill the views in order, and any tags beyond the third are not shown.
                if (recommendTagList.size() == 1) {
                    holder.tvTag1.setVisibility(View.VISIBLE);
                    SearchTagEntity searchTagEntity1 = recommendTagList.get(0);
                    holder.tvTag1.setText(searchTagEntity1.getTitle());
                    changeViewBg(holder.tvTag1, searchTagEntity1);
                    holder.tvTag2.setVisibility(View.GONE);
                    holder.tvTag3.setVisibility(View.GONE);
                } else if (recommendTagList.size() == 2) {
                    holder.tvTag1.setVisibility(View.VISIBLE);
                    holder.tvTag2.setVisibility(View.VISIBLE);
                    SearchTagEntity searchTagEntity1 = recommendTagList.get(0);
                    holder.tvTag1.setText(searchTagEntity1.getTitle());
                    changeViewBg(holder.tvTag1, searchTagEntity1);
                    SearchTagEntity searchTagEntity2 = recommendTagList.get(1);
                    holder.tvTag2.setText(searchTagEntity2.getTitle());
                    changeViewBg(holder.tvTag2, searchTagEntity2);
                    holder.tvTag3.setVisibility(View.GONE);
                } else if (recommendTagList.size() >= 3) {
                    holder.tvTag1.setVisibility(View.VISIBLE);
                    holder.tvTag2.setVisibility(View.VISIBLE);
                    holder.tvTag3.setVisibility(View.VISIBLE);
                    SearchTagEntity searchTagEntity1 = recommendTagList.get(0);
                    holder.tvTag1.setText(searchTagEntity1.getTitle());
                    changeViewBg(holder.tvTag1, searchTagEntity1);
                    SearchTagEntity searchTagEntity2 = recommendTagList.get(1);
                    holder.tvTag2.setText(searchTagEntity2.getTitle());
                    changeViewBg(holder.tvTag2, searchTagEntity2);
                    SearchTagEntity searchTagEntity3 = recommendTagList.get(2);
                    holder.tvTag3.setText(searchTagEntity3.getTitle());
                    changeViewBg(holder.tvTag3, searchTagEntity3);
                }
            } else {
                holder.tvTag1.setVisibility(View.GONE);
                holder.tvTag2.setVisibility(View.GONE);
                holder.tvTag3.setVisibility(View.GONE);
            }
        } else {
            holder.tvTag1.setVisibility(View.GONE);
            holder.tvTag2.setVisibility(View.GONE);
            holder.tvTag3.setVisibility(View.GONE);
        }
        // Row 0 always shows a header with the first icon. A later row shows one, with the other
        // icon, only when its title differs from the previous row's. Titles [地区, 地区, 景区/景点] give
        // headers on rows 0 and 2.
        if (position == 0) {//第一项，显示分组标题
            holder.item_searchpop_title.setText(searchResponse.getTitle());
            holder.item_searchpop_icon.setImageResource(R.drawable.ic_search_result_lo);
            holder.item_searchpop.setVisibility(View.VISIBLE);
            holder.tvShowAllData.setTag(searchResponse.getTitle());
            holder.tvShowAllData.setVisibility(View.GONE);
        } else {//与上一项标题相同时隐藏标题
            SearchResponse beforeSearchResponse = list.get(position - 1);
            // The previous row's title must be non-null, since equals is called on it.
            if (beforeSearchResponse.getTitle().equals(searchResponse.getTitle())) {
                holder.item_searchpop.setVisibility(View.GONE);
                holder.tvShowAllData.setVisibility(View.GONE);
            } else {
                holder.item_searchpop_title.setText(searchResponse.getTitle());
                holder.item_searchpop_icon.setImageResource(R.drawable.ic_search_result_sc);
                holder.item_searchpop.setVisibility(View.VISIBLE);
                holder.tvShowAllData.setTag(searchResponse.getTitle());
                holder.tvShowAllData.setVisibility(View.GONE);
            }
        }
        // The title is read from the view's tag at tap time rather than captured here, so a
        // recycled view reports the header it currently shows. "地区" maps to 0, "景区/景点" to 1, and
        // any other title does nothing.
        holder.tvShowAllData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = (String) v.getTag();
                if (TextUtils.equals(title, "地区")) {
                    mListener.onGroupClick(0);
                } else if (TextUtils.equals(title, "景区/景点")) {
                    mListener.onGroupClick(1);
                }
            }
        });
        return view;
    }

    /**
     * mutate gives this view its own drawable state, so recolouring one tag does not recolour
     * others that share the resource. The background must be a GradientDrawable, and bg_color must
     * be a string that Color.parseColor accepts, such as "#FF5A5F". Otherwise it throws
     * IllegalArgumentException.
     */
    private void changeViewBg(TextView textView, SearchTagEntity entity) {
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor(entity.getBg_color()));
    }

    /**
     * The list and search text are replaced together because highlighting needs both, and then
     * every visible row is redrawn.
     */
    public void setList(List<SearchResponse> list, String searchText) {
        this.list = list;
        this.msearchText = searchText;
        notifyDataSetChanged();
    }

    /**
     * Stores both status values and redraws all rows.
     */
    public void setStatus(int status, int status2) {
        this.status1 = status;
        this.status2 = status2;

        notifyDataSetChanged();
    }

    /**
     * Caches the view lookups of one inflated row so recycled rows skip findViewById.
     */
    class SearchViewHolder {
        TextView content;
        TextView tvShowCountryCityInfo;
        TextView tvSubTitle;
        TextView tvTag1;
        TextView tvTag2;
        TextView tvTag3;
        TextView item_searchpop_title;
        ImageView item_img;
        ImageView item_searchpop_icon;
        LinearLayout item_searchpop;
        TextView tvShowAllData;
    }

    public interface OnClickGroupListener {
        void onGroupClick(int position);
    }
}
