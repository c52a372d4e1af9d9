/*
 * Renders a plain RecyclerView list of city routes. Each route becomes a card with a tag strip,
 * intro text and images, a lock badge, an ordinal route label, and length, duration and rating
 * details. The list is held by reference and read by position in onBindViewHolder, which
 * alternates background artwork between even and odd positions. Taps on the go_to view are
 * forwarded with the bound position to the listener registered through
 * setOnClickRouteItemListener, so that listener has to be set before rows are tapped.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.NumberUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;

import java.util.List;

public class CityRouteInfoAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<CityRouteInfo> mList;

    public CityRouteInfoAdapter(Context mContext, List<CityRouteInfo> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_route, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CityRouteInfo cityRouteInfo = mList.get(position);
        holder.setText(R.id.tv_name, "                 " + cityRouteInfo.getName());
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        FrameLayout rl_city_route = (FrameLayout) holder.getView(R.id.rl_city_route);

        FlowTagLayout fl_tags = (FlowTagLayout) holder.getView(R.id.fl_tags);
        // A new RouteTagsAdapter is created and attached on every bind, so each bind starts from a
        // fresh tag adapter rather than the one left by the item a recycled row showed before.
        RouteTagsAdapter rotueTagsAdapter = new RouteTagsAdapter(mContext);
        fl_tags.setAdapter(rotueTagsAdapter);
        String tagText = cityRouteInfo.getTag_text();
        // When the text begins with the three-character prefix 标签：, the prefix is cut off before
        // the text is split on single spaces. For example, "标签：历史 美食" becomes ["历史", "美食"].
        // Repeated spaces yield empty tokens, while String.split drops trailing empty ones.
        if (tagText.startsWith("标签：")) {
            rotueTagsAdapter.onlyAddAll(tagText.substring(3, tagText.length()).split(" "));
        } else {
            rotueTagsAdapter.onlyAddAll(tagText.split(" "));
        }


        tv_desc.setText(cityRouteInfo.getIntro_text());
        TextView tv_line_name = (TextView) holder.getView(R.id.tv_line_name);
        ImageView iv_show_desc = (ImageView) holder.getView(R.id.iv_show_desc);
        ImageView iv_show_emp = (ImageView) holder.getView(R.id.iv_show_emp);
        ImageView iv_show_emp2 = (ImageView) holder.getView(R.id.iv_show_emp2);
        // The lock badge's visibility comes from Utils.isCityRouteLocked, which is given both the
        // item's lock flag and the route id.
        holder.setVisible(R.id.iv_lock_status, Utils.isCityRouteLocked(cityRouteInfo.isIs_locked(), cityRouteInfo.getId()));
        holder.setOnClickListener(R.id.go_to, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind, so the listener receives the index
                // the row had when it was last bound.
                mListener.onClickRouteItem(position);
            }
        });

        // Even positions use the t1 artwork and the show_line1 label background, and odd positions
        // use t2 and show_line2. For example, rows 0, 1 and 2 get t1, t2 and t1.
        if (position % 2 == 0) {
            rl_city_route.setBackgroundResource(R.drawable.city_route_t1);
        } else {
            rl_city_route.setBackgroundResource(R.drawable.city_route_t2);
        }
        if (position % 2 == 0) {
            tv_line_name.setBackgroundResource(R.drawable.show_line1);
        } else {
            tv_line_name.setBackgroundResource(R.drawable.show_line2);
        }
        // The label is 1-based: position 0 is passed to NumberUtil.int2chineseNum as 1.
        tv_line_name.setText("路线" + NumberUtil.int2chineseNum(position + 1));
        GlideUtil.glideLoadImg(mContext, cityRouteInfo.getIntro_image(), 0, (ImageView) holder.getView(R.id.iv_img), RoundedCornersTransformation.CornerType.ALL);

        // With no example image, the description image is hidden and the two iv_show_emp views are
        // shown. Otherwise the reverse happens and the example image is loaded. Both branches set
        // all three visibilities because a recycled row would otherwise keep the previous item's
        // state.
        if (cityRouteInfo.getExample_image() == null || cityRouteInfo.getExample_image().isEmpty()) {
            iv_show_desc.setVisibility(View.GONE);
            iv_show_emp.setVisibility(View.VISIBLE);
            iv_show_emp2.setVisibility(View.VISIBLE);
        } else {
            iv_show_desc.setVisibility(View.VISIBLE);
            iv_show_emp.setVisibility(View.GONE);
            iv_show_emp2.setVisibility(View.GONE);
            GlideUtil.glideLoadImg(mContext, cityRouteInfo.getExample_image(), 0, iv_show_desc, RoundedCornersTransformation.CornerType.ALL);
        }

        //路线详情
        holder.setText(R.id.tv_line_qc, cityRouteInfo.getLength() + "公里");
        holder.setText(R.id.tv_line_sc, cityRouteInfo.getTime() + "小时");
        holder.setText(R.id.tv_line_tj, cityRouteInfo.getStar() + "星");
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        return mList == null ? 0 : mList.size();
    }

    private OnClickRouteItemListener mListener;

    public void setOnClickRouteItemListener(OnClickRouteItemListener l) {
        mListener = l;
    }

    public interface OnClickRouteItemListener {
        void onClickRouteItem(int position);
    }
}
