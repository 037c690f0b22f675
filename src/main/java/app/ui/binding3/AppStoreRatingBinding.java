/*
 * Gives typed access to the views of the controller_appstore_rating layout: a ConstraintLayout
 * root holding three MaterialButtons, a Guideline, an ImageView and two TextViews. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that is already inflated.
 * bind looks up each child by id, and the constructor stores the results in public final fields
 * that are never reassigned.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tapsi.passengers.R;

public final class AppStoreRatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnRatingNeverShow;

    @NonNull
    public final MaterialButton btnRatingOk;

    @NonNull
    public final MaterialButton btnRatingRemindMeLater;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    public AppStoreRatingBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton btnRatingNeverShow, @NonNull MaterialButton btnRatingOk,
        @NonNull MaterialButton btnRatingRemindMeLater, @NonNull Guideline guideline2,
        @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.btnRatingNeverShow = btnRatingNeverShow;
        this.btnRatingOk = btnRatingOk;
        this.btnRatingRemindMeLater = btnRatingRemindMeLater;
        this.guideline2 = guideline2;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, narrowing the View return
        // type of ViewBinding.getRoot through a covariant override.
        return rootView;
    }

    @NonNull
    public static AppStoreRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppStoreRatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only to build layout params, and attaching
        // is done by hand just after. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.controller_appstore_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppStoreRatingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A labeled block: each failed lookup breaks out with id still holding the view that was
        // not found, and only a complete set reaches the return. Lookups run in field order, so
        // when several views are absent only the first one is reported.
        missingId: {
            id = R.id.btn_rating_never_show;
            MaterialButton btnRatingNeverShow = ViewBindings.findChildViewById(rootView, id);
            if (btnRatingNeverShow == null) {
                break missingId;
            }

            id = R.id.btn_rating_ok;
            MaterialButton btnRatingOk = ViewBindings.findChildViewById(rootView, id);
            if (btnRatingOk == null) {
                break missingId;
            }

            id = R.id.btn_rating_remind_me_later;
            MaterialButton btnRatingRemindMeLater = ViewBindings.findChildViewById(rootView, id);
            if (btnRatingRemindMeLater == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
            // ClassCastException here.
            return new AppStoreRatingBinding((ConstraintLayout) rootView, btnRatingNeverShow,
                btnRatingOk, btnRatingRemindMeLater, guideline2, imageView, textView2, textView3);
        }
        // getResourceName turns the numeric id into its full name of the form package:type/entry,
        // so the message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
