/*
 * Gives typed access to the safety overlay layout, whose root is a FrameLayout holding a card, a
 * floating action button and an icon image. Both inflate overloads create the view tree and end in
 * bind, which can also take a root that was inflated elsewhere. bind looks up each child by
 * resource ID and builds the binding only when all three exist. After that the object holds fixed
 * references and does no more lookups.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taxi.tapsi.passengers.R;

public final class ContentInrideSafetyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardView cardviewInrideSafetyfullview;

    @NonNull
    public final FloatingActionButton fabInrideSafety;

    @NonNull
    public final ImageView imageviewInrideSafetyicon;

    public ContentInrideSafetyBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardviewInrideSafetyfullview,
            @NonNull FloatingActionButton fabInrideSafety,
            @NonNull ImageView imageviewInrideSafetyicon) {
        this.rootView = rootView;
        this.cardviewInrideSafetyfullview = cardviewInrideSafetyfullview;
        this.fabInrideSafety = fabInrideSafety;
        this.imageviewInrideSafetyicon = imageviewInrideSafetyicon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentInrideSafetyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentInrideSafetyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater builds layout params that suit it. Attaching
        // happens by hand below, so passing true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.content_inride_safety, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentInrideSafetyBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw, with id still holding the ID
        // that was not found. Lookups run card, button, image, so if several are absent only the
        // first of them is reported.
        missingId: {
            id = R.id.cardview_inride_safetyfullview;
            CardView cardviewInrideSafetyfullview = ViewBindings.findChildViewById(rootView, id);
            if (cardviewInrideSafetyfullview == null) {
                break missingId;
            }

            id = R.id.fab_inride_safety;
            FloatingActionButton fabInrideSafety = ViewBindings.findChildViewById(rootView, id);
            if (fabInrideSafety == null) {
                break missingId;
            }

            id = R.id.imageview_inride_safetyicon;
            ImageView imageviewInrideSafetyicon = ViewBindings.findChildViewById(rootView, id);
            if (imageviewInrideSafetyicon == null) {
                break missingId;
            }

            return new ContentInrideSafetyBinding((FrameLayout) rootView,
                    cardviewInrideSafetyfullview, fabInrideSafety, imageviewInrideSafetyicon);
        }
        // getResourceName turns the numeric ID into a full name of the form package:id/entry. For
        // example, a missing button gives a message ending in id/fab_inride_safety.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
