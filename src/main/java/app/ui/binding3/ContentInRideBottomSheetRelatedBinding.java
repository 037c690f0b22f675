/*
 * Gives typed access to the views of the content_in_ride_bottom_sheet_related layout, which
 * include tip cards, a floating-button row, a location component and three included sections.
 * inflate creates the tree and hands its root to bind. bind checks sixteen ids under the root, one
 * after another, and stops at the first that is missing, throwing a NullPointerException with that
 * id's resource name. Each included section is bound as soon as it is found, before the next id is
 * searched, so an error inside a section appears before any later missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView;
import taxi.tapsi.passengers.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for content_in_ride_bottom_sheet_related. The root ConstraintLayout is also exposed as
 * inRideBottomSheetRelatedContainer. Three included layouts (inRideSafetySection,
 * inRideSafetyV3Section, inRideQuateVikReminderSection) are wrapped in nested bindings, not
 * exposed as plain views.
 */
public final class ContentInRideBottomSheetRelatedBinding implements ViewBinding {
   /**
    * This is the object getRoot returns. When built by bind, it is identical to
    * inRideBottomSheetRelatedContainer.
    */
   public final ConstraintLayout rootView;
   public final CardView inRideAddTipContainer;
   public final TextView inRideAttribution;
   /**
    * Typed as plain View because bind does no cast for it; any view class carrying this id is
    * accepted.
    */
   public final View inRideBottomSheetHandle;
   public final ConstraintLayout inRideBottomSheetRelatedContainer;
   /**
    * Also a plain View with no cast, so only the presence of the id is checked.
    */
   public final View inRideBottomSheetShadow;
   public final TextView inRideEditTipAmount;
   public final CardView inRideEditTipContainer;
   public final TextView inRideEditTipCurrency;
   public final ImageView inRideEditTipImage;
   public final TextView inRideEditTipTitle;
   public final LinearLayout inRideFabLayout;
   /**
    * The cast in bind needs this exact class or a subclass. A plain view with the same id fails
    * with a ClassCastException rather than the missing-view message.
    */
   public final MyLocationComponentView inRideMyLocationComponentView;
   public final ContentInrideSafetyBinding inRideSafetySection;
   public final SafetyV3Binding inRideSafetyV3Section;
   /**
    * A plain CardView, looked up as its own id and separate from the reminder section binding that
    * follows it.
    */
   public final CardView inRideQuateVikCardContainer;
   public final ContentInrideShareridereminderBinding inRideQuateVikReminderSection;

   /**
    * Seventeen positional parameters, several of the same type (TextView, CardView, View).
    * Swapping two of them still compiles, so keep the argument order in bind matching this list.
    */
   public ContentInRideBottomSheetRelatedBinding(ConstraintLayout rootView,
                                                 CardView inRideAddTipContainer,
                                                 TextView inRideAttribution,
                                                 View inRideBottomSheetHandle,
                                                 ConstraintLayout inRideBottomSheetRelatedContainer,
                                                 View inRideBottomSheetShadow,
                                                 TextView inRideEditTipAmount,
                                                 CardView inRideEditTipContainer,
                                                 TextView inRideEditTipCurrency,
                                                 ImageView inRideEditTipImage,
                                                 TextView inRideEditTipTitle,
                                                 LinearLayout inRideFabLayout,
                                                 MyLocationComponentView inRideMyLocationComponentView,
                                                 ContentInrideSafetyBinding inRideSafetySection,
                                                 SafetyV3Binding inRideSafetyV3Section,
                                                 CardView inRideQuateVikCardContainer,
                                                 ContentInrideShareridereminderBinding inRideQuateVikReminderSection) {
      this.rootView = rootView;
      this.inRideAddTipContainer = inRideAddTipContainer;
      this.inRideAttribution = inRideAttribution;
      this.inRideBottomSheetHandle = inRideBottomSheetHandle;
      this.inRideBottomSheetRelatedContainer = inRideBottomSheetRelatedContainer;
      this.inRideBottomSheetShadow = inRideBottomSheetShadow;
      this.inRideEditTipAmount = inRideEditTipAmount;
      this.inRideEditTipContainer = inRideEditTipContainer;
      this.inRideEditTipCurrency = inRideEditTipCurrency;
      this.inRideEditTipImage = inRideEditTipImage;
      this.inRideEditTipTitle = inRideEditTipTitle;
      this.inRideFabLayout = inRideFabLayout;
      this.inRideMyLocationComponentView = inRideMyLocationComponentView;
      this.inRideSafetySection = inRideSafetySection;
      this.inRideSafetyV3Section = inRideSafetyV3Section;
      this.inRideQuateVikCardContainer = inRideQuateVikCardContainer;
      this.inRideQuateVikReminderSection = inRideQuateVikReminderSection;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Precondition: rootView must be the inflated root of this layout, a ConstraintLayout. The
    * method returns a complete binding or throws; it never returns null.
    */
   public static ContentInRideBottomSheetRelatedBinding bind(View rootView) {
      int id;
      // A null lookup stops the nested checks and falls out of this block with id still holding
      // the failed id, which the code after the block reports.
      missingId: {
         // inRideAddTipContainer is searched first, so when several views are missing, the message
         // names this one.
         id = R.id.inRideAddTipContainer;
         CardView inRideAddTipContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.inRideAddTipContainer);
         if (inRideAddTipContainer != null) {
            id = R.id.inRideAttribution;
            TextView inRideAttribution = (TextView) ViewBindings.findChildViewById(rootView, R.id.inRideAttribution);
            if (inRideAttribution != null) {
               id = R.id.inRideBottomSheetHandle;
               // The result is kept as a plain View, so there is no cast and no ClassCastException
               // for this id.
               View inRideBottomSheetHandle = ViewBindings.findChildViewById(rootView, R.id.inRideBottomSheetHandle);
               if (inRideBottomSheetHandle != null) {
                  // The root is cast only after the first three children are found. A wrong root
                  // type therefore surfaces as a ClassCastException only when those three exist.
                  ConstraintLayout inRideBottomSheetRelatedContainer = (ConstraintLayout) rootView;
                  id = R.id.inRideBottomSheetShadow;
                  View inRideBottomSheetShadow = ViewBindings.findChildViewById(rootView, R.id.inRideBottomSheetShadow);
                  if (inRideBottomSheetShadow != null) {
                     id = R.id.inRideEditTipAmount;
                     TextView inRideEditTipAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.inRideEditTipAmount);
                     if (inRideEditTipAmount != null) {
                        id = R.id.inRideEditTipContainer;
                        CardView inRideEditTipContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.inRideEditTipContainer);
                        if (inRideEditTipContainer != null) {
                           id = R.id.inRideEditTipCurrency;
                           TextView inRideEditTipCurrency = (TextView) ViewBindings.findChildViewById(rootView, R.id.inRideEditTipCurrency);
                           if (inRideEditTipCurrency != null) {
                              id = R.id.inRideEditTipImage;
                              ImageView inRideEditTipImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.inRideEditTipImage);
                              if (inRideEditTipImage != null) {
                                 id = R.id.inRideEditTipTitle;
                                 TextView inRideEditTipTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.inRideEditTipTitle);
                                 if (inRideEditTipTitle != null) {
                                    id = R.id.inRideFabLayout;
                                    LinearLayout inRideFabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.inRideFabLayout);
                                    if (inRideFabLayout != null) {
                                       id = R.id.inRideMyLocationComponentView;
                                       MyLocationComponentView inRideMyLocationComponentView = (MyLocationComponentView) ViewBindings.findChildViewById(rootView, R.id.inRideMyLocationComponentView);
                                       if (inRideMyLocationComponentView != null) {
                                          id = R.id.inRideSafetySection;
                                          // The included section is found as a plain View and
                                          // wrapped on the next line.
                                          View inRideSafetySection = ViewBindings.findChildViewById(rootView, R.id.inRideSafetySection);
                                          if (inRideSafetySection != null) {
                                             // The nested bind runs immediately, before
                                             // inRideSafetyV3Section is searched. An exception
                                             // from inside the safety section is therefore
                                             // reported ahead of any later missing sibling.
                                             ContentInrideSafetyBinding binding_inRideSafetySection = ContentInrideSafetyBinding.bind(inRideSafetySection);
                                             id = R.id.inRideSafetyV3Section;
                                             View inRideSafetyV3Section = ViewBindings.findChildViewById(rootView, R.id.inRideSafetyV3Section);
                                             if (inRideSafetyV3Section != null) {
                                                // Binds the V3 section by the SafetyV3Binding.bind
                                                // shown below, which needs a LinearLayout root
                                                // holding safetyV3SafetyFab. Otherwise it throws its
                                                // own exception, naming safetyV3SafetyFab in the
                                                // missing-view case, not inRideSafetyV3Section.
                                                SafetyV3Binding binding_inRideSafetyV3Section = SafetyV3Binding.bind(inRideSafetyV3Section);
                                                id = R.id.inRideQuateVikCardContainer;
                                                CardView inRideQuateVikCardContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.inRideQuateVikCardContainer);
                                                if (inRideQuateVikCardContainer != null) {
                                                   id = R.id.inRideQuateVikReminderSection;
                                                   View inRideQuateVikReminderSection = ViewBindings.findChildViewById(rootView, R.id.inRideQuateVikReminderSection);
                                                   if (inRideQuateVikReminderSection != null) {
                                                      // This is the last lookup. The reminder section is
                                                      // bound only after every other view and section has
                                                      // been found.
                                                      ContentInrideShareridereminderBinding binding_inRideQuateVikReminderSection = ContentInrideShareridereminderBinding.bind(inRideQuateVikReminderSection);
                                                      // The cast root is passed twice, once as rootView
                                                      // and once as inRideBottomSheetRelatedContainer.
                                                      return new ContentInRideBottomSheetRelatedBinding((ConstraintLayout) rootView, inRideAddTipContainer, inRideAttribution, inRideBottomSheetHandle, inRideBottomSheetRelatedContainer, inRideBottomSheetShadow, inRideEditTipAmount, inRideEditTipContainer, inRideEditTipCurrency, inRideEditTipImage, inRideEditTipTitle, inRideFabLayout, inRideMyLocationComponentView, binding_inRideSafetySection, binding_inRideSafetyV3Section, inRideQuateVikCardContainer, binding_inRideQuateVikReminderSection);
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
      }
      // The message names the first id that failed, in package:type/entry form. For example, if
      // only inRideFabLayout is missing, it ends in ":id/inRideFabLayout".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The root is inflated without a parent, so it takes no layout params from a container and is
    * not attached.
    */
   public static ContentInRideBottomSheetRelatedBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ContentInRideBottomSheetRelatedBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent,
                                                                boolean attachToParent) {
      // attachToRoot is false, so inflate returns the layout root for bind to check. The parent,
      // if any, only supplies layout params.
      View root = inflater.inflate(R.layout.content_in_ride_bottom_sheet_related, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true. The view is added before bind
         // checks its children.
         parent.addView(root);
      }
      return bind(root);
   }
}
