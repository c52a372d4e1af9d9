/*
 * Shows an about or contact page built entirely from an AboutUsResponse stored in the arguments
 * under "about": a title, body text, a QR image with three remarks, and a business block with
 * name, phone and email. initViews binds the views, attaches listeners, fills in the text and
 * loads the image with Glide. setData then hides each item whose value is empty and each block
 * whose values are all empty. Tapping the phone opens a dial dialog, tapping the email offers to
 * copy it, and a long press on the image saves it to the gallery through getShownBitmap and
 * saveImageToGallery.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.fourth.child;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.response.AboutUsResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.PhoneDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WeiXinFragment extends BaseFragment {
    private View rootView;
    private ImageView code_img;
    private TextView tv_show_info, remark_tow, remark_three, remark_one;
    private LinearLayout cooperation_phone, cooperation_email, ll_cooper, ll_weixin;
    private TextView tv_cooperation_name, tv_cooperation_email, tv_cooperation_phone;

    /**
     * Set once in onCreate and read by every view method without a null check.
     */
    private AboutUsResponse aboutUsResponse;

    /**
     * A null Bundle leaves the arguments unset, while onCreate dereferences getArguments()
     * directly, so callers must pass a Bundle holding "about".
     */
    public static WeiXinFragment newInstance(Bundle args) {
        WeiXinFragment fragment = new WeiXinFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aboutUsResponse = (AboutUsResponse) getArguments().getSerializable("about");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, but initViews runs every time, so
        // views are found again, listeners reattached and the image reloaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_weixin_us, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        initTitleBar(rootView, aboutUsResponse.getTitle(), true);
        code_img = (ImageView) rootView.findViewById(R.id.code_img);
        tv_show_info = (TextView) rootView.findViewById(R.id.tv_show_info);
        ll_cooper = (LinearLayout) rootView.findViewById(R.id.ll_cooper);
        ll_weixin = (LinearLayout) rootView.findViewById(R.id.ll_weixin);
        cooperation_phone = (LinearLayout) rootView.findViewById(R.id.cooperation_phone);
        cooperation_email = (LinearLayout) rootView.findViewById(R.id.cooperation_email);
        tv_cooperation_name = (TextView) rootView.findViewById(R.id.tv_cooperation_name);
        tv_cooperation_email = (TextView) rootView.findViewById(R.id.tv_cooperation_email);
        tv_cooperation_phone = (TextView) rootView.findViewById(R.id.tv_cooperation_phone);
        remark_one = (TextView) rootView.findViewById(R.id.remark_one);
        remark_tow = (TextView) rootView.findViewById(R.id.remark_tow);
        remark_three = (TextView) rootView.findViewById(R.id.remark_three);

        setListener();
        tv_show_info.setText(aboutUsResponse.getContent());
        // If loading the URL fails, Glide shows the bundled weixin_code drawable instead; an empty
        // URL also hides code_img in setData.
        Glide.with(this).load(aboutUsResponse.getImage()).error(R.drawable.weixin_code).into(code_img);
        remark_one.setText(aboutUsResponse.getRemark_one());
        remark_tow.setText(aboutUsResponse.getRemark_tow());
        remark_three.setText(aboutUsResponse.getRemark_three());
        tv_cooperation_phone.setText(aboutUsResponse.getPhone());
        tv_cooperation_email.setText(aboutUsResponse.getEmail());
        // The name is shown after a fixed prefix, but setData tests the raw name, so an empty name
        // hides this view rather than showing the prefix alone.
        tv_cooperation_name.setText("商务：" + aboutUsResponse.getName());
        setData();
    }

    private void setData() {
        // The block hides only when the image, remark one and remark two are all empty. Remark
        // three is not tested here, so a response carrying only remark three keeps the block
        // visible, with the image and the first two remarks hidden.
        if (TextUtils.isEmpty(aboutUsResponse.getImage()) && TextUtils.isEmpty(aboutUsResponse.getRemark_one()) && TextUtils.isEmpty(aboutUsResponse.getRemark_tow())) {
            ll_weixin.setVisibility(View.GONE);
        } else {
            ll_weixin.setVisibility(View.VISIBLE);
        }

        // Single items are only ever set to GONE here and are never set back to VISIBLE.
        if (TextUtils.isEmpty(aboutUsResponse.getImage())) {
            code_img.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(aboutUsResponse.getRemark_one())) {
            remark_one.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(aboutUsResponse.getRemark_tow())) {
            remark_tow.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(aboutUsResponse.getRemark_three())) {
            remark_three.setVisibility(View.GONE);
        }

        // The business block hides only when email, name and phone are all empty; otherwise each
        // missing item is hidden on its own below.
        if (TextUtils.isEmpty(aboutUsResponse.getEmail()) && TextUtils.isEmpty(aboutUsResponse.getName()) && TextUtils.isEmpty(aboutUsResponse.getPhone())) {
            ll_cooper.setVisibility(View.GONE);
        } else {
            ll_cooper.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(aboutUsResponse.getName())) {
            tv_cooperation_name.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(aboutUsResponse.getEmail())) {
            cooperation_email.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(aboutUsResponse.getPhone())) {
            cooperation_phone.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        cooperation_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchDialog();
            }
        });

        cooperation_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCopy();
            }
        });
        code_img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new ActionSheetDialog(getActivity()).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.BLACK,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The image currently shown is saved; the bundled
                                        // weixin_code drawable is used only if none is shown.
                                        Bitmap shown = getShownBitmap();
                                        if (shown != null) {
                                            mShareBitmap = shown;
                                        }
                                        // mShareBitmap persists across long presses, so if the
                                        // image cannot be rendered later, the last rendered bitmap
                                        // is saved rather than the bundled drawable.
                                        if (mShareBitmap == null) {
                                            mShareBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.weixin_code);
                                        }
                                        saveImageToGallery(getContext(), mShareBitmap);
                                    }
                                }).show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * This holds the last bitmap chosen for saving; it starts null and is replaced only when
     * getShownBitmap returns one or the fallback decode runs.
     */
    private Bitmap mShareBitmap;

    /**
     * Returns null when there is no drawable or it reports no intrinsic size, as a color drawable
     * does with -1. Otherwise it renders the drawable into an ARGB_8888 bitmap of that size, so a
     * 430 by 430 image gives a 430 by 430 bitmap.
     */
    private Bitmap getShownBitmap() {
        Drawable d = code_img.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // draw paints into the drawable's current bounds, so the bounds are stretched to the
        // bitmap first and then restored, which leaves the ImageView's layout of the drawable
        // unchanged.
        Rect bounds = d.copyBounds();
        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        d.draw(new Canvas(bitmap));
        d.setBounds(bounds);
        return bitmap;
    }

    /**
     * Writes the bitmap into the app's private files directory under "Mjtt", asks MediaStore to
     * copy it into the gallery, broadcasts a media scan, and finally shows a toast chosen by
     * whether the file still exists. The directory comes from BaseApplication; every other step
     * uses the passed context.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(BaseApplication.getInstance().getApplicationContext().getFilesDir().getAbsolutePath(), "Mjtt");
        if (!appDir.exists()) {
            // mkdir creates only the last directory level and its result is not checked; a failure
            // shows up as a FileNotFoundException when the stream opens.
            appDir.mkdir();
        }
        // The name is the current epoch time in milliseconds, so a save at 1000 ms is written as
        // "1000.jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // The stream is closed even if compress or flush throws. A failed write removes the
            // file, and execution continues to the gallery insert.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting. A false return from compress is turned
                // into an IOException so it takes the same cleanup path as a write error.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into the system image store with fileName as the title;
            // if the file is missing it throws FileNotFoundException, which is only logged.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        // Success is judged by the file existing. A failed write has already removed it.
        if (file.exists()) {
            ToastUtil.showInCenter(context, "已保存到系统相册", R.drawable.ic_success);
        } else
            ToastUtil.showInCenter(context, "保存失败\n \n 请您重试");
    }

    /**
     * The dialog shows the phone number. Confirming opens the dialer with the number filled in
     * through ACTION_DIAL, which does not place the call itself.
     */
    private void showSearchDialog() {
        new PhoneDialog(getActivity()).builder()
                .setMsg(aboutUsResponse.getPhone())
                .setCancelable(false)
                .setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A phone value of "12345" gives the URI "tel:12345".
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + aboutUsResponse.getPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();

    }

    /**
     * Asks before copying; on confirm the email goes to the clipboard as plain text.
     */
    private void showCopy() {
        new PhoneDialog(getActivity()).builder()
                .setMsg("是否复制邮箱")
                .setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied address comes from aboutUsResponse.getEmail(), which is
                        // the value shown on screen.
                        cm.setText(aboutUsResponse.getEmail());
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();

    }
}
