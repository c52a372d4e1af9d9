/*
 * Builds the anchor header for a ListView from the image URL, name and description passed to the
 * constructor: a circle-cropped avatar, the name and the description. After layout, a description
 * longer than three lines is cut to three and the more-button is shown; tapping it expands the
 * text to its full measured line count. getView ignores its entity argument, so fillView only
 * needs a non-null one to trigger it.
 */
package com.melrevik.mjtt_an_pro.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.GlideCircleTransform;

/*
 *主播头部View
 */
public class HeaderBannerView extends AbsHeaderView<String> {
    TextView iv_anchor_user_name;
    TextView iv_anchor_user_desc;
    TextView tv_over;  //全文更多
    ImageView iv_anchor_user_photo;
    private Activity mContext;
    private boolean isshowAll = false;  // 标识   默认显示三行
    int txtPart;  //简介总行数
    private String text;
    private String mImage;
    private String testStr;
    private String mNmae;
    private String mDesc;

    public HeaderBannerView(Activity activity, String mImage, String mNmae, String mDesc) {
        super(activity);
        this.mContext = activity;
        this.mImage = mImage;
        this.mDesc = mDesc;
        this.mNmae = mNmae;
    }

    @Override
    protected void getView(String entity, ListView listView) {
        View headerView = mInflate.inflate(R.layout.header_banner_layout, listView, false);
        ButterKnife.bind(this, headerView);
        iv_anchor_user_photo = headerView.findViewById(R.id.iv_anchor_user_photo);
        iv_anchor_user_name = headerView.findViewById(R.id.iv_anchor_user_name);
        iv_anchor_user_desc = headerView.findViewById(R.id.iv_anchor_user_desc);
        tv_over = headerView.findViewById(R.id.tv_over);
        // Hidden until the posted measurement decides whether the description needs it.
        tv_over.setVisibility(View.GONE);
        iv_anchor_user_name.setText(mNmae);

        // Glide loads the avatar asynchronously, and the circle transform crops it before it
        // reaches the ImageView.
        Glide.with(mContext).load(mImage).transform(new GlideCircleTransform(mContext)).into(iv_anchor_user_photo);
        testStr = mDesc;
        //显示内容
        iv_anchor_user_desc.setText(testStr);

        // 布局完成后才能拿到行数
        iv_anchor_user_desc.post(new Runnable() {
            @Override
            public void run() {
                txtPart = iv_anchor_user_desc.getLineCount();  //总得行数
                //如果行数大于3行
                if (txtPart > 3) {
                    //截取前3行
                    iv_anchor_user_desc.setLines(3);
                    //显示更多 按钮
                    tv_over.setVisibility(View.VISIBLE);
                } else {
                    tv_over.setVisibility(View.GONE);
                }
            }
        });
        tv_over.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {  // 展开  和收起的逻辑
                // The first tap takes the else branch: isshowAll becomes true, the button hides
                // and the view grows to txtPart lines, for example from 3 to 6 for a six-line
                // text.
                if (isshowAll) {
                    isshowAll = false;
                    iv_anchor_user_desc.setText(text);
                } else {
                    isshowAll = true;
                    tv_over.setVisibility(View.GONE);
                    iv_anchor_user_desc.setLines(txtPart);

                }
            }
        });
        // The header is attached last; each further getView call adds another header to the same
        // list.
        listView.addHeaderView(headerView);
    }


}
