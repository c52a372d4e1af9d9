/*
 * Holds direct references to the views of the item_anchordetails_prog layout: an image, four text
 * views, and the LinearLayout root, which also appears as llRootView. Both inflate paths end in
 * bind, which looks up the five children by ID in a fixed order. bind returns a holder only when
 * every child is found; otherwise it throws with the name of the first ID it could not find.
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

public final class ItemAnchordetailsProgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView givImage;

    @NonNull
    public final TextView itemProgramDate;

    @NonNull
    public final TextView itemProgramLook;

    @NonNull
    public final TextView itemProgramTitle;

    @NonNull
    public final TextView itemProgramVideoLeng;

    @NonNull
    public final LinearLayout llRootView;

    /**
     * This constructor is private and used only by bind, so every field it stores has already been
     * checked as non-null.
     */
    private ItemAnchordetailsProgBinding(@NonNull LinearLayout rootView, @NonNull ImageView givImage, @NonNull TextView itemProgramDate, @NonNull TextView itemProgramLook, @NonNull TextView itemProgramTitle, @NonNull TextView itemProgramVideoLeng, @NonNull LinearLayout llRootView) {
        this.rootView = rootView;
        this.givImage = givImage;
        this.itemProgramDate = itemProgramDate;
        this.itemProgramLook = itemProgramLook;
        this.itemProgramTitle = itemProgramTitle;
        this.itemProgramVideoLeng = itemProgramVideoLeng;
        this.llRootView = llRootView;
    }

    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnchordetailsProgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnchordetailsProgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so that addView below is the only way the root joins
        // parent; parent still shapes its layout params, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_anchordetails_prog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnchordetailsProgBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id and breaks out on null. After the block, id
        // therefore identifies the view that was not found.
        missingId: {
            id = R.id.giv_image;
            // giv_image is also looked up by ItemAnchorAlbumBinding; the same ID resolves here
            // within this layout's own tree because the search is limited to rootView's
            // descendants.
            ImageView givImage = ViewBindings.findChildViewById(rootView, id);
            if (givImage == null) {
                break missingId;
            }

            id = R.id.item_program_date;
            TextView itemProgramDate = ViewBindings.findChildViewById(rootView, id);
            if (itemProgramDate == null) {
                break missingId;
            }

            id = R.id.item_program_look;
            TextView itemProgramLook = ViewBindings.findChildViewById(rootView, id);
            if (itemProgramLook == null) {
                break missingId;
            }

            id = R.id.item_program_title;
            TextView itemProgramTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemProgramTitle == null) {
                break missingId;
            }

            id = R.id.item_program_video_leng;
            TextView itemProgramVideoLeng = ViewBindings.findChildViewById(rootView, id);
            if (itemProgramVideoLeng == null) {
                break missingId;
            }

            // llRootView is the root cast, not a found child. The cast comes after all lookups, so
            // a wrong root type is reported only once every child has been found.
            LinearLayout llRootView = (LinearLayout) rootView;

            return new ItemAnchordetailsProgBinding((LinearLayout) rootView, givImage, itemProgramDate,
                    itemProgramLook, itemProgramTitle, itemProgramVideoLeng, llRootView);
        }
        // For example, when item_program_look is absent, the three lookups before it succeed, id
        // equals R.id.item_program_look, and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
