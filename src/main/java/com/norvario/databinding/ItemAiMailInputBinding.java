/*
 * Holds typed references to the views of the item_ai_mail_input layout: a prompt input with its
 * layout, a button row, and cancel and send buttons. inflate creates the layout unattached and
 * passes the root to bind. bind finds four children and reuses the root itself as
 * emailAiPromptLayout. Because of that, the root has to be a ConstraintLayout both for that field
 * and for rootView.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemAiMailInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout aiPromptLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSendToAi;

  /**
   * The same object as rootView; bind takes it from the root instead of searching for it among the
   * children.
   */
  @NonNull
  public final ConstraintLayout emailAiPromptLayout;

  @NonNull
  public final TextInputEditText etAiPrompt;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Private; reached only from bind, after every child has been found.
   */
  private ItemAiMailInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout aiPromptLayout, @NonNull Button btnCancel,
      @NonNull Button btnSendToAi, @NonNull ConstraintLayout emailAiPromptLayout,
      @NonNull TextInputEditText etAiPrompt, @NonNull LinearLayout layoutButtons) {
    this.rootView = rootView;
    this.aiPromptLayout = aiPromptLayout;
    this.btnCancel = btnCancel;
    this.btnSendToAi = btnSendToAi;
    this.emailAiPromptLayout = emailAiPromptLayout;
    this.etAiPrompt = etAiPrompt;
    this.layoutButtons = layoutButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below through addView when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_ai_mail_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMailInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id set to that view's ID. For example, if btnSendToAi and
    // etAiPrompt are both missing, btnSendToAi is named because it is checked first.
    missingId: {
      id = R.id.aiPromptLayout;
      TextInputLayout aiPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiPromptLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSendToAi;
      Button btnSendToAi = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToAi == null) {
        break missingId;
      }

      // The root is used directly, so this view cannot be missing and id is not updated. The cast
      // runs before the etAiPrompt and layoutButtons lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here even when those later views are
      // absent.
      ConstraintLayout emailAiPromptLayout = (ConstraintLayout) rootView;

      id = R.id.etAiPrompt;
      TextInputEditText etAiPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etAiPrompt == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      return new ItemAiMailInputBinding((ConstraintLayout) rootView, aiPromptLayout, btnCancel,
          btnSendToAi, emailAiPromptLayout, etAiPrompt, layoutButtons);
    }
    // Reached only through a break. The message gives the missing ID in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
