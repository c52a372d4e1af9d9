/*
 * Collects a scenic spot name, its city and an optional reason, and submits them through an
 * IWantPresenter that reports back via the IAddScenicspotView callbacks. Text watchers on the two
 * required fields keep btnActive and the header button's text color in step with whether both
 * fields hold text. onClick reads btnActive to decide whether to submit. After showSuccess, the
 * header button reads "完成" and a tap on it goes back instead of submitting again. A keyboard
 * listener, registered in initViews and released in onDestroyView, hides the top image while the
 * soft keyboard is open.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.presenter.IWantPresenter;
import com.melrevik.mjtt_an_pro.presenter.IWantPresenterImpl;
import com.melrevik.mjtt_an_pro.response.WantResponse;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.IAddScenicspotView;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class AddScenicspotFragment extends BaseFragment implements View.OnClickListener,
        IAddScenicspotView {
    private View rootView;
    /**
     * Read from the "extra_state_name" argument and used both as the title bar text and as the
     * wanna_type parameter; it stays null when no arguments were given.
     */
    private String clickNameStr;
    private TextView tv_feedback_submit;//提交
    private DeletableEditText scenicspot_et,city_et;
    private ImageView iv_back,result_img,topImageView;
    private EditText reason_et;
    private Button add_scenicspot_submit;
    private IWantPresenter iAddScenicspotPresenter;
    /**
     * True only while both the scenic spot field and the city field are non-empty, as set by the
     * text watchers; showSuccess also resets it to false.
     */
    public boolean btnActive = false;//按钮是否为激活状态
    // 控制对话框
    private NetLoadDialog mDialog;
    /**
     * Handle returned by the keyboard registration; onDestroyView unregisters it and clears it so
     * the listener does not outlive the view.
     */
    private Unregistrar mUnregistrar;

    /**
     * A null bundle leaves the fragment without arguments, so onCreate skips the lookup and
     * clickNameStr stays null.
     */
    public static AddScenicspotFragment newInstance(Bundle args) {
        AddScenicspotFragment fragment = new AddScenicspotFragment();
        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            clickNameStr = args.getString("extra_state_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so initViews runs again on the same
        // views and adds another pair of text watchers each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_addscenicspot, container, false);
        }
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (mUnregistrar != null) {
            mUnregistrar.unregister();
            mUnregistrar = null;
        }
        super.onDestroyView();
    }

    private void initViews() {
        initTitleBar(rootView, clickNameStr, true);
        scenicspot_et = (DeletableEditText)rootView.findViewById(R.id.scenicspot_et);
        city_et = (DeletableEditText)rootView.findViewById(R.id.city_et);
        reason_et = (EditText)rootView.findViewById(R.id.reason_et);
        add_scenicspot_submit = (Button)rootView.findViewById(R.id.add_scenicspot_submit);
        result_img = (ImageView)rootView.findViewById(R.id.result_img);
        tv_feedback_submit =(TextView) rootView.findViewById(R.id.tv_feedback_submit);
        result_img = (ImageView)rootView.findViewById(R.id.result_img);
        iv_back = (ImageView)rootView.findViewById(R.id.iv_back);
        topImageView = (ImageView)rootView.findViewById(R.id.top_imageview);
        //软件盘状态监听
        registerSoftVisibilityListener();
        initListener();
        tv_feedback_submit.setVisibility(View.VISIBLE);
        //默认为未选中
        setUnchecked();
    }

    private void initListener() {
        //EditView 的监听
        scenicspot_et.addTextChangedListener(new EditChangedListener(0));
        city_et.addTextChangedListener(new EditChangedListener(1));
        add_scenicspot_submit.setOnClickListener(this);
        tv_feedback_submit.setOnClickListener(this);
    }

    /**
     * Index 0 watches the scenic spot field and index 1 watches the city field. Each one checks
     * its own new text together with the current text of the other field.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;//监听前的文本
        private int index;
        public EditChangedListener(int i) {
            this.index = i;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: the scenic field holds "A" and the city field is empty, so the state is
            // unchecked; typing "B" in the city field runs case 1, sees lengths 1 and 1, and calls
            // setChecked.
            switch (index) {
                case  0:
                    if (city_et.getText().length() > 0 && s.length() > 0){
                        setChecked();
                    }else {
                        setUnchecked();
                    }
                    break;
                case  1:
                    if (scenicspot_et.getText().length() > 0 && s.length() > 0){
                        setChecked();
                    }else {
                        setUnchecked();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The bottom button ignores taps while inactive. The header button shows a toast instead.
        switch (v.getId()){
            case R.id.add_scenicspot_submit:
                if(btnActive){
                    loadResultSuccess();
                }
                break;
            case R.id.tv_feedback_submit:
                // Only showSuccess sets this text, so after a successful submission this branch
                // takes priority and sends the user back, even if the fields are valid again.
                if(tv_feedback_submit.getText().equals("完成")){
                    getActivity().onBackPressed();
                }else if(btnActive){
                    loadResultSuccess(); }
                else {
                    ToastUtil.show(getContext(), "景点名称和所在城市不能为空!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request map and creates a new presenter for each submission, passing this
     * fragment as the view that receives the progress, success and error callbacks.
     */
    private void loadResultSuccess() {
        Map<String, Object> params = new HashMap<>();
        params.put("wanna_type", clickNameStr);
        // The name and city are trimmed before sending.
        params.put("scene_name", scenicspot_et.getText().toString().trim());
        params.put("city_name", city_et.getText().toString().trim());
        params.put("app_version", Utils.getVersionName(getContext()));
        // The device model and OS release are sent along with the app version.
        params.put("machine_no", android.os.Build.MODEL);
        params.put("os_version", android.os.Build.VERSION.RELEASE);
        // The reason is sent untrimmed and is added only when it is non-empty, so text made only
        // of spaces is still sent.
        if(reason_et.getText().toString() != null && !reason_et.getText().toString().equals("")){
            params.put("reason", reason_et.getText().toString());
        }
        iAddScenicspotPresenter = new IWantPresenterImpl(getActivity(), params, this);
        iAddScenicspotPresenter.addScenicspotResult(getActivity());
    }

    //注册软键盘组件监听
    private void registerSoftVisibilityListener() {
        //利用软键盘组件监听软键盘的弹出或隐藏状态
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                hideTopImageForKeyboard(isOpen);
            }
        });

    }

    /**
     * 软键盘弹出时隐藏标题头部图
     */
    private void hideTopImageForKeyboard(boolean isOpen) {
        // The image is shown again when the keyboard closes, so the header returns to its full
        // layout.
        if (isOpen) {
            topImageView.setVisibility(View.GONE);
        } else {
            topImageView.setVisibility(View.VISIBLE);
        }
    }

    //加载进度对话框
    @Override
    public void showProgress() {
        // The isAdded check keeps a dialog from being built once the fragment is detached. Each
        // call replaces mDialog, so hideProgress dismisses only the most recent dialog.
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    //隐藏进度对话框
    @Override
    public void hideProgress() {
        // Safe to call when no dialog was ever shown or it is already dismissed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }

    //错误信息提示
    @Override
    public void showErrorMessage(String error) {
        ToastUtil.show(getActivity(), error);
    }

    //成功提交数据后显示的视图
    @Override
    public void showSuccess(String success) {
        tv_feedback_submit.setVisibility(View.VISIBLE);
        // This text switches onClick's header branch to the back action.
        tv_feedback_submit.setText("完成");
        // The text color is left as it is. Later edits can set btnActive again, but the "完成" check
        // still runs first.
        btnActive = false;
        result_img.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.GONE);
    }

    @Override
    public void empty() {
        //数据为空
    }

    @Override
    public void onloadReplyList(List<WantResponse> meetingResponses) {
        //不需要实现
    }

    public void startResult() {
        // Starts WantResultFragment, passing 1 as the second argument to start.
        start(WantResultFragment.newInstance(), 1);
    }

    private void setChecked(){
        btnActive = true;
        // White marks the header button as active. setUnchecked uses btn_checknot, and these two
        // methods are the only places here that change btnActive through the watchers.
        tv_feedback_submit.setTextColor(getResources().getColor(R.color.white));
    }

    private void setUnchecked(){
        btnActive = false;
        tv_feedback_submit.setTextColor(getResources().getColor(R.color.btn_checknot));
    }

}
