/*
 * Binds the activity_iamge_preview layout, a PhotoView and an included title bar under a
 * LinearLayout root. Both inflate overloads build the tree and call bind, which finds each view by
 * ID, stops and throws at the first one absent, and otherwise builds the instance. The title bar
 * is kept not as a raw view but as a ToolBarBinding made from the view found under the title ID.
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

import com.bm.library.PhotoView;
import com.melrevik.mjtt_an_pro.R;

/**
 * A view binding class for the layout R.layout.activity_iamge_preview.
 */
@SuppressWarnings("unused")
public final class ActivityIamgePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageView;

  /**
   * A nested binding rather than a view, so the bar's own children are reached through this
   * ToolBarBinding instead of through this class.
   */
  @NonNull
  public final ToolBarBinding title;

  private ActivityIamgePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageView, @NonNull ToolBarBinding title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_iamge_preview
   * without attaching it to a parent.
   */
  @NonNull
  public static ActivityIamgePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,  false);
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_iamge_preview.
   */
  @NonNull
  public static ActivityIamgePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iamge_preview, parent, false);
    // The add comes before bind, so a failed lookup throws after the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in rootView to a new instance of
   * ActivityIamgePreviewBinding.
   */
  @NonNull
  public static ActivityIamgePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View, since only its presence is checked here before it is handed to
      // ToolBarBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after both lookups succeed; anything ToolBarBinding.bind throws passes straight
      // out of this method.
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      return new ActivityIamgePreviewBinding((LinearLayout) rootView, imageView, binding_title);
    }
    // id still holds the ID that failed, so a missing title bar yields a message ending in
    // "id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
