/*
 * Provides typed references to the arrow image, the title text and the divider of one
 * item_faq_categoryitem row. Inflation and binding are separate steps joined by inflate, which
 * calls bind on the new root. bind looks up the three children in order and stops at the first one
 * missing, reporting its resource name. Only the divider keeps the general View type; the other
 * two are AppCompat widgets.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class FaqCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewFaqcategoryitemArrow;

  @NonNull
  public final AppCompatTextView textviewFaqcategoryitemTitle;

  @NonNull
  public final View viewFaqcategoryitemDivider;

  /**
   * Plain assignment in parameter order. Callers outside bind must supply views that really belong
   * to one inflated row.
   */
  public FaqCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageviewFaqcategoryitemArrow,
      @NonNull AppCompatTextView textviewFaqcategoryitemTitle,
      @NonNull View viewFaqcategoryitemDivider) {
    this.rootView = rootView;
    this.imageviewFaqcategoryitemArrow = imageviewFaqcategoryitemArrow;
    this.textviewFaqcategoryitemTitle = textviewFaqcategoryitemTitle;
    this.viewFaqcategoryitemDivider = viewFaqcategoryitemDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means the returned view is the row root itself, not the
    // parent. That root is what bind expects. Attachment is handled separately below.
    View root = inflater.inflate(R.layout.item_faq_categoryitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqCategoryItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one is reported by name.
    int id;
    // Lookups run arrow, title, divider. Each assigns id first, so a break always leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.imageview_faqcategoryitem_arrow;
      // The generic return is cast to AppCompatImageView at this assignment. A different view type
      // under the id throws ClassCastException, not the missing-view exception.
      AppCompatImageView imageviewFaqcategoryitemArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFaqcategoryitemArrow == null) {
        break missingId;
      }

      id = R.id.textview_faqcategoryitem_title;
      AppCompatTextView textviewFaqcategoryitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaqcategoryitemTitle == null) {
        break missingId;
      }

      id = R.id.view_faqcategoryitem_divider;
      View viewFaqcategoryitemDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewFaqcategoryitemDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new FaqCategoryItemBinding((ConstraintLayout) rootView, imageviewFaqcategoryitemArrow,
          textviewFaqcategoryitemTitle, viewFaqcategoryitemDivider);
    }
    // getResourceName gives the readable form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
