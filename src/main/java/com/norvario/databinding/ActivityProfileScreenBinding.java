/*
 * Gives typed access to the profile screen: a nested toolbar binding, two text-input pairs, and a
 * button with its progress bar. bind checks the toolbar first, then the remaining views in a fixed
 * order, and throws at the first one it cannot find. inflate builds the layout and then calls
 * bind, so both paths enforce the same all-or-nothing rule, and a returned instance has every
 * field set.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds R.layout.activity_profile_screen, the profile screen, whose root is a LinearLayout. Every view is required;
 * bind fails naming the first one that is absent.
 */
public final class ActivityProfileScreenBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as LinearLayout, so callers can set it as content without
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbarBinding customToolBarLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final MaterialButton updateBtn;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * Private; only bind calls this, after every lookup has succeeded.
   */
  private ActivityProfileScreenBinding(@NonNull LinearLayout rootView, @NonNull CustomToolbarBinding customToolBarLayout, @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout, @NonNull MaterialButton updateBtn, @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.customToolBarLayout = customToolBarLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.updateBtn = updateBtn;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_width and layout_height take effect only once a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it, while the
    // adding happens below. addView is called on parent directly, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileScreenBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.customToolBarLayout;
      View customToolBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (customToolBarLayoutView == null) {
        break missingId;
      }
      // The toolbar is bound before any field of this screen, so a toolbar missing one of its own
      // children throws from CustomToolbarBinding and names that child instead.
      CustomToolbarBinding customToolBarLayout = CustomToolbarBinding.bind(customToolBarLayoutView);

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.updateProgress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityProfileScreenBinding((LinearLayout) rootView, customToolBarLayout, emailEditText, emailInputLayout, nameEditText, nameInputLayout, updateBtn, updateProgress);
    }
    // For example, if nameEditText is absent, the toolbar and both email views pass, id is
    // R.id.nameEditText at the break, and the message ends in its full package:id/name resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
