/*
 * Binds the item_safety_setting_option row and holds its LinearLayout root, radio button and title
 * text. The inflate overloads build the tree and pass it to bind; bind can also be given a tree
 * built elsewhere. A binding exists only after both child views have been found.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout item_safety_setting_option.
 */
public final class ItemSafetySettingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton safetyOptionRadioBtn;

  @NonNull
  public final TextView safetyOptionTitleText;

  /**
   * Reached only from bind once both lookups have succeeded, so the non-null fields hold from
   * construction on.
   */
  private ItemSafetySettingOptionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton safetyOptionRadioBtn, @NonNull TextView safetyOptionTitleText) {
    this.rootView = rootView;
    this.safetyOptionRadioBtn = safetyOptionRadioBtn;
    this.safetyOptionTitleText = safetyOptionTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafetySettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafetySettingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while the parent still supplies
    // its layout parameters. The manual addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_safety_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafetySettingOptionBinding bind(@NonNull View rootView) {
    int id;
    // The radio button is looked up before the title. If both are absent, the exception names the
    // radio button's id, because id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.safetyOptionRadioBtn;
      RadioButton safetyOptionRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (safetyOptionRadioBtn == null) {
        break missingId;
      }

      id = R.id.safetyOptionTitleText;
      TextView safetyOptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (safetyOptionTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSafetySettingOptionBinding((LinearLayout) rootView, safetyOptionRadioBtn, safetyOptionTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
