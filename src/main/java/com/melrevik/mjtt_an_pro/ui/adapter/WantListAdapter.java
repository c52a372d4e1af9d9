/*
 * Binds each want-list result into an item_wang_list row of a RecyclerArrayAdapter list. The
 * single holder type finds all of its views once in its constructor, and setData refills them on
 * every bind. Each bind loads the avatar as a circle, or a default header if there is none. It
 * shows the official-reply block only when a reply exists and fills up to three thumbnail slots
 * from the image list. From four images on, it shows two thumbnails and a "+N" count of the rest.
 * Because holders are reused, every branch sets visibility explicitly rather than relying on the
 * layout's default.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.WantListResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class WantListAdapter extends RecyclerArrayAdapter<WantListResponse.DataBean.ResultsBean> {
private Context mContext;
    /**
     * The context is kept here and handed to each holder, which passes it to GlideUtil when
     * loading thumbnails.
     */
    public WantListAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadQAViewHolder(mContext,parent);
    }
    class DownloadQAViewHolder extends BaseViewHolder<WantListResponse.DataBean.ResultsBean>{
        private Context mContext;
        /**
         * user_name and userName are both assigned from R.id.user_name below, so they reference
         * the same TextView.
         */
        private ImageView user_icon, wangt_like, wangt_tak,wangt_img1, wangt_img2, wangt_img3, wangt_img4, wangt_img5, wangt_img6, wangt_img7, wangt_img8, wangt_img9;
        private TextView user_name, wangt_type, wangt_coin, wangt_det, wangt_sc, userName,wangt_tnum,wangt_linum,wangt_imgsize,wangt_guantext,wangt_tag;
        private View wangt_imgbg,guan_ge;
        private FrameLayout wangt_imgla1,wangt_imgla2,wangt_imgla3;
        private LinearLayout wangt_guanfang;
        public DownloadQAViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_wang_list);
            mContext=context;
            user_icon = $(R.id.user_icon);
            wangt_like = $(R.id.wangt_like);
            wangt_tak = $(R.id.wangt_tak);
            user_name = $(R.id.user_name);
            wangt_type = $(R.id.wangt_type);
            wangt_coin = $(R.id.wangt_coin);
            userName = $(R.id.user_name);
            wangt_sc = $(R.id.wangt_sc);
            wangt_det = $(R.id.wangt_det);
            wangt_imgsize=$(R.id.wangt_imgsize);
            wangt_tnum = $(R.id.wangt_tnum);
            wangt_linum = $(R.id.wangt_linum);
            wangt_img1 = $(R.id.wangt_img1);
            wangt_img2 = $(R.id.wangt_img2);
            wangt_img3 = $(R.id.wangt_img3);
            wangt_img4 = $(R.id.wangt_img4);
            wangt_img5 = $(R.id.wangt_img5);
            wangt_img6 = $(R.id.wangt_img6);
            wangt_img7 = $(R.id.wangt_img7);
            wangt_img8 = $(R.id.wangt_img8);
            wangt_img9 = $(R.id.wangt_img9);
            wangt_imgla1=$(R.id.wangt_imgla1);
            wangt_imgla2=$(R.id.wangt_imgla2);
            wangt_imgla3=$(R.id.wangt_imgla3);
            wangt_guantext=$(R.id.wangt_guantext);
            wangt_tag=$(R.id.wangt_tag);
            wangt_imgbg=$(R.id.wangt_imgbg);
            wangt_guanfang=$(R.id.wangt_guanfang);
            guan_ge=$(R.id.guan_ge);
        }

        @Override
        public void setData(WantListResponse.DataBean.ResultsBean bean){
            // Calling super first lets the base holder keep the bound bean before the views are
            // filled.
            super.setData(bean);
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // bundled default header. Both branches apply the same circular crop.
            if(!TextUtils.isEmpty(bean.getUser().getAvatar())){
                Glide.with(getContext()).load(bean.getUser().getAvatar()).bitmapTransform(new CropCircleTransformation(getContext())).into(user_icon);
            }else {
                Glide.with(getContext()).load(R.drawable.ic_default_header).bitmapTransform(new CropCircleTransformation(getContext())).into(user_icon);
            }
            user_name.setText(bean.getUser().getNickname());
            wangt_type.setText(bean.getWant_type());//听网类型
            // City and scene names are joined with no separator between them.
            wangt_sc.setText(bean.getCity_name()+bean.getScene_name());//反馈场景
            // The coin count is wrapped as a label; for example, an award of 5 shows "+5听听币".
            wangt_coin.setText("+"+bean.getAward_coin()+"听听币");//悬赏硬币
            wangt_det.setText(bean.getReason());//TA的故事
            // The reply block and its divider guan_ge are always toggled together. The VISIBLE
            // branch is needed because a recycled row may have hidden them for an earlier bean.
            if(TextUtils.isEmpty(bean.getOfficial_reply())){
                wangt_guanfang.setVisibility(View.GONE);
                guan_ge.setVisibility(View.GONE);
            }else {
                guan_ge.setVisibility(View.VISIBLE);
                wangt_guanfang.setVisibility(View.VISIBLE);
                wangt_guantext.setText(bean.getOfficial_reply());//官方回复
            }
            // Prefixing "" turns the int into a String. Passing a bare int to setText would be
            // treated as a string resource id instead.
            wangt_tnum.setText(""+bean.getComment_count());//评论数
            wangt_linum.setText(""+bean.getLike_count());//点赞数
            // The tag view is shown only for beans flagged as worth, and hidden otherwise so
            // recycled rows do not keep it.
            wangt_tag.setVisibility(bean.isWorth() ? View.VISIBLE:View.GONE);
            if(bean.isLiked()){
                wangt_like.setImageResource(R.drawable.wangt_liked);
            }else {
                wangt_like.setImageResource(R.drawable.wangt_like);
            }
            // getImages() must return a non-null list, since size() is called on it directly.
            List<String> images = bean.getImages();
            switch (images.size()){
                // With no images, the whole first image container is hidden. Later binds with
                // images set it back to VISIBLE.
                case 0:
                    wangt_imgla1.setVisibility(View.GONE);
                    break;
                // For one to three images, every image is loaded into its own slot, the unused
                // slots are cleared and the "+N" overlay is hidden.
                case 1:
                    wangt_imgla1.setVisibility(View.VISIBLE);
                    GlideUtil.glideLoadImgDefRadiu(mContext,images.get(0),wangt_img1);
                    // Glide.clear cancels any load still pending on this recycled slot, so an
                    // earlier row's image cannot arrive late. Setting a null drawable then blanks
                    // the slot.
                    Glide.clear(wangt_img2);
                    wangt_img2.setImageDrawable(null);
                    Glide.clear(wangt_img3);
                    wangt_img3.setImageDrawable(null);
                    wangt_imgbg.setVisibility(View.GONE);
                    wangt_imgsize.setVisibility(View.GONE);
                    break;
                case 2:
                    wangt_imgla1.setVisibility(View.VISIBLE);
                    GlideUtil.glideLoadImgDefRadiu(mContext,images.get(0),wangt_img1);
                    GlideUtil.glideLoadImgDefRadiu(mContext,images.get(1),wangt_img2);
                    Glide.clear(wangt_img3);
                    wangt_img3.setImageDrawable(null);
                    wangt_imgbg.setVisibility(View.GONE);
                    wangt_imgsize.setVisibility(View.GONE);
                    break;
                case 3:
                    wangt_imgla1.setVisibility(View.VISIBLE);
                    GlideUtil.glideLoadImgDefRadiu(mContext,images.get(0),wangt_img1);
                    GlideUtil.glideLoadImgDefRadiu(mContext,images.get(1),wangt_img2);
                    GlideUtil.glideLoadImgDefRadiu(mContext,images.get(2),wangt_img3);
                    wangt_imgbg.setVisibility(View.GONE);
                    wangt_imgsize.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    wangt_imgla1.setVisibility(View.VISIBLE);
                    GlideUtil.glideLoadImgDefRadiu(mContext,images.get(0),wangt_img1);
                    GlideUtil.glideLoadImgDefRadiu(mContext,images.get(1),wangt_img2);
                    // For example, 5 images load images 0 and 1 into the first two slots, then
                    // show the overlay with "+3", which is 5 minus the 2 shown.
                    wangt_imgbg.setVisibility(View.VISIBLE);
                    wangt_imgsize.setVisibility(View.VISIBLE);
                    wangt_imgsize.setText("+"+(images.size()-2));
                    break;
            }
        }
    }
}
