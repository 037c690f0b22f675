/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with a
 * PrimaryButton, an ImageView and a TextView. The inflate overloads build the view tree and hand
 * it to bind. bind looks up each child by id and builds the binding only when all three are found,
 * so a binding made this way never holds a null view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.id;

import taxi.tap30.core.ui.PrimaryButton;

public final class HearingImpairedIntroBinding implements ViewBinding {
    public final PrimaryButton hearingImpairedDismissButton;
    public final ImageView hearingImpairedHeaderImage;
    public final TextView hearingImpairedTitleText;
    public final LinearLayout root;

    public HearingImpairedIntroBinding(LinearLayout root, PrimaryButton hearingImpairedDismissButton, ImageView hearingImpairedHeaderImage, TextView hearingImpairedTitleText) {
        this.root = root;
        this.hearingImpairedDismissButton = hearingImpairedDismissButton;
        this.hearingImpairedHeaderImage = hearingImpairedHeaderImage;
        this.hearingImpairedTitleText = hearingImpairedTitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static HearingImpairedIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that it returns the inflated root rather than the parent,
     * then adds the root itself when asked. The parent is still passed so the root's layout params
     * can be made for it. If parent is null while attachToParent is true, addView throws a
     * NullPointerException.
     */
    public static HearingImpairedIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_driver_hearing_impaired_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order: button, image, then title. viewId is updated before each
     * lookup, so on a miss it names the first absent view. rootView must be a LinearLayout, or the
     * cast when building the binding throws ClassCastException.
     */
    public static HearingImpairedIntroBinding bind(View rootView) {
        int viewId = id.hearingImpairedDismissButton;
        PrimaryButton hearingImpairedDismissButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, viewId);
        if (hearingImpairedDismissButton != null) {
            viewId = id.hearingImpairedHeaderImage;
            ImageView hearingImpairedHeaderImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (hearingImpairedHeaderImage != null) {
                viewId = id.hearingImpairedTitleText;
                TextView hearingImpairedTitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (hearingImpairedTitleText != null) {
                    return new HearingImpairedIntroBinding((LinearLayout) rootView, hearingImpairedDismissButton, hearingImpairedHeaderImage, hearingImpairedTitleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
