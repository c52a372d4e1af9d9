/*
 * Backs a list of suggestion entries, each showing its result text next to a one-character badge
 * taken from its type. Data arrives through setData, which swaps the list and refreshes. A
 * separate counter, index, can be set from outside. anin advances that counter when its vertical
 * grow animation on a row's content ends, and then refreshes the adapter passed to it.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.WantResponse;

import java.util.List;

public class WantAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Animation counter. It starts at 0, can be set through setAnimationIndex, and goes up by one
     * each time an anin animation ends.
     */
    private int index=0;
    private List<WantResponse> mlist_want;
    public WantAdapter(Context context){
        mContext=context;
    }
    /**
     * Replaces the list reference and redraws the list; passing null makes getCount return zero.
     */
    public void setData(List<WantResponse> list_want){
        mlist_want=list_want;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if (mlist_want == null){
            return 0;
        }
        return mlist_want.size();

    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount there is no null check here, so this expects setData to have supplied a
        // list.
        return mlist_want.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final WantViewHolder holder;
        // A new row inflates the layout and keeps its two text views in a holder stored as the
        // view's tag. A recycled row reads that holder back instead of looking the views up again.
        if(convertView==null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_want, null);
            holder=new WantViewHolder();
            holder.tv_content=(TextView)convertView.findViewById(R.id.item_wantcontent);
            holder.item_wanttitle=(TextView)convertView.findViewById(R.id.item_wanttitle);
            convertView.setTag(holder);
        }else{
            holder=(WantViewHolder)convertView.getTag();
        }
        holder.tv_content.setText(mlist_want.get(i).getResult());
        // The type must be non-null, since equals is called on it. Each of the five known types
        // maps to its first character as the badge: 改功能 gives 改 and 我来讲 gives 讲. Other types set
        // no badge text.
        String type = mlist_want.get(i).getType();
        if(type.equals("改功能")){
            holder.item_wanttitle.setText("改");
        } else if(type.equals("加景点")){
            holder.item_wanttitle.setText("加");
        }  else if(type.equals("换配图")){
            holder.item_wanttitle.setText("换");
        }  else if(type.equals("纠错误")){
            holder.item_wanttitle.setText("纠");
        }  else if(type.equals("我来讲")){
            holder.item_wanttitle.setText("讲");
        }
        int itemIndex = index;

        return convertView;
    }
    public void setAnimationIndex(int index) {
        this.index=index;
    }

    /**
     * Grows the row's content text vertically from zero to full height over 2000 ms, scaling
     * around its centre. When it finishes, index goes up by one and the given adapter is
     * refreshed.
     */
    public void anin(final WantViewHolder signPopViewHolder, final WantAdapter adapter){
        // The X scale stays at 1, so the view keeps its full width for the whole animation.
        ScaleAnimation animation=new ScaleAnimation(1,1,0,1, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(2000);
        signPopViewHolder.tv_content.setAnimation(animation);
        animation.startNow();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //开始执行动画 更新ui

                signPopViewHolder.tv_content.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The counter goes up by one, and the adapter passed in rebinds its rows.
                index++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Kept in each row's tag so getView can reuse the text views it already found.
     */
    class WantViewHolder{
        TextView tv_content;
        TextView item_wanttitle;

    }
}
