/*
 * Feeds image thumbnails to a grid in one of two modes fixed at construction. The two-argument
 * constructor uses a SceneImageEntity list; the three-argument one, with showAnswer true, uses an
 * AnswerImagesEntity list. getCount and getView both branch on mShowAnswer to pick the list, and
 * each cell loads that entry's image with all corners rounded and bg_default_child as the
 * placeholder.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.AnswerImagesEntity;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class CommentGridViewAdapter extends BaseAdapter {


    private Context mContext;
    private List<AnswerImagesEntity> mAnswerImgList;
    private List<SceneImageEntity> mList;
    /**
     * False by default, so the two-argument constructor leaves the adapter in scene-image mode.
     */
    private boolean mShowAnswer;

    public CommentGridViewAdapter(Context mContext, List<SceneImageEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * If showAnswer is false, mList stays null and getCount gives an empty grid.
     */
    public CommentGridViewAdapter(Context context, List<AnswerImagesEntity> mAnswerImgList, boolean showAnswer) {
        mContext = context;
        this.mAnswerImgList = mAnswerImgList;
        this.mShowAnswer = showAnswer;
    }

    @Override
    public int getCount() {
        // A null list in the active mode gives zero cells instead of an exception.
        if(mShowAnswer){
            return mAnswerImgList != null ? mAnswerImgList.size() : 0;
        } else {
            return mList != null ? mList.size() : 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_adapter, null);
            mHolder = new ViewHolder();
            mHolder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The same flag that getCount checked picks the list here, so position is always in range
        // of the list that was counted.
        if(mShowAnswer){
            GlideUtil.glideLoadImg(mContext, mAnswerImgList.get(position).getImage(), R.drawable.bg_default_child, mHolder.imageView, RoundedCornersTransformation.CornerType.ALL);
        }else{
            GlideUtil.glideLoadImg(mContext, mList.get(position).getImage(), R.drawable.bg_default_child, mHolder.imageView, RoundedCornersTransformation.CornerType.ALL);
        }
        return convertView;
    }


    class ViewHolder {
        ImageView imageView;
    }

}
