/*
 * Shows the user's private letters in a list, reusing one inflated root view. Each onCreateView
 * sets up the title bar and list and has a new presenter load the letters, which then calls back
 * into the view methods here. The received list is kept in a field shared by the inner adapter and
 * the click handler, and one update request is sent per unread letter, each success clearing the
 * tab badge and the app-wide letter count. Tapping a row with a link opens it in a web page
 * activity.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.PrivateLetterFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UmengPreferencesUtil;
import com.melrevik.mjtt_an_pro.view.PrivateLetterView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.List;

public class PrivateLetterFragment extends BaseFragment implements PrivateLetterView,AdapterView.OnItemClickListener{

    private ListView privateletter_listview;
    private NetLoadDialog mDialog;
    private IPrivateLetterPresenter iPrivateLetterPresenterimal;
    private List<PrivateLetterResponse> list;
    private View rootView;

    public static PrivateLetterFragment newInstance() {
        return new PrivateLetterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only once and cached, but initViews still runs on every call and
        // starts a new load.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_privateletter_us,container,false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        this.initTitleBar(rootView, "私信", true);
        UmengPreferencesUtil.CLEAN_MESSAGE(getContext());
        privateletter_listview = (ListView)rootView.findViewById(R.id.privateletter_listview);
        privateletter_listview.setOnItemClickListener(this);
        setData();
    }

    private void setData() {
        iPrivateLetterPresenterimal = new IPrivateLetterPresenterImpl(getActivity(), this);
        iPrivateLetterPresenterimal.getPrivateLetterList(getActivity());
    }

    @Override
    public void showProgress() {
        // The dialog is only created while the fragment is attached, so hideProgress has to cope
        // with a null dialog.
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (mDialog != null) mDialog.dismissDialog();
    }

    @Override
    public void showPrivateLetterList(List<PrivateLetterResponse> mlist) {
        list=mlist;
        // The adapter reads the list field directly, so the field is assigned first; a null list
        // gives an empty list view.
        PrivateLetterAdapter adapter = new PrivateLetterAdapter();
        privateletter_listview.setAdapter(adapter);
        if(list!=null&&list.size()>0){
            for(PrivateLetterResponse response:list){
                // Each unread letter gets its own update request; nothing here waits for the
                // results or counts them.
                if(!response.getIs_read()){
                    iPrivateLetterPresenterimal.updatePrivateLetterState(getActivity(), response.getId());
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        if (isAdded()&&isVisible())
            ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void updateStateSuccess() {
        // Runs once per letter successfully marked read; it zeroes the badge on the hosting
        // activity, which must be a MainTabActivity for the cast to succeed, and resets the
        // application-wide letter counter.
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setUserCenterTabSuperScript(0);
        }
        BaseApplication.getInstance().mLetterSize = 0;
    }

    private class PrivateLetterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list==null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            PrivateViewHolder viewHolder = null;
            // A row view is inflated and its text views cached in a holder tag only when no
            // recycled view is passed in; otherwise the holder comes from the tag.
            if (view == null) {
                viewHolder = new PrivateViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_privateletter, null);
                viewHolder.time = (TextView) view.findViewById(R.id.item_privateletter_time);
                viewHolder.content = (TextView) view.findViewById(R.id.item_privateletter_content);
                viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
                viewHolder.tvType = (TextView) view.findViewById(R.id.tv_type);
                viewHolder.tvShowDetail = (TextView) view.findViewById(R.id.tv_show_detail);
                view.setTag(viewHolder);
            } else {
                viewHolder = (PrivateViewHolder) view.getTag();
            }
            PrivateLetterResponse entity = list.get(i);
            viewHolder.time.setText(entity.getCreate_time());
            viewHolder.content.setText(entity.getFeedback_result());
            String feedbackType = entity.getFeedback_type();
            // The type badge shows one character: the literal activity type maps to a fixed
            // character, any other non-empty type to its first character, and a null or empty type
            // to blank.
            if (TextUtils.equals(feedbackType, "运营活动")) {
                viewHolder.tvType.setText("活");
            } else if (!TextUtils.isEmpty(feedbackType)&&feedbackType.length()>0) {
                viewHolder.tvType.setText(feedbackType.substring(0,1));
            } else {
                viewHolder.tvType.setText("");
            }
            // The colour is chosen from the displayed character, so any type whose first character
            // is the gift character gets the main_bg colour.
            if(TextUtils.equals(viewHolder.tvType.getText().toString(),"赠")){
                viewHolder.tvType.setTextColor(getResources().getColor(R.color.main_bg));
            }else{
                viewHolder.tvType.setTextColor(getResources().getColor(R.color.black));
            }
            viewHolder.tvName.setText(entity.getName());
            String linkUrl = entity.getLink_url();
            // The detail hint is visible exactly when the letter has a link, which matches what a
            // tap does in onItemClick.
            if (TextUtils.isEmpty(linkUrl)) {
                viewHolder.tvShowDetail.setVisibility(View.GONE);
            } else {
                viewHolder.tvShowDetail.setVisibility(View.VISIBLE);
            }
            return view;
        }

        private class PrivateViewHolder {
            TextView time;
            TextView content;
            TextView tvType;
            TextView tvName;
            TextView tvShowDetail;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter shows; a row with an empty link does nothing
        // when tapped.
        PrivateLetterResponse entity = list.get(position);
        if (entity != null) {
            String linkUrl = entity.getLink_url();
            if (!TextUtils.isEmpty(linkUrl)) {
                Intent intent = new Intent(this.getActivity(), ShowWebPageActivity.class);
                intent.putExtra("load_url", linkUrl);
                startActivity(intent);
            }
        }
    }
}
