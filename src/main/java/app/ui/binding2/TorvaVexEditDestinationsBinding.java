/*
 * Binds the edit destinations screen of the ride preview, a ConstraintLayout root holding an
 * approve layout, an approve text, a back button and a RecyclerView list. The top area field is
 * not looked up: bind reuses the root for it, so rootView and editDestinationTopArea are always
 * the same object. The inflate overloads end in bind, which checks the four children in order and
 * throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class TorvaVexEditDestinationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set from the root cast in bind, so any change made through one
   * reference is visible through the other.
   */
  @NonNull
  public final ConstraintLayout editDestinationTopArea;

  @NonNull
  public final LinearLayout torvaVexEditDestinationsApproveLayout;

  @NonNull
  public final TextView torvaVexEditDestinationsApproveText;

  @NonNull
  public final ImageView torvaVexEditDestinationsBackButton;

  @NonNull
  public final RecyclerView torvaVexEditDestinationsList;

  public TorvaVexEditDestinationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editDestinationTopArea,
      @NonNull LinearLayout torvaVexEditDestinationsApproveLayout,
      @NonNull TextView torvaVexEditDestinationsApproveText,
      @NonNull ImageView torvaVexEditDestinationsBackButton,
      @NonNull RecyclerView torvaVexEditDestinationsList) {
    this.rootView = rootView;
    this.editDestinationTopArea = editDestinationTopArea;
    this.torvaVexEditDestinationsApproveLayout = torvaVexEditDestinationsApproveLayout;
    this.torvaVexEditDestinationsApproveText = torvaVexEditDestinationsApproveText;
    this.torvaVexEditDestinationsBackButton = torvaVexEditDestinationsBackButton;
    this.torvaVexEditDestinationsList = torvaVexEditDestinationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexEditDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexEditDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the new root; addView attaches it only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.screen_ride_preview_edit_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexEditDestinationsBinding bind(@NonNull View rootView) {
    int id;
    // The root cast in this block runs before any lookup, so a root that is not a ConstraintLayout
    // throws ClassCastException before any missing child could be reported.
    missingId: {
      // The root layout doubles as the top area
      ConstraintLayout editDestinationTopArea = (ConstraintLayout) rootView;

      // findChildViewById searches only the children of rootView, which is why the top area, being
      // the root itself, comes from a cast instead of a lookup.
      id = ViewIds.torvaVexEditDestinationsApproveLayout;
      LinearLayout torvaVexEditDestinationsApproveLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexEditDestinationsApproveLayout == null) {
        break missingId;
      }

      id = ViewIds.torvaVexEditDestinationsApproveText;
      TextView torvaVexEditDestinationsApproveText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexEditDestinationsApproveText == null) {
        break missingId;
      }

      id = ViewIds.torvaVexEditDestinationsBackButton;
      ImageView torvaVexEditDestinationsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexEditDestinationsBackButton == null) {
        break missingId;
      }

      id = ViewIds.torvaVexEditDestinationsList;
      RecyclerView torvaVexEditDestinationsList = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexEditDestinationsList == null) {
        break missingId;
      }

      // The first two arguments are the same object, cast twice.
      return new TorvaVexEditDestinationsBinding((ConstraintLayout) rootView,
          editDestinationTopArea,
          torvaVexEditDestinationsApproveLayout, torvaVexEditDestinationsApproveText,
          torvaVexEditDestinationsBackButton, torvaVexEditDestinationsList);
    }
    // Example: if the approve layout and text are found but the back button is not, id holds the
    // back button's ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
