/*
 * Holds typed references to the child views of the view_confirmcode layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass the result to
 * bind. bind finds every required child by id and throws a NullPointerException naming the first
 * one absent; otherwise it builds the binding through the constructor. The root must be a
 * ConstraintLayout, and bind stores it twice, as rootView and as confirmationEditTextsParent, so
 * the two fields refer to the same object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import analytics3.LayoutIds;
import analytics3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.auth.widget.ConfirmCodeEditTextWrapper;

public final class ConfirmCodeBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; when built by bind it is the same object
     * as confirmationEditTextsParent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmCodeErrorEditText;

    /**
     * The five digit wrappers are separate fields ordered alphabetically, not first to fifth, so
     * the fifth digit is declared before the first.
     */
    @NonNull
    public final ConfirmCodeEditTextWrapper confirmCodeFifthDigit;

    @NonNull
    public final ConfirmCodeEditTextWrapper confirmCodeFirstDigit;

    @NonNull
    public final ConfirmCodeEditTextWrapper confirmCodeFourthDigit;

    @NonNull
    public final EditText confirmCodeHiddenEditText;

    @NonNull
    public final View confirmCodeMaskView;

    @NonNull
    public final ConfirmCodeEditTextWrapper confirmCodeSecondDigit;

    @NonNull
    public final ConfirmCodeEditTextWrapper confirmCodeThirdDigit;

    /**
     * Not a separate child: bind fills this with the root view itself, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout confirmationEditTextsParent;

    public ConfirmCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView confirmCodeErrorEditText,
            @NonNull ConfirmCodeEditTextWrapper confirmCodeFifthDigit,
            @NonNull ConfirmCodeEditTextWrapper confirmCodeFirstDigit,
            @NonNull ConfirmCodeEditTextWrapper confirmCodeFourthDigit,
            @NonNull EditText confirmCodeHiddenEditText, @NonNull View confirmCodeMaskView,
            @NonNull ConfirmCodeEditTextWrapper confirmCodeSecondDigit,
            @NonNull ConfirmCodeEditTextWrapper confirmCodeThirdDigit,
            @NonNull ConstraintLayout confirmationEditTextsParent) {
        this.rootView = rootView;
        this.confirmCodeErrorEditText = confirmCodeErrorEditText;
        this.confirmCodeFifthDigit = confirmCodeFifthDigit;
        this.confirmCodeFirstDigit = confirmCodeFirstDigit;
        this.confirmCodeFourthDigit = confirmCodeFourthDigit;
        this.confirmCodeHiddenEditText = confirmCodeHiddenEditText;
        this.confirmCodeMaskView = confirmCodeMaskView;
        this.confirmCodeSecondDigit = confirmCodeSecondDigit;
        this.confirmCodeThirdDigit = confirmCodeThirdDigit;
        this.confirmationEditTextsParent = confirmationEditTextsParent;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML cannot be resolved against a
        // container, and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, which is what bind needs;
        // passing true would return parent instead. parent still supplies layout parameters, and
        // attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.view_confirmcode, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several children are absent the exception
            // names the earliest one, starting with the error text view.
            id = ViewIds.confirmCodeErrorEditText;
            // The lookup result is cast to the declared type at this assignment. A child with this
            // id but another view class therefore throws ClassCastException instead of leaving the
            // block.
            TextView confirmCodeErrorEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeErrorEditText == null) {
                break missingId;
            }

            id = ViewIds.confirmCodeFifthDigit;
            ConfirmCodeEditTextWrapper confirmCodeFifthDigit = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeFifthDigit == null) {
                break missingId;
            }

            id = ViewIds.confirmCodeFirstDigit;
            ConfirmCodeEditTextWrapper confirmCodeFirstDigit = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeFirstDigit == null) {
                break missingId;
            }

            id = ViewIds.confirmCodeFourthDigit;
            ConfirmCodeEditTextWrapper confirmCodeFourthDigit = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeFourthDigit == null) {
                break missingId;
            }

            id = ViewIds.confirmCodeHiddenEditText;
            EditText confirmCodeHiddenEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeHiddenEditText == null) {
                break missingId;
            }

            id = ViewIds.confirmCodeMaskView;
            View confirmCodeMaskView = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeMaskView == null) {
                break missingId;
            }

            id = ViewIds.confirmCodeSecondDigit;
            ConfirmCodeEditTextWrapper confirmCodeSecondDigit = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeSecondDigit == null) {
                break missingId;
            }

            id = ViewIds.confirmCodeThirdDigit;
            ConfirmCodeEditTextWrapper confirmCodeThirdDigit = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeThirdDigit == null) {
                break missingId;
            }

            // Taken from the root rather than looked up. This cast and the one below throw
            // ClassCastException if the layout root is not a ConstraintLayout, but only after all
            // eight children were found.
            ConstraintLayout confirmationEditTextsParent = (ConstraintLayout) rootView;

            return new ConfirmCodeBinding((ConstraintLayout) rootView, confirmCodeErrorEditText,
                    confirmCodeFifthDigit, confirmCodeFirstDigit, confirmCodeFourthDigit,
                    confirmCodeHiddenEditText, confirmCodeMaskView, confirmCodeSecondDigit,
                    confirmCodeThirdDigit, confirmationEditTextsParent);
        }
        // Reached only through a break, when id holds the id of the child that was not found;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
