/*
 * Gives typed access to a toolbar layout: a card, a title, two images and a progress bar.
 * ActivityMainBinding, ActivityProfileScreenBinding and ActivityTaskFullScreenBinding pass their
 * included toolbar view to bind. bind checks the five children in a fixed order and throws at the
 * first one missing, so each of those screens fails to bind unless all five are present.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;

/**
 * Binds R.layout.custom_toolbar, the toolbar that several screens include, whose root is a LinearLayout. Every view is required;
 * bind fails naming the first one that is absent.
 */
public final class CustomToolbarBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final CardView toolCardview;

  @NonNull
  public final TextView toolbarTitle;

  private CustomToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ProgressBar loading, @NonNull ImageView notification, @NonNull CardView toolCardview, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loading = loading;
    this.notification = notification;
    this.toolCardview = toolCardview;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the toolbar with no parent, so its own layout params are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added below only on request; a true attachToParent needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, at a break, it names the child that was missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.toolCardview;
      CardView toolCardview = ViewBindings.findChildViewById(rootView, id);
      if (toolCardview == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A root of another view type fails here with a ClassCastException after all five children
      // were found.
      return new CustomToolbarBinding((LinearLayout) rootView, backButton, loading, notification, toolCardview, toolbarTitle);
    }
    // For example, if loading is absent, backButton is found, id becomes R.id.loading, and the
    // exception naming it propagates out through whichever screen binding called bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
