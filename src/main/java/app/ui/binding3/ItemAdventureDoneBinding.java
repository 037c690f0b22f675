/*
 * Gives typed access to the views of the item_adventure_done layout, whose root is a CardView
 * holding a title, status, description, divider and arrow image. inflate creates the views and
 * bind checks the five required children in order before constructing the binding. A missing child
 * raises a NullPointerException naming its id. The root card is exposed twice, as rootView and as
 * cardView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import taxi.tapsi.passengers.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAdventureDoneBinding implements ViewBinding {
   public final CardView rootView;
   /**
    * When built by bind, this is the same CardView as rootView.
    */
   public final CardView cardView;
   public final TextView adventureDescription;
   public final View adventureDivider;
   public final TextView adventureStatusTextView;
   public final TextView adventureTitleTextView;
   public final AppCompatImageView arrowImageView;

   /**
    * Parameter order differs from field order: cardView comes last here but is declared second
    * among the fields. Positional callers must follow this list.
    */
   public ItemAdventureDoneBinding(CardView rootView, TextView adventureDescription,
                                   View adventureDivider,
                                   TextView adventureStatusTextView,
                                   TextView adventureTitleTextView,
                                   AppCompatImageView arrowImageView,
                                   CardView cardView) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.adventureDescription = adventureDescription;
      this.adventureDivider = adventureDivider;
      this.adventureStatusTextView = adventureStatusTextView;
      this.adventureTitleTextView = adventureTitleTextView;
      this.arrowImageView = arrowImageView;
   }

   @Override
   public CardView getRoot() {
      return this.rootView;
   }

   /**
    * Requires the root of this layout. The root's type is checked only by the casts on the return
    * path, after all five children are found.
    */
   public static ItemAdventureDoneBinding bind(View rootView) {
      int id;
      // A null lookup ends the nested checks, and control leaves this block with id naming the
      // view that was missing.
      missingId: {
         id = R.id.adventureDescription;
         TextView adventureDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.adventureDescription);
         if (adventureDescription != null) {
            id = R.id.adventureDivider;
            // No cast here, so any view class with this id is accepted as the divider.
            View adventureDivider = ViewBindings.findChildViewById(rootView, R.id.adventureDivider);
            if (adventureDivider != null) {
               id = R.id.adventureStatusTextView;
               TextView adventureStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.adventureStatusTextView);
               if (adventureStatusTextView != null) {
                  id = R.id.adventureTitleTextView;
                  TextView adventureTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.adventureTitleTextView);
                  if (adventureTitleTextView != null) {
                     id = R.id.arrowImageView;
                     AppCompatImageView arrowImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrowImageView);
                     if (arrowImageView != null) {
                        // A root that is not a CardView throws a ClassCastException here, not the
                        // missing-view message.
                        CardView cardView = (CardView) rootView;
                        // The same cast root is passed as both the first and last argument,
                        // filling rootView and cardView.
                        return new ItemAdventureDoneBinding((CardView) rootView, adventureDescription, adventureDivider, adventureStatusTextView, adventureTitleTextView, arrowImageView, cardView);
                     }
                  }
               }
            }
         }
      }
      // For example, if arrowImageView is absent, the message ends in ":id/arrowImageView".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ItemAdventureDoneBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemAdventureDoneBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the returned view is the card itself and the parent only
      // supplies layout params.
      View root = inflater.inflate(R.layout.item_adventure_done, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }
}
