/*
 * Lists question items through an inner holder that fills a question card. The card holds the
 * question text, an optional image, an underlined scene line built from city and name, up to four
 * lettered answer options, and a background that alternates by position. Every optional view has
 * its visibility set on each bind, in both branches, because recycled holders would otherwise keep
 * the previous item's state. root_layout is always hidden and page_layout always shown, so only
 * the card section of the shared item layout is used here.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

public class PlayQaAdapter extends RecyclerArrayAdapter<HomeQaPagInfo.DataBean> {
    private Context mContext;

    public PlayQaAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadQAViewHolder(mContext, parent);
    }

    /**
     * View references are found once in the constructor, and setData rewrites all of them for each
     * item.
     */
    class DownloadQAViewHolder extends BaseViewHolder<HomeQaPagInfo.DataBean> {
        private Context mContext;
        private TextView name;
        private TextView sub;
        private LinearLayout localLayout;

        private LinearLayout sc_layout;
        private LinearLayout page_layout;
        private TextView pa_qa_txt;
        private View point;
        private TextView pa_city;
        private TextView pa_a;
        private TextView pa_b;
        private TextView pa_c;
        private TextView pa_d;
        private ImageView pa_qa_img;

        public DownloadQAViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_home_home_qa);
            mContext = context;
            name = $(R.id.qa_name);
            pa_qa_img = $(R.id.pa_qa_img);
            sub = $(R.id.qa_sub);
            localLayout = $(R.id.root_layout);

            sc_layout = $(R.id.sc_layout);
            page_layout = $(R.id.page_layout);

            pa_qa_txt = $(R.id.pa_qa_txt);
            point = $(R.id.qa_point);
            pa_city = $(R.id.pa_city);

            pa_a = $(R.id.pa_a);
            pa_b = $(R.id.pa_b);
            pa_c = $(R.id.pa_c);
            pa_d = $(R.id.pa_d);
        }

        @Override
        public void setData(HomeQaPagInfo.DataBean data) {
            super.setData(data);
            // Set on every bind because the shared layout also contains root_layout, which this
            // adapter never shows.
            page_layout.setVisibility(View.VISIBLE);
            localLayout.setVisibility(View.GONE);
            pa_qa_txt.setText(data.getQuestion());
            // A null or empty image URL hides the image view, so a recycled row does not keep a
            // stale picture.
            if (!TextUtils.isEmpty(data.getImage())) {
                pa_qa_img.setVisibility(View.VISIBLE);
                GlideUtil.glideLoadImgDefRadius(mContext, data.getImage(), pa_qa_img);

            } else {
                pa_qa_img.setVisibility(View.GONE);

            }
            // A missing scene object hides the scene line, the same as a scene whose city and name
            // are both empty.
            if (data.getScene() != null) {
                // The scene line is hidden only when both the city and the name are empty. If just
                // one is empty, the text is built from the other, e.g. a city "X" with a null name
                // gives "X • ".
                if (TextUtils.isEmpty(data.getScene().getCity_name()) && TextUtils.isEmpty(data.getScene().getName())) {
                    sc_layout.setVisibility(View.GONE);
                } else {
                    sc_layout.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString((data.getScene().getCity_name() == null ? "" : data.getScene().getCity_name())
                            + " • " + (data.getScene().getName() == null ? "" : data.getScene().getName()));
                    // The underline spans the whole built string, separator included.
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    pa_city.setText(spannableString);
                }
            } else {
                sc_layout.setVisibility(View.GONE);
            }
            // Even positions get one background and odd ones the other, e.g. rows 0, 1 and 2 get
            // qa_group_2, qa_group_1 and qa_group_2. The position is read at bind time, so the
            // colors shift only when rows are rebound.
            if (getPosition() % 2 == 0) {
                page_layout.setBackgroundResource(R.drawable.qa_group_2);
            } else {
                page_layout.setBackgroundResource(R.drawable.qa_group_1);
            }
            // Each option follows the same rule: null or empty text hides the row, otherwise it is
            // shown with its letter and a full-width colon, e.g. an option A of "Yes" becomes
            // "A：Yes". Options are not compacted, so with B empty, C still keeps the letter C.
            if (TextUtils.isEmpty(data.getOptionA())) {
                pa_a.setVisibility(View.GONE);
            } else {
                pa_a.setVisibility(View.VISIBLE);
                pa_a.setText("A：" + data.getOptionA());
            }

            if (TextUtils.isEmpty(data.getOptionB())) {
                pa_b.setVisibility(View.GONE);
            } else {
                pa_b.setVisibility(View.VISIBLE);
                pa_b.setText("B：" + data.getOptionB());
            }

            if (TextUtils.isEmpty(data.getOptionC())) {
                pa_c.setVisibility(View.GONE);
            } else {
                pa_c.setVisibility(View.VISIBLE);
                pa_c.setText("C：" + data.getOptionC());
            }
            if (TextUtils.isEmpty(data.getOptionD())) {
                pa_d.setVisibility(View.GONE);
            } else {
                pa_d.setVisibility(View.VISIBLE);
                pa_d.setText("D：" + data.getOptionD());
            }

        }
    }
}
