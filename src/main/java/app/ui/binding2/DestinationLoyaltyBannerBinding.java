/*
 * Gives typed access to layout_loyalty_banner's root, its more-info image and its star-count text.
 * inflate builds the layout unattached and hands it to bind. bind finds each child by id and
 * throws NullPointerException naming the first id that is absent. A renamed or removed view
 * therefore fails at binding time.
 */
package app.ui.binding2;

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

/** Binding for layout_loyalty_banner: the loyalty banner's star count and more-info arrow. */
public final class DestinationLoyaltyBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView loyaltyBannerMoreInfoImage;

  @NonNull
  public final TextView loyaltyBannerStarCountText;

  private DestinationLoyaltyBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loyaltyBannerMoreInfoImage, @NonNull TextView loyaltyBannerStarCountText) {
    this.rootView = rootView;
    this.loyaltyBannerMoreInfoImage = loyaltyBannerMoreInfoImage;
    this.loyaltyBannerStarCountText = loyaltyBannerStarCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent's layout params without attaching
    // the view. The view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loyalty_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationLoyaltyBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order. A null result breaks out with id still set to
    // the missing view, skipping the constructor.
    missingId: {
      id = R.id.loyaltyBannerMoreInfoImage;
      ImageView loyaltyBannerMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerMoreInfoImage == null) {
        break missingId;
      }

      id = R.id.loyaltyBannerStarCountText;
      TextView loyaltyBannerStarCountText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerStarCountText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DestinationLoyaltyBannerBinding((LinearLayout) rootView,
          loyaltyBannerMoreInfoImage, loyaltyBannerStarCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
