/*
 * Gives typed access to the single text view tvInfo inside the item_auto_move_question layout,
 * whose LinearLayout root is returned by getRoot(). Inflating always goes through bind, which
 * throws when tv_info is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemAutoMoveQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInfo;

    private ItemAutoMoveQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAutoMoveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAutoMoveQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater attaches nothing. The parent supplies layout params, and the root is added
        // below only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_auto_move_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAutoMoveQuestionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single required view, a break here is the only way to reach the throw, so the
            // message always names tv_info.
            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after tv_info is found; a different root type
            // throws ClassCastException instead of the missing-view message.
            return new ItemAutoMoveQuestionBinding((LinearLayout) rootView, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
