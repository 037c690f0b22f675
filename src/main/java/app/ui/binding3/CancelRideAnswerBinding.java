/*
 * Binds the item_cancel_ride_answer layout, a RelativeLayout root with one RadioButton and one
 * TextView, to typed fields. The inflate overloads inflate the layout and pass the result to bind,
 * which finds both children by id. If either child is absent, bind throws a NullPointerException
 * that names it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class CancelRideAnswerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RadioButton radiobuttonCancelrideAnswer;

    @NonNull
    public final TextView textviewCancelrideAnswer;

    /**
     * Stores the references without checking them, so direct callers must supply both views
     * themselves.
     */
    public CancelRideAnswerBinding(@NonNull RelativeLayout rootView,
        @NonNull RadioButton radiobuttonCancelrideAnswer, @NonNull TextView textviewCancelrideAnswer) {
        this.rootView = rootView;
        this.radiobuttonCancelrideAnswer = radiobuttonCancelrideAnswer;
        this.textviewCancelrideAnswer = textviewCancelrideAnswer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelRideAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelRideAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false uses parent only for layout params; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.item_cancel_ride_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelRideAnswerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The radio button is looked up first, so if both views are absent the message names
        // radiobutton_cancelride_answer.
        missingId: {
            id = R.id.radiobutton_cancelride_answer;
            RadioButton radiobuttonCancelrideAnswer = ViewBindings.findChildViewById(rootView, id);
            if (radiobuttonCancelrideAnswer == null) {
                break missingId;
            }

            id = R.id.textview_cancelride_answer;
            TextView textviewCancelrideAnswer = ViewBindings.findChildViewById(rootView, id);
            if (textviewCancelrideAnswer == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root type raises
            // ClassCastException.
            return new CancelRideAnswerBinding((RelativeLayout) rootView,
                radiobuttonCancelrideAnswer, textviewCancelrideAnswer);
        }
        // The failing id is resolved to its resource name so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
