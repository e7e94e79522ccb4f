/*
 * Gives typed access to the task detail screen: a nested toolbar binding and four text views.
 * inflate builds the layout and passes it to bind. bind checks the toolbar first, then the four
 * text views in order, and throws at the first one not found, so a returned instance has every
 * field set.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;

/**
 * Binds R.layout.activity_task_full_screen, the task detail screen, whose root is a LinearLayout. Every view is required;
 * bind fails naming the first one that is absent.
 */
public final class ActivityTaskFullScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbarBinding customToolBarLayout;

  @NonNull
  public final TextView taskAddedDate;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final TextView taskDueDate;

  @NonNull
  public final TextView taskTitle;

  /**
   * Reached only from bind, after all five lookups succeed.
   */
  private ActivityTaskFullScreenBinding(@NonNull LinearLayout rootView, @NonNull CustomToolbarBinding customToolBarLayout, @NonNull TextView taskAddedDate, @NonNull TextView taskDescription, @NonNull TextView taskDueDate, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.customToolBarLayout = customToolBarLayout;
    this.taskAddedDate = taskAddedDate;
    this.taskDescription = taskDescription;
    this.taskDueDate = taskDueDate;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout params wait until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; adding to parent is done below, and only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskFullScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.customToolBarLayout;
      View customToolBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (customToolBarLayoutView == null) {
        break missingId;
      }
      // Binding the toolbar here checks its children too; a failure there throws before any task
      // text view is looked up.
      CustomToolbarBinding customToolBarLayout = CustomToolbarBinding.bind(customToolBarLayoutView);

      id = R.id.task_added_date;
      TextView taskAddedDate = ViewBindings.findChildViewById(rootView, id);
      if (taskAddedDate == null) {
        break missingId;
      }

      id = R.id.task_description;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.task_due_date;
      TextView taskDueDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDueDate == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new ActivityTaskFullScreenBinding((LinearLayout) rootView, customToolBarLayout, taskAddedDate, taskDescription, taskDueDate, taskTitle);
    }
    // For example, if task_due_date is absent, the toolbar, added date and description pass, and
    // the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
