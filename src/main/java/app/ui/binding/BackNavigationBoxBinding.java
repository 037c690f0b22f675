/*
 * Binds the back-navigation box layout, whose root card view is itself the select-origin-back
 * control. The inflate methods build the view from the layout and pass it to bind, which wraps it.
 * Both binding fields therefore point to the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.resources.R;

import taxi.tap30.core.ui.view.TapsiCardView;

public final class BackNavigationBoxBinding implements ViewBinding {
    public final TapsiCardView rootView;

    /**
     * The same object as rootView, because the layout's root is the back control.
     */
    public final TapsiCardView selectOriginBack;

    public BackNavigationBoxBinding(TapsiCardView rootTapsiCardview, TapsiCardView selectOriginBackTapsiCardview) {
        this.rootView = rootTapsiCardview;
        this.selectOriginBack = selectOriginBackTapsiCardview;
    }

    @Override
    public TapsiCardView getRoot() {
        return rootView;
    }

    public static BackNavigationBoxBinding inflate(LayoutInflater inflater) {
        return BackNavigationBoxBinding.inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attach set to false and added afterwards, so root is always the
     * inflated card and not the parent. The parent must be non-null whenever attachToParent is
     * true.
     */
    public static BackNavigationBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.back_navigation_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return BackNavigationBoxBinding.bind(root);
    }

    /**
     * A null view fails at once with an exception naming rootView. A view that is not a
     * TapsiCardView fails the cast instead.
     */
    public static BackNavigationBoxBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TapsiCardView selectOriginBack = (TapsiCardView) rootView;

        return new BackNavigationBoxBinding((TapsiCardView) rootView, selectOriginBack);
    }
}
