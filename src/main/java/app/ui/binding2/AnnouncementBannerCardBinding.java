/*
 * Wraps the announcement banner layout, whose root is a TapsiCardView, and holds final references
 * to six required child views. Callers either use one of the two inflate overloads, both of which
 * end in bind, or call bind on a view tree they already have. bind looks up each child by ID in a
 * fixed order and builds the binding only when every lookup succeeds; otherwise it throws an
 * exception naming the first ID it could not find. All fields are set once in the constructor, so
 * one binding always describes exactly one view tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import taxi.tap30.core.ui.view.TapsiCardView;

public final class AnnouncementBannerCardBinding implements ViewBinding {
  @NonNull
  public final TapsiCardView rootView;

  @NonNull
  public final ImageView announcementBannerFullImage;

  @NonNull
  public final View announcementBannerIconBackgroundView;

  @NonNull
  public final ImageView announcementBannerIconImage;

  @NonNull
  public final ImageView announcementBannerMoreInfoImage;

  /**
   * A ConstraintLayout Group, a helper that refers to other views so their visibility can be set
   * together; only the reference is kept here, and nothing in this class changes it.
   */
  @NonNull
  public final Group announcementBannerTextGroup;

  @NonNull
  public final TextView announcementBannerTitleText;

  public AnnouncementBannerCardBinding(@NonNull TapsiCardView rootView,
      @NonNull ImageView announcementBannerFullImage,
      @NonNull View announcementBannerIconBackgroundView,
      @NonNull ImageView announcementBannerIconImage,
      @NonNull ImageView announcementBannerMoreInfoImage,
      @NonNull Group announcementBannerTextGroup, @NonNull TextView announcementBannerTitleText) {
    this.rootView = rootView;
    this.announcementBannerFullImage = announcementBannerFullImage;
    this.announcementBannerIconBackgroundView = announcementBannerIconBackgroundView;
    this.announcementBannerIconImage = announcementBannerIconImage;
    this.announcementBannerMoreInfoImage = announcementBannerMoreInfoImage;
    this.announcementBannerTextGroup = announcementBannerTextGroup;
    this.announcementBannerTitleText = announcementBannerTitleText;
  }

  /**
   * Returns the same object bind cast to TapsiCardView; a layout root of any other type fails with
   * ClassCastException in bind, so this never returns a wrongly typed root.
   */
  @Override
  @NonNull
  public TapsiCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // inflater still returns the new view itself; with true it would return the parent, which bind
    // cannot use. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(LayoutIds.layout_announcement_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementBannerCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break out of the labelled block leaves it holding the ID that
    // was not found, and the code after the block can report exactly that ID.
    int id;
    missingId: {
      id = ViewIds.announcementBannerFullImage;
      ImageView announcementBannerFullImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerFullImage == null) {
        break missingId;
      }

      id = ViewIds.announcementBannerIconBackgroundView;
      View announcementBannerIconBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerIconBackgroundView == null) {
        break missingId;
      }

      id = ViewIds.announcementBannerIconImage;
      ImageView announcementBannerIconImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerIconImage == null) {
        break missingId;
      }

      id = ViewIds.announcementBannerMoreInfoImage;
      ImageView announcementBannerMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerMoreInfoImage == null) {
        break missingId;
      }

      id = ViewIds.announcementBannerTextGroup;
      Group announcementBannerTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerTextGroup == null) {
        break missingId;
      }

      id = ViewIds.announcementBannerTitleText;
      TextView announcementBannerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerTitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast runs here, after the lookups,
      // so a missing child is reported before a wrong root type would be.
      return new AnnouncementBannerCardBinding((TapsiCardView) rootView,
          announcementBannerFullImage, announcementBannerIconBackgroundView,
          announcementBannerIconImage, announcementBannerMoreInfoImage,
          announcementBannerTextGroup, announcementBannerTitleText);
    }
    // Example: if the full image and the icon background are found but the icon image is not, id
    // still holds the icon image's ID, and getResourceName turns it into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
