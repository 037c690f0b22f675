/*
 * Binds the dialog_finding_driver_cancel layout to typed fields for its header image and text,
 * body text, and accept and reject buttons. inflate creates the tree unattached, optionally adds
 * it to the parent, and passes it to bind. bind checks each child ID in turn and builds the
 * binding only after all five are found; otherwise it throws NullPointerException with the
 * resource name of the first missing one. The root is stored twice, as rootView and as
 * relativeLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bratenor.R;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class FindingCancelDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PrimaryButton findingCancelAcceptButton;
    public final ImageView findingCancelHeaderImage;
    public final TextView findingCancelHeaderText;
    public final SecondaryButton findingCancelRejectButton;
    public final TextView findingCancelText;
    /**
     * Same object as rootView: bind assigns the cast root here and does no child lookup for it.
     */
    public final ConstraintLayout relativeLayout;

    public FindingCancelDialogBinding(ConstraintLayout rootView, PrimaryButton findingCancelAcceptButton, ImageView findingCancelHeaderImage, TextView findingCancelHeaderText, SecondaryButton findingCancelRejectButton, TextView findingCancelText, ConstraintLayout relativeLayout) {
        this.rootView = rootView;
        this.findingCancelAcceptButton = findingCancelAcceptButton;
        this.findingCancelHeaderImage = findingCancelHeaderImage;
        this.findingCancelHeaderText = findingCancelHeaderText;
        this.findingCancelRejectButton = findingCancelRejectButton;
        this.findingCancelText = findingCancelText;
        this.relativeLayout = relativeLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload with no parent, so nothing is attached.
     */
    public static FindingCancelDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FindingCancelDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to inflate stays false so the returned view is the layout root
        // that bind searches; attaching happens separately.
        View root = inflater.inflate(R.layout.dialog_finding_driver_cancel, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FindingCancelDialogBinding bind(View rootView) {
        // Tracks the ID being looked up; after a failed check it still names the missing view for
        // the error message.
        int id = R.id.findingCancelAcceptButton;
        PrimaryButton findingCancelAcceptButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
        if (findingCancelAcceptButton != null) {
            id = R.id.findingCancelHeaderImage;
            ImageView findingCancelHeaderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (findingCancelHeaderImage != null) {
                id = R.id.findingCancelHeaderText;
                TextView findingCancelHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (findingCancelHeaderText != null) {
                    id = R.id.findingCancelRejectButton;
                    SecondaryButton findingCancelRejectButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
                    if (findingCancelRejectButton != null) {
                        id = R.id.findingCancelText;
                        TextView findingCancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (findingCancelText != null) {
                            // Throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            ConstraintLayout relativeLayout = (ConstraintLayout) rootView;
                            return new FindingCancelDialogBinding((ConstraintLayout) rootView, findingCancelAcceptButton, findingCancelHeaderImage, findingCancelHeaderText, findingCancelRejectButton, findingCancelText, relativeLayout);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name; for example, a missing header
        // text yields a name ending in id/findingCancelHeaderText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
