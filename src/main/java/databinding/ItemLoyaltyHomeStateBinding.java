/*
 * Looks up the thirteen views of a loyalty home list item under a given root and keeps them in
 * final fields, holding the root uncast as any View. The ids are read from loyalty.R rather than
 * the app's R. bind is the only way to build one, and there is no inflate here, so callers inflate
 * the layout themselves and pass its root in.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import loyalty.R;

/**
 * Holds typed references to the views of layout item_loyalty_home_state_recycler.
 */
public final class ItemLoyaltyHomeStateBinding implements ViewBinding {
  /**
   * Returned by getRoot as a plain View, since bind accepts any View.
   */
  private final View rootView;

  /**
   * Three of the views are typed only as View, so callers get no narrower API for them.
   */
  public final View verticalStrokeViewUp;
  public final ImageView loyaltyHomeRecyclerImageView;
  public final TextView loyaltyHomeRecyclerTitleTextView;
  public final TextView loyaltyHomeRecyclerDescriptionTextView;
  public final TextView loyaltyHomeRecyclerDescriptionSecondaryTextView;
  public final TextView loyaltyHomeRecyclerDescriptionSlashTextView;
  public final TextView loyaltyHomeRecyclerDescriptionTertiaryTextView;
  public final TextView loyaltyHomeRecyclerLockTextView;
  /**
   * The FrameLayout and the ProgressBar are each found by id under rootView; bind does not check
   * that one sits inside the other.
   */
  public final FrameLayout loyaltyHomeCircularProgressBar;
  public final ProgressBar circularProgressbar;
  public final TextView progessTextView;
  public final View LoyaltyStateDisabledView;
  public final View verticalStrokeViewDown;

  /**
   * Private: only bind calls it, after every lookup succeeded, so each field is non-null.
   */
  private ItemLoyaltyHomeStateBinding(@NonNull View rootView, @NonNull View verticalStrokeViewUp, @NonNull ImageView loyaltyHomeRecyclerImageView, @NonNull TextView loyaltyHomeRecyclerTitleTextView, @NonNull TextView loyaltyHomeRecyclerDescriptionTextView, @NonNull TextView loyaltyHomeRecyclerDescriptionSecondaryTextView, @NonNull TextView loyaltyHomeRecyclerDescriptionSlashTextView, @NonNull TextView loyaltyHomeRecyclerDescriptionTertiaryTextView, @NonNull TextView loyaltyHomeRecyclerLockTextView, @NonNull FrameLayout loyaltyHomeCircularProgressBar, @NonNull ProgressBar circularProgressbar, @NonNull TextView progessTextView, @NonNull View LoyaltyStateDisabledView, @NonNull View verticalStrokeViewDown) {
    this.rootView = rootView;
    this.verticalStrokeViewUp = verticalStrokeViewUp;
    this.loyaltyHomeRecyclerImageView = loyaltyHomeRecyclerImageView;
    this.loyaltyHomeRecyclerTitleTextView = loyaltyHomeRecyclerTitleTextView;
    this.loyaltyHomeRecyclerDescriptionTextView = loyaltyHomeRecyclerDescriptionTextView;
    this.loyaltyHomeRecyclerDescriptionSecondaryTextView = loyaltyHomeRecyclerDescriptionSecondaryTextView;
    this.loyaltyHomeRecyclerDescriptionSlashTextView = loyaltyHomeRecyclerDescriptionSlashTextView;
    this.loyaltyHomeRecyclerDescriptionTertiaryTextView = loyaltyHomeRecyclerDescriptionTertiaryTextView;
    this.loyaltyHomeRecyclerLockTextView = loyaltyHomeRecyclerLockTextView;
    this.loyaltyHomeCircularProgressBar = loyaltyHomeCircularProgressBar;
    this.circularProgressbar = circularProgressbar;
    this.progessTextView = progessTextView;
    this.LoyaltyStateDisabledView = LoyaltyStateDisabledView;
    this.verticalStrokeViewDown = verticalStrokeViewDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes the root of an already inflated item layout and throws a NullPointerException when any
   * of the thirteen ids is absent below it.
   */
  @NonNull
  public static ItemLoyaltyHomeStateBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the missing view.
    int id;
    // Lookups run top to bottom; when several views are absent, the error names the first of them
    // in this order, starting with verticalStrokeViewUp.
    missingId: {
      id = R.id.verticalStrokeViewUp;
      // findChildViewById searches rootView's descendants only, so rootView itself carrying one of
      // these ids does not count.
      View verticalStrokeViewUp = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeViewUp == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeRecyclerImageView;
      ImageView loyaltyHomeRecyclerImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeRecyclerTitleTextView;
      TextView loyaltyHomeRecyclerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerTitleTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeRecyclerDescriptionTextView;
      TextView loyaltyHomeRecyclerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeRecyclerDescriptionSecondaryTextView;
      TextView loyaltyHomeRecyclerDescriptionSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerDescriptionSecondaryTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeRecyclerDescriptionSlashTextView;
      TextView loyaltyHomeRecyclerDescriptionSlashTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerDescriptionSlashTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeRecyclerDescriptionTertiaryTextView;
      TextView loyaltyHomeRecyclerDescriptionTertiaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerDescriptionTertiaryTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeRecyclerLockTextView;
      TextView loyaltyHomeRecyclerLockTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeRecyclerLockTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyHomeCircularProgressBar;
      FrameLayout loyaltyHomeCircularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeCircularProgressBar == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.progessTextView;
      TextView progessTextView = ViewBindings.findChildViewById(rootView, id);
      if (progessTextView == null) {
        break missingId;
      }

      id = R.id.LoyaltyStateDisabledView;
      View LoyaltyStateDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyStateDisabledView == null) {
        break missingId;
      }

      id = R.id.verticalStrokeViewDown;
      View verticalStrokeViewDown = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeViewDown == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // two TextViews, would still compile, so that order must be kept.
      return new ItemLoyaltyHomeStateBinding(rootView, verticalStrokeViewUp, loyaltyHomeRecyclerImageView, loyaltyHomeRecyclerTitleTextView, loyaltyHomeRecyclerDescriptionTextView, loyaltyHomeRecyclerDescriptionSecondaryTextView, loyaltyHomeRecyclerDescriptionSlashTextView, loyaltyHomeRecyclerDescriptionTertiaryTextView, loyaltyHomeRecyclerLockTextView, loyaltyHomeCircularProgressBar, circularProgressbar, progessTextView, LoyaltyStateDisabledView, verticalStrokeViewDown);
    }
    // Maps the id to its package:id/name form, so the message names the view, e.g. one ending in
    // id/progessTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
