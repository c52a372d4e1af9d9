/*
 * Wraps the album_header_filter_layout layout so callers reach its one title TextView through a
 * typed field instead of a findViewById call. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up the title, casts the root to LinearLayout and returns a binding
 * holding both, or throws if the title is absent.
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

public final class AlbumHeaderFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbumHeaderTitle;

  private AlbumHeaderFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlbumHeaderTitle) {
    this.rootView = rootView;
    this.tvAlbumHeaderTitle = tvAlbumHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumHeaderFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumHeaderFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent while passing false for attachToRoot lets the inflater build layout params
    // suited to parent without adding the view; adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.album_header_filter_layout, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumHeaderFilterLayoutBinding bind(@NonNull View rootView) {
    // id holds the last view id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_album_header_title;
      TextView tvAlbumHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumHeaderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AlbumHeaderFilterLayoutBinding((LinearLayout) rootView, tvAlbumHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
