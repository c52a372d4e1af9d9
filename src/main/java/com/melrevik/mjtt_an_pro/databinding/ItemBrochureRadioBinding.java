/*
 * Holds direct references to the views of the item_brochure_radio layout: four images and a text
 * view under a RelativeLayout root, which is also exposed as rlItem. Both inflate methods pass the
 * inflated root to bind. bind looks up the five children in order and throws with the first
 * missing ID; otherwise it returns a holder whose fields are all non-null.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemBrochureRadioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvName;

    /**
     * The constructor is private and reached only from bind. rootView and rlItem receive the same
     * object.
     */
    private ItemBrochureRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg, @NonNull ImageView ivLock, @NonNull ImageView ivPlay, @NonNull ImageView ivRecommend, @NonNull RelativeLayout rlItem, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivLock = ivLock;
        this.ivPlay = ivPlay;
        this.ivRecommend = ivRecommend;
        this.rlItem = rlItem;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public  RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrochureRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrochureRadioBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root fitting layout params without attaching it. The addView call
        // below adds the root only when asked, and it fails if parent is null.
        View root = inflater.inflate(R.layout.item_brochure_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrochureRadioBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. Any break leaves it at the ID that returned null,
        // which the throw after the block reports.
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_recommend;
            ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommend == null) {
                break missingId;
            }

            // rlItem is the root cast to RelativeLayout, placed between the lookups. A root of
            // another type throws here, before tv_name is checked.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casting again is safe at this point, because the same cast already succeeded for
            // rlItem.
            return new ItemBrochureRadioBinding((RelativeLayout) rootView, ivImg, ivLock,
                    ivPlay, ivRecommend, rlItem, tvName);
        }
        // When only tv_name is absent, the four image lookups and the rlItem cast succeed first.
        // id then equals R.id.tv_name, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
