/*
 * Binds the activity_choose_source_language layout, a LinearLayout root with a single ListView.
 * Either inflate overload passes the inflated root to bind. bind finds the list by ID and throws a
 * NullPointerException naming the ID if it is absent, so lvLanguage is never null once a binding
 * exists.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityChooseSourceLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvLanguage;

  private ActivityChooseSourceLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvLanguage) {
    // Both values come from bind after the lookup has succeeded, so neither can be null here.
    this.rootView = rootView;
    this.lvLanguage = lvLanguage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSourceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSourceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_source_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // parent may be null only when attachToParent is false, because addView above runs on it.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSourceLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of rootView are searched, so an ID placed on the root itself would not be
      // found.
      id = R.id.lv_language;
      ListView lvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lvLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityChooseSourceLanguageBinding((LinearLayout) rootView, lvLanguage);
    }
    // Turns the failed ID into its full resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
