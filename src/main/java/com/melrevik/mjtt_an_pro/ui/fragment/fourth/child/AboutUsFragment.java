/*
 * Shows the app's about page: version text, a contact number and a list of entries that open a
 * detail page. onCreateView inflates the layout once and then runs initViews. initViews fills the
 * fixed text, wires the list and asks the presenter for data. The presenter reports back through
 * showProgress and hideProgress around the request, and then through showSuccess or
 * showErrorMessage. Both of those set mlist, which the click handler reads from.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.fourth.child;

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
import com.melrevik.mjtt_an_pro.adapter.AboutUsAdapter;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.AboutUsEntity;
import com.melrevik.mjtt_an_pro.presenter.IAboutUsPresenter;
import com.melrevik.mjtt_an_pro.presenter.IAboutUsPresenterImpl;
import com.melrevik.mjtt_an_pro.response.AboutUsResponse;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IAboutView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AboutUsFragment extends BaseFragment implements IAboutView {
    private TextView mTvShowInfo, mTvShowNumber, app_version;
    private NetLoadDialog mDialog;
    private IAboutUsPresenter iAboutUsPresenter;
    private ListView lv_about;
    private AboutUsAdapter aboutUsAdapter;

    /**
     * Only showSuccess and showErrorMessage set this. The item click reads it by list position, so
     * it must match what the adapter shows.
     */
    private List<AboutUsResponse> mlist;
    private View rootView;

    public static AboutUsFragment newInstance() {
        AboutUsFragment fragment = new AboutUsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        initTitleBar(rootView, getString(R.string.about_us_title), true);
        mTvShowNumber = (TextView) rootView.findViewById(R.id.tv_info);
        mTvShowInfo = (TextView) rootView.findViewById(R.id.tv_show_info);
        app_version = (TextView) rootView.findViewById(R.id.app_version);
        String about = getString(R.string.txt_about_us_content);
        // The version name follows the about content text directly, with no separator added here.
        String version = about + Utils.getVersionName(getActivity());
        lv_about = (ListView) rootView.findViewById(R.id.lv_about);
        // The version label shows the same version name with a leading V.
        app_version.setText("V" + Utils.getVersionName(getActivity()));
        mTvShowInfo.setText(version);
        aboutUsAdapter = new AboutUsAdapter(getContext());
        lv_about.setAdapter(aboutUsAdapter);
        lv_about.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The entry is passed by serialization under the "about" key. The cast is checked
                // at runtime, so the response type must implement Serializable.
                bundle.putSerializable("about", (Serializable) mlist.get(position));
                start(WeiXinFragment.newInstance(bundle));
            }
        });
        setData();
    }

    private void setData() {
        iAboutUsPresenter = new IAboutUsPresenterImpl(getActivity(), this);
        iAboutUsPresenter.getAbsoutData(getActivity());
    }

    @Override
    public void showProgress() {
        // Skipped while the fragment is not attached, because there is then no activity to host
        // the dialog. Each call creates a new dialog and replaces the stored reference.
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        // Does nothing if no dialog was created or it is already closed.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismissDialog();
    }

    @Override
    public void showErrorMessage(String msg) {
        // An error leaves an empty list so later code does not hit a null list. The message is
        // shown to the user.
        mlist = new ArrayList<>();
        if (isAdded() && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSuccess(AboutUsEntity entity) {
        // The same results serve as both the click source and the adapter's data, which keeps the
        // two aligned.
        mlist = entity.getResults();
        aboutUsAdapter.setData(mlist);
        String phone = entity.getWechat_phone();
        // An empty or missing number leaves whatever the number view already shows.
        if (!TextUtils.isEmpty(phone)) {
            mTvShowNumber.setText(phone);
        }
    }

    @Override
    public void empty() {

    }
}
