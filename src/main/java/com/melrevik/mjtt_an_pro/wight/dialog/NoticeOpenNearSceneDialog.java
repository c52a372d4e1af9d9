/*
 * Tells the user a new nearby scenic spot is open, showing its name with a close icon and a
 * go-to-scene button. Only the four-argument constructor sets the scene name and listener; the
 * others leave both null. Each button dismisses the dialog and then calls the matching listener
 * method, but only when a listener is present.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

//提示有新的附近景点开放
public class NoticeOpenNearSceneDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private TextView mTvShowSceneName;
    private String mSceneNameStr;
    private OnClickDialogListener mListener;

    public interface OnClickDialogListener{
        void onClickGoScene();
        void onClickClose();
    }

    public NoticeOpenNearSceneDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public NoticeOpenNearSceneDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected NoticeOpenNearSceneDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * The only constructor that sets the scene name and the listener used by both buttons.
     */
    public NoticeOpenNearSceneDialog(Context context, int themeResId, String sceneNameStr, OnClickDialogListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.mSceneNameStr = sceneNameStr;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_open_near_scene);

        initViews();
    }

    private void initViews() {
        mTvShowSceneName = (TextView) findViewById(R.id.tv_scene_name);
        // A null or empty name leaves whatever text the layout defines.
        if(!TextUtils.isEmpty(mSceneNameStr)){
            mTvShowSceneName.setText(mSceneNameStr);
        }

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_go_scene).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                // Dismissal sits inside the null check, so without a listener taps on either
                // button leave the dialog open.
                if(mListener != null){
                    dismiss();
                    mListener.onClickClose();
                }
                break;

            case R.id.tv_go_scene:
                if(mListener != null){
                    dismiss();
                    mListener.onClickGoScene();
                }
                break;

        }
    }
}
