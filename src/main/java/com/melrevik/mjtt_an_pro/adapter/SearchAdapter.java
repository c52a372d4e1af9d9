/*
 * Feeds a ListView of search results grouped by category title, highlighting the search text in
 * red and drawing a section header above the first row of each group. setList supplies the rows
 * and the text to highlight, and setStatus sets the expand/collapse state of the headers; each
 * call refreshes the list. Rows of the ad type get their own subtitle and up to three coloured
 * tags. Tapping a header's button reports group 0 or 1 to the OnClickGroupListener given through
 * setListener.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.SearchTagEntity;
import com.melrevik.mjtt_an_pro.response.SearchResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchAdapter extends BaseAdapter {
    private Context context;
    private List<SearchResponse> list;
    private String msearchText;
    /**
     * Header button state for the group starting at row 0: 0 shows the expand label, 1 the
     * collapse label, -1 hides the button, and other values leave the recycled state.
     */
    private int status1;
    /**
     * Same codes as status1, applied to every later header, meaning any row whose title differs
     * from the row above.
     */
    private int status2;
    private OnClickGroupListener mListener;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnClickGroupListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setList runs.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        // Views are inflated only when the ListView has none to recycle; the holder is kept as the
        // view's tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
            holder = new SearchViewHolder();
            holder.content = (TextView) convertView.findViewById(R.id.item_searchpop_txt);
            holder.tvShowCountryCityInfo = (TextView) convertView.findViewById(R.id.tv_show_country_city);
            holder.item_searchpop_title = (TextView) convertView.findViewById(R.id.item_searchpop_title);
            holder.tvTag1 = (TextView) convertView.findViewById(R.id.tv_tag_1);
            holder.tvTag2 = (TextView) convertView.findViewById(R.id.tv_tag_2);
            holder.tvTag3 = (TextView) convertView.findViewById(R.id.tv_tag_3);
            holder.tvSubTitle = (TextView) convertView.findViewById(R.id.tv_sub_title);
            holder.tvShowAllData = (TextView) convertView.findViewById(R.id.tv_show_all);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        SearchResponse model = list.get(position);
        // Every match, not just the first, gets its own red span; for search text ab and the name
        // Abcab, spans cover 0-2 and 3-5.
        SpannableStringBuilder style = new SpannableStringBuilder(model.getName());
        // the search text is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(msearchText), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(model.getName());
        // Stays true only when the name had no match, which decides whether the English name is
        // highlighted instead.
        boolean noMatch = true;
        while (matcher.find()) {
            //添加前景 对象
            ForegroundColorSpan foreground = new ForegroundColorSpan(Color.RED);
            int start = matcher.start();
            int end = matcher.end();
            //参数1:前景    参数2:开始位置 参数3:结束位置  参数4: 模式
            style.setSpan(foreground, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noMatch = false;
        }
        holder.content.setText(style);

        String subTitle = model.getEnName();
        if (!TextUtils.isEmpty(subTitle)) {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            // The English name is highlighted only as a fallback, so at most one of the two lines
            // carries highlights.
            if (noMatch) {
                SpannableStringBuilder subtitleStyle = new SpannableStringBuilder(subTitle);
                Matcher subtitleMatch = pattern.matcher(subTitle);
                while (subtitleMatch.find()) {
                    //添加前景 对象
                    ForegroundColorSpan foreground = new ForegroundColorSpan(Color.RED);
                    int start = subtitleMatch.start();
                    int end = subtitleMatch.end();
                    //参数1:前景    参数2:开始位置 参数3:结束位置  参数4: 模式
                    subtitleStyle.setSpan(foreground, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.tvSubTitle.setText(subtitleStyle);
            } else {
                holder.tvSubTitle.setText(subTitle);
            }

        } else {
            // An empty English name still leaves the line visible, showing a dash.
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setText("-");
        }

        // Location text depends on the group title: region rows show only the country, and scenic
        // rows show country-city only when both parts are non-empty, wrapped in full-width
        // brackets; other titles show nothing.
        String showCountryCityInfo = "";
        if (TextUtils.equals(model.getTitle(), "地区")) {
            showCountryCityInfo = model.getCountryName();
        } else if (TextUtils.equals(model.getTitle(), "景区/景点")) {
            if (!TextUtils.isEmpty(model.getCountryName()) && !TextUtils.isEmpty(model.getCityName())) {
                showCountryCityInfo = model.getCountryName() + "-" + model.getCityName();
            }
        }
        if (!TextUtils.isEmpty(showCountryCityInfo)) {
            holder.tvShowCountryCityInfo.setVisibility(View.VISIBLE);
            holder.tvShowCountryCityInfo.setText("（" + showCountryCityInfo + "）");
        } else {
            holder.tvShowCountryCityInfo.setVisibility(View.GONE);
        }

        // Ad rows override the subtitle set above: their own subtitle replaces the English name,
        // or the line is hidden when it is empty.
        if (TextUtils.equals(model.getType(), "广告")) {

            if (!TextUtils.isEmpty(model.getSubTitle())) {
                holder.tvSubTitle.setVisibility(View.VISIBLE);
                holder.tvSubTitle.setText(model.getSubTitle());
            } else {
                holder.tvSubTitle.setVisibility(View.GONE);
            }

            // This local list shadows the field only inside this block; the header logic below
            // reads the field again.
            List<SearchTagEntity> list = model.getRecommendTagList();
            // A null tag list leaves the three tag views as the recycled row had them; with more
            // than three tags only the first three are shown.
            if (list != null) {
                if (list.size() == 0) {
                    holder.tvTag1.setVisibility(View.GONE);
                    holder.tvTag2.setVisibility(View.GONE);
                    holder.tvTag3.setVisibility(View.GONE);
                }
                if (list.size() == 1) {
                    holder.tvTag1.setVisibility(View.VISIBLE);
                    SearchTagEntity entity4 = list.get(0);
                    holder.tvTag1.setText(entity4.getTitle());
                    changeViewBg(holder.tvTag1, entity4);

                    holder.tvTag2.setVisibility(View.GONE);
                    holder.tvTag3.setVisibility(View.GONE);
                } else if (list.size() == 2) {
                    holder.tvTag1.setVisibility(View.VISIBLE);
                    holder.tvTag2.setVisibility(View.VISIBLE);
                    SearchTagEntity entity1 = list.get(0);
                    holder.tvTag1.setText(entity1.getTitle());
                    changeViewBg(holder.tvTag1, entity1);

                    SearchTagEntity entity2 = list.get(1);
                    holder.tvTag2.setText(entity2.getTitle());
                    changeViewBg(holder.tvTag2, entity2);
                    holder.tvTag3.setVisibility(View.GONE);
                } else if (list.size() >= 3) {
                    holder.tvTag1.setVisibility(View.VISIBLE);
                    holder.tvTag2.setVisibility(View.VISIBLE);
                    holder.tvTag3.setVisibility(View.VISIBLE);
                    SearchTagEntity entity1 = list.get(0);
                    holder.tvTag1.setText(entity1.getTitle());
                    changeViewBg(holder.tvTag1, entity1);

                    SearchTagEntity entity2 = list.get(1);
                    holder.tvTag2.setText(entity2.getTitle());
                    changeViewBg(holder.tvTag2, entity2);

                    SearchTagEntity entity3 = list.get(2);
                    holder.tvTag3.setText(entity3.getTitle());
                    changeViewBg(holder.tvTag3, entity3);
                }

            }

        } else {
            holder.tvTag1.setVisibility(View.GONE);
            holder.tvTag2.setVisibility(View.GONE);
            holder.tvTag3.setVisibility(View.GONE);
        }

        // Row 0 always starts a group; a later row shows a header only when its title differs from
        // the previous row's, so rows must arrive grouped by title.
        if (position == 0) {
            holder.item_searchpop_title.setText(model.getTitle());
            holder.item_searchpop_title.setVisibility(View.VISIBLE);
            // The title stored as the button's tag tells the click handler which group the button
            // belongs to.
            holder.tvShowAllData.setTag(model.getTitle());
            if (status1 == 0) {
                //展开
                holder.tvShowAllData.setText("展开");
                holder.tvShowAllData.setVisibility(View.VISIBLE);
            } else if (status1 == 1) {
                holder.tvShowAllData.setText("收起");
                holder.tvShowAllData.setVisibility(View.VISIBLE);
            } else if (status1 == -1) {
                holder.tvShowAllData.setVisibility(View.GONE);
            }

        } else {
            if (list.get(position - 1).getTitle().equals(model.getTitle())) {
                holder.item_searchpop_title.setVisibility(View.GONE);
                holder.tvShowAllData.setVisibility(View.GONE);
            } else {
                holder.item_searchpop_title.setText(model.getTitle());
                holder.item_searchpop_title.setVisibility(View.VISIBLE);
                holder.tvShowAllData.setTag(model.getTitle());
                if (status2 == 0) {
                    //展开
                    holder.tvShowAllData.setText("展开");
                    holder.tvShowAllData.setVisibility(View.VISIBLE);
                } else if (status2 == 1) {
                    holder.tvShowAllData.setText("收起");
                    holder.tvShowAllData.setVisibility(View.VISIBLE);
                } else if (status2 == -1) {
                    holder.tvShowAllData.setVisibility(View.GONE);
                }
            }
        }


        // A fresh listener is set on every bind; it reads the title from the clicked view's tag,
        // sends 0 for the region group and 1 for the scenic group, and ignores any other title.
        // mListener is called without a null check, so setListener must run before a tap.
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
        return convertView;
    }

    /**
     * mutate() gives this view its own copy of the background, so recolouring one tag does not
     * change other views sharing the same drawable state. The background must be a
     * GradientDrawable, and the colour string must be accepted by Color.parseColor, which throws
     * IllegalArgumentException otherwise.
     */
    private void changeViewBg(TextView tvView, SearchTagEntity model) {
        GradientDrawable layoutBg = (GradientDrawable) tvView.getBackground().mutate();
        layoutBg.setColor(Color.parseColor(model.getBg_color()));
    }

    class SearchViewHolder {
        TextView content;
        TextView item_searchpop_title;
        TextView tvTag1;
        TextView tvTag2;
        TextView tvTag3;
        TextView tvSubTitle;
        TextView tvShowAllData;
        TextView tvShowCountryCityInfo;
    }

    /**
     * Replaces the rows and the highlight text together, because getView compiles a pattern from
     * the text for every row.
     */
    public void setList(List<SearchResponse> list, String searchText) {
        this.list = list;
        msearchText = searchText;
        notifyDataSetChanged();
    }

    /**
     * Both header states are set at once and the list is redrawn so the buttons pick them up.
     */
    public void setStatus(int status1, int status2) {
        this.status1 = status1;
        this.status2 = status2;
        notifyDataSetChanged();
    }

    public interface OnClickGroupListener {
        public void onGroupClick(int position);
    }
}
