/*
 * Binds the ride preview's setting option layout in the same way: inflate() feeds its root to
 * bind(), which needs only one lookup, for the included content. The sheet field is the root view
 * itself rather than a child, so it can never be missing. A missing content id ends in an
 * exception that names it.
 */
package taxi.tap30.passenger.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.TorvaVexSettingOptionContentBinding;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_ride_preview_setting_option: the sheet
 * (its root) and the included settings content.
 */
public final class ScreenRidePreviewSettingOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TorvaVexSettingOptionContentBinding content;

  @NonNull
  public final FrameLayout rideSettingsBottomSheet;

  private ScreenRidePreviewSettingOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TorvaVexSettingOptionContentBinding content,
      @NonNull FrameLayout rideSettingsBottomSheet) {
    this.rootView = rootView;
    this.content = content;
    this.rideSettingsBottomSheet = rideSettingsBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRidePreviewSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_ride_preview_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRidePreviewSettingOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this id is looked up, so it is the only id the error below can report.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      TorvaVexSettingOptionContentBinding binding_content = TorvaVexSettingOptionContentBinding.bind(content);

      // No search is done here: rideSettingsBottomSheet and rootView refer to the same FrameLayout
      // object.
      FrameLayout rideSettingsBottomSheet = (FrameLayout) rootView;

      // Both casts assume the root is a FrameLayout; any other type throws ClassCastException.
      return new ScreenRidePreviewSettingOptionBinding((FrameLayout) rootView, binding_content,
          rideSettingsBottomSheet);
    }
    // Reached only when the content child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
