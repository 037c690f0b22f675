/*
 * Holds the title and divider views of one item_faq_category row under a ConstraintLayout root.
 * inflate builds the row and passes its root to bind. bind finds both children by id and fails
 * with the first missing id's name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class FaqCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers need a cast to use any text-specific methods.
   */
  @NonNull
  public final View textviewFaqcategoryTitle;

  @NonNull
  public final View viewFaqcategoryDivider;

  public FaqCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View textviewFaqcategoryTitle, @NonNull View viewFaqcategoryDivider) {
    this.rootView = rootView;
    this.textviewFaqcategoryTitle = textviewFaqcategoryTitle;
    this.viewFaqcategoryDivider = viewFaqcategoryDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row unattached with no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned view is the row
    // root. A true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_faq_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqCategoryBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one is reported by name.
    int id;
    // The title is looked up first. If both views are absent, the title's id is the one reported.
    missingId: {
      id = R.id.textview_faqcategory_title;
      View textviewFaqcategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaqcategoryTitle == null) {
        break missingId;
      }

      id = R.id.view_faqcategory_divider;
      View viewFaqcategoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewFaqcategoryDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked until now; a different root type throws
      // ClassCastException here.
      return new FaqCategoryBinding((ConstraintLayout) rootView, textviewFaqcategoryTitle,
          viewFaqcategoryDivider);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
