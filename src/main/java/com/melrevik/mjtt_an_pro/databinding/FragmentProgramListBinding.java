/*
 * Binds the fragment_program_list layout's EasyRecyclerView to a typed field, with the root typed
 * as a LinearLayout. Callers inflate through either overload or call bind on an existing tree.
 * bind throws, naming easy_rv_show_list, when that view is missing.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;

public final class FragmentProgramListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView easyRvShowList;

  private FragmentProgramListBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView easyRvShowList) {
    this.rootView = rootView;
    this.easyRvShowList = easyRvShowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, the parent shapes layout params only; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.easy_rv_show_list;
      // The found view must be an EasyRecyclerView or a subclass; a different class with this id
      // throws ClassCastException at assignment instead of breaking out.
      EasyRecyclerView easyRvShowList = ViewBindings.findChildViewById(rootView, id);
      if (easyRvShowList == null) {
        break missingId;
      }

      // Casting limits bind to LinearLayout roots.
      return new FragmentProgramListBinding((LinearLayout) rootView, easyRvShowList);
    }
    // Only one lookup exists, so id here is always the id of easy_rv_show_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
