/*
 * Shows the invite-a-friend reward page built entirely from the InvitationActivityEntity passed in
 * the "info" extra. onCreate reads that entity, draws a QR image from its qrcode_info string,
 * pulls out the invite code, fills the scrolling record list, shows the totals and loads three
 * banner images. onClick handles all taps: back, share, withdraw (login check first), copy code,
 * open the rules page and save the QR image. Share results are handed on to the UMeng share SDK in
 * onActivityResult.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevel.toolslib.widget.VerticalMarqueeView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.response.ActivityRollInfoEntity;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.QRCodeFragment;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.SelectSharePlatformDialog;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class InvitationFriendActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in onCreate from the "info" extra and read again by onClick for share and rule
     * data.
     */
    private InvitationActivityEntity mInfo;
    private ImageView mIv1;
    private ImageView mIv2;
    private ImageView mIv3;
    private ImageView mIvQrcode;
    private TextView mTvCode;

    /**
     * Entries from the entity's roll list; it may be null, and then no marquee rows are built.
     */
    private List<ActivityRollInfoEntity> mDataList;
    /**
     * One inflated row per entry in mDataList, in the same order, handed to the marquee view.
     */
    private List<View> mViewList;
    private VerticalMarqueeView mVerticalMarqueeView;

    private TextView mTvTotal;
    private TextView mTvCount;
    //邀请码(优惠码)
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_invitation_friend);
        // onCreate uses mInfo with no null check, so the starting Intent must carry a parcelable
        // under "info".
        mInfo  = getIntent().getParcelableExtra("info");
        initViews();
        // The QR image encodes the whole qrcode_info string at 85 by 85. saveQrCodeImg later reads
        // the image back from this view, so it must be set before any save.
        mIvQrcode.setImageBitmap(QRCodeFragment.Create2DCode(mInfo.getQrcode_info(),85,85));
        try{
            // qrcode_info is expected to be a JSON object holding "mjtt_code". If parsing fails,
            // the catch shows the raw string instead and mCode is left unset.
            JSONObject codeJson = new JSONObject(mInfo.getQrcode_info());
            mCode = Utils.getJsonStrValue(codeJson,"mjtt_code");
            SpannableString codeStr = new SpannableString(mCode);
            UnderlineSpan span = new UnderlineSpan();
            // INCLUSIVE_EXCLUSIVE underlines text inserted at the start of the span but not text
            // added after its end. Here it covers the whole code, for example characters 0 to 6 of
            // a six-character code.
            codeStr.setSpan(span,0,codeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvCode.setText(codeStr);
        }catch (JSONException e){
            LogUtil.d("",e);
            mTvCode.setText(mInfo.getQrcode_info());
        }

        // This must be assigned before showRecord, which reads the field rather than a parameter.
        mDataList = mInfo.getRoll_list();
        showRecord();
        mTvTotal.setText(mInfo.getTotal_rewards());
        mTvCount.setText(mInfo.getInvite_sum());
        GlideUtil.glideLoadDefImg(this,mInfo.getImage_top(),mIv1);
        GlideUtil.glideLoadDefImg(this,mInfo.getImage_mid(),mIv2);
        GlideUtil.glideLoadDefImg(this,mInfo.getImage_bottom(),mIv3);
    }

    private void initViews(){
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_title_content)).setText("我要赏金");
        TextView optionView = findViewById(R.id.tv_option);
        optionView.setText("邀请赚钱");
        optionView.setVisibility(View.VISIBLE);
        optionView.setOnClickListener(this);
        mIv1 =  findViewById(R.id.iv_img_1);
        mIv2 =  findViewById(R.id.iv_img_2);
        mIv3 =  findViewById(R.id.iv_img_3);
        mIvQrcode =  findViewById(R.id.iv_qrcode);
        mTvCode =  findViewById(R.id.tv_code);
        mTvTotal =  findViewById(R.id.tv_total);
        mTvCount =  findViewById(R.id.tv_count);
        findViewById(R.id.tv_rule).setOnClickListener(this);
        findViewById(R.id.iv_invite).setOnClickListener(this);
        findViewById(R.id.iv_tixian).setOnClickListener(this);
        findViewById(R.id.tv_copy_code).setOnClickListener(this);
        findViewById(R.id.tv_save_qrcode).setOnClickListener(this);
        mVerticalMarqueeView = findViewById(R.id.vm_record);

    }

    /**
     * Builds one row per roll entry and gives the whole list to the marquee at once. When the list
     * is null the marquee is never given views.
     */
    private void showRecord(){
        if(mDataList != null){
            mViewList = new ArrayList<>();
            for(int i = 0;i<mDataList.size();i++){
                // Inflated with no parent, so the row's layout parameters are left for the marquee
                // view to assign when it adds the row.
                View view =  LayoutInflater.from(this).inflate(R.layout.item_roll,null);
                TextView textView = view.findViewById(R.id.tv_text);
                textView.setText(mDataList.get(i).getContent());
                mViewList.add(view);
            }
            mVerticalMarqueeView.setViews(mViewList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_invite:
            case R.id.tv_option:
                // isFastClick drops quick repeat taps, so one burst of taps opens only one share
                // dialog. Both the image button and the title-bar option share this branch.
                if(!Utils.isFastClick()){
                    // The share image, title, link and intro all come from mInfo; TYPE_SHARE_INVITE
                    // and true are passed to the dialog unchanged.
                    SelectSharePlatformDialog dialog =  new SelectSharePlatformDialog(this,
                            SelectSharePlatformDialog.TYPE_SHARE_INVITE,
                            mInfo.getShare_image(),
                            mInfo.getShare_title(),
                            mInfo.getShare_url(),
                            mInfo.getShare_intro(),
                            true);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }

                break;
            case R.id.iv_tixian:
                // A missing "key_is_login" flag counts as logged out and sends the user to login
                // instead of the popularize centre.
                boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
                if(!isLogin){
                    startActivity(new Intent(this, LoginActivity.class));
                }else{
                    startActivity(new Intent(this,PopularizeCenterActivity.class));
                }
                break;

            case R.id.tv_copy_code:
                if(!Utils.isFastClick() && !TextUtils.isEmpty(mCode)){
                    Utils.copyStrToClipboradr(this,mCode);
                    ToastUtil.show(this,"复制成功");
                }
                break;
            case R.id.tv_rule:{
                // Opens the rules page only when a rule link is present; an empty or null rule_url
                // makes the tap do nothing.
                if(!Utils.isFastClick() && mInfo != null && !TextUtils.isEmpty(mInfo.getRule_url())){
                    Intent intent = new Intent(this, ShowWebPageActivity.class);
                    intent.putExtra("load_url",mInfo.getRule_url());
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_save_qrcode:
                if(!Utils.isFastClick()){
                    saveQrCodeImg();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the QR drawable into a bitmap and writes it as code.jpg in the FileUtils picture
     * folder, replacing any earlier save. A failure to open the file or to flush and close it
     * clears saveSuccess, which picks the toast.
     */
    private void saveQrCodeImg(){
        Bitmap bitmap = Utils.createBitmapFromDrawable(this,mIvQrcode.getDrawable());
        File qrCodeFile = new File(FileUtils.getPic(), "code.jpg");
        boolean saveSuccess = true;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(qrCodeFile);

            // JPEG at quality 90; the boolean result of compress is not checked, so only stream
            // exceptions count as a failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saveSuccess = false;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    saveSuccess = false;
                }
            }
        }
        // The media scanner broadcast makes the gallery index the file. It is sent on failure too,
        // before the result toast.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(qrCodeFile));
        sendBroadcast(intent);
        if(saveSuccess){
            ToastUtil.showInCenter(this,"已保存到系统相册", R.drawable.ic_success);
        }else{
            ToastUtil.showInCenter(this,"保存失败\n \n 请您重试");
        }
    }

    /**
     * The share dialog may start platform activities whose results come back here; UMShareAPI
     * needs them to finish its share callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
