/*
 * Binds the activity_withdraw_deposit_record layout: a LinearLayout root and the ListView found
 * under lv_record. Both inflate overloads end in bind. bind builds the instance when lv_record
 * exists and otherwise throws a NullPointerException naming that id.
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

public final class ActivityWithdrawDepositRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ListView rather than a RecyclerView, so its rows come from a ListAdapter, not a
   * RecyclerView.Adapter.
   */
  @NonNull
  public final ListView lvRecord;

  private ActivityWithdrawDepositRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvRecord) {
    this.rootView = rootView;
    this.lvRecord = lvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDepositRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_deposit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDepositRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_record;
      ListView lvRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvRecord == null) {
        break missingId;
      }

      return new ActivityWithdrawDepositRecordBinding((LinearLayout) rootView, lvRecord);
    }
    // With a single lookup, reaching this line always means lv_record was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
