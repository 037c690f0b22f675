/*
 * Gives typed access to the views of the content_in_ride_bottom_sheet layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order,
 * wraps the driverInfo and price includes in their own bindings, and passes the results to the
 * constructor. If a required child is absent, bind throws a NullPointerException that names the
 * first id it could not find, so a returned binding has every field set. The root LinearLayout is
 * exposed both as rootView and as inRideBottomSheetContainer.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import taxi.tapsi.passengers.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentInRideBottomSheetBinding implements ViewBinding {
   /**
    * When built by bind, this is the same object as inRideBottomSheetContainer, and getRoot
    * returns it.
    */
   public final LinearLayout rootView;
   /**
    * Holds the binding of the included driver layout, not a view; reach the driver views through
    * its own fields.
    */
   public final DriverInfoBinding driverInfo;
   public final LinearLayout inRideBottomSheetContainer;
   public final FrameLayout inRideCyroRioSection;
   public final RecyclerView inRideLineInfoList;
   public final RecyclerView inRideNewsList;
   public final MaterialButton inRideSafetyButton;
   public final FrameLayout inRideSafetyContainer;
   public final MaterialButton inRideSafetyV2Button;
   public final FrameLayout inRideSafetyV2Container;
   public final TextView newsTitle;
   /**
    * Like driverInfo, this is the binding of an included layout rather than the included view
    * itself.
    */
   public final InRidePriceBinding price;

   /**
    * Stores each argument as given, without null checks; only bind guarantees that every reference
    * is present and of the right type.
    */
   public ContentInRideBottomSheetBinding(LinearLayout rootView,
                                          DriverInfoBinding driverInfo,
                                          LinearLayout inRideBottomSheetContainer,
                                          FrameLayout inRideCyroRioSection,
                                          RecyclerView inRideLineInfoList,
                                          RecyclerView inRideNewsList,
                                          MaterialButton inRideSafetyButton,
                                          FrameLayout inRideSafetyContainer,
                                          MaterialButton inRideSafetyV2Button,
                                          FrameLayout inRideSafetyV2Container,
                                          TextView newsTitle,
                                          InRidePriceBinding price) {
      this.rootView = rootView;
      this.driverInfo = driverInfo;
      this.inRideBottomSheetContainer = inRideBottomSheetContainer;
      this.inRideCyroRioSection = inRideCyroRioSection;
      this.inRideLineInfoList = inRideLineInfoList;
      this.inRideNewsList = inRideNewsList;
      this.inRideSafetyButton = inRideSafetyButton;
      this.inRideSafetyContainer = inRideSafetyContainer;
      this.inRideSafetyV2Button = inRideSafetyV2Button;
      this.inRideSafetyV2Container = inRideSafetyV2Container;
      this.newsTitle = newsTitle;
      this.price = price;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Precondition: rootView must be the inflated root of this layout. The method either returns a
    * fully populated binding or throws; it never returns null.
    */
   public static ContentInRideBottomSheetBinding bind(View rootView) {
      int id;
      // Each lookup sits inside the previous one's non-null check. When any lookup yields null,
      // control falls out of this block with id still holding that lookup's id, and the code after
      // the block reports it.
      missingId: {
         // id is set before every search so that on failure it names exactly the view that was
         // being searched for.
         id = R.id.driverInfo;
         View driverInfo = ViewBindings.findChildViewById(rootView, R.id.driverInfo);
         if (driverInfo != null) {
            // The nested bind runs before any sibling lookup, so whatever it throws is reported
            // ahead of a missing sibling such as inRideCyroRioSection.
            DriverInfoBinding binding_driverInfo = DriverInfoBinding.bind(driverInfo);
            // If the root is not a LinearLayout, a ClassCastException is thrown here. This happens
            // only after driverInfo was found and bound, and before any other child is searched.
            LinearLayout inRideBottomSheetContainer = (LinearLayout) rootView;
            id = R.id.inRideCyroRioSection;
            // The cast runs only on a non-null result. A view that has this id but a different
            // class causes a ClassCastException instead of the missing-view message.
            FrameLayout inRideCyroRioSection = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.inRideCyroRioSection);
            if (inRideCyroRioSection != null) {
               id = R.id.inRideLineInfoList;
               RecyclerView inRideLineInfoList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.inRideLineInfoList);
               if (inRideLineInfoList != null) {
                  id = R.id.inRideNewsList;
                  RecyclerView inRideNewsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.inRideNewsList);
                  if (inRideNewsList != null) {
                     id = R.id.inRideSafetyButton;
                     MaterialButton inRideSafetyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.inRideSafetyButton);
                     if (inRideSafetyButton != null) {
                        id = R.id.inRideSafetyContainer;
                        FrameLayout inRideSafetyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.inRideSafetyContainer);
                        if (inRideSafetyContainer != null) {
                           id = R.id.inRideSafetyV2Button;
                           MaterialButton inRideSafetyV2Button = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.inRideSafetyV2Button);
                           if (inRideSafetyV2Button != null) {
                              id = R.id.inRideSafetyV2Container;
                              FrameLayout inRideSafetyV2Container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.inRideSafetyV2Container);
                              if (inRideSafetyV2Container != null) {
                                 id = R.id.newsTitle;
                                 TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.newsTitle);
                                 if (newsTitle != null) {
                                    id = R.id.price;
                                    View price = ViewBindings.findChildViewById(rootView, R.id.price);
                                    if (price != null) {
                                       // price is the last lookup, so the nested bind runs only
                                       // after every plain view has been found.
                                       InRidePriceBinding binding_price = InRidePriceBinding.bind(price);
                                       return new ContentInRideBottomSheetBinding((LinearLayout) rootView, binding_driverInfo, inRideBottomSheetContainer, inRideCyroRioSection, inRideLineInfoList, inRideNewsList, inRideSafetyButton, inRideSafetyContainer, inRideSafetyV2Button, inRideSafetyV2Container, newsTitle, binding_price);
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
      // getResourceName returns package:type/entry. For example, if newsTitle is absent, the
      // message ends in ":id/newsTitle".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * With no parent, the inflated root gets no layout params from a container and is not attached
    * anywhere.
    */
   public static ContentInRideBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ContentInRideBottomSheetBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the parent only supplies layout params. The call returns the
      // layout root itself rather than the parent, and bind needs that root.
      View root = inflater.inflate(R.layout.content_in_ride_bottom_sheet, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true, otherwise this call throws before
         // bind runs.
         parent.addView(root);
      }
      return bind(root);
   }
}
