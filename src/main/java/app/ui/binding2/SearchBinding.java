/*
 * Binds the search bar's views. bind looks up the box background, menu button, search icon and
 * title text under a given root. inflate builds the bar's own layout and hands its root to bind.
 * Unlike the other bindings, the root is kept as a plain View with no cast, so bind works on any
 * root that holds these four IDs.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Binding for layout_search_bar: the search bar the origin and destination screens show over the map. Screens
 * that include the bar in their own layout bind it from their root view.
 */
public final class SearchBinding implements ViewBinding {
   public final View rootView;
   public final View searchScreenBoxBackground;
   public final ImageView searchScreenMenuButton;
   public final ImageView searchBarSearchIcon;
   public final TextView searchTitleText;

   /**
    * Public, so callers can also build a binding from views they already hold, without bind's
    * lookups or checks.
    */
   public SearchBinding(View rootView, View searchScreenBoxBackground, ImageView searchScreenMenuButton,
                        ImageView searchBarSearchIcon, TextView searchTitleText) {
      this.rootView = rootView;
      this.searchScreenBoxBackground = searchScreenBoxBackground;
      this.searchScreenMenuButton = searchScreenMenuButton;
      this.searchBarSearchIcon = searchBarSearchIcon;
      this.searchTitleText = searchTitleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * The order is background, menu button, search icon, title, and the first one missing is the ID
    * named in the thrown message; for example, if only the title is missing, the message names
    * searchTitleText.
    */
   public static SearchBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.searchScreenBoxBackground;
         View searchScreenBoxBackground = ViewBindings.findChildViewById(rootView, id);
         if (searchScreenBoxBackground == null) break missingId;
         id = R.id.searchScreenMenuButton;
         ImageView searchScreenMenuButton = ViewBindings.findChildViewById(rootView, id);
         if (searchScreenMenuButton == null) break missingId;
         id = R.id.searchBarSearchIcon;
         ImageView searchBarSearchIcon = ViewBindings.findChildViewById(rootView, id);
         if (searchBarSearchIcon == null) break missingId;
         id = R.id.searchTitleText;
         TextView searchTitleText = ViewBindings.findChildViewById(rootView, id);
         if (searchTitleText == null) break missingId;
         // The root is stored as given, so its type is never checked.
         return new SearchBinding(rootView, searchScreenBoxBackground, searchScreenMenuButton, searchBarSearchIcon,
               searchTitleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * attachToParent true needs a non-null parent for addView; with false, the parent only lends
    * its layout params.
    */
   public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
