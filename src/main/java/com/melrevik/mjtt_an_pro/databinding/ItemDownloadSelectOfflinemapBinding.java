/*
 * Binds a FrameLayout row that shows a name, a duration and a pair of check images, ivMapChecked
 * and ivMapUncheck. inflate creates the view tree and always hands it to bind. bind takes the root
 * as dmapRoot, then resolves the four children in order, stopping at the first one absent. The
 * result exposes the views as final fields, and getRoot returns the same FrameLayout as dmapRoot.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class ItemDownloadSelectOfflinemapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dmapRoot;

  @NonNull
  public final ImageView ivMapChecked;

  @NonNull
  public final ImageView ivMapUncheck;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  /**
   * bind passes the same object as both rootView and dmapRoot.
   */
  private ItemDownloadSelectOfflinemapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dmapRoot, @NonNull ImageView ivMapChecked,
      @NonNull ImageView ivMapUncheck, @NonNull TextView tvDuration, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dmapRoot = dmapRoot;
    this.ivMapChecked = ivMapChecked;
    this.ivMapUncheck = ivMapUncheck;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadSelectOfflinemapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadSelectOfflinemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_download_select_offlinemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadSelectOfflinemapBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is declared outside the labelled block so the code after
    // the block can still read it once a break leaves the block.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-view check runs.
      FrameLayout dmapRoot = (FrameLayout) rootView;

      id = R.id.iv_map_checked;
      ImageView ivMapChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivMapChecked == null) {
        break missingId;
      }

      id = R.id.iv_map_uncheck;
      ImageView ivMapUncheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMapUncheck == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDownloadSelectOfflinemapBinding((FrameLayout) rootView, dmapRoot, ivMapChecked,
          ivMapUncheck, tvDuration, tvName);
    }
    // Only a break lands here. The resource name of the last assigned id, such as
    // :id/iv_map_uncheck, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
