/*
 * A bottom-sheet dialog over ChildScenicActivity that searches a supplied list of child scenic
 * spots by number, name or layer and plays the chosen spot's audio. The tab handlers set type,
 * updateInputView restyles the input for that mode, and the editor's search action calls query,
 * which filters resultList through NewChildUtil into scenesList and switches panels with
 * updateView. The keyboard drives the dialog's lifetime: a visibility listener registered in
 * onStart and removed in onStop dismisses the sheet when the user closes the keyboard. openKey and
 * resetKey stop hides made by the code itself from doing so. Taps in the result grid either play
 * audio or, for locked content, go through login and the host's price listener.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ChildNumSearchAdapter;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.SoftKeyBoardListener;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class ShowChildNumSearchDialog extends Dialog implements View.OnClickListener{

    /**
     * Panel states for updateView: EMP shows the empty-result message, INIT hides every panel and
     * reopens the keyboard for new input, and RESULT shows the result grid.
     */
    private static final int STATUS_TYPE_EMP = 0,STATUS_TYPE_INIT = 1,STATUS_TYPE_RESULT = 2;

    /**
     * Search modes stored in type; TYPE_EMP is only an entry value, which updateInputView turns
     * into TYPE_NAME while hiding the number tab.
     */
    public static int TYPE_NUMBER = 0,TYPE_NAME = 1,TYPE_EMP = 2,TYPE_LAYER = 3;
    private LinearLayout tab_name,tab_layer,tab_num,emp_layout,result_layout;
    private Button btn_change;
    private EditText et_text_name;
    private boolean fromDow;
    private TextView emp_text;
    private ChildScenicActivity mContext;
    private InputMethodManager mInputMethodManager;
    private ChildNumSearchAdapter numSearchAdapter;
    private ScenicSpotResponse mResponse;
    private int type;
    private boolean mScenicLockStatus;
    private OnNameplateSearchClickListener mListener;
    private FrameLayout layout_change;
    /**
     * Current matches shown by the adapter; query replaces it, and grid item positions index into
     * it.
     */
    private ArrayList<ChildScenicSpotResponse> scenesList = new ArrayList<>();
    /**
     * Source list that every query filters; only the main constructor supplies it, and the other
     * two leave it empty.
     */
    private ArrayList<ChildScenicSpotResponse> resultList = new ArrayList<>();
    /**
     * openKey holds the last reported keyboard state and starts as open; resetKey is set just
     * before the code itself hides the keyboard, so that hide is not read as the user closing it.
     */
    private boolean openKey = true,resetKey = false;
    private Unregistrar mKeyboardUnregistrar;

    public interface OnNameplateSearchClickListener {
        void loadPriceInfo();
    }

    /**
     * The two short constructors cast the context to ChildScenicActivity, so any other Context
     * throws ClassCastException; they leave resultList empty, type at 0 and both flags false.
     */
    public ShowChildNumSearchDialog(Context context) {
        super(context);
        mContext = (ChildScenicActivity) context;
    }

    public ShowChildNumSearchDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = (ChildScenicActivity) context;
    }

    /**
     * Main constructor; type picks the starting mode, mScenicLockStatus and fromDow decide what an
     * item tap does, and response is passed on to audio playback with the matched list.
     */
    public ShowChildNumSearchDialog(ChildScenicActivity context , int type , ArrayList<ChildScenicSpotResponse> resultList ,
                                boolean mScenicLockStatus, ScenicSpotResponse response, boolean fromDow){
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.type = type;
        this.resultList = resultList;
        this.mScenicLockStatus = mScenicLockStatus;
        this.mResponse = response;
        this.fromDow = fromDow;
    }

    public void setListener(OnNameplateSearchClickListener l){
        mListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_child_num_search);
        // Fetched before initViews, because the handlers wired there hide and show the keyboard
        // through this manager.
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerSoftVisibilityListener();
    }

    @Override
    protected void onStop() {
        if (mKeyboardUnregistrar != null) {
            mKeyboardUnregistrar.unregister();
            mKeyboardUnregistrar = null;
        }
        super.onStop();
    }

    private void registerSoftVisibilityListener() {
        // Example: a tab tap sets resetKey and hides the keyboard; the event arrives with isOpen
        // false while openKey is true, but resetKey blocks the dismiss, after which resetKey
        // clears and openKey becomes false. When the keyboard reopens, openKey is true again, so a
        // later close by the user (isOpen false, resetKey false) dismisses the dialog.
        mKeyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(mContext, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if(openKey && !isOpen && !resetKey){

                    ShowChildNumSearchDialog.this.dismiss();
                }
                resetKey = false;
                openKey = isOpen;
            }
        });
    }

    private void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        tab_name = (LinearLayout) findViewById(R.id.tab_name);
        tab_layer = (LinearLayout) findViewById(R.id.tab_layer);
        layout_change = (FrameLayout) findViewById(R.id.layout_change);
        emp_text = (TextView) findViewById(R.id.emp_text);
        tab_num = (LinearLayout) findViewById(R.id.tab_num);
        tab_name.setOnClickListener(this);
        tab_layer.setOnClickListener(this);
        tab_num.setOnClickListener(this);
        btn_change = (Button) findViewById(R.id.btn_change);
        emp_layout = (LinearLayout) findViewById(R.id.emp_layout);
        result_layout = (LinearLayout) findViewById(R.id.result_layout);
        et_text_name = (EditText) findViewById(R.id.et_text_name);
        btn_change.setOnClickListener(this);
        et_text_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; resetKey is set before the keyboard hides so
                // the sheet stays open to show results, and number matching is used only in
                // TYPE_NUMBER mode.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetKey = true;
                    Utils.hideSoftInput(mInputMethodManager,et_text_name);
                    query(et_text_name.getText().toString(),type == TYPE_NUMBER);

                    return true;
                }
                return false;
            }
        });
        numSearchAdapter = new ChildNumSearchAdapter(mContext,mScenicLockStatus);
        numSearchAdapter.setOnItemClickListener(new ChildNumSearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, ChildScenicSpotResponse childSceneKey) {
                // fromDow plays any tapped item directly, skipping the lock and login checks.
                if (fromDow) {
                    PlayAudioUtils.playChildSceneListAudio(mContext, scenesList, mResponse, position, true,false);
                    return;
                }
                // 区分含锁和不含锁
                if (mScenicLockStatus) {
                    // Locked mode: a fast repeat tap is ignored, free-trial items play, and any
                    // other item needs login before the host is asked through loadPriceInfo; if
                    // the user is not logged in, isLogin has already opened the login screen.
                    if (!Utils.isFastClick()) {
                        if (childSceneKey.isIs_free_trial()) {
                            PlayAudioUtils.playChildSceneListAudio(mContext, scenesList, mResponse, position, true,false);
                            return;
                        }
                        if (isLogin() ){
                            if(mListener != null){
                                mListener.loadPriceInfo();
                            }
                        }
                    }
                } else {
                    PlayAudioUtils.playChildSceneListAudio(mContext, scenesList, mResponse, position, true,false);
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.lv_result);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerView.setAdapter(numSearchAdapter);
        // Whenever the keyboard-show callback fires, the sheet goes back to the input state and
        // hides any stale results or empty message.
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                updateView(STATUS_TYPE_INIT);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        // Applies the starting mode without clearing text or touching the keyboard, since
        // clearText is false.
        updateInputView(false);
        // Delayed by 350 ms so focus and the keyboard are requested after the dialog window is up;
        // the isShowing check skips this if the sheet has already been dismissed.
        et_text_name.postDelayed(new Runnable() {

            public void run() {
                if (isShowing()) {
                    et_text_name.requestFocus();
                    Utils.showSoftInput(mInputMethodManager,et_text_name);
                }
            }

        }, 350);
    }

    @Override
    public void onBackPressed() {
        if (isShowing()){
            dismiss();
        }
        super.onBackPressed();
    }

    /**
     * Reads the login flag from shared preferences; when it is false, starts LoginActivity and
     * returns false so the caller stops.
     */
    private boolean isLogin(){
        if(!SharePreUtil.getInstance().getBoolean("key_is_login")){
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * A null or empty result shows the empty panel; otherwise the new list goes to the adapter
     * before the result panel is shown.
     */
    private void query(String key,boolean number){
        scenesList.clear();
        scenesList = NewChildUtil.searchChildByInput(key,number,resultList);
        if(scenesList == null || scenesList.size() == 0){
            updateView(STATUS_TYPE_EMP);
        }else {
            numSearchAdapter.setData(scenesList);
            updateView(STATUS_TYPE_RESULT);
        }
    }

    /**
     * Does nothing while the dialog is not showing. The INIT case also sets the empty message for
     * the current mode in advance, so a later EMP state shows the text for the mode that was
     * searched.
     */
    private void updateView(int type){
        if(isShowing()){
            switch (type){
                case STATUS_TYPE_EMP:
                    layout_change.setVisibility(View.VISIBLE);
                    btn_change.setVisibility(View.VISIBLE);
                    emp_layout.setVisibility(View.VISIBLE);
                    result_layout.setVisibility(View.GONE);
                    break;
                case STATUS_TYPE_INIT:
                    layout_change.setVisibility(View.GONE);
                    btn_change.setVisibility(View.GONE);
                    emp_layout.setVisibility(View.GONE);
                    result_layout.setVisibility(View.GONE);
                    if(this.type == TYPE_NUMBER){
                        emp_text.setText("没有找到讲解，请确认编号是否输入正确");
                    }else if(this.type == TYPE_NAME){
                        emp_text.setText("没有找到讲解，请减少关键词再试试");
                    }else if(this.type == TYPE_LAYER){
                        emp_text.setText("没有找到，请减少关键词再试试");
                    }
                    et_text_name.requestFocus();
                    Utils.showSoftInput(mInputMethodManager, et_text_name);
                    break;
                case STATUS_TYPE_RESULT:
                    layout_change.setVisibility(View.VISIBLE);
                    btn_change.setVisibility(View.VISIBLE);
                    result_layout.setVisibility(View.VISIBLE);
                    emp_layout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Hides every panel, then marks the selected tab with the right-hand background and the others
     * with the left one, and sets the hint and input type; number mode limits input to digits.
     */
    private void updateInputView(boolean clearText){
        btn_change.setVisibility(View.GONE);
        layout_change.setVisibility(View.GONE);
        emp_layout.setVisibility(View.GONE);
        result_layout.setVisibility(View.GONE);
        if(type == TYPE_NUMBER){
            tab_layer.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_name.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_num.setBackgroundResource(R.drawable.bg_num_search_right);
            et_text_name.setHint("输入数字编号");
            et_text_name.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if(type == TYPE_NAME){
            tab_num.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_layer.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_name.setBackgroundResource(R.drawable.bg_num_search_right);
            et_text_name.setHint("输入关键词（支持中文/英文）");
            et_text_name.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if(type == TYPE_LAYER){
            tab_num.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_name.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_layer.setBackgroundResource(R.drawable.bg_num_search_right);
            et_text_name.setHint("输入关键词（支持中文/英文）");
            et_text_name.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if(type == TYPE_EMP){
            type = TYPE_NAME;
            et_text_name.clearFocus();
            tab_name.setBackgroundResource(0);
            tab_layer.setBackgroundResource(0);
            tab_num.setVisibility(View.GONE);
            et_text_name.setVisibility(View.VISIBLE);
        }
        // On a tab switch the text is cleared and the keyboard is hidden and shown again; resetKey
        // is set first so that hide does not dismiss the sheet.
        if(clearText && isShowing()){
            et_text_name.setText("");
            resetKey = true;
            Utils.hideSoftInput(mInputMethodManager,et_text_name);
            et_text_name.requestFocus();
            Utils.showSoftInput(mInputMethodManager, et_text_name);
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away, covering the close icon, the back press
        // and the keyboard-close path.
        Utils.hideSoftInput(mInputMethodManager,et_text_name);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The close icon dismisses the sheet; dismiss hides the keyboard first.
                dismiss();
                break;
            case R.id.tab_name:
                type = TYPE_NAME;
                updateInputView(true);
                break;
            case R.id.tab_layer:
                type = TYPE_LAYER;
                updateInputView(true);
                break;
            case R.id.tab_num:
                type = TYPE_NUMBER;
                updateInputView(true);
                break;
            // Returns from the results or the empty message to a fresh input state.
            case R.id.btn_change:
                updateView(STATUS_TYPE_INIT);
                break;
        }
    }

}
