/*
 * Builds an album header for a ListView from the values given to the constructor, not from the
 * string passed to fillView. The header holds a cover, title, author avatar and name, play time,
 * episode total, and a description clamped to three lines with an expand link. The description is
 * measured after layout, and a tap on the link reveals the full text.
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
import com.melrevik.mjtt_an_pro.util.GlideRoundTransform;

/**
 * 专辑头布局VIew
 */
public class AlbumHeadView extends AbsHeaderView<String> {
    /**
     * 是否显示全部
     */
    private boolean isshowAll = false;
    ImageView iv_album_photo, iv_album_user_photo;
    TextView iv_album_name,  iv_album_user_name, tv_play_time, tv_count;
    TextView iv_anchor_user_desc;
    TextView tv_over;
    private String mImage, mDesc, mNmae, mUserName, mUserImage, mPlayTime, mTotal;


    /**
     * Only stores the values; nothing is inflated until fillView calls getView.
     */
    public AlbumHeadView(Activity context, String image, String name, String desc, String uName, String uImage, String playTime, String total) {
        super(context);
        mContext = context;
        mImage = image;
        mDesc = desc;
        mNmae = name;
        mUserImage = uImage;
        mUserName = uName;
        mPlayTime = playTime;
        mTotal = total;
    }

    private Activity mContext;

    @Override
    protected void getView(String s, ListView listView) {
        // Inflated against the list with attachToRoot false, so it gets list layout params but is
        // added only by addHeaderView at the end.
        View headView = mInflate.inflate(R.layout.header_albums_layout, listView, false);
        ButterKnife.bind(this, headView);
        iv_album_photo = (ImageView) headView.findViewById(R.id.iv_album_photo);
        iv_album_name = (TextView) headView.findViewById(R.id.iv_album_name);
        iv_anchor_user_desc = (TextView) headView.findViewById(R.id.iv_anchor_user_desc);
        tv_over = (TextView) headView.findViewById(R.id.tv_over);
        iv_album_user_photo = (ImageView) headView.findViewById(R.id.iv_album_user_photo);
        iv_album_user_name = (TextView) headView.findViewById(R.id.iv_album_user_name);
        tv_play_time = (TextView) headView.findViewById(R.id.tv_play_time);
        tv_count = (TextView) headView.findViewById(R.id.tv_count);
        tv_over.setVisibility(View.GONE);
        iv_album_name.setText(mNmae);
        iv_album_user_name.setText(mUserName);
        tv_play_time.setText(mPlayTime);
        // The total gets a fixed suffix, so a total of "12" shows as 12 followed by the episode
        // unit.
        tv_count.setText(mTotal + "集");
        Glide.with(mContext).load(mImage).transform(new GlideRoundTransform(mContext)).into(iv_album_photo);
        Glide.with(mContext).load(mUserImage).transform(new GlideCircleTransform(mContext)).into(iv_album_user_photo);
        descText = mDesc;
        iv_anchor_user_desc.setText(descText);


        // The line count is known only after layout, so the check is posted. With 5 measured lines
        // the view is cut to 3 and the link is shown; with 3 or fewer the link stays hidden.
        iv_anchor_user_desc.post(new Runnable() {
            @Override
            public void run() {
                fullLineCount = iv_anchor_user_desc.getLineCount();
                if (fullLineCount > 3) {
                    iv_anchor_user_desc.setLines(3);
                    tv_over.setVisibility(View.VISIBLE);
                } else {
                    tv_over.setVisibility(View.GONE);
                }
            }
        });

        // Expanding sets the line count to fullLineCount, the full count measured above, and hides the
        // link.
        tv_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isshowAll) {
                    isshowAll = false;
                    iv_anchor_user_desc.setText(text);
                } else {
                    isshowAll = true;
                    tv_over.setVisibility(View.GONE);
                    iv_anchor_user_desc.setLines(fullLineCount);
                }
            }
        });
        // Each getView call adds another header to the list, so fillView should run once per list.
        listView.addHeaderView(headView);
    }

    /**
     * 全文总行数
     */
    int fullLineCount;
    /**
     * 内容
     */
    private String descText, text;
}
