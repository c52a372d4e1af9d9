package com.melrevik.mjtt_an_pro.ui.activity.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.databinding.ActivityShowPdfBinding;
import com.melrevik.mjtt_an_pro.util.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded city guide PDF (extra "file_path") under its title (extra "mTitleStr");
 * a tap on the page turns to the next one, after the last it starts again at the first.
 */
public class ShowPDFActivity extends BaseActivity {
    private ActivityShowPdfBinding binding;
    private PdfRenderer mRenderer;
    private int mPageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitleContent.setText(getIntent().getStringExtra("mTitleStr"));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            mRenderer = new PdfRenderer(ParcelFileDescriptor.open(new File(getIntent().getStringExtra("file_path")), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException e) {
            ToastUtil.show(getApplicationContext(), R.string.network_error);
            finish();
            return;
        }
        binding.pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage((mPageIndex + 1) % mRenderer.getPageCount());
            }
        });
        showPage(0);
    }

    private void showPage(int index) {
        if (mRenderer.getPageCount() == 0) {
            return;
        }
        mPageIndex = index;
        PdfRenderer.Page page = mRenderer.openPage(index);
        binding.pageView.showPage(page);
        page.close();
        binding.tvPageLabel.setText((index + 1) + "/" + mRenderer.getPageCount());
    }

    @Override
    protected void onDestroy() {
        if (mRenderer != null) {
            mRenderer.close();
        }
        super.onDestroy();
    }
}
