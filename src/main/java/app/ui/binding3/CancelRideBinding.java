/*
 * Gives typed access to the views of the controller_cancel_ride layout, so callers avoid repeated
 * id lookups. Both inflate overloads build the view tree and hand its root to bind. bind finds
 * each required child by id and constructs the binding; it can also be called on a tree inflated
 * elsewhere. The root LinearLayout is stored twice, as rootView and as
 * linearlayoutCancelrideRootlayout, so both fields refer to one object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

public final class CancelRideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PrimaryButton buttonCancelrideCancel;

  @NonNull
  public final SecondaryButton buttonCancelrideReturn;

  @NonNull
  public final LinearLayout linearlayoutCancelrideRootlayout;

  @NonNull
  public final RecyclerView recyclerviewCancelrideQAndA;

  @NonNull
  public final LinearLayout toolbarCancelRide;

  /**
   * Stores the references without checking them; bind is the path that makes sure every one was
   * actually found.
   */
  public CancelRideBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton buttonCancelrideCancel,
      @NonNull SecondaryButton buttonCancelrideReturn,
      @NonNull LinearLayout linearlayoutCancelrideRootlayout,
      @NonNull RecyclerView recyclerviewCancelrideQAndA,
      @NonNull LinearLayout toolbarCancelRide) {
    this.rootView = rootView;
    this.buttonCancelrideCancel = buttonCancelrideCancel;
    this.buttonCancelrideReturn = buttonCancelrideReturn;
    this.linearlayoutCancelrideRootlayout = linearlayoutCancelrideRootlayout;
    this.recyclerviewCancelrideQAndA = recyclerviewCancelrideQAndA;
    this.toolbarCancelRide = toolbarCancelRide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelRideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so the parent only supplies layout params and
    // the call returns the layout's own root rather than the parent. Attaching is done by hand
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_cancel_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelRideBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one is reported by name.
    int id;
    // Each step assigns id before its lookup and leaves this block on the first miss, skipping the
    // rest. For example, a layout lacking button_cancelride_return reports that name even if the
    // RecyclerView is also absent.
    missingId: {
      id = R.id.button_cancelride_cancel;
      PrimaryButton buttonCancelrideCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelrideCancel == null) {
        break missingId;
      }

      id = R.id.button_cancelride_return;
      SecondaryButton buttonCancelrideReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelrideReturn == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is made. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      LinearLayout linearlayoutCancelrideRootlayout = (LinearLayout) rootView;

      id = R.id.recyclerview_cancelride_q_and_a;
      RecyclerView recyclerviewCancelrideQAndA = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCancelrideQAndA == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel_ride;
      LinearLayout toolbarCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancelRide == null) {
        break missingId;
      }

      return new CancelRideBinding((LinearLayout) rootView, buttonCancelrideCancel,
          buttonCancelrideReturn, linearlayoutCancelrideRootlayout, recyclerviewCancelrideQAndA,
          toolbarCancelRide);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
