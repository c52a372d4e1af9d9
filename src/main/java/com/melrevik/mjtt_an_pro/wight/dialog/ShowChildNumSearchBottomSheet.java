/*
 * Implements a slide-up search sheet over the host activity. It filters child scenic spots by
 * number or keyword, or floor names by keyword, and shows the matches in grids or lists. setData
 * stores the inputs, builds the floor name tables and inflates the layout, so it must run before
 * show, which slides the panel in and opens the keyboard. A keyboard search runs query, which
 * fills the result lists and calls updateView to choose between the input, empty and result
 * panels; the tabs change the mode through updateInputView. Item taps, floor picks, price loading
 * and dismissal are reported through OnNameplateSearchClickListener.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.ChildScenicSpotEntityV2;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.ChildNumSearchAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.ChildNumSearchLayerAdapter;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowChildNumSearchBottomSheet extends FrameLayout implements View.OnClickListener {

    private View mRootView;
    private InputMethodManager mInputMethodManager;
    private ChildScenicActivity mContext;
    /**
     * scenesList holds the current filtered results, and item tap positions index into it.
     * resultList is the full list that number and name searches filter.
     */
    private ArrayList<ChildScenicSpotResponse> scenesList = new ArrayList<>();
    private ArrayList<ChildScenicSpotResponse> resultList = new ArrayList<>();
    private OnNameplateSearchClickListener mListener;
    private ChildNumSearchAdapter numSearchAdapter;
    private ChildNumSearchLayerAdapter layerSearchAdapter1;
    private ChildNumSearchLayerAdapter layerSearchAdapter2;
    private ScenicSpotResponse mResponse;
    /**
     * Current search mode, one of the TYPE_ values. It decides the input kind, the hint, the
     * highlighted tab and which branch of query runs.
     */
    private int type;
    /**
     * When true, item taps play audio directly and skip the lock, free-trial and login checks.
     */
    private boolean fromDow;
    private ChildScenicSpotEntityV2 responses;

    /**
     * Panel states passed to updateView: an empty result, a fresh input and visible results.
     */
    private static final int STATUS_TYPE_EMP = 0;
    private static final int STATUS_TYPE_INIT = 1;
    private static final int STATUS_TYPE_RESULT = 2;

    public static int TYPE_NUMBER = 0;
    public static int TYPE_NAME = 1;
    public static int TYPE_EMP = 2;
    public static int TYPE_LAYER = 3;
    private LinearLayout tab_name;
    private LinearLayout tab_num;
    private FrameLayout layout_change;
    private LinearLayout tab_layer;
    private View rv_line;
    private TextView emp_text;
    private Button btn_change;
    private LinearLayout emp_layout;
    private FrameLayout result_layout;
    private LinearLayout mContentLayout;
    private RecyclerView lv_result;
    private LinearLayout layer_result;
    private EditText et_text_name;
    private boolean mScenicLockStatus;
    private RecyclerView layerView1;
    private RecyclerView layerView2;

    /**
     * First-level floor names, plus each one's second-level names keyed by the first-level index
     * as a string, for example key "0" for the first entry.
     */
    List<String> mMenuNameList1 = new ArrayList<>();
    Map<String, List<String>> mMenuNameMap = new HashMap<>();

    /**
     * Floor-mode query output: the matched first-level names, the matched second-level names, and,
     * at the same index as each second-level match, the first-level name it belongs to.
     */
    List<String> mMenuNameResult1 = new ArrayList<>();
    List<String> mMenuNameResult2 = new ArrayList<>();
    List<String> mMenuLayerResult2 = new ArrayList<>();

    public ShowChildNumSearchBottomSheet(@NonNull Context context) {
        super(context);
    }

    public ShowChildNumSearchBottomSheet(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout is inflated at the end of this call, so it must come before show and before
     * anything else that uses the views. With no responses, the given flat list becomes the first
     * level and the map stays empty, so floor search matches first-level names only. Otherwise
     * both levels come from the layer tree: children [a1, a2] under the first entry A and none
     * under B give the list [A, B] and the map {"0": [a1, a2], "1": []}.
     */
    public void setData(ChildScenicActivity activity, int type, ArrayList<ChildScenicSpotResponse> dataList, boolean mScenicLockStatus, ScenicSpotResponse mResponse, boolean fromDow, ChildScenicSpotEntityV2 responses, List<String> mMenuNameList) {
        this.mContext = activity;
        this.type = type;
        this.resultList = dataList;
        this.mScenicLockStatus = mScenicLockStatus;
        this.mResponse = mResponse;
        this.fromDow = fromDow;
        if (responses == null) {
            mMenuNameList1 = mMenuNameList;
        } else {
            this.responses = responses;
            List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> layer_list = responses.getLayer().getLayer_list();
            for (int i = 0; i < layer_list.size(); i++) {
                ChildScenicSpotEntityV2.LayerBean.LayerListBean layerListBean = layer_list.get(i);
                mMenuNameList1.add(layerListBean.getName());
                List<ChildScenicSpotEntityV2.LayerBean.LayerListBean> layer_list1 = layerListBean.getLayer_list();
                List<String> data = new ArrayList<>();
                for (int i1 = 0; i1 < layer_list1.size(); i1++) {
                    data.add(layer_list1.get(i1).getName());

                }
                mMenuNameMap.put(String.valueOf(i), data);
            }
        }


        init(activity);

    }

    public void setListener(OnNameplateSearchClickListener listener) {
        this.mListener = listener;
    }

    private void init(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_show_child_num_search, this);
        mContentLayout = mRootView.findViewById(R.id.content_layout);
        // A tap on the area outside the content dismisses the sheet. The empty listener on the
        // content makes it consume its own taps, so they never reach the root's dismiss.
        mRootView.setOnClickListener(view -> dismiss());
        mContentLayout.setOnClickListener(view -> {
        });
        initViews();
    }

    private void initViews() {
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        findViewById(R.id.iv_close).setOnClickListener(this);
        rv_line = findViewById(R.id.rv_line);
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
        result_layout = (FrameLayout) findViewById(R.id.result_layout);
        et_text_name = (EditText) findViewById(R.id.et_text_name);
        layer_result = (LinearLayout) findViewById(R.id.layer_result);
        lv_result = (RecyclerView) findViewById(R.id.lv_result);
        btn_change.setOnClickListener(this);
        et_text_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideSoftInput(mInputMethodManager, et_text_name);
                    // Only the keyboard search action starts a query. The flag tells the search
                    // helper to match by number rather than by text, and it is true only in number
                    // mode.
                    query(et_text_name.getText().toString(), type == TYPE_NUMBER);
                    return true;
                }
                return false;
            }
        });
        numSearchAdapter = new ChildNumSearchAdapter(mContext, mScenicLockStatus);
        layerSearchAdapter1 = new ChildNumSearchLayerAdapter(mContext);
        layerSearchAdapter2 = new ChildNumSearchLayerAdapter(mContext);
        layerSearchAdapter1.setOnItemClickListener(new ChildNumSearchLayerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, String str) {
                if (mListener != null) {
                    mListener.onFloor1(position, str);
                }
            }
        });
        // A second-level tap also passes its parent floor name, read from the parallel list at the
        // same position. The size check skips a position that has no entry there.
        layerSearchAdapter2.setOnItemClickListener(new ChildNumSearchLayerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, String str) {
                if (mListener != null) {
                    if (mMenuLayerResult2.size() > position) {
                        String s = mMenuLayerResult2.get(position);
                        mListener.onFloor2(position, s, str);
                    }

                }
            }
        });
        // Positions refer to scenesList, the current filtered results. Unless the sheet was opened
        // with fromDow, a locked spot plays only free-trial items. Any other item on a locked
        // spot, after a repeat-tap guard, requires login and then asks the listener to load price
        // info. An unlocked spot plays every item.
        numSearchAdapter.setOnItemClickListener(new ChildNumSearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, ChildScenicSpotResponse response) {
                if (fromDow) {
                    PlayAudioUtils.playChildSceneListAudio(mContext, scenesList, mResponse, position, true, false);
                } else {
                    if (mScenicLockStatus) {
                        if (!Utils.isFastClick()) {
                            if (response.isIs_free_trial()) {
                                PlayAudioUtils.playChildSceneListAudio(mContext, scenesList, mResponse, position, true, false);
                            } else {
                                if (isLogin()) {
                                    if (mListener != null) {
                                        mListener.loadPriceInfo();
                                    }
                                }
                            }
                        }
                    } else {
                        PlayAudioUtils.playChildSceneListAudio(mContext, scenesList, mResponse, position, true, false);
                    }
                }
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        lv_result.setLayoutManager(layoutManager);
        lv_result.setAdapter(numSearchAdapter);

        layerView1 = findViewById(R.id.la_result1);
        layerView1.setLayoutManager(new LinearLayoutManager(mContext));
        layerView1.setAdapter(layerSearchAdapter1);


        layerView2 = findViewById(R.id.la_result2);

        layerView2.setLayoutManager(new LinearLayoutManager(mContext));
        layerView2.setAdapter(layerSearchAdapter2);
        // Passing false sets the tabs and hint for the initial type without clearing the text or
        // entering the init state; show opens the keyboard later.
        updateInputView(false);
    }

    /**
     * Reads the login flag from shared preferences. When the flag is false, this opens the login
     * screen and returns false so the caller stops.
     */
    private boolean isLogin() {
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (!isLogin) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    // 查询
    private void query(String content, boolean isNum) {
        // Floor mode walks each first-level name and that entry's children, collecting substring
        // matches. With the names [Hall 1, Hall 2], the map {"1": [Room 2A]} and the query "2",
        // the results are [Hall 2] and [Room 2A], with parent list [Hall 2]. An empty query
        // matches every name, since any string contains the empty string.
        if (type == TYPE_LAYER) {
            /**
             * 先判断第一个楼层再判断二楼层
             */
            mMenuNameResult1.clear();
            mMenuNameResult2.clear();
            mMenuLayerResult2.clear();
            for (int i = 0; i < mMenuNameList1.size(); i++) {
                if (mMenuNameList1.get(i).contains(content)) {
                    mMenuNameResult1.add(mMenuNameList1.get(i));
                }
                if (mMenuNameMap.containsKey(String.valueOf(i))) {
                    List<String> data = mMenuNameMap.get(String.valueOf(i));
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).contains(content)) {
                            mMenuNameResult2.add(data.get(j));
                            mMenuLayerResult2.add(mMenuNameList1.get(i));
                        }
                    }
                }
            }
            // The empty panel appears only when neither level matched anything.
            if (mMenuNameResult1.isEmpty() && mMenuNameResult2.isEmpty()) {
                updateView(STATUS_TYPE_EMP);
            } else {
                updateView(STATUS_TYPE_RESULT);
                layerSearchAdapter1.setData(mMenuNameResult1);
                layerSearchAdapter2.setData(mMenuNameResult2);
            }

        } else {
            scenesList.clear();
            // Number and name searches go to the search helper. Its result replaces scenesList, so
            // later item taps index the new list. A null or empty result shows the empty panel.
            ArrayList<ChildScenicSpotResponse> result = NewChildUtil.searchChildByInput(content, isNum, resultList);
            this.scenesList = result;
            if (result == null || result.size() == 0) {
                updateView(STATUS_TYPE_EMP);
            } else {
                numSearchAdapter.setData(scenesList);
                updateView(STATUS_TYPE_RESULT);
            }
        }

    }

    private void updateView(int status) {
        switch (status) {
            case STATUS_TYPE_EMP:
                layout_change.setVisibility(VISIBLE);
                btn_change.setVisibility(VISIBLE);
                emp_layout.setVisibility(VISIBLE);
                result_layout.setVisibility(View.GONE);
                break;
            // The init state hides every result panel. It also presets the empty-result hint for
            // the current type, so the hint is ready if the next query finds nothing. It then
            // refocuses the field and opens the keyboard.
            case STATUS_TYPE_INIT:
                layout_change.setVisibility(INVISIBLE);
                btn_change.setVisibility(View.GONE);
                emp_layout.setVisibility(View.GONE);
                result_layout.setVisibility(View.GONE);
                if (type == TYPE_NUMBER) {
                    emp_text.setText("没有找到讲解，请确认编号是否输入正确");
                } else if (type == TYPE_NAME) {
                    emp_text.setText("没有找到讲解，请减少关键词再试试");
                } else if (type == TYPE_LAYER) {
                    emp_text.setText("没有找到讲解，请减少关键词再试试");
                }
                et_text_name.requestFocus();
                Utils.showSoftInput(mInputMethodManager, et_text_name);
                break;
            case STATUS_TYPE_RESULT:
                layout_change.setVisibility(VISIBLE);
                btn_change.setVisibility(VISIBLE);
                result_layout.setVisibility(VISIBLE);
                emp_layout.setVisibility(View.GONE);
                // Layout managers are reassigned on every result because an earlier query may have
                // switched a list to a two-column grid. When both levels matched, two
                // single-column lists show with a divider line between them. When only one level
                // matched, that list shows as a two-column grid and the other is hidden.
                if (type == TYPE_LAYER) {
                    layer_result.setVisibility(VISIBLE);
                    lv_result.setVisibility(View.GONE);
                    if (mMenuNameResult1.size() > 0 && mMenuNameResult2.size() > 0) {
                        layerView1.setLayoutManager(new LinearLayoutManager(mContext));
                        layerView2.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_line.setVisibility(VISIBLE);
                        layerView1.setVisibility(VISIBLE);
                        layerView2.setVisibility(VISIBLE);
                    } else {
                        rv_line.setVisibility(View.GONE);
                        if (mMenuNameResult1.size() > 0) {
                            layerView1.setLayoutManager(new GridLayoutManager(mContext, 2));
                            layerView1.setVisibility(VISIBLE);
                            layerView2.setVisibility(View.GONE);
                        }
                        if (mMenuNameResult2.size() > 0) {
                            layerView2.setLayoutManager(new GridLayoutManager(mContext, 2));
                            layerView1.setVisibility(View.GONE);
                            layerView2.setVisibility(VISIBLE);
                        }

                    }

                } else {
                    layer_result.setVisibility(View.GONE);
                    lv_result.setVisibility(VISIBLE);
                }
                break;

        }
    }

    /**
     * Gives the selected tab the right-hand background and the others the left one, then sets the
     * hint and keyboard kind for numbers or for text.
     */
    private void updateInputView(boolean reset) {
        btn_change.setVisibility(View.GONE);
        layout_change.setVisibility(INVISIBLE);
        emp_layout.setVisibility(View.GONE);
        if (type == TYPE_NUMBER) {
            tab_layer.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_name.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_num.setBackgroundResource(R.drawable.bg_num_search_right);
            et_text_name.setHint("输入数字编号");
            et_text_name.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == TYPE_NAME) {
            tab_num.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_layer.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_name.setBackgroundResource(R.drawable.bg_num_search_right);
            et_text_name.setHint("输入关键词（支持中文/英文）");
            et_text_name.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (type == TYPE_LAYER) {
            tab_num.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_name.setBackgroundResource(R.drawable.bg_num_search_left);
            tab_layer.setBackgroundResource(R.drawable.bg_num_search_right);
            et_text_name.setHint("输入展厅名称");
            et_text_name.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (type == TYPE_EMP) {
            type = TYPE_NAME;
            et_text_name.clearFocus();
            tab_name.setBackgroundResource(0);
            tab_layer.setBackgroundResource(0);
            tab_num.setVisibility(View.GONE);
            et_text_name.setVisibility(View.VISIBLE);
        }
        // A reset clears the text and returns to the input state. Tab switches use it, so results
        // from the old mode never show under the new one.
        if (reset) {
            et_text_name.setText("");
            et_text_name.requestFocus();
            updateView(STATUS_TYPE_INIT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns to the input state but keeps the typed text, unlike a tab switch.
            case R.id.btn_change:
                updateView(STATUS_TYPE_INIT);
                break;
            case R.id.iv_close:
                Utils.hideSoftInput(mInputMethodManager, et_text_name);
                dismiss();
                break;
            case R.id.tab_layer:
                type = TYPE_LAYER;
                updateInputView(true);
                break;
            case R.id.tab_name:
                type = TYPE_NAME;
                updateInputView(true);
                break;
            case R.id.tab_num:
                type = TYPE_NUMBER;
                updateInputView(true);
                break;
            default:
                break;
        }
    }


    public void show() {
        startEnterAnimation();
        et_text_name.requestFocus();
        Utils.showSoftInput(mInputMethodManager, et_text_name);
    }

    /**
     * The keyboard is hidden first so it does not stay up during the exit animation. This only
     * animates the panel out and notifies the listener; it does not remove the view itself.
     */
    public void dismiss() {
        Utils.hideSoftInput(mInputMethodManager, et_text_name);
        startExitAnimation(() -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
        });
    }

    private void startEnterAnimation() {
        // Posting waits until the panel has been laid out, so its height is known. The panel
        // starts one height below its place and slides up to zero over 200 ms.
        mContentLayout.post(() -> {
            int height = mContentLayout.getHeight();
            mContentLayout.setTranslationY(height);
            mContentLayout.animate()
                    .translationY(0)
                    .setDuration(200)
                    .start();
        });
    }

    /**
     * Slides the panel down by its own height over 200 ms. The end action runs only after the
     * animation finishes, and that is when onDismiss is reported.
     */
    private void startExitAnimation(final Runnable onComplete) {
        mContentLayout.animate()
                .translationY(mContentLayout.getHeight())
                .setDuration(200)
                .withEndAction(onComplete)
                .start();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect outRect = new Rect();
            mContentLayout.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    /**
     * Callbacks to the host. loadPriceInfo is for paid items on a locked spot, and onDismiss comes
     * after the exit animation. onFloor1 passes the tapped first-level name, and onFloor2 passes
     * the parent floor name before the tapped second-level name.
     */
    public interface OnNameplateSearchClickListener {
        void loadPriceInfo();

        void onDismiss();

        void onFloor1(int position, String str);

        void onFloor2(int position, String str, String str2);
    }
}
