/*
 * Binds the dialog_reward layout, rooted at a RelativeLayout, and exposes an editable input, a
 * close image, a RecyclerView list and four text views as typed fields. Callers either inflate
 * through the static factories, which create the tree and then bind it, or call bind on an
 * existing tree. bind checks all seven children in a fixed sequence and returns the binding only
 * when each is present. Any gap throws a NullPointerException naming the first absent id. This
 * class sets no adapter or layout manager on the list.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogRewardBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final EditText etInput;

    public final ImageView ivClose;

    public final RecyclerView recyclerViewList;

    public final TextView tvInfo;

    public final TextView tvPay;

    public final TextView tvPayInfo;

    public final TextView tvShowPrice;

    private DialogRewardBinding(RelativeLayout rootView, EditText etInput,
            ImageView ivClose, RecyclerView recyclerViewList,
            TextView tvInfo, TextView tvPay, TextView tvPayInfo,
            TextView tvShowPrice) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivClose = ivClose;
        this.recyclerViewList = recyclerViewList;
        this.tvInfo = tvInfo;
        this.tvPay = tvPay;
        this.tvPayInfo = tvPayInfo;
        this.tvShowPrice = tvShowPrice;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation, and addView attaches the tree only when
     * attachToParent is true. A null parent is allowed only when that flag is false.
     */
    public static DialogRewardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRewardBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        missingId:
        {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The lookup is typed to RecyclerView, so the layout's view with this id must be a
            // RecyclerView or a subclass.
            id = R.id.recyclerView_list;
            RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewList == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_info;
            TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPayInfo == null) {
                break missingId;
            }

            id = R.id.tv_show_price;
            TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPrice == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root cast is the last step that can
            // fail.
            return new DialogRewardBinding((RelativeLayout) rootView, etInput, ivClose,
                    recyclerViewList, tvInfo, tvPay, tvPayInfo, tvShowPrice);
        }
        // For example, if et_input is present but iv_close is not, id still holds R.id.iv_close
        // from the second lookup, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
