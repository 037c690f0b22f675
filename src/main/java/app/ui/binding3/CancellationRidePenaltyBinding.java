/*
 * Binds the controller_cancellation_ride_penalty layout to typed fields holding two buttons, two
 * text views and the ConstraintLayout root. Both inflate overloads lead to bind, which looks up
 * each child by id in a fixed order and builds the binding only when every one was found. The root
 * view is reachable through both rootView and cancellationRidePenaltyBottomView, which hold the
 * same object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

public final class CancellationRidePenaltyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SecondaryButton cancelRideButton;

  @NonNull
  public final PrimaryButton cancelRideReturnBtn;

  @NonNull
  public final ConstraintLayout cancellationRidePenaltyBottomView;

  @NonNull
  public final TextView infoTextTextView;

  @NonNull
  public final TextView infoTitleTextView;

  /**
   * Takes the views in the order bind found them. It does no lookup or validation of its own.
   */
  public CancellationRidePenaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButton cancelRideButton, @NonNull PrimaryButton cancelRideReturnBtn,
      @NonNull ConstraintLayout cancellationRidePenaltyBottomView,
      @NonNull TextView infoTextTextView, @NonNull TextView infoTitleTextView) {
    this.rootView = rootView;
    this.cancelRideButton = cancelRideButton;
    this.cancelRideReturnBtn = cancelRideReturnBtn;
    this.cancellationRidePenaltyBottomView = cancellationRidePenaltyBottomView;
    this.infoTextTextView = infoTextTextView;
    this.infoTitleTextView = infoTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationRidePenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationRidePenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at this layout's own root, which bind
    // requires. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.controller_cancellation_ride_penalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationRidePenaltyBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one is reported by name.
    int id;
    // A labelled block is used instead of nested ifs: any failed lookup breaks to the shared error
    // code below the block.
    missingId: {
      id = R.id.cancelRideButton;
      SecondaryButton cancelRideButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideButton == null) {
        break missingId;
      }

      id = R.id.cancelRideReturnBtn;
      // findChildViewById is generic, so the cast to PrimaryButton happens at this assignment. A
      // view of another class under this id throws ClassCastException rather than reaching the
      // missing-view path.
      PrimaryButton cancelRideReturnBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideReturnBtn == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup is needed. The cast fails if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout cancellationRidePenaltyBottomView = (ConstraintLayout) rootView;

      id = R.id.infoTextTextView;
      TextView infoTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextTextView == null) {
        break missingId;
      }

      id = R.id.infoTitleTextView;
      TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      return new CancellationRidePenaltyBinding((ConstraintLayout) rootView, cancelRideButton,
          cancelRideReturnBtn, cancellationRidePenaltyBottomView, infoTextTextView,
          infoTitleTextView);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
