/*
 * Gives typed access to the home screen's views, either from a fresh inflation or from a view tree
 * that already exists. Both inflate overloads end in bind. bind looks up each required child by id
 * in a fixed order, and for the two included layouts it hands the found view to that layout's own
 * binding class. The first lookup that returns null ends the search and becomes an exception
 * naming that id, so an instance exists only when every field holds a view.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.activity_main, the home screen, whose root is a LinearLayout. Every view is required;
 * bind fails naming the first one that is absent.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addNew;

  @NonNull
  public final AdView bannerAdd;

  /**
   * A nested binding rather than a view: it is built from the view with id customBottomNav, so its
   * own field has already been checked by the time this one is set.
   */
  @NonNull
  public final CustomBottomNavBinding customBottomNav;

  @NonNull
  public final CustomToolbarBinding customToolBarLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar homeDataProgress;

  @NonNull
  public final RecyclerView notesTaskListview;

  @NonNull
  public final LinearLayout reminderMainLayout;

  @NonNull
  public final RecyclerView remindersListview;

  @NonNull
  public final LinearLayout tasksNotesMainLayout;

  /**
   * Private so that instances come only from bind, which has already proven every argument
   * non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addNew, @NonNull AdView bannerAdd, @NonNull CustomBottomNavBinding customBottomNav, @NonNull CustomToolbarBinding customToolBarLayout, @NonNull LinearLayout emptyLayout, @NonNull ProgressBar homeDataProgress, @NonNull RecyclerView notesTaskListview, @NonNull LinearLayout reminderMainLayout, @NonNull RecyclerView remindersListview, @NonNull LinearLayout tasksNotesMainLayout) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.bannerAdd = bannerAdd;
    this.customBottomNav = customBottomNav;
    this.customToolBarLayout = customToolBarLayout;
    this.emptyLayout = emptyLayout;
    this.homeDataProgress = homeDataProgress;
    this.notesTaskListview = notesTaskListview;
    this.reminderMainLayout = reminderMainLayout;
    this.remindersListview = remindersListview;
    this.tasksNotesMainLayout = tasksNotesMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height are not applied until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater still builds the root's
    // layout params against it while the adding is left to the branch below. Because addView is
    // called on parent directly, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after any break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.addNew;
      MaterialButton addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.banner_add;
      AdView bannerAdd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdd == null) {
        break missingId;
      }

      id = R.id.customBottomNav;
      View customBottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (customBottomNavView == null) {
        break missingId;
      }
      // Binding the included layout here also checks its child, so a missing voiceButton throws
      // from CustomBottomNavBinding before the rest of this screen is looked up.
      CustomBottomNavBinding customBottomNav = CustomBottomNavBinding.bind(customBottomNavView);

      id = R.id.customToolBarLayout;
      View customToolBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (customToolBarLayoutView == null) {
        break missingId;
      }
      CustomToolbarBinding customToolBarLayout = CustomToolbarBinding.bind(customToolBarLayoutView);

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.home_data_Progress;
      ProgressBar homeDataProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeDataProgress == null) {
        break missingId;
      }

      id = R.id.notes_task_listview;
      RecyclerView notesTaskListview = ViewBindings.findChildViewById(rootView, id);
      if (notesTaskListview == null) {
        break missingId;
      }

      id = R.id.reminder_main_layout;
      LinearLayout reminderMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderMainLayout == null) {
        break missingId;
      }

      id = R.id.reminders_listview;
      RecyclerView remindersListview = ViewBindings.findChildViewById(rootView, id);
      if (remindersListview == null) {
        break missingId;
      }

      id = R.id.tasks_notes_main_layout;
      LinearLayout tasksNotesMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tasksNotesMainLayout == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a LinearLayout; any other view type fails here
      // with a ClassCastException, even after every child was found.
      return new ActivityMainBinding((LinearLayout) rootView, addNew, bannerAdd, customBottomNav, customToolBarLayout, emptyLayout, homeDataProgress, notesTaskListview, reminderMainLayout, remindersListview, tasksNotesMainLayout);
    }
    // getResourceName gives the package:type/entry form. For example, if banner_add is absent,
    // addNew is found, id becomes R.id.banner_add, the break lands here, and the message ends in
    // that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
