/*
 * Gives typed access to the views of the screen_signup layout, whose root must be a
 * RelativeLayout. inflate inflates that layout, optionally attaches it to a parent and hands the
 * root to bind. bind finds fourteen children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root itself fills two fields, rootView and
 * signUpViewRoot, so both refer to the same RelativeLayout when the binding comes from bind.
 * Fields are public and final, so callers read views directly from the instance.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import analytics3.LayoutIds;
import analytics3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;

public final class SignUpBinding implements ViewBinding {
    /**
     * Top-level view, returned by getRoot; bind fills it and signUpViewRoot from the same object.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout signUpConstraintLayout;

    @NonNull
    public final NestedScrollView signUpNestedScrollView;

    /**
     * Not looked up by id: bind assigns the root view here, cast to RelativeLayout, so this and
     * rootView are one object.
     */
    @NonNull
    public final RelativeLayout signUpViewRoot;

    /**
     * Each of the four text inputs is bound as two independent fields, the edit text and its
     * TextInputLayout, and bind requires both of every pair to be present.
     */
    @NonNull
    public final TextInputEditText signupInvitationEditText;

    @NonNull
    public final TextInputLayout signupInvitationTextinputlayout;

    @NonNull
    public final TextInputEditText signupLastnameEditText;

    @NonNull
    public final TextInputLayout signupLastnameTextinputlayout;

    @NonNull
    public final TextInputEditText signupMailEditText;

    @NonNull
    public final TextInputLayout signupMailTextinputlayout;

    @NonNull
    public final TextInputEditText signupNameEditText;

    @NonNull
    public final TextInputLayout signupNameTextinputlayout;

    /**
     * The submit button and its CardView are looked up separately, so both ids must exist in the
     * layout.
     */
    @NonNull
    public final PrimaryButton signupSubmitButton;

    @NonNull
    public final CardView signupSubmitCardView;

    @NonNull
    public final TextView signupTacText;

    @NonNull
    public final TextView signupTitleTextview;

    /**
     * Stores references without checks. Four TextInputEditText parameters alternate with four
     * TextInputLayout ones, so a swapped pair of arguments in bind would compile and bind the
     * wrong field; keep the order aligned.
     */
    public SignUpBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout signUpConstraintLayout,
            @NonNull NestedScrollView signUpNestedScrollView,
            @NonNull RelativeLayout signUpViewRoot,
            @NonNull TextInputEditText signupInvitationEditText,
            @NonNull TextInputLayout signupInvitationTextinputlayout,
            @NonNull TextInputEditText signupLastnameEditText,
            @NonNull TextInputLayout signupLastnameTextinputlayout,
            @NonNull TextInputEditText signupMailEditText,
            @NonNull TextInputLayout signupMailTextinputlayout,
            @NonNull TextInputEditText signupNameEditText,
            @NonNull TextInputLayout signupNameTextinputlayout,
            @NonNull PrimaryButton signupSubmitButton, @NonNull CardView signupSubmitCardView,
            @NonNull TextView signupTacText, @NonNull TextView signupTitleTextview) {
        this.rootView = rootView;
        this.signUpConstraintLayout = signUpConstraintLayout;
        this.signUpNestedScrollView = signUpNestedScrollView;
        this.signUpViewRoot = signUpViewRoot;
        this.signupInvitationEditText = signupInvitationEditText;
        this.signupInvitationTextinputlayout = signupInvitationTextinputlayout;
        this.signupLastnameEditText = signupLastnameEditText;
        this.signupLastnameTextinputlayout = signupLastnameTextinputlayout;
        this.signupMailEditText = signupMailEditText;
        this.signupMailTextinputlayout = signupMailTextinputlayout;
        this.signupNameEditText = signupNameEditText;
        this.signupNameTextinputlayout = signupNameTextinputlayout;
        this.signupSubmitButton = signupSubmitButton;
        this.signupSubmitCardView = signupSubmitCardView;
        this.signupTacText = signupTacText;
        this.signupTitleTextview = signupTitleTextview;
    }

    /**
     * Narrows the return type to RelativeLayout, sparing callers a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so the root's XML layout parameters go unresolved and the view is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root for bind, while parent
        // can still supply layout parameters; attaching happens by hand below.
        View root = inflater.inflate(LayoutIds.screen_signup, parent, false);
        // With attachToParent true and parent null, addView throws a NullPointerException before
        // bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignUpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in this fixed order, and the first one to fail decides which id the
            // exception reports.
            id = ViewIds.signUpConstraintLayout;
            ConstraintLayout signUpConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (signUpConstraintLayout == null) {
                break missingId;
            }

            id = ViewIds.signUpNestedScrollView;
            NestedScrollView signUpNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (signUpNestedScrollView == null) {
                break missingId;
            }

            // This cast sits between lookups. If the root is not a RelativeLayout,
            // ClassCastException is thrown once the first two children are found, before the
            // remaining twelve are checked. Example: a wrong root type together with a missing
            // invitation field surfaces as ClassCastException, not the missing-view exception.
            RelativeLayout signUpViewRoot = (RelativeLayout) rootView;

            id = ViewIds.signupInvitationEditText;
            // The lookup result is cast to TextInputEditText at this assignment, so a view of
            // another class under this id throws ClassCastException.
            TextInputEditText signupInvitationEditText = ViewBindings.findChildViewById(rootView, id);
            if (signupInvitationEditText == null) {
                break missingId;
            }

            id = ViewIds.signupInvitationTextinputlayout;
            TextInputLayout signupInvitationTextinputlayout = ViewBindings.findChildViewById(rootView, id);
            if (signupInvitationTextinputlayout == null) {
                break missingId;
            }

            id = ViewIds.signupLastnameEditText;
            TextInputEditText signupLastnameEditText = ViewBindings.findChildViewById(rootView, id);
            if (signupLastnameEditText == null) {
                break missingId;
            }

            id = ViewIds.signupLastnameTextinputlayout;
            TextInputLayout signupLastnameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
            if (signupLastnameTextinputlayout == null) {
                break missingId;
            }

            id = ViewIds.signupMailEditText;
            TextInputEditText signupMailEditText = ViewBindings.findChildViewById(rootView, id);
            if (signupMailEditText == null) {
                break missingId;
            }

            id = ViewIds.signupMailTextinputlayout;
            TextInputLayout signupMailTextinputlayout = ViewBindings.findChildViewById(rootView, id);
            if (signupMailTextinputlayout == null) {
                break missingId;
            }

            id = ViewIds.signupNameEditText;
            TextInputEditText signupNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (signupNameEditText == null) {
                break missingId;
            }

            id = ViewIds.signupNameTextinputlayout;
            TextInputLayout signupNameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
            if (signupNameTextinputlayout == null) {
                break missingId;
            }

            id = ViewIds.signupSubmitButton;
            PrimaryButton signupSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (signupSubmitButton == null) {
                break missingId;
            }

            id = ViewIds.signupSubmitCardView;
            CardView signupSubmitCardView = ViewBindings.findChildViewById(rootView, id);
            if (signupSubmitCardView == null) {
                break missingId;
            }

            id = ViewIds.signupTacText;
            TextView signupTacText = ViewBindings.findChildViewById(rootView, id);
            if (signupTacText == null) {
                break missingId;
            }

            id = ViewIds.signupTitleTextview;
            TextView signupTitleTextview = ViewBindings.findChildViewById(rootView, id);
            if (signupTitleTextview == null) {
                break missingId;
            }

            // Repeats the cast done for signUpViewRoot on the same object. Since that earlier cast
            // already succeeded, this one cannot fail here.
            return new SignUpBinding((RelativeLayout) rootView, signUpConstraintLayout,
                    signUpNestedScrollView, signUpViewRoot, signupInvitationEditText,
                    signupInvitationTextinputlayout, signupLastnameEditText,
                    signupLastnameTextinputlayout, signupMailEditText, signupMailTextinputlayout,
                    signupNameEditText, signupNameTextinputlayout, signupSubmitButton,
                    signupSubmitCardView, signupTacText, signupTitleTextview);
        }
        // id holds the last id tried. For example, if every view up to the name field was found
        // but signupNameEditText was not, id is ViewIds.signupNameEditText and the message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
