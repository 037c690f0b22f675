/*
 * Binds the in-progress adventure list item: a CardView holding a title, a reward label, an arrow
 * image, a nested RecyclerView and one more text view. inflate builds the card from its layout and
 * passes it to bind. bind resolves the five children by ID and throws as soon as one is absent.
 * The nested RecyclerView is only handed out here; the binding sets no adapter or layout manager
 * on it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class ItemAdventureInProgressBinding implements ViewBinding {
    /**
     * The card that is both the layout root and the value returned by getRoot; it is never looked
     * up as a child.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView adventureItemRewardTextView;

    @NonNull
    public final TextView inProgressAdventureTitleTextView;

    @NonNull
    public final AppCompatImageView inProgressArrowImageView;

    @NonNull
    public final RecyclerView questRecycleView;

    @NonNull
    public final TextView textView4;

    public ItemAdventureInProgressBinding(@NonNull CardView rootView,
            @NonNull TextView adventureItemRewardTextView,
            @NonNull TextView inProgressAdventureTitleTextView,
            @NonNull AppCompatImageView inProgressArrowImageView,
            @NonNull RecyclerView questRecycleView, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.adventureItemRewardTextView = adventureItemRewardTextView;
        this.inProgressAdventureTitleTextView = inProgressAdventureTitleTextView;
        this.inProgressArrowImageView = inProgressArrowImageView;
        this.questRecycleView = questRecycleView;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdventureInProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so no container layout params are applied to the
        // card.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdventureInProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater create layout params for that parent
        // without adding the card to it. The explicit addView then attaches it only when asked,
        // and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_adventure_in_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdventureInProgressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run reward text, title, arrow, RecyclerView, textView4, and the first null
        // breaks out with id still set. For example, a layout missing both questRecycleView and
        // textView4 reports only questRecycleView.
        missingId: {
            id = R.id.adventureItemRewardTextView;
            TextView adventureItemRewardTextView = ViewBindings.findChildViewById(rootView, id);
            if (adventureItemRewardTextView == null) {
                break missingId;
            }

            id = R.id.inProgressAdventureTitleTextView;
            TextView inProgressAdventureTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (inProgressAdventureTitleTextView == null) {
                break missingId;
            }

            id = R.id.inProgressArrowImageView;
            // findChildViewById is generic, so the result is cast to AppCompatImageView at this
            // assignment. A view of another class under this ID throws ClassCastException instead
            // of reaching the null check.
            AppCompatImageView inProgressArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (inProgressArrowImageView == null) {
                break missingId;
            }

            id = R.id.questRecycleView;
            RecyclerView questRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (questRecycleView == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // Here all five children are non-null. The layout root must be a CardView, or this
            // cast throws ClassCastException.
            return new ItemAdventureInProgressBinding((CardView) rootView,
                    adventureItemRewardTextView, inProgressAdventureTitleTextView,
                    inProgressArrowImageView, questRecycleView, textView4);
        }
        // Reached only through a break, so id names the view that was missing, never one that was
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
