/*
 * Holds a typed reference to the single EasyRecyclerView in the fragment_album_list layout, whose
 * root is a LinearLayout. inflate creates the root and passes it to bind, or a caller passes its
 * own root to bind, which returns the binding or throws.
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

public final class FragmentAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView easyRvShowList;

  private FragmentAlbumListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView attaches it only on request. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.easy_rv_show_list;
      EasyRecyclerView easyRvShowList = ViewBindings.findChildViewById(rootView, id);
      if (easyRvShowList == null) {
        break missingId;
      }

      // This is reached only once easy_rv_show_list is found. The cast then requires the root to
      // be a LinearLayout.
      return new FragmentAlbumListBinding((LinearLayout) rootView, easyRvShowList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
