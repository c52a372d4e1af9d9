/*
 * Feeds a question list to a RecyclerView as an endless strip: it reports Integer.MAX_VALUE rows
 * whenever the list has entries, and each bind maps the position back into the list by modulo, so
 * the questions repeat in order.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;

import java.util.List;

public class QuestionAutoMoveAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<QuestionInfoEntity> mList;

    public QuestionAutoMoveAdapter(Context context, List<QuestionInfoEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The empty check stops a modulo by zero; an empty list reports no rows to bind.
        if (!mList.isEmpty()) {
            // With 3 questions, position 7 gives 7 % 3 = 1, so the row shows the second question.
            holder.setText(R.id.tv_info, mList.get(position % mList.size()).getQuestion());
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_auto_move_question, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }



}
