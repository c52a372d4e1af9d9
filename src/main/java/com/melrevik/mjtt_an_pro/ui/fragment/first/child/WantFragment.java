/*
 * Shows the signed-in user's list of "want" entries and the buttons that open the screens for
 * posting new ones. The view is inflated once and wired by initViews, and onViewCreated then loads
 * page 1 through getData. getData calls the want-list API with the user's id and token on a
 * Retrofit callback. Page 1 replaces the adapter's items and later pages are appended. Scrolling
 * to the end calls onLoadMore, which asks for pageNum + 1 only while the last response (kept in
 * qaDataBean) reports has_next. Tapping an item opens its detail screen.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.response.WantListResponse;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.UseHelpActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.WantListAdapter;
import com.melrevik.mjtt_an_pro.util.FastUtils;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WantFragment extends BaseFragment implements View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener,
        RecyclerArrayAdapter.OnItemClickListener {

    private View rootView;
    private EasyRecyclerView mEasyRecyclerView;
    private WantListAdapter mWantAdapter;
    private WantListResponse qaDataBean;
    private NetLoadDialog mDialog;
    private ImageView add_scenicspot_img;
    private ImageView errorcorrecting_img;
    private ImageView changefunction_img;
    private ImageView showbeauty_img;
    private LinearLayout want_bottom;
    private LinearLayout want_anim;

    private int state = 0;

    /**
     * Holds the last page that loaded successfully; onLoadMore asks for pageNum + 1. It changes
     * only in onResponse on success, so after a failed or error response the next load-more asks
     * for the same page again.
     */
    private int pageNum = 1;
    private ImageView mIvYongjin;
    private TextView mTvYongjin;

    /**
     * The argument bundle is always empty; this fragment reads nothing from it.
     */
    public static WantFragment newInstance() {
        Bundle args = new Bundle();
        WantFragment fragment = new WantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so the layout is inflated only the first time.
        // initViews still runs every time and builds a new adapter, which onViewCreated then fills
        // again from page 1.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_want, container, false);
        }
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page 1 clears any items already in the adapter, so reloading on each view creation does
        // not duplicate rows.
        getData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainTabActivity) getActivity()).showOrHideTab(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((MainTabActivity) getActivity()).showOrHideTab(!hidden);
    }

    public void initViews() {
        initTitleBar(rootView, "我想要", true);
        add_scenicspot_img = rootView.findViewById(R.id.add_scenicspot_img);
        errorcorrecting_img = rootView.findViewById(R.id.errorcorrecting_img);
        changefunction_img = rootView.findViewById(R.id.changefunction_img);
        showbeauty_img = rootView.findViewById(R.id.showbeauty_img);
        want_bottom = rootView.findViewById(R.id.want_bottom);
        want_anim = rootView.findViewById(R.id.want_anim);

        mEasyRecyclerView = rootView.findViewById(R.id.qa_recycle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mEasyRecyclerView.setLayoutManager(linearLayoutManager);

        add_scenicspot_img.setOnClickListener(this);
        errorcorrecting_img.setOnClickListener(this);
        changefunction_img.setOnClickListener(this);
        showbeauty_img.setOnClickListener(this);
        rootView.findViewById(R.id.iv_help).setOnClickListener(this);
        mIvYongjin = rootView.findViewById(R.id.iv_yongjin);
        mIvYongjin.setOnClickListener(this);
        mTvYongjin = rootView.findViewById(R.id.tv_yongjin);

        //设置标题下面图标显示或隐藏
        mIvYongjin.setVisibility(BaseApplication.getInstance().mInvitationEntry ? View.VISIBLE: View.GONE);
        // The invitation icon and its label are shown only when the application's mInvitationEntry
        // flag is set; otherwise they take no space.
        mTvYongjin.setVisibility(BaseApplication.getInstance().mInvitationEntry ? View.VISIBLE: View.GONE);

        //设置适配器
        mWantAdapter = new WantListAdapter(getActivity());
        mWantAdapter.setOnItemClickListener(this);
        // Registers this fragment as the load-more listener, with view_more as the footer;
        // reaching that footer calls onLoadMore.
        mWantAdapter.setMore(R.layout.view_more, this);
        mEasyRecyclerView.setAdapter(mWantAdapter);
    }

    @Override
    public void onClick(View view) {
        // The four entry images differ only in the index and title given to showFragment. Help and
        // invitation launch an activity only when Utils.isFastClick() is false, which blocks
        // repeated taps.
        switch (view.getId()) {
            case R.id.add_scenicspot_img:
                showFragment(0, "加景点");
                break;
            case R.id.errorcorrecting_img:
                showFragment(1, "纠错误");
                break;
            case R.id.changefunction_img:
                showFragment(2, "我想问");
                break;
            case R.id.showbeauty_img:
                showFragment(3, "换配图");
                break;
            case R.id.iv_help:
                if (!Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), UseHelpActivity.class));
                }
                break;
            case R.id.iv_yongjin:
                if (!Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), InvitationFriendActivity.class);
                    intent.putExtra("info", BaseApplication.getInstance().mInvitationActivityInfo);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Index 3 opens ShowBeautyFragment and every other index opens WantPostFragment. The title
     * goes in "extra_state_name", which WantPostFragment uses as its title and to pick its post
     * type.
     */
    private void showFragment(int state, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_state_name", name);
        if (state == 3) {
            start(ShowBeautyFragment.newInstance(bundle), SINGLETOP);
        } else {
            start(WantPostFragment.newInstance(bundle), SINGLETOP);
        }
    }

    public void showProgress() {
        if (isAdded()) {
            // A new dialog is made on each call, so hideProgress can dismiss only the one created
            // most recently.
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    public void hideProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }

    private void getData(final int page) {
        showProgress();
        int id = BaseApplication.getInstance().getModel().getId();
        // The user id and page number are sent as strings, and the token from the application
        // model is passed to getApi.
        Call<WantListResponse> wantList = APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).getWantList(id + "", page + "");
        wantList.enqueue(new Callback<WantListResponse>() {
            @Override
            public void onResponse(Call<WantListResponse> call, Response<WantListResponse> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    qaDataBean = response.body();
                    List<WantListResponse.DataBean.ResultsBean> datas = qaDataBean.getData().getResults();
                    pageNum = page;
                    // For example, page 1 with 10 results leaves 10 rows, and page 2 with 10 more
                    // then leaves 20.
                    if (page == 1) {
                        if (mWantAdapter.getAllData().size() > 0) {
                            mWantAdapter.clear();
                        }
                        mWantAdapter.addAll(datas);
                    } else {
                        mWantAdapter.addAll(datas);
                    }
                } else {
                    // The error body is read as JSON and its "detail" field is shown as a toast.
                    // If the body is not JSON, or reading it fails, the error is only logged.
                    try {
                        String string = response.errorBody().string();
                        LogUtil.d("reload personal info fail info = " + string);
                        JSONObject jsonObject = new JSONObject(string);
                        String msg = Utils.getJsonStrValue(jsonObject, "detail");
                        ToastUtil.show(getContext(), msg);
                    } catch (JSONException e) {
                        LogUtil.d("", e);
                    } catch (IOException e) {
                        LogUtil.d("", e);
                    }
                }
            }

            @Override
            public void onFailure(Call<WantListResponse> call, Throwable t) {
                hideProgress();
                // On a network failure the list and pageNum are left as they were.
                ToastUtil.show(getContext(), "获取数据失败，请检查您的网络");
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        if (FastUtils.isFastClick()) {
            // The click goes through only when FastUtils.isFastClick() returns true.
            start(WantDetailFragment.newInstance(mWantAdapter.getItem(position).getId()), SINGLETOP);
        }
    }

    @Override
    public void onLoadMore() {
        // If nothing has loaded yet, or the server reports no next page, stopMore ends the
        // load-more footer. For example, with pageNum 2 and has_next true, this requests page 3.
        if (qaDataBean != null && qaDataBean.getData().isHas_next()) {
            getData(pageNum + 1);
        } else {
            mWantAdapter.stopMore();
        }
    }
}
