/*
 * Shows home-page quiz questions as cards with the question text, an optional underlined location
 * line and up to four answer options. Each bind sets the visibility of every optional part, so
 * recycled cards never keep a previous question's layout. The card background alternates between
 * two drawables by row position.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;

public class QAListAdapter2 extends RecyclerArrayAdapter<HomeQaPagInfo.DataBean> {

    private Context mContext;

    public QAListAdapter2(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder; viewType is not consulted.
        return new DownloadQAViewHolder(mContext, parent);
    }

    class DownloadQAViewHolder extends BaseViewHolder<HomeQaPagInfo.DataBean> {

        private Context mContext;

        private TextView sub;
        private TextView name;

        private LinearLayout root_qa_item;
        private TextView pa_city;
        private TextView pa_qa_txt;
        private TextView pa_a;
        private TextView pa_b;
        private TextView pa_c;
        private TextView pa_d;
        private LinearLayout sc_layout;
        private LinearLayout qa_it_layout;
        public DownloadQAViewHolder(Context ctx, ViewGroup parent) {
            super(parent, R.layout.item_qa_list_view2);

            this.mContext = ctx;

            root_qa_item = $(R.id.root_qa_item);
            pa_city = $(R.id.pa_city);
            pa_qa_txt = $(R.id.pa_qa_txt);
            pa_a = $(R.id.pa_a);
            pa_b = $(R.id.pa_b);
            pa_c = $(R.id.pa_c);
            pa_d = $(R.id.pa_d);
            sc_layout = $(R.id.sc_layout);
            qa_it_layout = $(R.id.qa_it_layout);
        }

        @Override
        public void setData(HomeQaPagInfo.DataBean item) {
            super.setData(item);

            pa_qa_txt.setText(item.getQuestion());
            // The location line is hidden when the scene is missing or both its city and name are
            // empty.
            if(item.getScene() != null) {
                if(TextUtils.isEmpty(item.getScene().getCity_name()) && TextUtils.isEmpty(item.getScene().getName())){
                    sc_layout.setVisibility(View.GONE);
                }else {
                    sc_layout.setVisibility(View.VISIBLE);
                    // Null names become empty strings. City "Kyoto" with no scene name therefore
                    // shows "Kyoto • ", and the separator is always present.
                    SpannableString spa = new SpannableString((item.getScene().getCity_name() == null ? "" : item.getScene().getCity_name()) + " • " + (item.getScene().getName() == null ? "" : item.getScene().getName()));
                    // Underlines the whole text. The inclusive-exclusive flag only matters if text
                    // is later inserted at the span's ends.
                    spa.setSpan(new UnderlineSpan(), 0, spa.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    pa_city.setText(spa);
                }
            }else {
                sc_layout.setVisibility(View.GONE);
            }

            // Uses the holder's adapter position: positions 0, 2 and 4 get qa_group_1, while 1, 3
            // and 5 get qa_group_2.
            if(getAdapterPosition()%2 == 0) {
                root_qa_item.setBackgroundResource(R.drawable.qa_group_1);
            }else {
                root_qa_item.setBackgroundResource(R.drawable.qa_group_2);
            }

            // The options container is always shown; only the single option rows below are hidden.
            qa_it_layout.setVisibility(View.VISIBLE);
            // Each option is hidden when empty and otherwise prefixed with its letter and a
            // full-width colon, e.g. "A：Yes". The same rule repeats for B, C and D.
            if(TextUtils.isEmpty(item.getOptionA())){
                pa_a.setVisibility(View.GONE);
            }else {
                pa_a.setVisibility(View.VISIBLE);
                pa_a.setText("A：" + item.getOptionA());
            }
            if(TextUtils.isEmpty(item.getOptionB())){
                pa_b.setVisibility(View.GONE);
            }else {
                pa_b.setVisibility(View.VISIBLE);
                pa_b.setText("B：" + item.getOptionB());
            }

            if(TextUtils.isEmpty(item.getOptionC())){
                pa_c.setVisibility(View.GONE);
            }else {
                pa_c.setVisibility(View.VISIBLE);
                pa_c.setText("C：" + item.getOptionC());
            }

            if(TextUtils.isEmpty(item.getOptionD())){
                pa_d.setVisibility(View.GONE);
            }else {
                pa_d.setVisibility(View.VISIBLE);
                pa_d.setText("D：" + item.getOptionD());
            }
        }
    }

}
