/*
 * Binds the retry view layout: a linear-layout root that serves as the retry button container,
 * holding an image and a text view. The inflate methods build the view and pass it to bind. Bind
 * checks the two children in order and throws an exception naming the first missing id, otherwise
 * it returns a binding over them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class ViewTapcRetryBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The same object as rootView.
     */
    public final LinearLayout retryButtonContainer;

    public final android.widget.ImageView retryImage;

    public final TextView textviewTapcretry;

    public ViewTapcRetryBinding(LinearLayout rootView, LinearLayout retryButtonContainer,
                                 android.widget.ImageView retryImage, TextView textviewTapcretry) {
        this.rootView = rootView;
        this.retryButtonContainer = retryButtonContainer;
        this.retryImage = retryImage;
        this.textviewTapcretry = textviewTapcretry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewTapcRetryBinding inflate(LayoutInflater inflater) {
        return ViewTapcRetryBinding.inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attach set to false and added by hand, so root is always the
     * inflated layout. The parent must be non-null when attachToParent is true.
     */
    public static ViewTapcRetryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tapcretry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewTapcRetryBinding.bind(root);
    }

    /**
     * The root is cast before any lookup, so a root that is not a LinearLayout fails with a cast
     * error before any missing-child check.
     */
    public static ViewTapcRetryBinding bind(View rootView) {
        // The root view itself is the retry button container.
        LinearLayout retryButtonContainer = (LinearLayout) rootView;

        int id;
        // Each id is set before its lookup, so a break leaves id on the first child not found. For
        // example, a missing text view leaves id at textview_tapcretry.
        missingId: {
            id = R.id.retryImage;
            android.widget.ImageView retryImage = ViewBindings.findChildViewById(rootView, id);
            if (retryImage == null) {
                break missingId;
            }
            id = R.id.textview_tapcretry;
            TextView textviewTapcretry = ViewBindings.findChildViewById(rootView, id);
            if (textviewTapcretry == null) {
                break missingId;
            }

            // Reached only when both the image and the text view were found.
            return new ViewTapcRetryBinding((LinearLayout) rootView, retryButtonContainer, retryImage, textviewTapcretry);
        }
        // Converts the stored id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
