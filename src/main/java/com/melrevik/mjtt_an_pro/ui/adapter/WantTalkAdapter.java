/*
 * Lists the comments of a want detail, showing each comment's author nickname, avatar, text and
 * creation time. A tap on a row's reply icon is forwarded to the TalkCall listener registered on
 * the adapter, together with that comment's id. The listener is read at click time, so it can be
 * set before or after rows are bound.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.WantDeatilResponse;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class WantTalkAdapter extends RecyclerArrayAdapter<WantDeatilResponse.DataBean.CommentsBean> {
private Context mContext;
    public WantTalkAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadQAViewHolder(mContext,parent);
    }
    class DownloadQAViewHolder extends BaseViewHolder<WantDeatilResponse.DataBean.CommentsBean>{
        private Context mContext;
        private ImageView ta_user_icon, wangt_ta_tak;
        private TextView ta_user_name, ta_det,wangt_ta_time;
        public DownloadQAViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_wang_talklist);
            mContext=context;
            ta_user_icon = $(R.id.ta_user_icon);
            ta_user_name = $(R.id.ta_user_name);
            ta_det = $(R.id.ta_det);
            wangt_ta_time = $(R.id.wangt_ta_time);
            wangt_ta_tak = $(R.id.wangt_ta_tak);
        }


        @Override
        public void setData(WantDeatilResponse.DataBean.CommentsBean resultsBean) {
            super.setData(resultsBean);
            // The click listener is replaced on every bind, so a reused holder reports the id of
            // the comment it currently shows, not an earlier one.
            wangt_ta_tak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no TalkCall has been set.
                    if(talkCall!=null){
                        talkCall.onTalk(resultsBean.getId());
                    }
                }
            });
            ta_user_name.setText(resultsBean.getUser().getNickname());
            ta_det.setText(resultsBean.getContent());
            wangt_ta_time.setText(resultsBean.getCreate_time());
            // An empty or null avatar falls back to the default header, cropped to a circle like a
            // real avatar.
            if(!TextUtils.isEmpty(resultsBean.getUser().getAvatar())){
                Glide.with(getContext()).load(resultsBean.getUser().getAvatar()).bitmapTransform(new CropCircleTransformation(getContext())).into(ta_user_icon);
            }else {
                Glide.with(mContext).load(R.drawable.ic_default_header).bitmapTransform(new CropCircleTransformation(mContext)).into(ta_user_icon);
            }
        }
    }
    /**
     * Receives the id of the comment whose reply icon was tapped.
     */
    public interface TalkCall{
        void onTalk(int id);
    }
    private TalkCall talkCall;
    /**
     * Replaces any earlier listener; passing null makes later taps do nothing.
     */
    public void setTalkCall(TalkCall call){
        talkCall=call;
    }
}
