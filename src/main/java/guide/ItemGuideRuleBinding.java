/*
 * Binds the guide rule row: a ConstraintLayout root with an icon and a title. inflate routes
 * through bind, which requires both children and throws a NullPointerException naming whichever is
 * missing first.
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

import res.IdRes;
import res.LayoutRes;

public final class ItemGuideRuleBinding implements ViewBinding {
    public final ImageView guideItemIcon;
    public final TextView guideItemTitle;
    public final ConstraintLayout root;

    public ItemGuideRuleBinding(ConstraintLayout root, ImageView guideItemIcon, TextView guideItemTitle) {
        this.root = root;
        this.guideItemIcon = guideItemIcon;
        this.guideItemTitle = guideItemTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ItemGuideRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only when asked, so parent may be null
     * only when attachToParent is false.
     */
    public static ItemGuideRuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_guide_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Icon is checked before title; if both are absent the message names guideItemIcon, since id
     * still holds that value at the throw.
     */
    public static ItemGuideRuleBinding bind(View rootView) {
        int id = IdRes.guideItemIcon;
        ImageView guideItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (guideItemIcon != null) {
            id = IdRes.guideItemTitle;
            TextView guideItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (guideItemTitle != null) {
                return new ItemGuideRuleBinding((ConstraintLayout) rootView, guideItemIcon, guideItemTitle);
            }
        }
        // getResourceName turns the numeric id into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
