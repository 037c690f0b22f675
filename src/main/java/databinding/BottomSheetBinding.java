/*
 * Looks up the search box's six views under a given root, fails on the first one that is absent,
 * and keeps them in final fields. bind is the only way in because the constructor is private; it
 * checks the ids in a fixed order and hands every view it found to the constructor at once. The
 * root is kept uncast, so any View can serve as it.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the search box widget's views (layout widget_search_box, merged into
 * the widget itself).
 */
public final class BottomSheetBinding implements ViewBinding {
  private final View rootView;

  public final EditText widgetSearchBoxAddressEditText;

  public final CardView widgetSearchBoxCard;

  public final ImageView widgetSearchBoxPrefixIcon;

  public final TextView widgetSearchBoxPrefixText;

  public final CardView widgetSearchBoxVoiceIcon;

  public final LinearLayout widgetSearchBoxWrapper;

  /**
   * Private, so instances come only from bind after every view was found, and no field is ever
   * null.
   */
  private BottomSheetBinding(@NonNull View rootView, @NonNull EditText widgetSearchBoxAddressEditText,
      @NonNull CardView widgetSearchBoxCard, @NonNull ImageView widgetSearchBoxPrefixIcon,
      @NonNull TextView widgetSearchBoxPrefixText, @NonNull CardView widgetSearchBoxVoiceIcon,
      @NonNull LinearLayout widgetSearchBoxWrapper) {
    this.rootView = rootView;
    this.widgetSearchBoxAddressEditText = widgetSearchBoxAddressEditText;
    this.widgetSearchBoxCard = widgetSearchBoxCard;
    this.widgetSearchBoxPrefixIcon = widgetSearchBoxPrefixIcon;
    this.widgetSearchBoxPrefixText = widgetSearchBoxPrefixText;
    this.widgetSearchBoxVoiceIcon = widgetSearchBoxVoiceIcon;
    this.widgetSearchBoxWrapper = widgetSearchBoxWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still holding that view's id, which the
    // lines after it turn into the message; reaching the return means all six were found.
    missingId: {
      id = R.id.widgetSearchBoxAddressEditText;
      // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself, and
      // yields null when none of them has the id.
      EditText widgetSearchBoxAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxAddressEditText == null) {
        break missingId;
      }

      id = R.id.widgetSearchBoxCard;
      CardView widgetSearchBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxCard == null) {
        break missingId;
      }

      id = R.id.widgetSearchBoxPrefixIcon;
      ImageView widgetSearchBoxPrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxPrefixIcon == null) {
        break missingId;
      }

      id = R.id.widgetSearchBoxPrefixText;
      TextView widgetSearchBoxPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxPrefixText == null) {
        break missingId;
      }

      id = R.id.widgetSearchBoxVoiceIcon;
      CardView widgetSearchBoxVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxVoiceIcon == null) {
        break missingId;
      }

      id = R.id.widgetSearchBoxWrapper;
      LinearLayout widgetSearchBoxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxWrapper == null) {
        break missingId;
      }

      return new BottomSheetBinding(rootView, widgetSearchBoxAddressEditText, widgetSearchBoxCard,
          widgetSearchBoxPrefixIcon, widgetSearchBoxPrefixText, widgetSearchBoxVoiceIcon,
          widgetSearchBoxWrapper);
    }
    // Resolves the missing id to its resource name, of the form package:id/widgetSearchBoxCard, so
    // the error names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
