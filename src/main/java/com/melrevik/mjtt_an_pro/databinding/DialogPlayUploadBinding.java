/*
 * Binds the dialog_play_upload layout to typed fields: a negative button, the background root, and
 * title and message texts. inflate creates the view tree and passes it to bind. bind resolves each
 * child by id and returns a binding whose fields never change afterwards, or throws naming the
 * first id it cannot find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogPlayUploadBinding implements ViewBinding {

    /**
     * Returned by getRoot; lLayoutBg points at this same LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button btnNeg;

    public final LinearLayout lLayoutBg;

    public final TextView txtMsg;

    public final TextView txtTitle;

    private DialogPlayUploadBinding(LinearLayout rootView, Button btnNeg,
                                    LinearLayout lLayoutBg, TextView txtMsg,
                                    TextView txtTitle) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.lLayoutBg = lLayoutBg;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPlayUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment turned off so the layout takes its parameters from parent, then
     * adds it to parent only when attachToParent is true. parent may be null only when that flag
     * is false.
     */
    public static DialogPlayUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_play_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPlayUploadBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        missingId:
        {
            id = R.id.btn_neg;
            Button btnNeg = ViewBindings.findChildViewById(rootView, id);
            if (btnNeg == null) {
                break missingId;
            }

            // No lookup is needed because the background is the root view; the cast throws if the
            // layout's root is not a LinearLayout.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            id = R.id.txt_msg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new DialogPlayUploadBinding((LinearLayout) rootView, btnNeg, lLayoutBg, txtMsg,
                    txtTitle);
        }
        // Reached only through a break, with id holding the first lookup that failed. For example,
        // if txt_title alone is absent, the message names txt_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
