/*
 * Binds a FrameLayout-rooted tree and exposes twenty child views as final fields: a
 * SwitchMaterial, a Toolbar, a MaterialButton, a DriverGameView, an ImageView, a FrameLayout, a
 * MaterialCardView, seven LinearLayouts, four RadioButtons and two TextViews. bind looks up all
 * twenty in a fixed order and throws at the first absent one, so a binding built by bind never
 * holds a null view. Both inflate overloads end in bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.findingdrivergame.game.view.DriverGameView;
import taxi.tapsi.passengers.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as SwitchMaterial, which makes it a CompoundButton, so it shares checked-state calls
   * such as isChecked and setOnCheckedChangeListener with the RadioButton fields.
   */
  @NonNull
  public final SwitchMaterial checkboxSettingsShowtrfic;

  @NonNull
  public final MaterialButton downloadUpdateButton;

  @NonNull
  public final Toolbar fancytoolbarSetting;

  @NonNull
  public final DriverGameView brateNorGameView;

  @NonNull
  public final ImageView findingGameButton;

  /**
   * This FrameLayout is distinct from rootView, since bind finds it only among the root's
   * descendants.
   */
  @NonNull
  public final FrameLayout findingGameViewContainer;

  @NonNull
  public final MaterialCardView gameBackButton;

  @NonNull
  public final LinearLayout layoutSettingsArabiclanguage;

  @NonNull
  public final LinearLayout layoutSettingsAzarilanguage;

  @NonNull
  public final LinearLayout layoutSettingsEnglishlanguage;

  @NonNull
  public final LinearLayout layoutSettingsPersianlanguage;

  @NonNull
  public final LinearLayout layoutSettingsShowtrafic;

  @NonNull
  public final TextView locationSettingsArea;

  @NonNull
  public final LinearLayout optionalUpdateLayout;

  /**
   * The four RadioButtons are separate fields with no grouping in this class, so any mutual
   * exclusion among them has to come from the layout or the caller.
   */
  @NonNull
  public final RadioButton radiobuttonSettingsArabic;

  @NonNull
  public final RadioButton radiobuttonSettingsAzari;

  @NonNull
  public final RadioButton radiobuttonSettingsEnglish;

  @NonNull
  public final RadioButton radiobuttonSettingsPersian;

  /**
   * This is a LinearLayout found beneath the FrameLayout rootView, not the binding's root; getRoot
   * returns rootView.
   */
  @NonNull
  public final LinearLayout settingsRootLayout;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Parameter order must match the order bind passes arguments in. Neighbouring parameters share
   * types (seven LinearLayouts, four RadioButtons), so a swapped pair would still compile.
   */
  public SettingsBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchMaterial checkboxSettingsShowtrfic, @NonNull MaterialButton downloadUpdateButton,
      @NonNull Toolbar fancytoolbarSetting, @NonNull DriverGameView brateNorGameView,
      @NonNull ImageView findingGameButton, @NonNull FrameLayout findingGameViewContainer,
      @NonNull MaterialCardView gameBackButton,
      @NonNull LinearLayout layoutSettingsArabiclanguage,
      @NonNull LinearLayout layoutSettingsAzarilanguage,
      @NonNull LinearLayout layoutSettingsEnglishlanguage,
      @NonNull LinearLayout layoutSettingsPersianlanguage,
      @NonNull LinearLayout layoutSettingsShowtrafic, @NonNull TextView locationSettingsArea,
      @NonNull LinearLayout optionalUpdateLayout,
      @NonNull RadioButton radiobuttonSettingsArabic, @NonNull RadioButton radiobuttonSettingsAzari,
      @NonNull RadioButton radiobuttonSettingsEnglish,
      @NonNull RadioButton radiobuttonSettingsPersian, @NonNull LinearLayout settingsRootLayout,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.checkboxSettingsShowtrfic = checkboxSettingsShowtrfic;
    this.downloadUpdateButton = downloadUpdateButton;
    this.fancytoolbarSetting = fancytoolbarSetting;
    this.brateNorGameView = brateNorGameView;
    this.findingGameButton = findingGameButton;
    this.findingGameViewContainer = findingGameViewContainer;
    this.gameBackButton = gameBackButton;
    this.layoutSettingsArabiclanguage = layoutSettingsArabiclanguage;
    this.layoutSettingsAzarilanguage = layoutSettingsAzarilanguage;
    this.layoutSettingsEnglishlanguage = layoutSettingsEnglishlanguage;
    this.layoutSettingsPersianlanguage = layoutSettingsPersianlanguage;
    this.layoutSettingsShowtrafic = layoutSettingsShowtrafic;
    this.locationSettingsArea = locationSettingsArea;
    this.optionalUpdateLayout = optionalUpdateLayout;
    this.radiobuttonSettingsArabic = radiobuttonSettingsArabic;
    this.radiobuttonSettingsAzari = radiobuttonSettingsAzari;
    this.radiobuttonSettingsEnglish = radiobuttonSettingsEnglish;
    this.radiobuttonSettingsPersian = radiobuttonSettingsPersian;
    this.settingsRootLayout = settingsRootLayout;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * Returns the FrameLayout root through a covariant return type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater creates no layout parameters for the root; they come from
    // whatever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root pointing at the inflated
    // view, because with true the inflater would return the parent. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id and then breaks on null, so id is the failing view's id
    // when the block exits. The twenty lookups run in field order, so a tree missing both
    // downloadUpdateButton and tv_app_version reports downloadUpdateButton.
    missingId: {
      id = R.id.checkbox_settings_showtrfic;
      SwitchMaterial checkboxSettingsShowtrfic = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSettingsShowtrfic == null) {
        break missingId;
      }

      id = R.id.downloadUpdateButton;
      MaterialButton downloadUpdateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadUpdateButton == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_setting;
      Toolbar fancytoolbarSetting = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarSetting == null) {
        break missingId;
      }

      id = R.id.brateNorGameView;
      // A view under this id that is not a DriverGameView or a subclass of it throws
      // ClassCastException here, before the later lookups run.
      DriverGameView brateNorGameView = (DriverGameView) ViewBindings.findChildViewById(rootView, id);
      if (brateNorGameView == null) {
        break missingId;
      }

      id = R.id.findingGameButton;
      ImageView findingGameButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (findingGameButton == null) {
        break missingId;
      }

      id = R.id.findingGameViewContainer;
      FrameLayout findingGameViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (findingGameViewContainer == null) {
        break missingId;
      }

      id = R.id.gameBackButton;
      MaterialCardView gameBackButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (gameBackButton == null) {
        break missingId;
      }

      id = R.id.layout_settings_arabiclanguage;
      LinearLayout layoutSettingsArabiclanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsArabiclanguage == null) {
        break missingId;
      }

      id = R.id.layout_settings_azarilanguage;
      LinearLayout layoutSettingsAzarilanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsAzarilanguage == null) {
        break missingId;
      }

      id = R.id.layout_settings_englishlanguage;
      LinearLayout layoutSettingsEnglishlanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsEnglishlanguage == null) {
        break missingId;
      }

      id = R.id.layout_settings_persianlanguage;
      LinearLayout layoutSettingsPersianlanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsPersianlanguage == null) {
        break missingId;
      }

      id = R.id.layout_settings_showtrafic;
      LinearLayout layoutSettingsShowtrafic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsShowtrafic == null) {
        break missingId;
      }

      id = R.id.location_settings_area;
      TextView locationSettingsArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationSettingsArea == null) {
        break missingId;
      }

      id = R.id.optionalUpdateLayout;
      LinearLayout optionalUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateLayout == null) {
        break missingId;
      }

      id = R.id.radiobutton_settings_arabic;
      RadioButton radiobuttonSettingsArabic = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSettingsArabic == null) {
        break missingId;
      }

      id = R.id.radiobutton_settings_azari;
      RadioButton radiobuttonSettingsAzari = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSettingsAzari == null) {
        break missingId;
      }

      id = R.id.radiobutton_settings_english;
      RadioButton radiobuttonSettingsEnglish = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSettingsEnglish == null) {
        break missingId;
      }

      id = R.id.radiobutton_settings_persian;
      RadioButton radiobuttonSettingsPersian = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSettingsPersian == null) {
        break missingId;
      }

      // The lookup searches only descendants of rootView, so this id must sit on a child, not on
      // the FrameLayout root.
      id = R.id.settingsRootLayout;
      LinearLayout settingsRootLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsRootLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new SettingsBinding((FrameLayout) rootView, checkboxSettingsShowtrfic,
          downloadUpdateButton, fancytoolbarSetting, brateNorGameView, findingGameButton,
          findingGameViewContainer, gameBackButton, layoutSettingsArabiclanguage,
          layoutSettingsAzarilanguage, layoutSettingsEnglishlanguage, layoutSettingsPersianlanguage,
          layoutSettingsShowtrafic, locationSettingsArea, optionalUpdateLayout,
          radiobuttonSettingsArabic, radiobuttonSettingsAzari, radiobuttonSettingsEnglish,
          radiobuttonSettingsPersian, settingsRootLayout, tvAppVersion);
    }
    // getResourceName converts the int id to its package-qualified entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
