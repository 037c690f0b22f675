/*
 * Wraps a layout whose root is a single ComposeView, so the binding has no child lookups. bind
 * checks the view for null, casts it, and stores the same object as both root and composeView.
 */
package favorite2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.resources6.LayoutResources;

public final class FragmentAddFavoriteSubmitBinding implements ViewBinding {
    public final ComposeView composeView;

    public final ComposeView root;

    public FragmentAddFavoriteSubmitBinding(final ComposeView root, final ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    public static FragmentAddFavoriteSubmitBinding bind(final View view) {
        // requireNonNull runs before either cast, so a null view fails with the message
        // "rootView"; a non-null view of another class fails the cast with ClassCastException.
        return new FragmentAddFavoriteSubmitBinding((ComposeView) Objects.requireNonNull(view, "rootView"), (ComposeView)view);
    }

    public static FragmentAddFavoriteSubmitBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAddFavoriteSubmitBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the ComposeView itself.
        final View inflate = layoutInflater.inflate(LayoutResources.fragment_add_favorite_submit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ComposeView getRoot() {
        return this.root;
    }
}
