/*
 * Builds or wraps the layout_forward_dispatch_eta view tree and holds its LinearLayout root and
 * its single ETA text view. Both inflate overloads end in bind, which resolves the text view once
 * and throws a NullPointerException naming the id if the layout lacks it.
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
 * Holds typed references to the views of layout layout_forward_dispatch_eta.
 */
public final class ForwardDispatchEtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forwardRideStatusBottomSheetETAText;

  private ForwardDispatchEtaBinding(@NonNull LinearLayout rootView, @NonNull TextView forwardRideStatusBottomSheetETAText) {
    this.rootView = rootView;
    this.forwardRideStatusBottomSheetETAText = forwardRideStatusBottomSheetETAText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardDispatchEtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardDispatchEtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_forward_dispatch_eta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardDispatchEtaBinding bind(@NonNull View rootView) {
    int id;
    // With one child the block has a single exit: if the ETA text is absent, id already holds its
    // id for the message.
    missingId: {
      id = R.id.forwardRideStatusBottomSheetETAText;
      TextView forwardRideStatusBottomSheetETAText = ViewBindings.findChildViewById(rootView, id);
      if (forwardRideStatusBottomSheetETAText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ForwardDispatchEtaBinding((LinearLayout) rootView, forwardRideStatusBottomSheetETAText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
