/*
 * Binds the layout_map_pin_new layout, rooted in a ConstraintLayout, to typed fields for its eight
 * map pin child views: a centre icon, the pin container, icons, shadow images, a location view and
 * a text label. The inflate overloads create the view and pass it to bind, which resolves the
 * children one after another and either returns a filled binding or throws for the first one
 * missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import resources.R;

public final class MapPinBinding implements ViewBinding {
    public final AppCompatImageView centerIcon;
    public final ConstraintLayout pin;
    public final AppCompatImageView pinBottomIcon;
    public final AppCompatImageView pinIcon;
    public final ImageView pinImageViewBottomShadow;
    /**
     * Held as a plain View, so bind accepts any view type under this ID without a cast.
     */
    public final View pinLocationView;
    public final ImageView pinShadowCenterView;
    public final MaterialTextView pinText;
    /**
     * rootView from bind cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;

    public MapPinBinding(ConstraintLayout root, AppCompatImageView centerIcon, ConstraintLayout pin, AppCompatImageView pinBottomIcon, AppCompatImageView pinIcon, ImageView pinImageViewBottomShadow, View pinLocationView, ImageView pinShadowCenterView, MaterialTextView pinText) {
        this.root = root;
        this.centerIcon = centerIcon;
        this.pin = pin;
        this.pinBottomIcon = pinBottomIcon;
        this.pinIcon = pinIcon;
        this.pinImageViewBottomShadow = pinImageViewBottomShadow;
        this.pinLocationView = pinLocationView;
        this.pinShadowCenterView = pinShadowCenterView;
        this.pinText = pinText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static MapPinBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static MapPinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; addView attaches afterwards so
        // bind still receives the inflated root rather than the parent. Parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_map_pin_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapPinBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order, centerIcon through pinText; each nested check runs
        // only when the previous view was found, so at most one missing ID is ever recorded.
        AppCompatImageView centerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.centerIcon);
        if (centerIcon != null) {
            ConstraintLayout pin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.pin);
            if (pin != null) {
                AppCompatImageView pinBottomIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.pinBottomIcon);
                if (pinBottomIcon != null) {
                    AppCompatImageView pinIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.pinIcon);
                    if (pinIcon != null) {
                        ImageView pinImageViewBottomShadow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pin_image_view_bottom_shadow);
                        if (pinImageViewBottomShadow != null) {
                            View pinLocationView = ViewBindings.findChildViewById(rootView, R.id.pin_location_view);
                            if (pinLocationView != null) {
                                ImageView pinShadowCenterView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pin_shadow_center_view);
                                if (pinShadowCenterView != null) {
                                    MaterialTextView pinText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.pinText);
                                    if (pinText != null) {
                                        // All eight children were found; casting rootView throws
                                        // ClassCastException if the layout root is not a
                                        // ConstraintLayout.
                                        return new MapPinBinding((ConstraintLayout) rootView, centerIcon, pin, pinBottomIcon, pinIcon, pinImageViewBottomShadow, pinLocationView, pinShadowCenterView, pinText);
                                    }
                                    id = R.id.pinText;
                                } else {
                                    id = R.id.pin_shadow_center_view;
                                }
                            } else {
                                id = R.id.pin_location_view;
                            }
                        } else {
                            id = R.id.pin_image_view_bottom_shadow;
                        }
                    } else {
                        id = R.id.pinIcon;
                    }
                } else {
                    id = R.id.pinBottomIcon;
                }
            } else {
                id = R.id.pin;
            }
        } else {
            id = R.id.centerIcon;
        }
        // Reports only the first absent view in lookup order, e.g. if both pinIcon and pinText are
        // missing the message names pinIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
