/*
 * onCreate reads the intent, sets the title and shows the save button only when asked. It then
 * opens the file in the PageView, whose page changes update the "n/total" label. A failed open
 * shows a toast and ends the activity. The save button needs a logged-in user. It stores the city
 * object if one was passed, then records the guide for the current user and city id. The PageView
 * is closed in onDestroy.
 */
package com.melrevik.mjtt_an_pro.ui.activity.pdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.databinding.ActivityShowPdfBinding;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Xutil;

import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

import java.io.File;
import java.io.IOException;

/**
 * Shows a city guide PDF ("file_path", titled "mTitleStr") page by page. With "show_download" the
 * save button keeps the guide of city "city_id" (and its "city") in the user's downloads.
 */
public class ShowPDFActivity extends BaseActivity implements View.OnClickListener, PageView.OnPageChangeListener {
    private ActivityShowPdfBinding mBinding;
    private int mCityId;
    private CityResponse mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityShowPdfBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Defaults to 0 when the intent has no city id.
        mCityId = getIntent().getIntExtra("city_id", 0);
        // May be null; the save then records only the user and city id.
        mCity = getIntent().getParcelableExtra("city");
        mBinding.tvTitleContent.setText(getIntent().getStringExtra("mTitleStr"));
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivSave.setOnClickListener(this);
        mBinding.ivSave.setVisibility(getIntent().getBooleanExtra("show_download", false) ? View.VISIBLE : View.GONE);
        // PdfRenderer gives no outline of the document, so there is none to show.
        mBinding.ibOutline.setVisibility(View.GONE);
        // Set before open, because open shows page 0 and reports it; this way the label is filled
        // for the first page.
        mBinding.pageView.setOnPageChangeListener(this);
        try {
            // A missing "file_path" gives new File(null), which throws NullPointerException; that
            // is a RuntimeException and is caught below like an IO failure.
            mBinding.pageView.open(new File(getIntent().getStringExtra("file_path")));
        } catch (IOException | RuntimeException e) {
            LogUtil.d("", e);
            ToastUtil.show(this, "文件打开失败");
            finish();
        }
    }

    @Override
    public void onPageChange(int page, int pageCount) {
        // Pages are zero-based, so the first of 12 pages shows as "1/12".
        mBinding.tvPageLabel.setText((page + 1) + "/" + pageCount);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivBack) {
            finish();
        } else if (v == mBinding.ivSave) {
            // A user who is not logged in is sent to login and nothing is saved.
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // The download list shows the guides of the cities saved in the database.
            if (mCity != null) {
                try {
                    // If storing the city fails, the method returns before the guide record is
                    // written.
                    Xutil.getInstance().saveOrUpdate(mCity);
                } catch (DbException e) {
                    LogUtil.d("", e);
                    ToastUtil.show(this, "保存失败");
                    return;
                }
            }
            // Records the guide under the current user's id and this city id.
            DBUtil.saveCityGuide(BaseApplication.getInstance().getModel().getId(), mCityId);
            ToastUtil.show(this, "已保存到下载");
            // Hidden after a save so the same guide cannot be saved again from this screen.
            mBinding.ivSave.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.pageView.close();
    }
}
