/*
 * Header for a ListView that shows a photo, a name and a description clipped to three lines, with
 * a control to expand it. The constructor only stores the values. getView inflates the header,
 * fills it and adds it to the list. Line counting runs in a posted Runnable because the text has
 * no lines until it has been laid out.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.GlideCircleTransform;

/**
 * List header showing a photo, a name and a collapsible description
 */
public class HeaderBannerView extends AbsHeaderView<String>  {

    private String mImage;
    private String mDesc;
    private String mNmae;
    TextView iv_anchor_user_name;
    ImageView iv_anchor_user_photo;
    TextView iv_anchor_user_desc;
    TextView tv_over;
    /**
     * Full line count of the description, measured after layout and used to expand it.
     */
    int fullLineCount;
    private String descText;
    private String text;
    private boolean isshowAll = false;
    private Activity mContext;

    public HeaderBannerView(Activity context, String image,String name,String desc) {
        super(context);
        mContext = context;
        mImage = image;
        mDesc = desc;
        mNmae = name;



    }

    @Override
    protected void getView(String item, ListView listView) {

        View v = mInflate.inflate(R.layout.header_banner_layout, listView, false);
        ButterKnife.bind(this, v);

        iv_anchor_user_photo = (ImageView) v.findViewById(R.id.iv_anchor_user_photo);
        iv_anchor_user_name = (TextView) v.findViewById(R.id.iv_anchor_user_name);
        iv_anchor_user_desc = (TextView) v.findViewById(R.id.iv_anchor_user_desc);
        tv_over = (TextView) v.findViewById(R.id.tv_over);
        tv_over.setVisibility(View.GONE);


        iv_anchor_user_name.setText(mNmae);
        // The photo loads asynchronously into the image view, with mContext as the Glide context.
        Glide.with(mContext)
                .load(mImage)
                .transform(new GlideCircleTransform(mContext))
                .into(iv_anchor_user_photo);


        descText = mDesc;
        iv_anchor_user_desc.setText(descText);
        // Posting defers the measurement until the TextView has been laid out. Read earlier,
        // getLineCount returns 0.
        iv_anchor_user_desc.post(new Runnable() {

            @Override
            public void run() {
                fullLineCount = iv_anchor_user_desc.getLineCount();
                // Descriptions longer than 3 lines are clipped to 3 and the "more" control is
                // shown. fullLineCount keeps the full line count so the text can be expanded later.
                if (fullLineCount > 3) {
                    iv_anchor_user_desc.setLines(3);
                    tv_over.setVisibility(View.VISIBLE);
                } else {
                    tv_over.setVisibility(View.GONE);
                }
            }
        });

        tv_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isshowAll) {
                    isshowAll = false;
                    iv_anchor_user_desc.setText(text);
                } else {
                    isshowAll = true;
                    // Expanding hides the control, so it cannot be tapped again until the header
                    // is built anew.
                    tv_over.setVisibility(View.GONE);
                    iv_anchor_user_desc.setLines(fullLineCount);
                }
            }
        });


        // The header is added only after its listeners are set, and this happens once per getView
        // call.
        listView.addHeaderView(v);
    }


}
