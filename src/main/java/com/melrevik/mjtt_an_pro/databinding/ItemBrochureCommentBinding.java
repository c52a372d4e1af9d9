/*
 * Holds direct references to the eleven child views of the item_brochure_comment layout under a
 * RelativeLayout root. These are a ScrollViewGridView, two images, a LinearLayout, five text views
 * and two plain Views. Both inflate paths end in bind, which looks up each child by ID in the
 * order the fields are declared. bind builds the holder only when all eleven are found; otherwise
 * it throws with the first missing ID.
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
import com.melrevik.mjtt_an_pro.wight.ScrollViewGridView;

public final class ItemBrochureCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollViewGridView grCommentAdapter;

    @NonNull
    public final ImageView ivLikeStatus;

    @NonNull
    public final ImageView ivUserImg;

    @NonNull
    public final LinearLayout llCommentZan;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvCommentDate;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvLuckmoeny;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewEmpty;

    @NonNull
    public final View viewLine;

    /**
     * The constructor is private and called only by bind once all eleven lookups have succeeded,
     * so none of the public fields can be null.
     */
    private ItemBrochureCommentBinding(@NonNull RelativeLayout rootView, @NonNull ScrollViewGridView grCommentAdapter, @NonNull ImageView ivLikeStatus, @NonNull ImageView ivUserImg, @NonNull LinearLayout llCommentZan, @NonNull TextView tvCommentContent, @NonNull TextView tvCommentDate, @NonNull TextView tvLikeNum, @NonNull TextView tvLuckmoeny, @NonNull TextView tvUserName, @NonNull View viewEmpty, @NonNull View viewLine) {
        this.rootView = rootView;
        this.grCommentAdapter = grCommentAdapter;
        this.ivLikeStatus = ivLikeStatus;
        this.ivUserImg = ivUserImg;
        this.llCommentZan = llCommentZan;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentDate = tvCommentDate;
        this.tvLikeNum = tvLikeNum;
        this.tvLuckmoeny = tvLuckmoeny;
        this.tvUserName = tvUserName;
        this.viewEmpty = viewEmpty;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public  RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrochureCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrochureCommentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the other bindings here, the root is a RelativeLayout, but inflation works the
        // same way. The parent only supplies layout params, and the root is attached below when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_brochure_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrochureCommentBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups share one exit. Each one stores its ID in id before searching, so a break
        // at any step leaves the failed ID ready for the message after the block.
        missingId: {
            id = R.id.gr_comment_adapter;
            // The lookup's generic type requires the view with ID gr_comment_adapter to be a
            // ScrollViewGridView or a subclass of it; a plain GridView under that ID fails at
            // assignment.
            ScrollViewGridView grCommentAdapter = ViewBindings.findChildViewById(rootView, id);
            if (grCommentAdapter == null) {
                break missingId;
            }

            id = R.id.iv_like_status;
            ImageView ivLikeStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivLikeStatus == null) {
                break missingId;
            }

            id = R.id.iv_user_img;
            ImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImg == null) {
                break missingId;
            }

            id = R.id.ll_comment_zan;
            // This LinearLayout is a real child that is looked up by ID. It is not the root, which
            // is a RelativeLayout and is taken from rootView.
            LinearLayout llCommentZan = ViewBindings.findChildViewById(rootView, id);
            if (llCommentZan == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tv_comment_date;
            TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentDate == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_luckmoeny;
            TextView tvLuckmoeny = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckmoeny == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_empty;
            // viewEmpty and viewLine are typed as plain View, so any widget with these IDs is
            // accepted.
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after every lookup has passed. A root of another
            // type throws ClassCastException even when all the children exist.
            return new ItemBrochureCommentBinding((RelativeLayout) rootView, grCommentAdapter,
                    ivLikeStatus, ivUserImg, llCommentZan, tvCommentContent, tvCommentDate,
                    tvLikeNum, tvLuckmoeny, tvUserName, viewEmpty, viewLine);
        }
        // If, say, tv_like_num is absent, the first six lookups succeed, id equals
        // R.id.tv_like_num, and that ID's resource name is put into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
