/*
 * Builds or wraps the rate_ride_receipt_item view tree and exposes its LinearLayout root and two
 * text views, first and second. The inflate overloads build the tree and pass its root to bind;
 * bind resolves both texts once and throws a NullPointerException naming the first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout rate_ride_receipt_item.
 */
public final class RateReceiptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rateReceiptItemFirst;

  @NonNull
  public final TextView rateReceiptItemSecond;

  private RateReceiptItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rateReceiptItemFirst, @NonNull TextView rateReceiptItemSecond) {
    this.rootView = rootView;
    this.rateReceiptItemFirst = rateReceiptItemFirst;
    this.rateReceiptItemSecond = rateReceiptItemSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.rate_ride_receipt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateReceiptItemBinding bind(@NonNull View rootView) {
    int id;
    // The first text is checked before the second; if the first is found and the second is absent,
    // id holds R.id.rateReceiptItemSecond when the block exits.
    missingId: {
      id = R.id.rateReceiptItemFirst;
      TextView rateReceiptItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (rateReceiptItemFirst == null) {
        break missingId;
      }

      id = R.id.rateReceiptItemSecond;
      TextView rateReceiptItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (rateReceiptItemSecond == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RateReceiptItemBinding((LinearLayout) rootView, rateReceiptItemFirst, rateReceiptItemSecond);
    }
    // The message carries the missing view's resource name, not its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
