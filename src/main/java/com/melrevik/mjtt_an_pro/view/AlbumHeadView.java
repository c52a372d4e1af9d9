/*
 * Builds the album header for a ListView from values passed to the constructor: a cover with
 * rounded corners, an anchor avatar cropped to a circle, names, play time and episode count. The
 * description is set in full, then after layout it is cut to three lines when longer and the
 * more-button is shown; tapping that button expands the text to its full line count. The built
 * view is added as a list header, and getView never reads its entity argument.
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
import com.melrevik.mjtt_an_pro.util.GlideRoundTransform;

/*
 *专辑列表头部View
 */
public class AlbumHeadView extends AbsHeaderView<String> {
    TextView iv_album_name;
    TextView iv_album_user_name;
    TextView iv_anchor_user_desc;
    TextView tv_over;  //全文更多
    ImageView iv_album_photo;   //专辑头像
    ImageView iv_album_user_photo;  //主播头像
    TextView tv_count;    // 集数
    TextView tv_play_time; //节目时长
    private Activity mContext;
    private boolean isshowAll = false;  // 标识   默认显示三行
    int txtPart;  //简介总行数
    private String text;
    private String mImage;
    private String mUserImage;
    private String testStr;
    private String mNmae;
    private String mDesc;
    private String mUserName;
    private String mPlayTime;
    private String mTotal;

    /**
     * Values are only stored here; nothing is inflated until fillView runs getView with a non-null
     * entity.
     */
    public AlbumHeadView(Activity activity, String mImage, String mNmae, String mDesc,
                         String mUserName, String mUserImage, String playTime, String total) {
        super(activity);
        this.mContext = activity;
        this.mImage = mImage;
        this.mDesc = mDesc;
        this.mNmae = mNmae;
        this.mUserImage = mUserImage;
        this.mUserName = mUserName;
        this.mPlayTime = playTime;
        this.mTotal = total;
    }

    @Override
    protected void getView(String entity, ListView listView) {
        View view = mInflate.inflate(R.layout.header_albums_layout, listView, false);
        ButterKnife.bind(this, view);
        iv_album_photo = view.findViewById(R.id.iv_album_photo);
        iv_album_name = view.findViewById(R.id.iv_album_name);
        iv_anchor_user_desc = view.findViewById(R.id.iv_anchor_user_desc);
        tv_over = view.findViewById(R.id.tv_over);
        iv_album_user_photo = view.findViewById(R.id.iv_album_user_photo);
        iv_album_user_name = view.findViewById(R.id.iv_album_user_name);
        tv_play_time = view.findViewById(R.id.tv_play_time);
        tv_count = view.findViewById(R.id.tv_count);
        // Hidden first so the more-button never shows before the line count below has been
        // measured.
        tv_over.setVisibility(View.GONE);
        iv_album_name.setText(mNmae);
        iv_album_user_name.setText(mUserName);
        tv_play_time.setText(mPlayTime);
        // The total is joined to the episode suffix, so a total of 12 shows as 12集 and a null
        // total shows the word null.
        tv_count.setText(mTotal + "集");
        //专辑头像
        Glide.with(mContext).load(mImage).transform(new GlideRoundTransform(mContext)).into(iv_album_photo);
        //主播头像
        Glide.with(mContext).load(mUserImage).transform(new GlideCircleTransform(mContext)).into(iv_album_user_photo);
        testStr = mDesc;
        iv_anchor_user_desc.setText(testStr);
        // Posted to the view's message queue so it runs after the text has been laid out;
        // getLineCount returns 0 before a layout exists.
        iv_anchor_user_desc.post(new Runnable() {
            @Override
            public void run() {
                txtPart = iv_anchor_user_desc.getLineCount();
                // For example, a five-line description is set to 3 lines and the more-button
                // appears, while a three-line one stays as it is.
                if (txtPart > 3) {
                    iv_anchor_user_desc.setLines(3);
                    tv_over.setVisibility(View.VISIBLE);
                } else {
                    tv_over.setVisibility(View.GONE);
                }
            }
        });
        tv_over.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {  // 展开  和收起的逻辑
                if (isshowAll) {
                    isshowAll = false;
                    iv_anchor_user_desc.setText(text);
                } else {
                    // Expanding restores the line count measured in the posted step and hides the
                    // button.
                    isshowAll = true;
                    tv_over.setVisibility(View.GONE);
                    iv_anchor_user_desc.setLines(txtPart);

                }
            }
        });
        // Attached only after every field and listener is set, so the header enters the list
        // already filled.
        listView.addHeaderView(view);
    }
}
