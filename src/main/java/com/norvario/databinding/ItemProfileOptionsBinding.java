/*
 * Holds typed references to the two option rows of the item_profile_options layout, change
 * password and logout, both LinearLayouts under a ConstraintLayout root. inflate creates the
 * layout unattached and passes the root to bind. bind finds both rows, casts the root and builds
 * the instance. A missing row stops construction with an exception naming that row.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;

public final class ItemProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final LinearLayout logout;

  /**
   * Private; only bind creates instances, once both rows are found.
   */
  private ItemProfileOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changePassword, @NonNull LinearLayout logout) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.logout = logout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView below attaches the root only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_profile_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If both rows are missing, change_password is reported, because it is looked up first and its
    // ID is still in id at the break.
    missingId: {
      id = R.id.change_password;
      LinearLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups succeed, so a wrong root type throws
      // ClassCastException only when both rows exist.
      return new ItemProfileOptionsBinding((ConstraintLayout) rootView, changePassword, logout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
