/*
 * Wraps the inflated loyalty_faq_item tree: inflate builds the views and passes the root to bind.
 * bind resolves the question text, the dropdown image and the divider by id and returns them with
 * the LinearLayout root. If any of the three is missing, bind throws instead of returning a
 * partial binding.
 */
package loyalty.databinding;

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
 * Holds typed references to the views of layout loyalty_faq_item.
 */
public final class FaqQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView dropdownImageView;

  @NonNull
  public final View dividerItem;

  private FaqQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView question, @NonNull ImageView dropdownImageView, @NonNull View dividerItem) {
    this.rootView = rootView;
    this.question = question;
    this.dropdownImageView = dropdownImageView;
    this.dividerItem = dividerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the inflater take layout params from parent;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.loyalty_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, with id holding that view's id.
    // Example: if question is found but dropdownImageView is missing, the code breaks out with id
    // equal to R.id.dropdownImageView, so the message names that view and dividerItem is never
    // looked up.
    missingId: {
      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.dropdownImageView;
      ImageView dropdownImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImageView == null) {
        break missingId;
      }

      id = R.id.dividerItem;
      View dividerItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem == null) {
        break missingId;
      }

      return new FaqQuestionBinding((LinearLayout) rootView, question, dropdownImageView, dividerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
