/*
 * Gives typed access to a small bar layout holding a single button. bind requires that button and
 * throws naming its id when it is absent. ActivityMainBinding calls bind on its included view, so
 * this check also runs whenever the home screen is bound.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.custom_bottom_nav, the bottom bar of the home screen, whose root is a LinearLayout. Every view is required;
 * bind fails naming the first one that is absent.
 */
public final class CustomBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton voiceButton;

  /**
   * Private; instances come only from bind once voiceButton is found.
   */
  private CustomBottomNavBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton voiceButton) {
    this.rootView = rootView;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voiceButton;
      MaterialButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // Casts the root, so a view other than LinearLayout fails with a ClassCastException.
      return new CustomBottomNavBinding((LinearLayout) rootView, voiceButton);
    }
    // Only one id is ever looked up, so this message always names voiceButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
