/*
 * Holds direct references to the views of the item_anchor_new layout: four content views and a
 * RelativeLayout container under a LinearLayout root. The inflate overloads create the layout and
 * funnel into bind, so every instance passes through the same checks. bind looks up the five
 * children in order and stops at the first one that is absent, throwing an exception that names
 * it; only when all are found does it call the private constructor.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemAnchorNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemAnchorDesc;

    @NonNull
    public final TextView itemAnchorLatestProgram;

    @NonNull
    public final TextView itemAnchorTitle;

    @NonNull
    public final ImageView itemAnchorUserPhoto;

    @NonNull
    public final RelativeLayout rlLayout;

    /**
     * Callers cannot reach this constructor; bind calls it only after every argument has been
     * checked as non-null.
     */
    private ItemAnchorNewBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAnchorDesc, @NonNull TextView itemAnchorLatestProgram, @NonNull TextView itemAnchorTitle, @NonNull ImageView itemAnchorUserPhoto, @NonNull RelativeLayout rlLayout) {
        this.rootView = rootView;
        this.itemAnchorDesc = itemAnchorDesc;
        this.itemAnchorLatestProgram = itemAnchorLatestProgram;
        this.itemAnchorTitle = itemAnchorTitle;
        this.itemAnchorUserPhoto = itemAnchorUserPhoto;
        this.rlLayout = rlLayout;
    }

    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnchorNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnchorNewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent supplies layout params only,
        // and the view is added by hand below, so a true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_anchor_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnchorNewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order. If item_anchor_desc and rl_layout were both missing,
        // only item_anchor_desc would be reported, because the first failed lookup ends the
        // search.
        missingId: {
            id = R.id.item_anchor_desc;
            // findChildViewById searches below rootView and infers the return type from the
            // variable. A child with this ID but of another view type fails when it is assigned.
            TextView itemAnchorDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemAnchorDesc == null) {
                break missingId;
            }

            id = R.id.item_anchor_latest_program;
            TextView itemAnchorLatestProgram = ViewBindings.findChildViewById(rootView, id);
            if (itemAnchorLatestProgram == null) {
                break missingId;
            }

            id = R.id.item_anchor_title;
            TextView itemAnchorTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemAnchorTitle == null) {
                break missingId;
            }

            id = R.id.item_anchor_user_photo;
            ImageView itemAnchorUserPhoto = ViewBindings.findChildViewById(rootView, id);
            if (itemAnchorUserPhoto == null) {
                break missingId;
            }

            id = R.id.rl_layout;
            RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlLayout == null) {
                break missingId;
            }

            // The cast to LinearLayout is checked only here, after all five lookups have passed,
            // so a root of the wrong type surfaces as a ClassCastException rather than as a
            // missing-ID message.
            return new ItemAnchorNewBinding((LinearLayout) rootView, itemAnchorDesc,
                    itemAnchorLatestProgram, itemAnchorTitle, itemAnchorUserPhoto, rlLayout);
        }
        // Only a break reaches this line, with id set to the ID whose lookup returned null; its
        // resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
