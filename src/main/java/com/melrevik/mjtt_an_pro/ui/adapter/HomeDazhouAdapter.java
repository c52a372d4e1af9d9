/*
 * Adapts continent entries to a list of round-icon cells, each showing the continent name and its
 * main-page icon. Taps are forwarded to an optional listener along with the entry and its
 * position.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.ContinentEntity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 首页大洲列表的adapter
 */

public class HomeDazhouAdapter extends BaseAdapter{

    List<ContinentEntity> data = new ArrayList<>();
    Context context = null;
    OnItemClickListener listener = null;

    /**
     * Context and data must be set here before the first getView, since Glide is started with this
     * context. This method does not call notifyDataSetChanged, so the caller must refresh the
     * view.
     */
    public void setData(Context context,List<ContinentEntity> data){
        this.data = data;
        this.context = context;
    }

    public void setOnitemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(ContinentEntity entity, int position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated for every position and convertView is not reused, so no state
        // carries over between rows.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_continent_item,null);
        ImageView iv_type = (ImageView) convertView.findViewById(R.id.iv_show_type);
        TextView tv_type_name = (TextView) convertView.findViewById(R.id.tv_type_name);
        tv_type_name.setText(data.get(position).getName());
        // The icon is center-cropped, cut to a circle and cross-faded in, with the default child
        // drawable as placeholder and error image.
        Glide.with(context).load(data.get(position).getMain_page_icon()).centerCrop().crossFade().
                bitmapTransform(new CropCircleTransformation(context))
                .error(R.drawable.bg_default_child).placeholder(R.drawable.bg_default_child)
                .into(iv_type);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if(listener!=null){
                    listener.onItemClick(data.get(position),position);
                }
            }
        });
        return convertView;
    }
}
