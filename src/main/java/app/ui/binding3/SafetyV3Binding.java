/*
 * Gives typed access to the single SafetyFabButton in the safety_v3 layout. bind finds it under
 * the root and wraps both views, or throws a NullPointerException naming its id when it is absent.
 * ContentInRideBottomSheetRelatedBinding calls bind on its included safety section.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import taxi.tap30.passenger.feature.ride.safetyv2.SafetyFabButton;
import taxi.tapsi.passengers.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SafetyV3Binding implements ViewBinding {
   public final LinearLayout rootView;
   public final SafetyFabButton safetyV3SafetyFab;

   public SafetyV3Binding(LinearLayout rootView,
                          SafetyFabButton safetyV3SafetyFab) {
      this.rootView = rootView;
      this.safetyV3SafetyFab = safetyV3SafetyFab;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * The only check is for safetyV3SafetyFab, so a root holding that child is accepted no matter
    * what else it contains.
    */
   public static SafetyV3Binding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.safetyV3SafetyFab;
         SafetyFabButton safetyV3SafetyFab = (SafetyFabButton) ViewBindings.findChildViewById(rootView, R.id.safetyV3SafetyFab);
         if (safetyV3SafetyFab != null) {
            // The root is cast to LinearLayout only after the button is found; a different root
            // type throws a ClassCastException here.
            return new SafetyV3Binding((LinearLayout) rootView, safetyV3SafetyFab);
         }
      }
      // The message ends in ":id/safetyV3SafetyFab", since that is the only id this method
      // searches for.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static SafetyV3Binding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SafetyV3Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
      // attachToRoot is false, so the LinearLayout root is returned for bind; parent must be
      // non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.safety_v3, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
