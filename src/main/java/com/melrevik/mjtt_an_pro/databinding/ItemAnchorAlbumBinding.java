/*
 * Holds direct references to the views of the item_anchor_album layout, so callers can reach each
 * one without searching the tree again. Both inflate methods build the layout and pass its root to
 * bind. bind looks up every required child by ID in a fixed order and builds the holder only when
 * all of them are found. The root must be a LinearLayout, because it serves both as getRoot() and
 * as llRootView.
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

public final class ItemAnchorAlbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView givImage;

    @NonNull
    public final TextView itemAlbumsPlayTimes;

    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final RelativeLayout rlImg;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which passes nothing until
     * each lookup has succeeded; every field is therefore non-null.
     */
    private ItemAnchorAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView givImage, @NonNull TextView itemAlbumsPlayTimes, @NonNull LinearLayout llRootView, @NonNull RelativeLayout rlImg, @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.givImage = givImage;
        this.itemAlbumsPlayTimes = itemAlbumsPlayTimes;
        this.llRootView = llRootView;
        this.rlImg = rlImg;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnchorAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnchorAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit the parent's type.
        // Attaching is done separately below, which lets both cases share the same bind path.
        View root = inflater.inflate(R.layout.item_anchor_album, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnchorAlbumBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup. When a lookup returns null, the break
        // leaves the block and the message below names exactly that view.
        int id;
        missingId: {
            id = R.id.giv_image;
            ImageView givImage = ViewBindings.findChildViewById(rootView, id);
            if (givImage == null) {
                break missingId;
            }

            id = R.id.item_albums_play_times;
            TextView itemAlbumsPlayTimes = ViewBindings.findChildViewById(rootView, id);
            if (itemAlbumsPlayTimes == null) {
                break missingId;
            }

            // llRootView is the root itself, taken by a cast instead of a lookup. A root of any
            // other type throws ClassCastException here, before the remaining IDs are checked.
            LinearLayout llRootView = (LinearLayout) rootView;

            id = R.id.rl_img;
            RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemAnchorAlbumBinding((LinearLayout) rootView, givImage, itemAlbumsPlayTimes,
                    llRootView, rlImg, tvCount, tvDesc, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full name,
        // such as com.melrevik.mjtt_an_pro:id/tv_desc when the description view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
