/*
 * Gives typed access to the views of the ride_new_message_bubble layout: a card with an icon and
 * title, a triangle image, and the ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind checks the four required children in order and returns the binding only if
 * all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import taxi.tapsi.passengers.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RideNewMessageBubbleBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final MaterialCardView chatNewMessageCard;
   public final ImageView chatNewMessageIcon;
   public final TextView chatNewMessageTitle;
   /**
    * When built by bind, this is the same object as rootView; bind casts the root once for this
    * field and again for rootView.
    */
   public final ConstraintLayout chatNewMessageView;
   public final ImageView chatTriangle;

   public RideNewMessageBubbleBinding(ConstraintLayout rootView,
                                      MaterialCardView chatNewMessageCard,
                                      ImageView chatNewMessageIcon,
                                      TextView chatNewMessageTitle,
                                      ConstraintLayout chatNewMessageView,
                                      ImageView chatTriangle) {
      this.rootView = rootView;
      this.chatNewMessageCard = chatNewMessageCard;
      this.chatNewMessageIcon = chatNewMessageIcon;
      this.chatNewMessageTitle = chatNewMessageTitle;
      this.chatNewMessageView = chatNewMessageView;
      this.chatTriangle = chatTriangle;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Requires the inflated root of this layout. The method returns a complete binding or throws;
    * it never returns null.
    */
   public static RideNewMessageBubbleBinding bind(View rootView) {
      int id;
      // If a lookup yields null, control falls out of this block with id set to that view's id,
      // and the code after the block reports it.
      missingId: {
         id = R.id.chatNewMessageCard;
         MaterialCardView chatNewMessageCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.chatNewMessageCard);
         if (chatNewMessageCard != null) {
            id = R.id.chatNewMessageIcon;
            ImageView chatNewMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chatNewMessageIcon);
            if (chatNewMessageIcon != null) {
               id = R.id.chatNewMessageTitle;
               TextView chatNewMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.chatNewMessageTitle);
               if (chatNewMessageTitle != null) {
                  // A root that is not a ConstraintLayout throws a ClassCastException here, and
                  // only after the card, icon and title have been found.
                  ConstraintLayout chatNewMessageView = (ConstraintLayout) rootView;
                  id = R.id.chatTriangle;
                  // chatTriangle is the last check, so when several ids are missing, the message
                  // names an earlier one.
                  ImageView chatTriangle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chatTriangle);
                  if (chatTriangle != null) {
                     return new RideNewMessageBubbleBinding((ConstraintLayout) rootView, chatNewMessageCard, chatNewMessageIcon, chatNewMessageTitle, chatNewMessageView, chatTriangle);
                  }
               }
            }
         }
      }
      // For example, with chatNewMessageIcon absent, the message ends in ":id/chatNewMessageIcon".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static RideNewMessageBubbleBinding inflate(LayoutInflater inflater) {
      // The root is inflated without a parent, so it receives no layout params from a container.
      return inflate(inflater, null, false);
   }

   public static RideNewMessageBubbleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
      // attachToRoot is false, so bind receives the bubble root; parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.ride_new_message_bubble, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
