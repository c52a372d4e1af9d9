/*
 * Shows the user's private letters, marks unread ones as read and opens a letter's link in a web
 * page. initViews clears the stored push count and asks the presenter for the list.
 * showPrivateLetterList stores the list in the list field, binds a new adapter that reads that
 * same field, and sends one read-state update per unread letter. Each successful update clears the
 * unread badge on the main tab and the count kept in the application. Taps go to onItemClick,
 * which looks up the letter by position in the same list.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.fourth.child;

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
import com.melrevik.mjtt_an_pro.presenter.IPrivateLetterPresenter;
import com.melrevik.mjtt_an_pro.presenter.IPrivateLetterPresenterImpl;
import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.ShowWebPageActivity;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.UmengPreferencesUtil;
import com.melrevik.mjtt_an_pro.view.PrivateLetterView;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.List;

public class PrivateLetterFragment extends BaseFragment implements PrivateLetterView, AdapterView.OnItemClickListener {
    private NetLoadDialog mDialog;
    private ListView privateletter_listview;
    /**
     * Created in setData and reused by showPrivateLetterList for the read-state updates, so
     * setData must run before the list arrives.
     */
    private IPrivateLetterPresenter iPrivateLetterPresenterimal;
    private View rootView;
    // 存放消息中心
    private List<PrivateLetterResponse> list;

    public static PrivateLetterFragment newInstance() {
        PrivateLetterFragment fragment = new PrivateLetterFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept, but initViews runs on every call. So the list
        // request and the push count reset repeat each time the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_privateletter_us, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        initTitleBar(rootView, "私信", true);
        // 清空友盟推送消息条数
        UmengPreferencesUtil.CLEAN_MESSAGE(getContext());
        privateletter_listview = (ListView) rootView.findViewById(R.id.privateletter_listview);
        privateletter_listview.setOnItemClickListener(this);
        setData();
    }

    private void setData() {
        iPrivateLetterPresenterimal = new IPrivateLetterPresenterImpl(getActivity(), this);
        iPrivateLetterPresenterimal.getPrivateLetterList(getActivity());
    }

    @Override
    public void showProgress() {
        // Shown only while attached, because the dialog needs the activity. Each call replaces the
        // stored dialog.
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        // Dismisses the last dialog created, without checking whether it is still showing.
        if (mDialog != null)
            mDialog.dismissDialog();
    }

    @Override
    public void showPrivateLetterList(List<PrivateLetterResponse> list) {
        this.list = list;
        // The adapter keeps no copy and reads the list field instead, so the field must be set
        // first, as it is on the line above.
        PrivateLetterAdapter adapter = new PrivateLetterAdapter();
        privateletter_listview.setAdapter(adapter);
        // 将list里的item id拿出来，调用接口改变已读状态
        if (list != null && list.size() > 0) {
            for (PrivateLetterResponse response : list) {
                if (!response.getIs_read()) {
                    // One request goes out for each unread letter, so three unread letters give
                    // three requests, and each success calls updateStateSuccess again.
                    iPrivateLetterPresenterimal.updatePrivateLetterState(getActivity(), response.getId());
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // Errors are shown only while the fragment is attached and visible; otherwise they are
        // dropped.
        if (isAdded() && isVisible()) {
            ToastUtil.show(getActivity(), error);
        }
    }

    /**
     * Expects the host activity to be MainTabActivity; any other host throws a ClassCastException
     * at the cast. The badge and the application count are both set to zero rather than lowered by
     * one.
     */
    @Override
    public void updateStateSuccess() {
        // 修改主页tabview上未读消息的数量标志显示
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setUserCenterTabSuperScript(0);
        }
        // 重置application中保存的未读消息数量
        BaseApplication.getInstance().mLetterSize = 0;
    }

    // 消息条目点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取列表点击项的数据
        PrivateLetterResponse privateLetterResponse = list.get(position);
        // A letter with no link does nothing on tap, which matches getView hiding the detail hint
        // for it.
        if (privateLetterResponse != null) {
            String url = privateLetterResponse.getLink_url();
            if (!TextUtils.isEmpty(url)) {
                // The link is handed to ShowWebPageActivity under the "load_url" key.
                Intent intent = new Intent(getActivity(), ShowWebPageActivity.class);
                // 存入链接
                intent.putExtra("load_url", url);
                startActivity(intent);
            }
        }
    }

    // 私信中心适配器
    private class PrivateLetterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list, as before any data arrives, shows zero rows instead of failing.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no id of their own, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PrivateViewHolder holder;
            // Rows are reused. A new row inflates the layout and caches its views in a holder
            // stored as the tag, while a reused row reads the holder back from the tag.
            if (convertView == null) {
                holder = new PrivateViewHolder();
                // 设置布局界面
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_privateletter, null);
                holder.time = (TextView) convertView.findViewById(R.id.item_privateletter_time);
                holder.content = (TextView) convertView.findViewById(R.id.item_privateletter_content);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                holder.tvShowDetail = (TextView) convertView.findViewById(R.id.tv_show_detail);
                convertView.setTag(holder);
            } else {
                holder = (PrivateViewHolder) convertView.getTag();
            }
            PrivateLetterResponse privateLetterResponse = list.get(position);
            holder.time.setText(privateLetterResponse.getCreate_time());
            holder.content.setText(privateLetterResponse.getFeedback_result());
            String type = privateLetterResponse.getFeedback_type();
            // The 运营活动 type shows 活. Any other non-empty type shows its first character, so a type
            // starting with 赠 shows 赠. A null or empty type shows nothing.
            if (TextUtils.equals(type, "运营活动")) {
                holder.tvType.setText("活");
            } else if (!TextUtils.isEmpty(type) && type.length() > 0) {
                holder.tvType.setText(type.substring(0, 1));
            } else {
                holder.tvType.setText("");
            }
            // The color is chosen from the character now shown.
            if (TextUtils.equals("赠", holder.tvType.getText().toString())) {
                // Only the 赠 label gets the main_bg color; every other label, including an empty
                // one, is black.
                holder.tvType.setTextColor(getResources().getColor(R.color.main_bg));
            } else {
                holder.tvType.setTextColor(getResources().getColor(R.color.black));
            }
            holder.tvName.setText(privateLetterResponse.getName());
            // The detail hint appears only for letters that onItemClick can open.
            if (!TextUtils.isEmpty(privateLetterResponse.getLink_url())) {
                holder.tvShowDetail.setVisibility(View.VISIBLE);
            } else {
                holder.tvShowDetail.setVisibility(View.GONE);
            }
            return convertView;

        }

        // 列表项控件缓存
        private class PrivateViewHolder {
            TextView time;
            TextView tvType;
            TextView tvName;
            TextView tvShowDetail;
            TextView content;
        }
    }
}
