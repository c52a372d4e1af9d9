/*
 * Binds the activity_unregi layout, a LinearLayout root with four children: a Button, two
 * TextViews and an ImageView. Both forms of inflate hand the inflated root to bind. bind finds
 * btn_change_pwd, un_no, un_select and un_tixing in that order and builds the instance only if all
 * four exist. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityUnregiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePwd;

  @NonNull
  public final TextView unNo;

  /**
   * bind assigns the un_select lookup to this type, so the layout must define that view as an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView unSelect;

  @NonNull
  public final TextView unTixing;

  private ActivityUnregiBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePwd,
      @NonNull TextView unNo, @NonNull ImageView unSelect, @NonNull TextView unTixing) {
    this.rootView = rootView;
    this.btnChangePwd = btnChangePwd;
    this.unNo = unNo;
    this.unSelect = unSelect;
    this.unTixing = unTixing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_unregi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_change_pwd;
      Button btnChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.un_no;
      TextView unNo = ViewBindings.findChildViewById(rootView, id);
      if (unNo == null) {
        break missingId;
      }

      id = R.id.un_select;
      ImageView unSelect = ViewBindings.findChildViewById(rootView, id);
      if (unSelect == null) {
        break missingId;
      }

      id = R.id.un_tixing;
      TextView unTixing = ViewBindings.findChildViewById(rootView, id);
      if (unTixing == null) {
        break missingId;
      }

      // Reached only when none of the four lookups broke out of the block.
      return new ActivityUnregiBinding((LinearLayout) rootView, btnChangePwd, unNo, unSelect,
          unTixing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
