/*
 * Inflates the screen_ticket_notification layout, whose root must be a TapsiCardView, and gathers
 * its five carpool notification child views into one holder. Both inflate overloads end in bind,
 * which looks up each child by ID and either builds the binding or throws naming the first view it
 * could not find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import taxi.tap30.core.ui.view.TapsiCardView;

public final class CarpoolNotificationBinding implements ViewBinding {
    public final TextView carpoolNotificationBadgeText;
    public final TextView carpoolNotificationDescription;
    public final AppCompatImageView carpoolNotificationIcon;
    public final FrameLayout carpoolNotificationIconBackground;
    public final TextView carpoolNotificationTitle;
    /**
     * The view passed to bind, cast to TapsiCardView; getRoot hands it back.
     */
    public final TapsiCardView root;

    public CarpoolNotificationBinding(TapsiCardView root, TextView carpoolNotificationBadgeText, TextView carpoolNotificationDescription, AppCompatImageView carpoolNotificationIcon, FrameLayout carpoolNotificationIconBackground, TextView carpoolNotificationTitle) {
        this.root = root;
        this.carpoolNotificationBadgeText = carpoolNotificationBadgeText;
        this.carpoolNotificationDescription = carpoolNotificationDescription;
        this.carpoolNotificationIcon = carpoolNotificationIcon;
        this.carpoolNotificationIconBackground = carpoolNotificationIconBackground;
        this.carpoolNotificationTitle = carpoolNotificationTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TapsiCardView getRoot() {
        return this.root;
    }

    public static CarpoolNotificationBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static CarpoolNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params; attaching is done by
        // hand afterwards so bind gets the inflated root, not the parent. Parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.screen_ticket_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CarpoolNotificationBinding bind(View rootView) {
        int id;
        // Children are looked up in a fixed order: badge text, description, icon, icon background,
        // title. Each lookup runs only after the previous one found its view, and a miss records
        // that view's ID.
        TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.carpoolNotificationBadgeText);
        if (badgeText != null) {
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.carpoolNotificationDescription);
            if (description != null) {
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.carpoolNotificationIcon);
                if (icon != null) {
                    FrameLayout iconBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.carpoolNotificationIconBackground);
                    if (iconBackground != null) {
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.carpoolNotificationTitle);
                        if (title != null) {
                            // Casting rootView throws ClassCastException if the layout root is not
                            // a TapsiCardView.
                            return new CarpoolNotificationBinding((TapsiCardView) rootView, badgeText, description, icon, iconBackground, title);
                        }
                        id = R.id.carpoolNotificationTitle;
                    } else {
                        id = R.id.carpoolNotificationIconBackground;
                    }
                } else {
                    id = R.id.carpoolNotificationIcon;
                }
            } else {
                id = R.id.carpoolNotificationDescription;
            }
        } else {
            id = R.id.carpoolNotificationBadgeText;
        }
        // The message carries the full resource name of the first missing view, e.g. a layout
        // lacking both carpoolNotificationIcon and the title reports only the icon.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
