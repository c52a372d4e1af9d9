/*
 * Holds direct references to the three views of the item_anchor layout: the LinearLayout root,
 * which is also exposed as llAnchor, and the ivIcon and tvName children. inflate builds the layout
 * and passes it to bind, which returns a holder only if both children are present; otherwise it
 * throws, naming the first missing ID.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemAnchorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llAnchor;

    @NonNull
    public final TextView tvName;

    private ItemAnchorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull LinearLayout llAnchor, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llAnchor = llAnchor;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params that fit the
        // parent, but adds nothing yet; attaching happens below only on request, and a null parent
        // then fails at addView.
        View root = inflater.inflate(R.layout.item_anchor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnchorBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block with break skips the return and goes to the throw. id still holds the
        // failed lookup's ID at that point.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root is reused as llAnchor instead of being looked up, so a root that is not a
            // LinearLayout fails with ClassCastException.
            LinearLayout llAnchor = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemAnchorBinding((LinearLayout) rootView, ivIcon, llAnchor, tvName);
        }
        // With ivIcon absent, for example, id is still R.id.iv_icon here, and the message ends
        // with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
