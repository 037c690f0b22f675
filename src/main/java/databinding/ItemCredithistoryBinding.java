/*
 * Inflates or binds a credit history row whose root must be a LinearLayout, and keeps its icon and
 * three text views in final fields. Both inflate variants end in bind, which checks the four ids
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package databinding;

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
 * Holds typed references to the views of layout item_credithistory.
 */
public final class ItemCredithistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot gives callers the row's layout class without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView creditHistoryItemIcon;

  @NonNull
  public final TextView textviewCredithistoryitemTitle;

  @NonNull
  public final TextView textviewCredithistoryitemAmount;

  @NonNull
  public final TextView textviewCredithistoryitemDate;

  private ItemCredithistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView creditHistoryItemIcon, @NonNull TextView textviewCredithistoryitemTitle, @NonNull TextView textviewCredithistoryitemAmount, @NonNull TextView textviewCredithistoryitemDate) {
    this.rootView = rootView;
    this.creditHistoryItemIcon = creditHistoryItemIcon;
    this.textviewCredithistoryitemTitle = textviewCredithistoryitemTitle;
    this.textviewCredithistoryitemAmount = textviewCredithistoryitemAmount;
    this.textviewCredithistoryitemDate = textviewCredithistoryitemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCredithistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters that the layout file sets on the root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCredithistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout parameters from parent;
    // it is added only when asked, and the binding is made either way.
    View root = inflater.inflate(R.layout.item_credithistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCredithistoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to that view's id, skipping the return; the lines
    // after the block report that id.
    missingId: {
      id = R.id.creditHistoryItemIcon;
      ImageView creditHistoryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryItemIcon == null) {
        break missingId;
      }

      id = R.id.textviewCredithistoryitemTitle;
      TextView textviewCredithistoryitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCredithistoryitemTitle == null) {
        break missingId;
      }

      id = R.id.textviewCredithistoryitemAmount;
      TextView textviewCredithistoryitemAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCredithistoryitemAmount == null) {
        break missingId;
      }

      id = R.id.textviewCredithistoryitemDate;
      TextView textviewCredithistoryitemDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewCredithistoryitemDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, and only after all
      // four views were already found.
      return new ItemCredithistoryBinding((LinearLayout) rootView, creditHistoryItemIcon, textviewCredithistoryitemTitle, textviewCredithistoryitemAmount, textviewCredithistoryitemDate);
    }
    // getResourceName turns the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
