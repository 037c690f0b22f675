/*
 * Turns the controller_sharerideremindersetting layout, rooted at a RelativeLayout, into a holder.
 * The holder has final fields for the remove and submit buttons, a toolbar, two radio buttons and
 * two text views. The inflate overloads inflate the layout and hand its root to bind, which looks
 * up the seven children one after another. bind returns a new holder only when every lookup
 * succeeds. The first missing child stops the search and surfaces as a NullPointerException
 * carrying that view's resource name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passengers.R;

public final class QuateVikReminderSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton buttonShareridesettingRemove;

  @NonNull
  public final SmartButton buttonShareridesettingSubmit;

  @NonNull
  public final Toolbar fancytoolbarSharerideremindersetting;

  @NonNull
  public final AppCompatRadioButton radiobuttonSharerideremindersettingAlways;

  @NonNull
  public final AppCompatRadioButton radiobuttonSharerideremindersettingJustnight;

  @NonNull
  public final TextView textviewSharerideremindersettingDescription;

  @NonNull
  public final TextView textviewSharerideremindersettingNumber;

  /**
   * Stores the views exactly as given, without checks; the non-null guarantee for each field comes
   * from bind, not from this constructor.
   */
  public QuateVikReminderSettingBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatButton buttonShareridesettingRemove,
      @NonNull SmartButton buttonShareridesettingSubmit,
      @NonNull Toolbar fancytoolbarSharerideremindersetting,
      @NonNull AppCompatRadioButton radiobuttonSharerideremindersettingAlways,
      @NonNull AppCompatRadioButton radiobuttonSharerideremindersettingJustnight,
      @NonNull TextView textviewSharerideremindersettingDescription,
      @NonNull TextView textviewSharerideremindersettingNumber) {
    this.root = root;
    this.buttonShareridesettingRemove = buttonShareridesettingRemove;
    this.buttonShareridesettingSubmit = buttonShareridesettingSubmit;
    this.fancytoolbarSharerideremindersetting = fancytoolbarSharerideremindersetting;
    this.radiobuttonSharerideremindersettingAlways = radiobuttonSharerideremindersettingAlways;
    this.radiobuttonSharerideremindersettingJustnight = radiobuttonSharerideremindersettingJustnight;
    this.textviewSharerideremindersettingDescription = textviewSharerideremindersettingDescription;
    this.textviewSharerideremindersettingNumber = textviewSharerideremindersettingNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuateVikReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuateVikReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the optional parent
    // only shapes its layout params before the manual addView below.
    View root = inflater.inflate(R.layout.controller_sharerideremindersetting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuateVikReminderSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's ID in id for the
    // error below.
    missingId: {
      id = R.id.button_shareridesetting_remove;
      AppCompatButton buttonShareridesettingRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareridesettingRemove == null) {
        break missingId;
      }

      id = R.id.button_shareridesetting_submit;
      // findChildViewById is generic, so the result is cast to SmartButton at this assignment. A
      // view with this ID but another class throws ClassCastException here rather than breaking
      // out.
      SmartButton buttonShareridesettingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareridesettingSubmit == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_sharerideremindersetting;
      Toolbar fancytoolbarSharerideremindersetting = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarSharerideremindersetting == null) {
        break missingId;
      }

      id = R.id.radiobutton_sharerideremindersetting_always;
      // Example: suppose the layout has the remove and submit buttons and the toolbar but no
      // always radio button. The three earlier lookups succeed, this one returns null, and the
      // message names radiobutton_sharerideremindersetting_always.
      AppCompatRadioButton radiobuttonSharerideremindersettingAlways = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSharerideremindersettingAlways == null) {
        break missingId;
      }

      id = R.id.radiobutton_sharerideremindersetting_justnight;
      AppCompatRadioButton radiobuttonSharerideremindersettingJustnight = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSharerideremindersettingJustnight == null) {
        break missingId;
      }

      id = R.id.textview_sharerideremindersetting_description;
      TextView textviewSharerideremindersettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewSharerideremindersettingDescription == null) {
        break missingId;
      }

      id = R.id.textview_sharerideremindersetting_number;
      TextView textviewSharerideremindersettingNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewSharerideremindersettingNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new QuateVikReminderSettingBinding((RelativeLayout) rootView,
          buttonShareridesettingRemove, buttonShareridesettingSubmit,
          fancytoolbarSharerideremindersetting, radiobuttonSharerideremindersettingAlways,
          radiobuttonSharerideremindersettingJustnight,
          textviewSharerideremindersettingDescription, textviewSharerideremindersettingNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
