/*
 * Shows the about screen: a title bar, the app's version name, a number taken from the response
 * and a list of entries loaded through IAboutUsPresenterImpl. initViews, called from onCreateView,
 * binds the views, installs the click listener and then starts the load. The presenter calls
 * showProgress first, then hideProgress followed by either showSuccess or showErrorMessage.
 * showSuccess appends two local entries with ids -1 and -2, which the click listener sends to
 * ShowWebPageActivity with fixed agreement pages. Every other entry opens WeiXinFragment. mlist is
 * shared between these callbacks and the click listener.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AboutUsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AboutUsEntity;
import com.melrevik.mjtt_an_pro.response.AboutUsResponse;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.AboutUsAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.fourth.child.WeiXinFragment;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们
 */
public class AboutUsFragment extends BaseFragment implements IAboutView {

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }
    private TextView mTvShowNumber;
    private TextView mTvShowInfo;
    private View rootView;
    private TextView app_version;
    private List<AboutUsResponse> mlist;
    private AboutUsAdapter aboutUsAdapter;
    private ListView lv_about;
    private NetLoadDialog mDialog;
    private IAboutUsPresenter iAboutUsPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, so a later onCreateView reuses it, while
        // initViews still runs each time to rebind the views and reload the data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        }
        initViews();
        return rootView;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        initTitleBar(rootView, getString(R.string.about_us_title), true);
        mTvShowNumber = (TextView) rootView.findViewById(R.id.tv_info);
        mTvShowInfo = (TextView) rootView.findViewById(R.id.tv_show_info);
        app_version = (TextView) rootView.findViewById(R.id.app_version);
        String contentInfo = getString(R.string.txt_about_us_content);
        String mTxtVersion = Utils.getVersionName(getActivity());
        // The info text is the content string with the version name appended directly after it.
        contentInfo = contentInfo + mTxtVersion;
        lv_about = (ListView) rootView.findViewById(R.id.lv_about);
        // The same version name, shown with a "V" prefix in its own view.
        String version = "V" + Utils.getVersionName(getActivity());
        app_version.setText(version);
        mTvShowInfo.setText(contentInfo);
        aboutUsAdapter = new AboutUsAdapter(getContext());
        lv_about.setAdapter(aboutUsAdapter);
        // The position indexes mlist directly, so mlist must be the list the adapter was given.
        // mlist is set by showSuccess or showErrorMessage.
        lv_about.setOnItemClickListener((parent, view, position, id) -> {
                    // Id -1 is the user agreement entry added locally in showSuccess.
                    if (mlist.get(position).getId() == -1) {
                        Intent intent = new Intent(getContext(), ShowWebPageActivity.class);
                        intent.putExtra("mTitleStr", "协议");
                        intent.putExtra("load_url", "https://api.travelguide.example/rest/agreement/user/");
                        startActivity(intent);

                    } else if (mlist.get(position).getId() == -2) {
                        Intent intent = new Intent(getContext(), ShowWebPageActivity.class);
                        intent.putExtra("mTitleStr", "协议");
                        intent.putExtra("load_url", "https://api.travelguide.example/rest/agreement/privacy?platform=yingyongbao");
                        startActivity(intent);

                    } else {
                        Bundle bundle = new Bundle();
                        // The entry is cast to Serializable and passed under the key "about".
                        bundle.putSerializable("about", (Serializable) mlist.get(position));
                        start(WeiXinFragment.newInstance(bundle));

                    }
                }
        );
        // Loading starts only after the adapter and listener exist, because the callbacks write
        // into them.
        setData();
    }

    private void setData() {
        // A new presenter is created on every call, so each view creation starts a fresh request.
        iAboutUsPresenter = new IAboutUsPresenterImpl(getActivity(),this);
        iAboutUsPresenter.getAbsoutData(getActivity());
    }

    @Override
    public void showProgress() {
        // The dialog is only built while the fragment is attached, because it needs the host
        // activity.
        if (isAdded()) {
            // Each call replaces mDialog, so hideProgress can only dismiss the most recent dialog.
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        // This guard covers the case where no dialog was created, for example when showProgress
        // ran while the fragment was detached.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // On error the list is left empty and the message is shown to the user.
        mlist = new ArrayList<>();
        // A null or empty message, or a detached fragment, skips the toast.
        if (isAdded() && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSuccess(AboutUsEntity aboutUsEntity) {
        // The server entries come first, and the two local entries are added after them, so they
        // always sit at the end of the list.
        mlist = aboutUsEntity.getResults();
        AboutUsResponse aboutUsResponse1 = new AboutUsResponse();
        aboutUsResponse1.setList_title("用户协议");
        aboutUsResponse1.setId(-1);
        AboutUsResponse aboutUsResponse2 = new AboutUsResponse();
        aboutUsResponse2.setList_title("隐私政策");
        aboutUsResponse2.setId(-2);
        mlist.add(aboutUsResponse1);
        mlist.add(aboutUsResponse2);
        aboutUsAdapter.setData(mlist);
        String wechatNumber = aboutUsEntity.getWechat_phone();
        // An empty value leaves the view's existing text unchanged.
        if (!TextUtils.isEmpty(wechatNumber)) {
            mTvShowNumber.setText(wechatNumber);
        }
    }

    /**
     * Does nothing here, and IAboutUsPresenterImpl never calls it.
     */
    @Override
    public void empty() {

    }
}
