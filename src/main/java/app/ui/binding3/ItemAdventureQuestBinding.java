/*
 * Binds the quest item card: a title and separator, a status image with two status texts, a
 * progress bar, and a nested RecyclerView of conditions with its heading. Views come in through
 * inflate, which builds the card from its layout resource, or through bind on an existing root.
 * bind looks up all eight children by ID and either returns a fully filled binding or throws, so
 * no field of a built binding is null unless the public constructor was given one. The object only
 * carries references; setting progress or filling the conditions list is left to callers.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class ItemAdventureQuestBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final RecyclerView questConditionsRecycler;

    @NonNull
    public final TextView questConditionsTitle;

    @NonNull
    public final ProgressBar questProgressbar;

    @NonNull
    public final ImageView questStatusImage;

    @NonNull
    public final TextView questStatusProgressTitle;

    @NonNull
    public final TextView questStatusTitle;

    @NonNull
    public final TextView questTitle;

    /**
     * Typed as plain View, so any view class under this ID is accepted without a cast failure.
     */
    @NonNull
    public final View questTitleSeparator;

    public ItemAdventureQuestBinding(@NonNull CardView rootView,
            @NonNull RecyclerView questConditionsRecycler,
            @NonNull TextView questConditionsTitle, @NonNull ProgressBar questProgressbar,
            @NonNull ImageView questStatusImage, @NonNull TextView questStatusProgressTitle,
            @NonNull TextView questStatusTitle, @NonNull TextView questTitle,
            @NonNull View questTitleSeparator) {
        this.rootView = rootView;
        this.questConditionsRecycler = questConditionsRecycler;
        this.questConditionsTitle = questConditionsTitle;
        this.questProgressbar = questProgressbar;
        this.questStatusImage = questStatusImage;
        this.questStatusProgressTitle = questStatusProgressTitle;
        this.questStatusTitle = questStatusTitle;
        this.questTitle = questTitle;
        this.questTitleSeparator = questTitleSeparator;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdventureQuestBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached card with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdventureQuestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides the root's layout params; attaching happens through addView. As a
        // result, true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_adventure_quest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdventureQuestBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups run in field order, and each null jumps out with id holding the
        // missing ID. The exception therefore names the first absent view in that order: for
        // example, quest_progressbar is reported before quest_status_image.
        missingId: {
            id = R.id.quest_conditions_recycler;
            RecyclerView questConditionsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (questConditionsRecycler == null) {
                break missingId;
            }

            id = R.id.quest_conditions_title;
            TextView questConditionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (questConditionsTitle == null) {
                break missingId;
            }

            id = R.id.quest_progressbar;
            // The generic lookup casts to ProgressBar at this assignment. A view under this ID
            // that is not a ProgressBar throws ClassCastException, not the missing-view exception.
            ProgressBar questProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (questProgressbar == null) {
                break missingId;
            }

            id = R.id.quest_status_image;
            ImageView questStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (questStatusImage == null) {
                break missingId;
            }

            id = R.id.quest_status_progress_title;
            TextView questStatusProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (questStatusProgressTitle == null) {
                break missingId;
            }

            id = R.id.quest_status_title;
            TextView questStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (questStatusTitle == null) {
                break missingId;
            }

            id = R.id.quest_title;
            TextView questTitle = ViewBindings.findChildViewById(rootView, id);
            if (questTitle == null) {
                break missingId;
            }

            id = R.id.quest_title_separator;
            // The declared type is View, so no cast can fail here; only an absent view makes this
            // step break out.
            View questTitleSeparator = ViewBindings.findChildViewById(rootView, id);
            if (questTitleSeparator == null) {
                break missingId;
            }

            // All eight children are non-null at this point. The root must be a CardView, or the
            // cast throws ClassCastException.
            return new ItemAdventureQuestBinding((CardView) rootView, questConditionsRecycler,
                    questConditionsTitle, questProgressbar, questStatusImage,
                    questStatusProgressTitle, questStatusTitle, questTitle, questTitleSeparator);
        }
        // For example, if quest_title is missing, the message ends in id/quest_title and
        // quest_title_separator is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
