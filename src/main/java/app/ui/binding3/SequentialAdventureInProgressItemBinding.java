/*
 * Maps the in-progress sequential adventure item layout,
 * R.layout.item_adventure_sequential_in_progress, onto typed fields for its fourteen child views
 * plus the CardView root. inflate creates the view tree, optionally attaches it, and always
 * finishes through bind, which is also the entry point for a tree inflated elsewhere. bind checks
 * the fourteen IDs one after another, each nested inside the success of the previous one, and
 * builds the binding only when all fourteen are found. The first absent ID ends the search and
 * becomes the text of a NullPointerException, so a layout missing several views reports only the
 * earliest one in the order below. The fields are final and set once in the constructor, so a
 * binding always refers to the same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.BubbleView;
import taxi.tap30.passenger.feature.promotion.adventure.DynamicAdventureProgressView;
import taxi.tapsi.passengers.R;

public final class SequentialAdventureInProgressItemBinding implements ViewBinding {

    /**
     * The CardView passed to bind, cast from a plain View; getRoot returns this same instance.
     */
    public final CardView root;

    /**
     * A ConstraintLayout holding the three bubble text views that follow; bind requires it as
     * strictly as any other child.
     */
    public final ConstraintLayout bubbleContainer;

    public final TextView bubbleQuestRewardDescription;

    public final TextView bubbleQuestStatus;

    public final TextView bubbleQuestTitle;

    public final AppCompatImageView inProgressArrowImageView;

    public final TextView sequentialAdventureCompletionDescription;

    public final TextView sequentialAdventureDescription;

    public final AppCompatImageView sequentialAdventureRewardImageView;

    public final TextView sequentialAdventureRewardProgressText;

    public final TextView sequentialCurrentReward;

    public final TextView sequentialInProgressAdventureTitleTextView;

    /**
     * A BubbleView from the core UI package; bind only checks that it exists with this type.
     */
    public final BubbleView sequentialQuestBubbleView;

    /**
     * A DynamicAdventureProgressView; like the other custom types it must match exactly or the
     * assignment in bind throws ClassCastException.
     */
    public final DynamicAdventureProgressView sequentialQuestProgressbar;

    public final TextView textView4;

    /**
     * Fifteen arguments, root first and then the children in the order bind looks them up; the
     * order must match this signature because neighbouring parameters share a type and would be
     * silently swapped if passed out of place.
     */
    public SequentialAdventureInProgressItemBinding(CardView root, ConstraintLayout bubbleContainer,
                                                     TextView bubbleQuestRewardDescription, TextView bubbleQuestStatus,
                                                     TextView bubbleQuestTitle, AppCompatImageView inProgressArrowImageView,
                                                     TextView sequentialAdventureCompletionDescription, TextView sequentialAdventureDescription,
                                                     AppCompatImageView sequentialAdventureRewardImageView,
                                                     TextView sequentialAdventureRewardProgressText, TextView sequentialCurrentReward,
                                                     TextView sequentialInProgressAdventureTitleTextView, BubbleView sequentialQuestBubbleView,
                                                     DynamicAdventureProgressView sequentialQuestProgressbar, TextView textView4) {
        this.root = root;
        this.bubbleContainer = bubbleContainer;
        this.bubbleQuestRewardDescription = bubbleQuestRewardDescription;
        this.bubbleQuestStatus = bubbleQuestStatus;
        this.bubbleQuestTitle = bubbleQuestTitle;
        this.inProgressArrowImageView = inProgressArrowImageView;
        this.sequentialAdventureCompletionDescription = sequentialAdventureCompletionDescription;
        this.sequentialAdventureDescription = sequentialAdventureDescription;
        this.sequentialAdventureRewardImageView = sequentialAdventureRewardImageView;
        this.sequentialAdventureRewardProgressText = sequentialAdventureRewardProgressText;
        this.sequentialCurrentReward = sequentialCurrentReward;
        this.sequentialInProgressAdventureTitleTextView = sequentialInProgressAdventureTitleTextView;
        this.sequentialQuestBubbleView = sequentialQuestBubbleView;
        this.sequentialQuestProgressbar = sequentialQuestProgressbar;
        this.textView4 = textView4;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static SequentialAdventureInProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params, for callers that attach it
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SequentialAdventureInProgressItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here; inflate never asks
        // the inflater to attach.
        View root = inflater.inflate(R.layout.item_adventure_sequential_in_progress, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws at this call, as the parent is used unchecked.
            parent.addView(root);
        }
        // Binding happens after any attach, so a failure still leaves the inflated view added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static SequentialAdventureInProgressItemBinding bind(@NonNull View rootView) {
        // Carries the ID being looked up; when a check fails, control leaves the labelled block
        // with id unchanged, and that value names the missing view.
        int id;
        missingId:
        {
            // First of fourteen checks; if this container is absent, none of the others is
            // attempted.
            id = R.id.bubbleContainer;
            ConstraintLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
            if (bubbleContainer != null) {
                // findChildViewById searches below rootView, so the ID has to sit on a descendant,
                // not on the root itself.
                id = R.id.bubbleQuestRewardDescription;
                TextView bubbleQuestRewardDescription = ViewBindings.findChildViewById(rootView, id);
                if (bubbleQuestRewardDescription != null) {
                    id = R.id.bubbleQuestStatus;
                    TextView bubbleQuestStatus = ViewBindings.findChildViewById(rootView, id);
                    if (bubbleQuestStatus != null) {
                        id = R.id.bubbleQuestTitle;
                        TextView bubbleQuestTitle = ViewBindings.findChildViewById(rootView, id);
                        if (bubbleQuestTitle != null) {
                            // Both image views are AppCompatImageView; a plain ImageView under
                            // either ID fails the cast on assignment.
                            id = R.id.inProgressArrowImageView;
                            AppCompatImageView inProgressArrowImageView = ViewBindings.findChildViewById(rootView, id);
                            if (inProgressArrowImageView != null) {
                                id = R.id.sequentialAdventureCompletionDescription;
                                TextView sequentialAdventureCompletionDescription = ViewBindings.findChildViewById(rootView, id);
                                if (sequentialAdventureCompletionDescription != null) {
                                    id = R.id.sequentialAdventureDescription;
                                    TextView sequentialAdventureDescription = ViewBindings.findChildViewById(rootView, id);
                                    if (sequentialAdventureDescription != null) {
                                        id = R.id.sequentialAdventureRewardImageView;
                                        AppCompatImageView sequentialAdventureRewardImageView = ViewBindings.findChildViewById(rootView, id);
                                        if (sequentialAdventureRewardImageView != null) {
                                            // Each further check runs only when every earlier one
                                            // passed, so reaching this line means nine views are
                                            // already bound.
                                            id = R.id.sequentialAdventureRewardProgressText;
                                            TextView sequentialAdventureRewardProgressText = ViewBindings.findChildViewById(rootView, id);
                                            if (sequentialAdventureRewardProgressText != null) {
                                                id = R.id.sequentialCurrentReward;
                                                TextView sequentialCurrentReward = ViewBindings.findChildViewById(rootView, id);
                                                if (sequentialCurrentReward != null) {
                                                    id = R.id.sequentialInProgressAdventureTitleTextView;
                                                    TextView sequentialInProgressAdventureTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                    if (sequentialInProgressAdventureTitleTextView != null) {
                                                        // The bubble view is checked after all the text
                                                        // views above; if it and any earlier view were both
                                                        // missing, the earlier one is reported.
                                                        id = R.id.sequentialQuestBubbleView;
                                                        BubbleView sequentialQuestBubbleView = ViewBindings.findChildViewById(rootView, id);
                                                        if (sequentialQuestBubbleView != null) {
                                                            id = R.id.sequentialQuestProgressbar;
                                                            DynamicAdventureProgressView sequentialQuestProgressbar = ViewBindings.findChildViewById(rootView, id);
                                                            if (sequentialQuestProgressbar != null) {
                                                                // Last check, reached only when the thirteen earlier
                                                                // views were all found; if textView4 alone is
                                                                // missing, id stays R.id.textView4 and that name
                                                                // ends up in the message.
                                                                id = R.id.textView4;
                                                                TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                                                if (textView4 != null) {
                                                                    // All fourteen children exist by now; the remaining
                                                                    // risk is the cast, which throws ClassCastException
                                                                    // if the root is not a CardView.
                                                                    return new SequentialAdventureInProgressItemBinding((CardView)rootView,
                                                                            bubbleContainer, bubbleQuestRewardDescription, bubbleQuestStatus,
                                                                            bubbleQuestTitle, inProgressArrowImageView,
                                                                            sequentialAdventureCompletionDescription, sequentialAdventureDescription,
                                                                            sequentialAdventureRewardImageView, sequentialAdventureRewardProgressText,
                                                                            sequentialCurrentReward, sequentialInProgressAdventureTitleTextView,
                                                                            sequentialQuestBubbleView, sequentialQuestProgressbar, textView4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only failed lookups reach this point, since a full match returns from inside the block
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // half-built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
