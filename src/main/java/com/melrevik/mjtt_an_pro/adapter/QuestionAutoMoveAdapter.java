/*
 * Supplies an effectively endless list of question titles for an auto-scrolling ticker:
 * getItemCount reports Integer.MAX_VALUE, and onBindViewHolder wraps the position back into the
 * real list with modulo.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;

import java.util.List;

/**
 * Description : 知识自动上滚adapter
 */
public class QuestionAutoMoveAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<QuestionInfoEntity> mList;

    public QuestionAutoMoveAdapter(Context context, List<QuestionInfoEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The empty check prevents a modulo by zero; positions wrap, so with 3 questions position
        // 7 shows entry 7 % 3 = 1.
        if (!mList.isEmpty()) {
            holder.setText(R.id.tv_info, mList.get(position % mList.size()).getQuestion());
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_auto_move_question, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0; any non-null list, even an empty one, reports Integer.MAX_VALUE.
        return mList == null ? 0 : Integer.MAX_VALUE;
    }
}
