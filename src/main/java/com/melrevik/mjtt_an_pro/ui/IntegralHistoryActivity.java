/*
 * Shows the current user's points history as a single-column, paged list. The first page is
 * requested on creation. Each load-more event requests mPage + 1 while the last successful
 * response reported has_next, and otherwise stops the footer. mPage changes only after a page
 * loads, so after a failed request the next load-more asks for the same page number again.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragmentActivity;
import com.melrevik.mjtt_an_pro.entity.IntegralHisListInfo;
import com.melrevik.mjtt_an_pro.ui.adapter.IntegralHistoryAdpater;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 积分明细页面
 */
public class IntegralHistoryActivity extends BaseFragmentActivity implements
		RecyclerArrayAdapter.OnLoadMoreListener {
	private RecyclerView recycler_history;
	private TextView tv_title_content;
	private IntegralHistoryAdpater integralHistoryAdapter;
	private List<IntegralHisListInfo.DataBean.ResultsBean> mList;
	/**
	 * Comes from the last successful response; it starts false, but the first page is requested
	 * directly rather than through onLoadMore.
	 */
	private boolean hasNext;
	/**
	 * The last page that loaded successfully; it starts at 1, the page requested on creation.
	 */
	private int mPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setStatusBarTransparent(this);
		setContentView(R.layout.ac_integral_list);
		initViews();
	}

	/**
	 * 初始化布局
	 */
	private void initViews() {
		recycler_history = (RecyclerView) findViewById(R.id.recycler_history);
		tv_title_content = (TextView) findViewById(R.id.tv_title_content);
		tv_title_content.setText("明细");
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The caller gets an OK result with no data when the back icon is used.
				setResult(RESULT_OK, null);
				finish();
			}
		});
		initRecyclerView();
		getDataList(mPage);
	}

	/**
	 * 获取列表数据
	 * 
	 * @param page 页码
	 */
	private void getDataList(final int page) {
		// The user id and page are sent as strings, with the model's token given to getApi.
		int userId = BaseApplication.getInstance().getModel().getId();
		APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
				.getIntegralDetailList(userId + "", page + "")
				.enqueue(new Callback<IntegralHisListInfo>() {

					@Override
					public void onResponse(Call<IntegralHisListInfo> call,
										   Response<IntegralHisListInfo> response) {
						// A non-success status, a non-zero code or missing data leaves the list
						// untouched, shows a message and pauses the load-more footer.
						if (response.isSuccessful()) {
							if(response.body().getCode() == 0){
                                if(response.body().getData()!=null){
                                    mList = response.body().getData().getResults();
                                    // Page 1 clears the adapter, so a first-page load replaces the
                                    // list instead of appending to it.
                                    if (page == 1) {
                                        integralHistoryAdapter.clear();
                                    }
                                    hasNext = response.body().getData().getHas_next();
                                    integralHistoryAdapter.addAll(mList);
                                    // For example, once page 3 loads, mPage becomes 3 and the next
                                    // load-more asks for page 4.
                                    mPage = page;
                                    return;

                                }
							}
						}
						ToastUtil.show(IntegralHistoryActivity.this, "加载失败");
						integralHistoryAdapter.pauseMore();
					}

					@Override
					public void onFailure(Call<IntegralHisListInfo> call, Throwable t) {
						// A transport failure shows only the exception's message and leaves mPage,
						// hasNext and the list unchanged.
						ToastUtil.show(IntegralHistoryActivity.this,t.getMessage());
					}
				});
	}

	/**
	 * 初始化EasyRecyclerView
	 */
	private void initRecyclerView() {
		recycler_history.setHasFixedSize(true);
		integralHistoryAdapter = new IntegralHistoryAdpater(this);
		// A span count of 1 gives one column, and the span lookup below is built with the same
		// count.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
		recycler_history.setLayoutManager(layoutManager);
		SpaceDecoration spaceDecoration = new SpaceDecoration(
				(int) Utils.convertDpToPixel(10, this));
		spaceDecoration.setPaddingEdgeSide(true);
		spaceDecoration.setPaddingStart(true);
		spaceDecoration.setPaddingHeaderFooter(false);
		recycler_history.addItemDecoration(spaceDecoration);
		layoutManager.setSpanSizeLookup(integralHistoryAdapter
				.obtainGridSpanSizeLookUp(1));
		// Registers the view_more footer with this activity as its listener, so reaching the end
		// of the list calls onLoadMore.
		integralHistoryAdapter.setMore(R.layout.view_more, this);
		recycler_history.setAdapter(integralHistoryAdapter);
	}

	@Override
	public void onLoadMore() {
		if (hasNext) {
			getDataList(mPage + 1);
		} else {
			integralHistoryAdapter.stopMore();
		}
	}
}
