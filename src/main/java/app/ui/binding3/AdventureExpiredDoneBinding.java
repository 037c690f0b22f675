/*
 * Binds the views of the item_adventure_expired_done layout, whose root is a CardView, to typed
 * final fields. Both inflate overloads end in bind, which can also be called directly on an
 * already inflated root. Five children are looked up by id in field order, and the first one
 * missing stops the method with a NullPointerException naming that id. The root is then reused as
 * the cardView field, so a returned binding has all six views set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class AdventureExpiredDoneBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView adventureDescription;

  @NonNull
  public final View adventureDivider;

  @NonNull
  public final TextView adventureStatusTextView;

  @NonNull
  public final TextView adventureTitleTextView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking up a child.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Stores references without checks; bind is the path that ensures they exist.
   */
  public AdventureExpiredDoneBinding(@NonNull CardView rootView,
      @NonNull TextView adventureDescription, @NonNull View adventureDivider,
      @NonNull TextView adventureStatusTextView, @NonNull TextView adventureTitleTextView,
      @NonNull AppCompatImageView arrowImageView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adventureDescription = adventureDescription;
    this.adventureDivider = adventureDivider;
    this.adventureStatusTextView = adventureStatusTextView;
    this.adventureTitleTextView = adventureTitleTextView;
    this.arrowImageView = arrowImageView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureExpiredDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureExpiredDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the item root itself comes back, with parent used only
    // for layout params. addView runs only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_adventure_expired_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureExpiredDoneBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's resource name.
    int id;
    missingId: {
      // Lookups run in field order and id keeps the last id tried. If adventureDescription and
      // arrowImageView were both absent, only adventureDescription would be named.
      id = R.id.adventureDescription;
      TextView adventureDescription = ViewBindings.findChildViewById(rootView, id);
      if (adventureDescription == null) {
        break missingId;
      }

      id = R.id.adventureDivider;
      View adventureDivider = ViewBindings.findChildViewById(rootView, id);
      if (adventureDivider == null) {
        break missingId;
      }

      id = R.id.adventureStatusTextView;
      TextView adventureStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusTextView == null) {
        break missingId;
      }

      id = R.id.adventureTitleTextView;
      TextView adventureTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adventureTitleTextView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The cast happens only after all five children are found, so a missing child is reported
      // before a wrong root type would be.
      CardView cardView = (CardView) rootView;

      return new AdventureExpiredDoneBinding((CardView) rootView, adventureDescription,
          adventureDivider, adventureStatusTextView, adventureTitleTextView, arrowImageView,
          cardView);
    }
    // id here is the lookup that failed; its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
