/*
 * Renders a mixed list of Objects in one layout, item_home_home_qa, and its holder picks a section
 * by each item's runtime type. HomeQaPagInfo.DataBean items fill page_layout with a question, an
 * underlined scene line, up to four answer options and an optional image. HomeQaInfo.DataBean
 * items fill root_layout with a title and a bracketed city. Both kinds alternate their look by
 * even and odd adapter position. Items arrive through RecyclerArrayAdapter's list methods; this
 * class only creates holders.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.melrevik.mjtt_an_pro.entity.HomeQaInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

public class HomeQaAdapter extends RecyclerArrayAdapter<Object> {

    private Context mContext;

    public HomeQaAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Every view type gets the same holder, because the single layout carries both sections and
     * setData switches between them.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadQAViewHolder(mContext, parent);
    }

    class DownloadQAViewHolder extends BaseViewHolder<Object> {
        private TextView name;
        private TextView sub;
        private LinearLayout sc_layout;

        private LinearLayout localLayout;
        private LinearLayout page_layout;
        private ImageView bg_page;
        /**
         * Shadows the adapter's field and is used for image loading.
         */
        private Context mContext;

        private LinearLayout qa_it_layout;

        // top title
        private TextView pa_city;
        private TextView pa_qa_txt;

        // a b c d
        private TextView pa_a;
        private TextView pa_b;
        private TextView pa_c;
        private TextView pa_d;

        private View point;

        public DownloadQAViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_home_home_qa);
            mContext = context;
            name = $(R.id.qa_name);
            sub = $(R.id.qa_sub);
            sc_layout = $(R.id.sc_layout);

            localLayout = $(R.id.root_layout);

            page_layout = $(R.id.page_layout);
            bg_page = $(R.id.bg_page);

            qa_it_layout = $(R.id.qa_it_layout);

            pa_qa_txt = $(R.id.pa_qa_txt);

            point = $(R.id.qa_point);

            pa_city = $(R.id.pa_city);

            pa_a = $(R.id.pa_a);
            pa_b = $(R.id.pa_b);
            pa_c = $(R.id.pa_c);
            pa_d = $(R.id.pa_d);
        }

        @Override
        public void setData(Object object) {
            super.setData(object);

            // The two type checks are separate ifs. The types are distinct, so at most one branch
            // runs for an item; an item of any other type changes no views.
            if (object instanceof HomeQaPagInfo.DataBean) {
                page_layout.setVisibility(View.VISIBLE);

                localLayout.setVisibility(View.GONE);

                // The holder's current adapter position drives the even and odd background below.
                final int position = getPosition();
                HomeQaPagInfo.DataBean qaInfo = (HomeQaPagInfo.DataBean) object;
                pa_qa_txt.setText(qaInfo.getQuestion());

                // The scene line is hidden when there is no scene, or when its city and name are
                // both empty. If only one of them is empty, the missing part is shown as empty
                // text, e.g. " • Name".
                if (qaInfo.getScene() != null) {
                    sc_layout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(qaInfo.getScene().getCity_name()) &&
                            TextUtils.isEmpty(qaInfo.getScene().getName())) {
                        sc_layout.setVisibility(View.GONE);
                    } else {
                        sc_layout.setVisibility(View.VISIBLE);
                        // A null city or name becomes empty text before the parts are joined with
                        // " • ", and the underline spans the whole string, separator included.
                        SpannableString spannableStr = new SpannableString((qaInfo.getScene().getCity_name() == null ? "" : qaInfo.getScene().getCity_name())
                                + " • " + (qaInfo.getScene().getName() == null ? "" : qaInfo.getScene().getName()));
                        spannableStr.setSpan(new UnderlineSpan(), 0, spannableStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        pa_city.setText(spannableStr);
                    }
                } else {
                    sc_layout.setVisibility(View.GONE);
                }

                // Each option is hidden when its text is null or empty and shown otherwise.
                // Setting both states matters on reused holders, e.g. a question with only A and B
                // hides C and D even if the previous question showed all four.
                qa_it_layout.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(qaInfo.getOptionA())) {
                    pa_a.setVisibility(View.GONE);
                } else {
                    pa_a.setVisibility(View.VISIBLE);
                    pa_a.setText(qaInfo.getOptionA());
                }

                if (TextUtils.isEmpty(qaInfo.getOptionB())) {
                    pa_b.setVisibility(View.GONE);
                } else {
                    pa_b.setVisibility(View.VISIBLE);
                    pa_b.setText(qaInfo.getOptionB());
                }

                if (TextUtils.isEmpty(qaInfo.getOptionC())) {
                    pa_c.setVisibility(View.GONE);
                } else {
                    pa_c.setVisibility(View.VISIBLE);
                    pa_c.setText(qaInfo.getOptionC());
                }

                if (TextUtils.isEmpty(qaInfo.getOptionD())) {
                    pa_d.setVisibility(View.GONE);
                } else {
                    pa_d.setVisibility(View.VISIBLE);
                    pa_d.setText(qaInfo.getOptionD());
                }

                // The image loads with default rounded corners only when an image string is
                // present; otherwise the view is hidden so an image bound earlier is not shown.
                if (!TextUtils.isEmpty(qaInfo.getImage())) {
                    bg_page.setVisibility(View.VISIBLE);
                    GlideUtil.glideLoadImgDefRadius(mContext, qaInfo.getImage(), bg_page);
                } else {
                    bg_page.setVisibility(View.GONE);
                }

                // Even positions get qa_group_2 and odd positions get qa_group_1.
                if (position % 2 == 0) {
                    page_layout.setBackgroundResource(R.drawable.qa_group_2);
                } else {
                    page_layout.setBackgroundResource(R.drawable.qa_group_1);
                }
            }

            if (object instanceof HomeQaInfo.DataBean) {
                // For plain items the page section and its image are hidden and root_layout is
                // shown instead.
                page_layout.setVisibility(View.GONE);
                bg_page.setVisibility(View.GONE);

                localLayout.setVisibility(View.VISIBLE);

                HomeQaInfo.DataBean info = (HomeQaInfo.DataBean) object;
                // Even positions use a #ffffff background with the white_radius2 point, and odd
                // positions use #fbd6d7 with white_radius1.
                if (getPosition() % 2 == 0) {
                    localLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    point.setBackgroundResource(R.drawable.white_radius2);
                } else {
                    localLayout.setBackgroundColor(Color.parseColor("#fbd6d7"));
                    point.setBackgroundResource(R.drawable.white_radius1);
                }

                name.setText(info.getTitle());
                sub.setText("[" + info.getCity_name() + "]");
            }
        }
    }
}
