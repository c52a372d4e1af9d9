/*
 * Binds a list of phone-code items to RecyclerView rows. Each row shows the country name and
 * prefix taken from the item's entity. A tap on the row content passes that entity to a listener
 * of the nested interface type. The list is held by reference, and setDatas swaps it without
 * calling any notify method.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.pickphonecode;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeEntity;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeItemBean;

import java.util.List;

public class PickPhoneCodeAdapter extends RecyclerView.Adapter<PickPhoneCodeAdapter.ViewHolder> {

    protected Context mContext;
    protected List<PhoneCodeItemBean> mDatas;
    protected LayoutInflater mInflater;
    /**
     * This is the nested interface below, not the package's generic OnItemClickListener. The row
     * click calls it directly, so it has to be set before any row is tapped.
     */
    private OnItemClickListener mListener;

    public PickPhoneCodeAdapter(Context context, List<PhoneCodeItemBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<PhoneCodeItemBean> getDatas() {
        return mDatas;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public PickPhoneCodeAdapter setDatas(List<PhoneCodeItemBean> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * 设置点击事件监听
     *
     * @param listener the listener
     */
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_pick_phone_code, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each row reads its entity through getCity(), and the click handler captures that same
        // entity.
        final PhoneCodeEntity entity = mDatas.get(position).getCity();
        holder.tvName.setText(entity.getCountry_name());
        holder.tvCode.setText(entity.getPrefix());

        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvCode;
        View rlContent;

        public ViewHolder(View view) {
            super(view);

            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCode = (TextView) view.findViewById(R.id.tv_code);
            rlContent = view.findViewById(R.id.rl_content);

        }
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the entity of the tapped row.
         */
        void onClick(PhoneCodeEntity entity);
    }

}
