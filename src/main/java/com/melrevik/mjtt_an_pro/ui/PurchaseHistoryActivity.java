/*
 * Shows the user's purchase (order) history as a single-column list. onCreate makes the status bar
 * transparent and inflates the layout, then initViews wires the back button, builds the list and
 * adapter, and only then creates the presenter and asks it for the order list. The presenter
 * reports back through the ITTCurrencyView methods this activity implements: showProgress and
 * hideProgress for the loading dialog, and getUserOrderList, which appends the orders to the
 * adapter.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.entity.PayActivityEntity;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenter;
import com.melrevik.mjtt_an_pro.presenter.ITTCurrencyPresenterImpl;
import com.melrevik.mjtt_an_pro.response.CurrencyResponse;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.PurchaseHistoryAdpater;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.ITTCurrencyView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.List;

public class PurchaseHistoryActivity extends BaseFragmentActivity implements ITTCurrencyView {

    private TextView tv_title_content;
    private RecyclerView recycler_history;
    private PurchaseHistoryAdpater purchaseHistoryAdpater;
    private NetLoadDialog mDialog;
    private List<UserOrderResponse> mList;
    private ITTCurrencyPresenter ittCurrencyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.ac_purchasehistory);
        initViews();
    }

    private void initViews() {
        recycler_history = findViewById(R.id.recycler_history);
        tv_title_content = findViewById(R.id.tv_title_content);
        tv_title_content.setText("消费记录");

        // Back returns RESULT_OK with no data Intent, so a caller that started this screen for a
        // result always sees OK.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, null);
                finish();
            }
        });

        // The adapter must exist before setData starts the request, because getUserOrderList adds
        // rows to it.
        initRecyclerView();
        setData();
    }

    private void setData() {
        ittCurrencyPresenter=new ITTCurrencyPresenterImpl(this,this);
        // The request is made with the application context rather than the activity.
        ittCurrencyPresenter.getUserOrderList(getApplicationContext());
    }

    private void initRecyclerView() {
        recycler_history.setHasFixedSize(true);
        purchaseHistoryAdpater = new PurchaseHistoryAdpater(this);
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recycler_history.setLayoutManager(gridLayoutManager);

        // The 10dp spacing is converted to pixels and truncated by the int cast, so 27.5px becomes
        // 27.
        SpaceDecoration itemDecoration = new SpaceDecoration((int) Utils.convertDpToPixel(10, this));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);

        // The adapter's span lookup with span count 1 gives every cell, including any header,
        // footer or load-more view, the full row.
        gridLayoutManager.setSpanSizeLookup(purchaseHistoryAdpater.obtainGridSpanSizeLookUp(1));

        recycler_history.setAdapter(purchaseHistoryAdpater);
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and keeps only the newest one in mDialog, so hideProgress
        // can dismiss only that one.
        mDialog = new NetLoadDialog(this, R.style.MyDialogStyle);
        mDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        // The null check covers a hide that arrives before any show.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }

    @Override
    public void getProductList(List<CurrencyResponse> list,PayActivityEntity payActivityEntity) {

    }

    @Override
    public void getUserOrderList(List<UserOrderResponse> list) {
        // addAll appends to what the adapter already holds, so a second callback adds rows rather
        // than replacing them.
        mList = list;
        purchaseHistoryAdpater.addAll(mList);
    }

    @Override
    public void showFail(String msg) {

    }
}
