/*
 * Holds typed references to the views of R.layout.screen_fullpage_announcement: two buttons from
 * the core UI package, two guidelines, a banner image and two text views, under a ConstraintLayout
 * root. inflate produces the tree and bind resolves the seven children in a fixed order, returning
 * a binding only when all are present. The first missing ID stops the search and is reported in a
 * NullPointerException, so later IDs are not checked.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

public final class FullPageAnnouncementBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final SecondaryButton btnGotIt;

    public final PrimaryButton btnMoreInfo;

    /**
     * Guidelines draw nothing, yet bind still requires both of them, so removing either from the
     * layout makes binding fail.
     */
    public final Guideline glImageView;

    public final Guideline glTextView;

    public final ImageView ivBanner;

    public final TextView tvBody;

    public final TextView tvTitle;

    /**
     * Assigns each argument as given; callers bypassing bind get no check that the views exist or
     * belong to one tree.
     */
    public FullPageAnnouncementBinding(ConstraintLayout root, SecondaryButton btnGotIt,
                                        PrimaryButton btnMoreInfo, Guideline glImageView, Guideline glTextView, ImageView ivBanner,
                                        TextView tvBody, TextView tvTitle) {
        this.root = root;
        this.btnGotIt = btnGotIt;
        this.btnMoreInfo = btnMoreInfo;
        this.glImageView = glImageView;
        this.glTextView = glTextView;
        this.ivBanner = ivBanner;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FullPageAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params are computed for the root and it stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullPageAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept apart from inflation so bind always receives the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.screen_fullpage_announcement, parent, false);
        if (attachToParent) {
            // Passing true with a null parent fails here, since the parent is dereferenced without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullPageAnnouncementBinding bind(@NonNull View rootView) {
        // Updated before each lookup; its value when the block is left is the ID that returned
        // null.
        int id;
        missingId:
        {
            // Order matters only for reporting: if both buttons were missing, the message would
            // name btn_got_it, the first one checked.
            id = R.id.btn_got_it;
            SecondaryButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnGotIt != null) {
                id = R.id.btn_more_info;
                PrimaryButton btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
                if (btnMoreInfo != null) {
                    // A Guideline is looked up like any other view, so the same null check and
                    // type cast apply.
                    id = R.id.gl_image_view;
                    Guideline glImageView = ViewBindings.findChildViewById(rootView, id);
                    if (glImageView != null) {
                        id = R.id.gl_text_view;
                        Guideline glTextView = ViewBindings.findChildViewById(rootView, id);
                        if (glTextView != null) {
                            id = R.id.iv_banner;
                            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
                            if (ivBanner != null) {
                                id = R.id.tv_body;
                                TextView tvBody = ViewBindings.findChildViewById(rootView, id);
                                if (tvBody != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // The returned binding shares the views of rootView; the
                                        // cast requires that root to be a ConstraintLayout.
                                        return new FullPageAnnouncementBinding((ConstraintLayout)rootView,
                                                btnGotIt, btnMoreInfo, glImageView, glTextView, ivBanner, tvBody, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the ID against the root's resources to build a readable name
        // for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
