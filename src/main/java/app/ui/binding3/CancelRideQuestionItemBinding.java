/*
 * Wraps R.layout.item_cancel_ride_question, whose inflated root is itself the question TextView.
 * bind therefore does no child lookup; it only checks for null and casts.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import taxi.tapsi.passengers.R;

public final class CancelRideQuestionItemBinding implements ViewBinding {
    public final TextView rootView;
    /**
     * Same object as rootView; both fields are set from the one cast in bind.
     */
    public final TextView textviewCancelrideQuestion;

    public CancelRideQuestionItemBinding(TextView rootView, TextView textviewCancelrideQuestion) {
        this.rootView = rootView;
        this.textviewCancelrideQuestion = textviewCancelrideQuestion;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static CancelRideQuestionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added afterwards, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static CancelRideQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cancel_ride_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CancelRideQuestionItemBinding bind(View rootView) {
        // A null rootView fails here with a NullPointerException whose message is "rootView". A
        // non-null root that is not a TextView fails at the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new CancelRideQuestionItemBinding(textView, textView);
    }
}
