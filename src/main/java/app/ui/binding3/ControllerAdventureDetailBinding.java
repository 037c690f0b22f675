/*
 * Binds R.layout.controller_adventure_detail to three typed references: a status container, a
 * toolbar and a recycler list, plus the root ConstraintLayout. inflate creates the tree and hands
 * it to bind, which checks each child in turn and fails with a NullPointerException naming the
 * first absent ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

public final class ControllerAdventureDetailBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout adventureStatusView;

    public final Toolbar controllerToolbar;

    public final RecyclerView questListRecyclerview;

    /**
     * No null checks here; the non-null guarantee comes only from bind.
     */
    public ControllerAdventureDetailBinding(ConstraintLayout root, FrameLayout adventureStatusView,
                                             Toolbar controllerToolbar, RecyclerView questListRecyclerview) {
        this.root = root;
        this.adventureStatusView = adventureStatusView;
        this.controllerToolbar = controllerToolbar;
        this.questListRecyclerview = questListRecyclerview;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ControllerAdventureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControllerAdventureDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent provide layout params;
        // adding to the parent, if asked, happens on the next lines.
        View root = inflater.inflate(R.layout.controller_adventure_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControllerAdventureDetailBinding bind(@NonNull View rootView) {
        // After any null lookup the labelled block ends with id still set to that lookup, which
        // the error message then reports.
        int id;
        missingId:
        {
            // If a view with this ID exists but is not a FrameLayout, the generic result is cast
            // on assignment and a ClassCastException is thrown instead of the missing-view error.
            id = R.id.adventureStatusView;
            FrameLayout adventureStatusView = ViewBindings.findChildViewById(rootView, id);
            if (adventureStatusView != null) {
                id = R.id.controllerToolbar;
                Toolbar controllerToolbar = ViewBindings.findChildViewById(rootView, id);
                if (controllerToolbar != null) {
                    id = R.id.quest_list_recyclerview;
                    RecyclerView questListRecyclerview = ViewBindings.findChildViewById(rootView, id);
                    if (questListRecyclerview != null) {
                        // The list is reached only when the status view and toolbar were both
                        // found; the root must be a ConstraintLayout or the cast fails.
                        return new ControllerAdventureDetailBinding((ConstraintLayout)rootView,
                                adventureStatusView, controllerToolbar, questListRecyclerview);
                    }
                }
            }
        }
        // Reached only through a failed lookup; every success returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
