/*
 * Binds the widget_setting layout's eight views, covering a discount row, a divider and an option
 * row with badge, icon and text, to typed fields. Unlike a layout inflated on its own, this one is
 * inflated straight into a required parent, and that parent becomes the binding's root; bind then
 * searches it for each child and throws naming the first view it cannot find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import resources.R;

public final class WidgetSettingBinding implements ViewBinding {
    public final AppCompatImageView widgetSettingDiscountIcon;
    public final AppCompatTextView widgetSettingDiscountText;
    public final View widgetSettingDiscountView;
    public final View widgetSettingDivider;
    public final MaterialTextView widgetSettingOptionBadge;
    public final AppCompatImageView widgetSettingOptionIcon;
    public final AppCompatTextView widgetSettingOptionText;
    public final View widgetSettingOptionView;
    /**
     * The view given to bind; after inflate this is the parent ViewGroup itself, not a view
     * created from the layout.
     */
    public final View root;

    public WidgetSettingBinding(View root, AppCompatImageView widgetSettingDiscountIcon, AppCompatTextView widgetSettingDiscountText, View widgetSettingDiscountView, View widgetSettingDivider, MaterialTextView widgetSettingOptionBadge, AppCompatImageView widgetSettingOptionIcon, AppCompatTextView widgetSettingOptionText, View widgetSettingOptionView) {
        this.root = root;
        this.widgetSettingDiscountIcon = widgetSettingDiscountIcon;
        this.widgetSettingDiscountText = widgetSettingDiscountText;
        this.widgetSettingDiscountView = widgetSettingDiscountView;
        this.widgetSettingDivider = widgetSettingDivider;
        this.widgetSettingOptionBadge = widgetSettingOptionBadge;
        this.widgetSettingOptionIcon = widgetSettingOptionIcon;
        this.widgetSettingOptionText = widgetSettingOptionText;
        this.widgetSettingOptionView = widgetSettingOptionView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    /**
     * Only this one inflate form exists because a parent is mandatory.
     */
    public static WidgetSettingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is parent, before any inflation
        // happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout's views to parent when parent is non-null,
        // so the children land inside it and bind finds them there; the returned view is not
        // needed.
        inflater.inflate(R.layout.widget_setting, parent);
        return bind(parent);
    }

    public static WidgetSettingBinding bind(View rootView) {
        int id;
        // Lookup order is discount icon, discount text, discount view, divider, option badge,
        // option icon, option text, option view; each is attempted only after the one before it
        // was found.
        AppCompatImageView discountIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.widgetSettingDiscountIcon);
        if (discountIcon != null) {
            AppCompatTextView discountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.widgetSettingDiscountText);
            if (discountText != null) {
                // Discount view, divider and option view are kept as plain View, so no cast
                // applies to them.
                View discountView = ViewBindings.findChildViewById(rootView, R.id.widgetSettingDiscountView);
                if (discountView != null) {
                    View divider = ViewBindings.findChildViewById(rootView, R.id.widgetSettingDivider);
                    if (divider != null) {
                        MaterialTextView optionBadge = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.widgetSettingOptionBadge);
                        if (optionBadge != null) {
                            AppCompatImageView optionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.widgetSettingOptionIcon);
                            if (optionIcon != null) {
                                AppCompatTextView optionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.widgetSettingOptionText);
                                if (optionText != null) {
                                    View optionView = ViewBindings.findChildViewById(rootView, R.id.widgetSettingOptionView);
                                    if (optionView != null) {
                                        // rootView is stored uncast, so any View type is accepted
                                        // as root.
                                        return new WidgetSettingBinding(rootView, discountIcon, discountText, discountView, divider, optionBadge, optionIcon, optionText, optionView);
                                    }
                                    id = R.id.widgetSettingOptionView;
                                } else {
                                    id = R.id.widgetSettingOptionText;
                                }
                            } else {
                                id = R.id.widgetSettingOptionIcon;
                            }
                        } else {
                            id = R.id.widgetSettingOptionBadge;
                        }
                    } else {
                        id = R.id.widgetSettingDivider;
                    }
                } else {
                    id = R.id.widgetSettingDiscountView;
                }
            } else {
                id = R.id.widgetSettingDiscountText;
            }
        } else {
            id = R.id.widgetSettingDiscountIcon;
        }
        // Names only the first missing view in lookup order; e.g. with the divider absent the
        // message gives widgetSettingDivider's resource name and later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
