/*
 * Lists cities as selectable cards for download, each with a name, an image, a check mark and an
 * optional guide tag. Selection is stored on the CityResponse objects through getCheck and
 * setCheck, so the caller's list reflects the user's choices. Tapping the check icon or the card
 * changes that flag, tells OnSelectIndexListener so the caller can recount, and redraws. Images
 * come from a local path looked up by city id when one exists, otherwise from the city's image
 * URL.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class DownloadAdapter extends BaseAdapter {

    private Context mContext;
    private List<CityResponse> result;
    /**
     * Told after each selection change; it gets no arguments, so it must read the list itself to
     * find what is checked.
     */
    public OnSelectIndexListener mOnSelectIndexListener;
    /**
     * Ids of cities that have a guide; when null, no card shows the guide tag.
     */
    private List<Integer> haveCityGuideList;

    public void setOnSelectIndexListener(OnSelectIndexListener resultCountChange) {
        this.mOnSelectIndexListener = resultCountChange;
    }

    public DownloadAdapter(Context context, List<CityResponse> result, List<Integer> haveCityGuideList) {
        this.mContext = context;
        this.result = result;
        this.haveCityGuideList = haveCityGuideList;
        if (mOnSelectIndexListener != null) {
            mOnSelectIndexListener.resultCount();
        }
    }

    @Override
    public int getCount() {
        return result.size();
    }


    @Override
    public Object getItem(int position) {
        return result.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownViewHolder mHolder;
        // Captured as final so both click handlers change this row's city.
        final CityResponse data = result.get(position);
        if (convertView == null) {
            mHolder = new DownViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_down, null);
            mHolder.tv_country = (TextView) convertView.findViewById(R.id.tv_country);
            mHolder.ri_img = (ImageView) convertView.findViewById(R.id.ri_img);
            mHolder.check = (ImageView) convertView.findViewById(R.id.iv_check);
            mHolder.hidden_view = convertView.findViewById(R.id.view_hidden);
            mHolder.item_down_layout = (RelativeLayout) convertView.findViewById(R.id.item_down_layout);
            mHolder.ivTag = (ImageView) convertView.findViewById(R.id.iv_city_guide_tag);
            convertView.setTag(mHolder);
        } else {
            mHolder = (DownViewHolder) convertView.getTag();
        }
        // Checked cards show the checked icon plus the overlay view, and unchecked cards hide the
        // overlay. Both branches set both views, so recycled rows are reset.
        if (data.getCheck()) {
            mHolder.check.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_down_checked));
            mHolder.hidden_view.setVisibility(View.VISIBLE);
        } else {
            mHolder.hidden_view.setVisibility(View.GONE);
            mHolder.check.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_down_check));
        }
        // The guide tag shows only when this city's id is in haveCityGuideList.
        if (haveCityGuideList != null && haveCityGuideList.contains(data.getId())) {
            mHolder.ivTag.setVisibility(View.VISIBLE);
        } else {
            mHolder.ivTag.setVisibility(View.GONE);
        }
        mHolder.tv_country.setText(data.getName());
        //判断本地图片是否存在
        String imagePath = DBUtil.getCityImagePath(data.getId());
        imagePath = TextUtils.isEmpty(imagePath) ? data.getImage() : imagePath;
        GlideUtil.glideLoadImg(mContext, imagePath, R.drawable.bg_default_country, mHolder.ri_img, RoundedCornersTransformation.CornerType.TOP);
        // Flips the flag: a checked city becomes unchecked, and an unchecked one becomes checked.
        mHolder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getCheck()) {
                    data.setCheck(false);
                } else {
                    data.setCheck(true);
                }
                if (mOnSelectIndexListener != null) {
                    mOnSelectIndexListener.resultCount();
                }
                notifyDataSetChanged();
            }
        });
        // Across the nested branches, a checked city ends unchecked and an unchecked one ends
        // checked, so a card tap has the same effect as a check-icon tap. The listener is called
        // once when unchecking and twice when checking, so its handler must allow repeated calls.
        mHolder.item_down_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (data.getCheck()) {
                    data.setCheck(false);
                } else {

                    if (data.getCheck()) {
                        data.setCheck(false);
                    } else {
                        data.setCheck(true);
                    }
                    if (mOnSelectIndexListener != null) {
                        mOnSelectIndexListener.resultCount();

                    }

                    notifyDataSetChanged();
                    data.setCheck(true);
                }
                if (mOnSelectIndexListener != null) {
                    mOnSelectIndexListener.resultCount();
                }

                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    class DownViewHolder {
        ImageView ri_img;
        TextView tv_country;
        ImageView check;
        View hidden_view;
        RelativeLayout item_down_layout;
        ImageView ivTag;//指南标签
    }

    /**
     * Called after a selection change with no data; the implementer recounts from its own list.
     */
    public interface OnSelectIndexListener {

        void resultCount();

    }
}
