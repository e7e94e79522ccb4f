/*
 * Wraps the inflated change-password layout so callers get typed references to its three password
 * fields and their input layouts, the included toolbar, the update button and its progress bar.
 * Both inflate methods end in bind, which can also be handed an existing root directly. bind looks
 * up each required view by ID, stops with an exception on the first one it cannot find, and
 * otherwise builds one holder whose fields never change afterward. getRoot returns the same root
 * view that bind received.
 */
package com.norvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvario.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
    public final TextInputEditText cnfNewPasswordEditText;
    public final TextInputLayout cnfNewPasswordInputLayout;
    public final TextInputEditText currentPasswordEditText;
    public final TextInputLayout currentPasswordInputLayout;
    /**
     * Holds a nested binding rather than a raw view, so the toolbar's own child views are reached
     * through this object.
     */
    public final CustomToolbarBinding customToolBarLayout;
    /**
     * bind passes the root ConstraintLayout both here and as rootView, so main and getRoot() refer
     * to the same view.
     */
    public final ConstraintLayout main;
    public final TextInputEditText newPasswordEditText;
    public final TextInputLayout newPasswordInputLayout;
    public final MaterialButton updateBtn;
    public final ProgressBar updateProgress;
    private final ConstraintLayout rootView;

    private ActivityChangePasswordBinding(ConstraintLayout rootView, TextInputEditText cnfNewPasswordEditText, TextInputLayout cnfNewPasswordInputLayout, TextInputEditText currentPasswordEditText, TextInputLayout currentPasswordInputLayout, CustomToolbarBinding customToolBarLayout, ConstraintLayout main, TextInputEditText newPasswordEditText, TextInputLayout newPasswordInputLayout, MaterialButton updateBtn, ProgressBar updateProgress) {
        this.rootView = rootView;
        this.cnfNewPasswordEditText = cnfNewPasswordEditText;
        this.cnfNewPasswordInputLayout = cnfNewPasswordInputLayout;
        this.currentPasswordEditText = currentPasswordEditText;
        this.currentPasswordInputLayout = currentPasswordInputLayout;
        this.customToolBarLayout = customToolBarLayout;
        this.main = main;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordInputLayout = newPasswordInputLayout;
        this.updateBtn = updateBtn;
        this.updateProgress = updateProgress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterward, so bind receives the
     * layout's own root rather than parent. A non-null parent still supplies the layout params.
     * Passing attachToParent true with a null parent fails at addView with a NullPointerException.
     */
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous one's null check, and id is reassigned just before each
     * lookup. When a lookup returns null, control falls out of the nest with id still naming that
     * view. For example, if updateBtn is absent, id ends as R.id.updateBtn and the exception names
     * it.
     */
    public static ActivityChangePasswordBinding bind(View rootView) {
        int id = R.id.cnfNewPasswordEditText;
        TextInputEditText cnfNewPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (cnfNewPasswordEditText != null) {
            id = R.id.cnfNewPasswordInputLayout;
            TextInputLayout cnfNewPasswordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (cnfNewPasswordInputLayout != null) {
                id = R.id.currentPasswordEditText;
                TextInputEditText currentPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (currentPasswordEditText != null) {
                    id = R.id.currentPasswordInputLayout;
                    TextInputLayout currentPasswordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (currentPasswordInputLayout != null) {
                        id = R.id.customToolBarLayout;
                        View view = ViewBindings.findChildViewById(rootView, id);
                        if (view != null) {
                            CustomToolbarBinding customToolBarLayout = CustomToolbarBinding.bind(view);
                            // Throws ClassCastException if the root is not a ConstraintLayout, and
                            // does so before the password-field lookups below run.
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            id = R.id.newPasswordEditText;
                            TextInputEditText newPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (newPasswordEditText != null) {
                                id = R.id.newPasswordInputLayout;
                                TextInputLayout newPasswordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (newPasswordInputLayout != null) {
                                    id = R.id.updateBtn;
                                    MaterialButton updateBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                    if (updateBtn != null) {
                                        id = R.id.updateProgress;
                                        ProgressBar updateProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (updateProgress != null) {
                                            // constraintLayout is passed twice, filling both the
                                            // private rootView and the public main field.
                                            return new ActivityChangePasswordBinding(constraintLayout, cnfNewPasswordEditText, cnfNewPasswordInputLayout, currentPasswordEditText, currentPasswordInputLayout, customToolBarLayout, constraintLayout, newPasswordEditText, newPasswordInputLayout, updateBtn, updateProgress);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
