/*
 * Binds the activity_playuploadphoto layout to its LinearLayout root and five required child
 * views. inflate creates the view tree, attaches it to parent if asked, and calls bind. bind finds
 * each child by id in declaration order. It either returns a binding whose fields are all non-null
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityPlayuploadphotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlayUploadError;

  @NonNull
  public final RelativeLayout rlPlayUploadSubmit;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTemp;

  private ActivityPlayuploadphotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlayUploadError, @NonNull RelativeLayout rlPlayUploadSubmit,
      @NonNull RecyclerView rvPic, @NonNull TextView tvError, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.llPlayUploadError = llPlayUploadError;
    this.rlPlayUploadSubmit = rlPlayUploadSubmit;
    this.rvPic = rvPic;
    this.tvError = tvError;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayuploadphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayuploadphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_playuploadphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayuploadphotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching. So when tv_error is absent after the first three
    // are found, the thrown message carries tv_error's resource name, and tv_temp is never
    // searched.
    missingId: {
      id = R.id.ll_play_upload_error;
      LinearLayout llPlayUploadError = ViewBindings.findChildViewById(rootView, id);
      if (llPlayUploadError == null) {
        break missingId;
      }

      id = R.id.rl_play_upload_submit;
      RelativeLayout rlPlayUploadSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayUploadSubmit == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityPlayuploadphotoBinding((LinearLayout) rootView, llPlayUploadError,
          rlPlayUploadSubmit, rvPic, tvError, tvTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
