/*
 * Binds the views of the dialog_official_price layout to typed final fields. inflate builds the
 * view tree unattached, optionally adds it to the parent, and then hands it to bind. bind looks up
 * each required child by ID in a fixed order and returns a binding only when all five are found.
 * Otherwise it throws NullPointerException naming the first missing resource, so a layout edit
 * that drops or renames one of these IDs fails at bind time.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.bratenor.R;

public final class DialogOfficialPriceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView descriptionTextView;
    public final AppCompatImageView handleIcon;
    public final MaterialButton submitButton;
    public final AppCompatImageView surgeIcon;
    public final TextView titleTextView;

    public DialogOfficialPriceBinding(ConstraintLayout rootView, TextView descriptionTextView, AppCompatImageView handleIcon, MaterialButton submitButton, AppCompatImageView surgeIcon, TextView titleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.handleIcon = handleIcon;
        this.submitButton = submitButton;
        this.surgeIcon = surgeIcon;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, no parent layout params are applied and nothing is attached.
     */
    public static DialogOfficialPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DialogOfficialPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false so that inflate returns the layout root, which bind needs;
        // passing true would return the parent instead, so attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_official_price, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOfficialPriceBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID of the
        // view that was missing.
        int id = R.id.descriptionTextView;
        TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView != null) {
            id = R.id.handleIcon;
            AppCompatImageView handleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (handleIcon != null) {
                id = R.id.submitButton;
                MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    id = R.id.surgeIcon;
                    AppCompatImageView surgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (surgeIcon != null) {
                        id = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleTextView != null) {
                            // The root itself is cast, so a layout root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new DialogOfficialPriceBinding((ConstraintLayout) rootView, descriptionTextView, handleIcon, submitButton, surgeIcon, titleTextView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
