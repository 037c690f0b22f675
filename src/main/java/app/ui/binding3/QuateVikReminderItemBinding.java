/*
 * Holds typed references to the item_shareridereminder layout, whose name differs from the class
 * name: a ConstraintLayout root, one ImageView and two TextViews. inflate builds the tree and
 * passes it to bind. bind resolves the three children in order and builds the binding only when
 * all are found, so a returned binding never holds a null view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class QuateVikReminderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewItemsharerideShowdetails;

  @NonNull
  public final TextView textviewItemsharerideName;

  @NonNull
  public final TextView textviewItemsharerideNumber;

  /**
   * Stores the views as given without checks; bind is where their presence is verified.
   */
  public QuateVikReminderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewItemsharerideShowdetails,
      @NonNull TextView textviewItemsharerideName, @NonNull TextView textviewItemsharerideNumber) {
    this.rootView = rootView;
    this.imageviewItemsharerideShowdetails = imageviewItemsharerideShowdetails;
    this.textviewItemsharerideName = textviewItemsharerideName;
    this.textviewItemsharerideNumber = textviewItemsharerideNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateVikReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuateVikReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams for the root; with attachToParent true it
    // must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.item_shareridereminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuateVikReminderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order decides the report: if both text views are missing, the break happens at
    // textview_itemshareride_name and that is the name in the message, since
    // textview_itemshareride_number is never looked up.
    missingId: {
      id = R.id.imageview_itemshareride_showdetails;
      ImageView imageviewItemsharerideShowdetails = ViewBindings.findChildViewById(rootView, id);
      if (imageviewItemsharerideShowdetails == null) {
        break missingId;
      }

      id = R.id.textview_itemshareride_name;
      TextView textviewItemsharerideName = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemsharerideName == null) {
        break missingId;
      }

      id = R.id.textview_itemshareride_number;
      TextView textviewItemsharerideNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemsharerideNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new QuateVikReminderItemBinding((ConstraintLayout) rootView,
          imageviewItemsharerideShowdetails, textviewItemsharerideName, textviewItemsharerideNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
