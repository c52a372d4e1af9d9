/*
 * Shows scene images from a list given at construction, loading each into iv_img and reporting
 * taps to the ItemClickListener passed in. An entity whose dt_created is -100 shows the fixed
 * ic_play_add_img2 drawable instead of a loaded picture. The list reference is kept as given, and
 * a null list counts as empty.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<SceneImageEntity> mDataList;
    private ItemClickListener mListener;

    public ImageAdapter(Context context, List<SceneImageEntity> list, ItemClickListener listener) {
        this.mContext = context;
        this.mDataList = list;
        this.mListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final SceneImageEntity entity = mDataList.get(position);

        ImageView view = (ImageView) holder.getView(R.id.iv_img);
        // Only the exact value -100 selects the fixed drawable; every other value loads the
        // entity's image.
        if (entity.getDt_created() == -100L) {
            view.setImageResource(R.drawable.ic_play_add_img2);
        } else {
            // Clears any drawable left from the row this view showed before, then loads the image
            // center-cropped with bg_default_child passed to GlideUtil.
            view.setImageResource(0);
            GlideUtil.glideLoadImgCenterCrop(mContext, entity.getImage(), R.drawable.bg_default_child, view);
        }

        holder.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor needs a non-null
                // listener for taps to work.
                mListener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (null == mDataList) {
            return 0;
        }
        return mDataList.size();
    }

    public interface ItemClickListener {
        void onItemClick(SceneImageEntity entity);
    }

}
