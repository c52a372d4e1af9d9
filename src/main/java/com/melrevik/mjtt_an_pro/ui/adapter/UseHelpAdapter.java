/*
 * Binds a list of help questions and answers into rows of one layout, with contact details taken
 * from a separate response object. Each row gets its question and answer from its list entry,
 * while its icon and background color depend only on its position. The first row also shows a top
 * section, and the last row a bottom section filled with the WeChat and phone values. Clicking the
 * WeChat, phone or email areas copies a contact value or offers to dial it.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.UseHelpInfo;
import com.melrevik.mjtt_an_pro.response.UseHelpArrayDataResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.PhoneDialog;

import java.util.List;

public class UseHelpAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<UseHelpInfo> mList;
    /**
     * Supplies the WeChat and phone values for the last row and for the click actions; the WeChat
     * and dial actions skip their work when it is null.
     */
    private UseHelpArrayDataResponse mInfo;

    public UseHelpAdapter(Context context, List<UseHelpInfo> list, UseHelpArrayDataResponse data) {
        mContext = context;
        mList = list;
        mInfo = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_use_help, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        UseHelpInfo mUseHelpInfo = mList.get(position);

        // Clears the background of the row's root view; the row's color is set on ll_item instead.
        holder.getItemView().setBackground(null);

        LinearLayout help_top_view = holder.getView(R.id.help_top_view);
        LinearLayout help_bottom_view = holder.getView(R.id.help_bottom_view);
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        TextView tv_wechat = holder.getView(R.id.tv_wechat);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        // The last-row check runs first, so in a one-item list position 0 shows the bottom section
        // and hides the top one. Every branch sets both sections because a recycled holder may
        // still show another position's state.
        if ((mList.size() - 1) == position) {
            tv_wechat.setText(mInfo.getWechat());
            tv_phone.setText(mInfo.getPhone());
            help_top_view.setVisibility(View.GONE);
            help_bottom_view.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            help_top_view.setVisibility(View.VISIBLE);
            help_bottom_view.setVisibility(View.GONE);
        } else {
            help_top_view.setVisibility(View.GONE);
            help_bottom_view.setVisibility(View.GONE);
        }

        ((TextView) holder.getView(R.id.tv_question)).setCompoundDrawablesWithIntrinsicBounds(getQaIcon(position),0,0,0);
        // Icon and color both repeat every three rows; position 4 gives 4 % 3 = 1, so the second
        // icon and #FFFAE7.
        ll_item.setBackgroundColor(getBgColor(position));

        holder.setText(R.id.tv_answer, mUseHelpInfo.getAnswer());
        holder.setText(R.id.tv_question, mUseHelpInfo.getQuestion());

        holder.setOnClickListener(R.id.rl_wechat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the toast, copies the WeChat value to the clipboard, then opens WeChat.
                if (mInfo != null) {
                    ToastUtil.show(mContext, "已成功复制");
                    Utils.copyStrToClipboradr(mContext, mInfo.getWechat());
                    Utils.openWeChat(mContext);
                }
            }
        });
        holder.setOnClickListener(R.id.rl_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a dialog showing the phone number, built with setCancelable(false);
                // dialing happens only from its positive button, and the negative button's
                // listener does nothing itself.
                new PhoneDialog(mContext).builder()
                        .setMsg(mInfo.getPhone())
                        .setCancelable(false)
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mInfo != null) {
                                    // ACTION_DIAL opens the dialer with the number filled in
                                    // rather than placing the call; FLAG_ACTIVITY_NEW_TASK lets
                                    // startActivity work when mContext is not an Activity.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mInfo.getPhone()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)    ;
                                    mContext.startActivity(intent);
                                }
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            }
        });
        holder.setOnClickListener(R.id.rl_email, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(mContext, "已成功复制");
                // Copies whatever text the tv_email view currently shows, not a value from mInfo.
                Utils.copyStrToClipboradr(mContext, ((TextView) holder.getView(R.id.tv_email)).getText().toString());
            }
        });

    }

    /**
     * Positions 0, 3, 6 and 2, 5, 8 get #FFF6F3; positions 1, 4, 7 get #FFFAE7.
     */
    public int getBgColor(int postion) {
        if (postion % 3 == 0) {
            return Color.parseColor("#FFF6F3");
        } else if (postion % 3 == 1) {
            return Color.parseColor("#FFFAE7");
        } else {
            return Color.parseColor("#FFF6F3");
        }
    }

    /**
     * Picks the drawable by position % 3: 0 gives ic_q_help1, 1 gives ic_q_help2, 2 gives
     * ic_q_help3.
     */
    public int getQaIcon(int postion) {
        if (postion % 3 == 0) {
            return R.drawable.ic_q_help1;
        } else if (postion % 3 == 1) {
            return R.drawable.ic_q_help2;
        } else {
            return R.drawable.ic_q_help3;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mList == null ? 0 : mList.size();
    }
}
