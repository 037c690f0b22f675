/*
 * Binds the line price bottom sheet's LinearLayout root to five typed views: a close icon, a final
 * price row, a finalized price text, and description and title texts. Inflating goes through bind,
 * which resolves the five ids in field order and throws on the first that is absent, so callers
 * never null-check these fields.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout dialog_line_price_bottom_sheet.
 */
public final class DialogLinePriceBottomSheetBinding implements ViewBinding {
  /**
   * Handed out by getRoot as the view to display; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView closeLineInfoButton;

  @NonNull
  public final LinearLayout finalPriceLayout;

  @NonNull
  public final TextView finalizedPrice;

  @NonNull
  public final TextView priceInfoDescriptionTextView;

  @NonNull
  public final TextView priceInfoTitleTextView;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private DialogLinePriceBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeLineInfoButton, @NonNull LinearLayout finalPriceLayout, @NonNull TextView finalizedPrice, @NonNull TextView priceInfoDescriptionTextView, @NonNull TextView priceInfoTitleTextView) {
    this.rootView = rootView;
    this.closeLineInfoButton = closeLineInfoButton;
    this.finalPriceLayout = finalPriceLayout;
    this.finalizedPrice = finalizedPrice;
    this.priceInfoDescriptionTextView = priceInfoDescriptionTextView;
    this.priceInfoTitleTextView = priceInfoTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinePriceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinePriceBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root here. Attaching happens
    // below, so the inflater keeps returning the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_line_price_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinePriceBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id first, so on a break id names the view that could not be found.
    missingId: {
      id = R.id.closeLineInfoButton;
      ImageView closeLineInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeLineInfoButton == null) {
        break missingId;
      }

      id = R.id.finalPriceLayout;
      LinearLayout finalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLayout == null) {
        break missingId;
      }

      id = R.id.finalizedPrice;
      TextView finalizedPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalizedPrice == null) {
        break missingId;
      }

      id = R.id.priceInfoDescriptionTextView;
      TextView priceInfoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.priceInfoTitleTextView;
      TextView priceInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTitleTextView == null) {
        break missingId;
      }

      // All five were found, so the root is cast to LinearLayout and the binding is built.
      return new DialogLinePriceBottomSheetBinding((LinearLayout) rootView, closeLineInfoButton, finalPriceLayout, finalizedPrice, priceInfoDescriptionTextView, priceInfoTitleTextView);
    }
    // The message names the missing view by resource name, for example the close button's id name
    // when that view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
