/*
 * Gives typed access to the controller_faqsubcategory layout: its ConstraintLayout root, a toolbar
 * and a RecyclerView. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by id and either returns a binding holding all of them or throws,
 * naming the first child it could not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class ControllerFaqsubcategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar fancytoolbarFaqsubcategory;

  @NonNull
  public final RecyclerView recyclerviewFaqsubcategory;

  public ControllerFaqsubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar fancytoolbarFaqsubcategory,
      @NonNull RecyclerView recyclerviewFaqsubcategory) {
    this.rootView = rootView;
    this.fancytoolbarFaqsubcategory = fancytoolbarFaqsubcategory;
    this.recyclerviewFaqsubcategory = recyclerviewFaqsubcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerFaqsubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerFaqsubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout parameters and
    // attaching happens just below; passing attachToParent as true with a null parent therefore
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.controller_faqsubcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerFaqsubcategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view.
    // Toolbar is checked first, so if both children are missing the message names
    // fancytoolbar_faqsubcategory. The root cast below is unchecked: a root that is not a
    // ConstraintLayout throws ClassCastException.
    missingId: {
      id = R.id.fancytoolbar_faqsubcategory;
      Toolbar fancytoolbarFaqsubcategory = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarFaqsubcategory == null) {
        break missingId;
      }

      id = R.id.recyclerview_faqsubcategory;
      RecyclerView recyclerviewFaqsubcategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFaqsubcategory == null) {
        break missingId;
      }

      return new ControllerFaqsubcategoryBinding((ConstraintLayout) rootView,
          fancytoolbarFaqsubcategory, recyclerviewFaqsubcategory);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; the
    // thrown NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
