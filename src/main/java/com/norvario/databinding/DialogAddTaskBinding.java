/*
 * Holds typed references to the views of the add-task dialog layout: the title and description
 * inputs and their layouts, the due-date and toolbar texts, and the save and cancel buttons. The
 * one-argument inflate calls the three-argument form, which inflates the layout unattached and
 * passes the root to bind. bind finds each required child, casts the root to ConstraintLayout and
 * hands every reference to the private constructor. Because bind is the only way to create an
 * instance, every public field is non-null and fixed once it is built.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddTaskBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputLayout descriptionInputLayout;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etTaskTitle;

  @NonNull
  public final TextInputLayout taskTitleInputLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDueDate;

  /**
   * Private, so an instance can only come from bind, which has already checked that each argument
   * was found.
   */
  private DialogAddTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputLayout descriptionInputLayout,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etTaskTitle,
      @NonNull TextInputLayout taskTitleInputLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDueDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.descriptionInputLayout = descriptionInputLayout;
    this.etDescription = etDescription;
    this.etTaskTitle = etTaskTitle;
    this.taskTitleInputLayout = taskTitleInputLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvDueDate = tvDueDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached,
    // so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here and is done below with addView, so the root is added at most
    // once. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block while id still holds the ID just searched for. If
    // btnCancel and btnSave are both absent, only btnCancel is reported, because it is checked
    // first.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.descriptionInputLayout;
      TextInputLayout descriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInputLayout == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTaskTitle;
      TextInputEditText etTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTaskTitle == null) {
        break missingId;
      }

      id = R.id.taskTitleInputLayout;
      TextInputLayout taskTitleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddTaskBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          descriptionInputLayout, etDescription, etTaskTitle, taskTitleInputLayout, toolbarTitle,
          tvDueDate);
    }
    // Reached only through a break. getResourceName turns the ID into package:type/name form, and
    // that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
