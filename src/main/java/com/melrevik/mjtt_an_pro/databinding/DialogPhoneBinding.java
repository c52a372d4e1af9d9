/*
 * Holds typed references to the views of the dialog_phone layout, so callers can reach its two
 * buttons, divider image, background and message text without repeated lookups. An instance comes
 * either from inflate, which builds the layout from resources and hands the new tree to bind, or
 * from bind called directly on an existing tree. bind checks every required child by id. It either
 * returns a binding with all fields set, none of them null, or throws.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogPhoneBinding implements ViewBinding {

    /**
     * Root of the inflated tree; bind passes the same cast object as lLayoutBg, so both refer to
     * one view.
     */
    private final LinearLayout rootView;

    /**
     * 否定按钮
     */
    public final Button btnNeg;

    /**
     * 确定按钮
     */
    public final Button btnPos;

    public final ImageView imgLine;

    /**
     * 背景布局
     */
    public final LinearLayout lLayoutBg;

    /**
     * 消息内容
     */
    public final TextView txtMsg;

    private DialogPhoneBinding(LinearLayout rootView,
                               Button btnNeg,
                               Button btnPos,
                               ImageView imgLine,
                               LinearLayout lLayoutBg,
                               TextView txtMsg) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.imgLine = imgLine;
        this.lLayoutBg = lLayoutBg;
        this.txtMsg = txtMsg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from XML are not applied and the
     * view is not attached anywhere.
     */
    public static DialogPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPhoneBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout parameters, and the
        // next step attaches the tree by hand if asked. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.dialog_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPhoneBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        missingId:
        {
            id = R.id.btn_neg;
            Button btnNeg = ViewBindings.findChildViewById(rootView, id);
            if (btnNeg == null) {
                break missingId;
            }

            id = R.id.btn_pos;
            Button btnPos = ViewBindings.findChildViewById(rootView, id);
            if (btnPos == null) {
                break missingId;
            }

            id = R.id.img_line;
            ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }

            // The background is the root itself, cast rather than looked up, so a layout whose
            // root is not a LinearLayout fails here with ClassCastException.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            id = R.id.txt_msg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            return new DialogPhoneBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine, lLayoutBg,
                    txtMsg);
        }
        // Reached only through a break, with id holding the lookup that failed. For example, if
        // btn_neg is found but btn_pos is not, id is R.id.btn_pos and its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
