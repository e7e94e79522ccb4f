/*
 * Gives typed access to the views of the email-draft layout: the recipient, subject and body
 * fields with their input layouts, the send and voice-subject buttons, a progress bar and the
 * included toolbar. Inflating through either inflate method or binding an existing root both end
 * in bind. bind checks that every required view exists before anything is built, so a returned
 * instance never holds a null field. The root ConstraintLayout is kept privately and returned by
 * getRoot.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEmailDraftsScreenBinding implements ViewBinding {
    public final ProgressBar aiProgress;
    public final TextInputLayout bodyInputLayout;
    /**
     * Typed as plain Button, so bind's cast succeeds for any Button subclass in the layout.
     */
    public final Button btnSend;
    public final Button btnVoiceSubject;
    /**
     * A nested binding for the included toolbar, built from the view found under
     * customToolBarLayout.
     */
    public final CustomToolbarBinding customToolBarLayout;
    public final TextInputEditText etBody;
    public final TextInputEditText etSubject;
    public final TextInputEditText etTo;
    /**
     * Refers to the same object as rootView, since bind supplies the root for both.
     */
    public final ConstraintLayout main;
    public final TextInputLayout subjectInputLayout;
    public final TextInputLayout toInputLayout;
    private final ConstraintLayout rootView;

    private ActivityEmailDraftsScreenBinding(ConstraintLayout rootView, ProgressBar aiProgress, TextInputLayout bodyInputLayout, Button btnSend, Button btnVoiceSubject, CustomToolbarBinding customToolBarLayout, TextInputEditText etBody, TextInputEditText etSubject, TextInputEditText etTo, ConstraintLayout main, TextInputLayout subjectInputLayout, TextInputLayout toInputLayout) {
        this.rootView = rootView;
        this.aiProgress = aiProgress;
        this.bodyInputLayout = bodyInputLayout;
        this.btnSend = btnSend;
        this.btnVoiceSubject = btnVoiceSubject;
        this.customToolBarLayout = customToolBarLayout;
        this.etBody = etBody;
        this.etSubject = etSubject;
        this.etTo = etTo;
        this.main = main;
        this.subjectInputLayout = subjectInputLayout;
        this.toInputLayout = toInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEmailDraftsScreenBinding inflate(LayoutInflater inflater) {
        // Null parent and false: no container layout params are applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityEmailDraftsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens separately through addView so that
        // bind gets the inflated root itself. Passing true for attachToParent requires a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_email_drafts_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds views in a fixed order: aiProgress, bodyInputLayout, btnSend, btnVoiceSubject, the
     * toolbar, etBody, etSubject, etTo, subjectInputLayout, toInputLayout. id is updated before
     * each search, so the first null leaves id pointing at that view. If etSubject is missing, for
     * example, the later fields are never searched and the error names etSubject.
     */
    public static ActivityEmailDraftsScreenBinding bind(View rootView) {
        int id = R.id.aiProgress;
        ProgressBar aiProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (aiProgress != null) {
            id = R.id.bodyInputLayout;
            TextInputLayout bodyInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyInputLayout != null) {
                id = R.id.btnSend;
                Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnSend != null) {
                    id = R.id.btnVoiceSubject;
                    Button btnVoiceSubject = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnVoiceSubject != null) {
                        id = R.id.customToolBarLayout;
                        View view = ViewBindings.findChildViewById(rootView, id);
                        if (view != null) {
                            // The toolbar view is found as a plain View and then wrapped by its
                            // own binding's bind.
                            CustomToolbarBinding customToolBarLayout = CustomToolbarBinding.bind(view);
                            id = R.id.etBody;
                            TextInputEditText etBody = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (etBody != null) {
                                id = R.id.etSubject;
                                TextInputEditText etSubject = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                if (etSubject != null) {
                                    id = R.id.etTo;
                                    TextInputEditText etTo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                    if (etTo != null) {
                                        // The root is cast only after etTo is found. A root that
                                        // is not a ConstraintLayout throws ClassCastException at
                                        // this point.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        id = R.id.subjectInputLayout;
                                        TextInputLayout subjectInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (subjectInputLayout != null) {
                                            id = R.id.toInputLayout;
                                            TextInputLayout toInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (toInputLayout != null) {
                                                // Every field here has passed its null check, and
                                                // constraintLayout fills both rootView and main.
                                                return new ActivityEmailDraftsScreenBinding(constraintLayout, aiProgress, bodyInputLayout, btnSend, btnVoiceSubject, customToolBarLayout, etBody, etSubject, etTo, constraintLayout, subjectInputLayout, toInputLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falls through to here when any lookup fails; the numeric ID is converted to its resource
        // name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
