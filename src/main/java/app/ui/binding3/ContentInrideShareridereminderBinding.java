/*
 * Gives typed access to the share-ride reminder layout: a FrameLayout root holding one floating
 * action button. The inflate methods create the tree and hand it to bind. bind checks for the
 * single required child and returns a binding whose reminder-section field is the root itself.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taxi.tapsi.passengers.R;

public final class ContentInrideShareridereminderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton fabInrideShareridereminder;

    /**
     * Refers to the same FrameLayout object as rootView, not to a separate child view.
     */
    @NonNull
    public final FrameLayout inRideQuateVikReminderSection;

    public ContentInrideShareridereminderBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingActionButton fabInrideShareridereminder,
            @NonNull FrameLayout inRideQuateVikReminderSection) {
        this.rootView = rootView;
        this.fabInrideShareridereminder = fabInrideShareridereminder;
        this.inRideQuateVikReminderSection = inRideQuateVikReminderSection;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentInrideShareridereminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentInrideShareridereminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. addView attaches the root only when asked,
        // so attachToParent true with a null parent fails with NullPointerException.
        View root = inflater.inflate(R.layout.content_inride_shareridereminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentInrideShareridereminderBinding bind(@NonNull View rootView) {
        // Only the button needs a lookup, so one null check is enough and no labeled block is
        // used. A missing button throws with its full resource name.
        int id = R.id.fab_inride_shareridereminder;
        FloatingActionButton fabInrideShareridereminder = ViewBindings.findChildViewById(rootView, id);
        if (fabInrideShareridereminder == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root layout itself is the reminder section.
        FrameLayout inRideQuateVikReminderSection = (FrameLayout) rootView;
        // rootView and inRideQuateVikReminderSection are the same object. Either cast throws
        // ClassCastException if the root is not a FrameLayout.
        return new ContentInrideShareridereminderBinding((FrameLayout) rootView,
                fabInrideShareridereminder, inRideQuateVikReminderSection);
    }
}
