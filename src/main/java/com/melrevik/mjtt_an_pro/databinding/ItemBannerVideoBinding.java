/*
 * Gives typed access to the SampleCoverVideo player inside the item_banner_video layout, whose
 * LinearLayout root is returned by getRoot(). Inflating always goes through bind, which requires
 * player_video to be present and throws otherwise.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.videoplayer.SampleCoverVideo;

public final class ItemBannerVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SampleCoverVideo playerVideo;

    private ItemBannerVideoBinding(@NonNull LinearLayout rootView, @NonNull SampleCoverVideo playerVideo) {
        this.rootView = rootView;
        this.playerVideo = playerVideo;
    }

    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done with addView, so the result is the
        // same whether or not a parent is passed; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_banner_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.player_video;
            // The type comes from the variable, so the view with ID player_video must be a
            // SampleCoverVideo or a subclass of it; any other type fails when it is assigned.
            SampleCoverVideo playerVideo = ViewBindings.findChildViewById(rootView, id);
            if (playerVideo == null) {
                break missingId;
            }

            return new ItemBannerVideoBinding((LinearLayout) rootView, playerVideo);
        }
        // Reached only when player_video is absent, so id here always equals R.id.player_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
