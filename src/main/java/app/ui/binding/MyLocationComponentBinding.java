/*
 * Binds the my-location component layout: a constraint-layout root holding a card, a floating
 * action button and a progress bar. The inflate methods build the view and pass it to bind. Bind
 * looks up the three children in a fixed order and, if all are present, wraps them in a binding
 * whose fields give direct access. If any child is missing, bind throws an exception that names
 * the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import taxi.tap30.core.ui.view.TapsiCardView;

public final class MyLocationComponentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TapsiCardView myLocationCard;

    public final FloatingActionButton myLocationComponentFloatingActionButton;

    public final ProgressBar myLocationComponentProgressBar;

    public MyLocationComponentBinding(ConstraintLayout rootView, TapsiCardView myLocationCard,
                                       FloatingActionButton myLocationComponentFloatingActionButton,
                                       ProgressBar myLocationComponentProgressBar) {
        this.rootView = rootView;
        this.myLocationCard = myLocationCard;
        this.myLocationComponentFloatingActionButton = myLocationComponentFloatingActionButton;
        this.myLocationComponentProgressBar = myLocationComponentProgressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no layout params from a container apply and nothing is
     * attached.
     */
    public static MyLocationComponentBinding inflate(LayoutInflater inflater) {
        return MyLocationComponentBinding.inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attach set to false and added by hand, so root is the inflated
     * layout itself and never the parent. The parent must be non-null when attachToParent is true.
     */
    public static MyLocationComponentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_mylocationcomponent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MyLocationComponentBinding.bind(root);
    }

    /**
     * Looks up the children in the order card, button, progress bar. Each lookup stores its id
     * before searching, so the first missing one decides the error.
     */
    public static MyLocationComponentBinding bind(View rootView) {
        // The id of the first missing child is kept for the error message.
        int id;
        // Any break jumps past the return to the error path below, with id still holding the child
        // that was not found.
        missingId: {
            id = R.id.myLocationCard;
            TapsiCardView myLocationCard = ViewBindings.findChildViewById(rootView, id);
            if (myLocationCard == null) {
                break missingId;
            }
            // Example: if the card is found but the button is missing, id stays at the button's id
            // and the message names that resource.
            id = R.id.myLocationComponentFloatingActionButton;
            FloatingActionButton myLocationComponentFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (myLocationComponentFloatingActionButton == null) {
                break missingId;
            }
            id = R.id.myLocationComponentProgressBar;
            ProgressBar myLocationComponentProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (myLocationComponentProgressBar == null) {
                break missingId;
            }

            // Reached only when all three children were found. The root must be a ConstraintLayout
            // or the cast fails.
            return new MyLocationComponentBinding((ConstraintLayout) rootView, myLocationCard, myLocationComponentFloatingActionButton, myLocationComponentProgressBar);
        }
        // getResourceName turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
