/*
 * Binds the disclaimer item layout, whose root is a MaterialCardView holding a ConstraintLayout
 * container with a title, description and icon. Both inflate overloads funnel into bind, which
 * resolves the four children by id and returns a binding only if every one is found; otherwise it
 * throws naming the missing view.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import res.IdRes;
import res.LayoutRes;

public final class ItemGuideDisclaimerBinding implements ViewBinding {
    public final TextView disclaimerDescription;
    public final ImageView disclaimerIcon;
    public final TextView disclaimerTitle;
    public final ConstraintLayout guideDisclaimerContainer;
    public final MaterialCardView root;

    public ItemGuideDisclaimerBinding(MaterialCardView root, TextView disclaimerDescription, ImageView disclaimerIcon, TextView disclaimerTitle, ConstraintLayout guideDisclaimerContainer) {
        this.root = root;
        this.disclaimerDescription = disclaimerDescription;
        this.disclaimerIcon = disclaimerIcon;
        this.disclaimerTitle = disclaimerTitle;
        this.guideDisclaimerContainer = guideDisclaimerContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.root;
    }

    /**
     * Overload with no parent: the card is created detached, with default layout params.
     */
    public static ItemGuideDisclaimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGuideDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the card take that parent's
        // layout params while this method alone decides attachment; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(LayoutRes.item_guide_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run description, icon, title, container, each nested inside the previous success.
     * Because id is reassigned before every lookup, the message reports the first absent view; if
     * title and container are both missing, only disclaimerTitle is named.
     */
    public static ItemGuideDisclaimerBinding bind(View rootView) {
        int id = IdRes.disclaimerDescription;
        TextView disclaimerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (disclaimerDescription != null) {
            id = IdRes.disclaimerIcon;
            ImageView disclaimerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (disclaimerIcon != null) {
                id = IdRes.disclaimerTitle;
                TextView disclaimerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (disclaimerTitle != null) {
                    id = IdRes.guideDisclaimerContainer;
                    ConstraintLayout guideDisclaimerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (guideDisclaimerContainer != null) {
                        // The root itself is cast, not looked up; a root that is not a
                        // MaterialCardView throws ClassCastException.
                        return new ItemGuideDisclaimerBinding((MaterialCardView) rootView, disclaimerDescription, disclaimerIcon, disclaimerTitle, guideDisclaimerContainer);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
