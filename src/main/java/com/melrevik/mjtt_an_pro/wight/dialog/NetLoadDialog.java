/*
 * Wraps a loading dialog around a GifView: showDialog shows the window and starts the animation,
 * and dismissDialog hides it and pauses the animation. The GifView is looked up in onCreate, so it
 * is null until the dialog has been shown once.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.GifView;

public class NetLoadDialog extends Dialog{
    private Context mContext;
    private GifView mGifView;

    public NetLoadDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public NetLoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected NetLoadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog);

        mGifView = (GifView) findViewById(R.id.gv_loding);
    }

    public void showDialog(){
        if(!isShowing()){
            // Dialog.show runs onCreate on first display, so calling it before the null check
            // below lets mGifView be found and played on the very first showDialog call.
            show();
        }

        if(mGifView != null){
            mGifView.play();
        }

    }

    public void dismissDialog(){
        if(isShowing()){
            dismiss();
        }

        // The null check lets dismissDialog run before any show, when onCreate has not yet set
        // mGifView.
        if(mGifView != null){
            mGifView.pause();
        }
    }


}
