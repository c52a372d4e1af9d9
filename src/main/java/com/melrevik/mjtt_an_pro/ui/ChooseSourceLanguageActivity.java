/*
 * Lets the user pick a source language from a list the caller passes in under "list", with the
 * current choice under "current". Tapping a row returns that entry under "current" with RESULT_OK.
 * Back finishes without setting a result.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.SourceLanguageEntity;
import com.melrevik.mjtt_an_pro.ui.adapter.SourceLanguageAdapter;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;

public class ChooseSourceLanguageActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    private ArrayList<SourceLanguageEntity> mLanguageList;
    private SourceLanguageEntity mCurrentLanguage;
    private ListView mLvShowLanguage;
    private SourceLanguageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_choose_source_language);
        Intent intent = getIntent();
        // Must be non-null, because onItemClick indexes it directly.
        mLanguageList = intent.getParcelableArrayListExtra("list");
        mCurrentLanguage = intent.getParcelableExtra("current");
        initViews();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title_content)).setText("选择源语言");
        findViewById(R.id.iv_back).setOnClickListener(this);
        mLvShowLanguage = (ListView) findViewById(R.id.lv_language);
        mLvShowLanguage.setOnItemClickListener(this);
        // The adapter gets the current language so it can mark the current choice in the list.
        mAdapter = new SourceLanguageAdapter(this,mLanguageList,mCurrentLanguage);
        mLvShowLanguage.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The position indexes mLanguageList directly, which assumes the ListView rows follow the
        // list order with no header rows.
        intent.putExtra("current",mLanguageList.get(position));
        setResult(RESULT_OK,intent);
        finish();
    }
}
