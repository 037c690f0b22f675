/*
 * Binds a favourite-button layout: bind finds the icon, title and tools children under a root
 * ConstraintLayout and throws if any is missing, and inflate builds the layout before binding it.
 * The root is also stored as the container field, so both point at one view.
 */
package favorite2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.IdResources;
import app.resources6.LayoutResources;

public final class FavoriteButtonBinding implements ViewBinding {
    public final ConstraintLayout favoriteButtonContainerConstraintLayout;
    public final ImageView favoriteButtonIconImageView;
    public final TextView favoriteButtonTitleTextView;
    public final ImageView favoriteButtonToolsImageView;
    public final ConstraintLayout root;

    /**
     * bind passes the same layout as both the root and the container.
     */
    public FavoriteButtonBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, ImageView imageView2) {
        this.root = constraintLayout;
        this.favoriteButtonContainerConstraintLayout = constraintLayout2;
        this.favoriteButtonIconImageView = imageView;
        this.favoriteButtonTitleTextView = textView;
        this.favoriteButtonToolsImageView = imageView2;
    }

    /**
     * The view passed in must itself be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public static FavoriteButtonBinding bind(View root) {
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        // id is updated before each lookup, so the exception names the first missing child; with
        // the icon and title found but no tools image, it names the tools ID.
        int id = IdResources.favoriteButtonIconImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = IdResources.favoriteButtonTitleTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView != null) {
                id = IdResources.favoriteButtonToolsImageView;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, id);
                if (imageView2 != null) {
                    return new FavoriteButtonBinding(constraintLayout, constraintLayout, imageView, textView, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static FavoriteButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavoriteButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand lets bind receive the inflated root rather than
        // the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutResources.view_favorite_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
