/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and exposes its Toolbar and
 * RecyclerView children as final fields. Both inflate overloads end in bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up each child in a fixed order and throws at the
 * first absent one, so an instance built by bind never holds a null view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

public final class AnnouncementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar fancytoolbarAnnouncement;

  @NonNull
  public final RecyclerView rvAnnouncement;

  public AnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar fancytoolbarAnnouncement, @NonNull RecyclerView rvAnnouncement) {
    this.rootView = rootView;
    this.fancytoolbarAnnouncement = fancytoolbarAnnouncement;
    this.rvAnnouncement = rvAnnouncement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters, and attaching
    // happens below. A true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.controller_home_item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id that was just looked up, so the exception below names
    // the first missing child. For example, if the toolbar is found but the list is not, the
    // message names rv_announcement.
    missingId: {
      id = R.id.fancytoolbar_announcement;
      Toolbar fancytoolbarAnnouncement = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarAnnouncement == null) {
        break missingId;
      }

      id = R.id.rv_announcement;
      RecyclerView rvAnnouncement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncement == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found, so a root of another
      // type gives ClassCastException rather than the missing-view message.
      return new AnnouncementBinding((ConstraintLayout) rootView, fancytoolbarAnnouncement,
          rvAnnouncement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
