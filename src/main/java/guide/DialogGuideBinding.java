/*
 * Holds typed references to the guide dialog's views: a ConstraintLayout root, an accept
 * PrimaryButton, an icon, a RecyclerView and a title. Both inflate overloads end in bind, which
 * looks each child up by id and builds the binding only when all four exist; fields are final, so
 * callers read them directly.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutRes;

import taxi.tap30.core.ui.PrimaryButton;

public final class DialogGuideBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PrimaryButton guideAcceptButton;
    public final ImageView guideIcon;
    public final RecyclerView guideRecyclerView;
    public final TextView guideTitle;

    public DialogGuideBinding(ConstraintLayout root, PrimaryButton guideAcceptButton, ImageView guideIcon, RecyclerView guideRecyclerView, TextView guideTitle) {
        this.root = root;
        this.guideAcceptButton = guideAcceptButton;
        this.guideIcon = guideIcon;
        this.guideRecyclerView = guideRecyclerView;
        this.guideTitle = guideTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is never
     * attached.
     */
    public static DialogGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching and adds the view by hand below, so the parent still
        // supplies layout params; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutRes.dialog_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order: button, icon, list, title. id always holds the last id tried,
     * so the exception names the first missing view; for example, a missing icon reports the
     * guideIcon resource name.
     */
    public static DialogGuideBinding bind(View rootView) {
        int id = IdRes.guideAcceptButton;
        PrimaryButton guideAcceptButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
        if (guideAcceptButton != null) {
            id = IdRes.guideIcon;
            ImageView guideIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guideIcon != null) {
                id = IdRes.guideRecyclerView;
                RecyclerView guideRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (guideRecyclerView != null) {
                    id = IdRes.guideTitle;
                    TextView guideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (guideTitle != null) {
                        // rootView must be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        return new DialogGuideBinding((ConstraintLayout) rootView, guideAcceptButton, guideIcon, guideRecyclerView, guideTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
