/*
 * Binds a LinearLayout root to ten typed child views found by ID. They cover the toolbar, the
 * origin and destination wrapper, the current-location row and its parts, the results list and the
 * no-result text. bind runs the lookups in a fixed order and breaks out at the first one that
 * finds nothing. The code after the block then throws a NullPointerException naming that ID, so a
 * binding is either complete or not made. There is no inflate method: the caller inflates
 * fragment_search_fullscreen itself and passes the root in.
 */
package taxi.tap30.passenger.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.passenger.search.R;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;
import taxi.tap30.passenger.search.ui.widget.WrapperOriginDestinationWidget;

/** Typed handles to the views of the full-screen search (fragment_search_fullscreen), resolved once in bind. */
public final class FragmentSearchFullscreenBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, and getRoot returns this narrower
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar searchFullScreenTitle;

  @NonNull
  public final WrapperOriginDestinationWidget searchFullScreenWrapperOriginDestination;

  @NonNull
  public final SearchBoxWidget searchFullScreenFavoriteSearch;

  @NonNull
  public final LinearLayout searchFullScreenCurrentLocationGroup;

  @NonNull
  public final LinearLayout searchFullScreenCurrentLocationLayout;

  @NonNull
  public final ImageView searchFullScreenCurrentLocationImage;

  @NonNull
  public final ProgressBar searchFullScreenCurrentLocationLayoutLoading;

  @NonNull
  public final TextView searchFullScreenChooseOnMapLayout;

  @NonNull
  public final RecyclerView searchFullScreenResultRecycler;

  @NonNull
  public final TextView searchFullScreenNoResultGroup;

  /**
   * Private, so bind is the only way to build a binding, and it passes only views it has checked
   * are non-null.
   */
  private FragmentSearchFullscreenBinding(@NonNull LinearLayout rootView, @NonNull Toolbar searchFullScreenTitle, @NonNull WrapperOriginDestinationWidget searchFullScreenWrapperOriginDestination, @NonNull SearchBoxWidget searchFullScreenFavoriteSearch, @NonNull LinearLayout searchFullScreenCurrentLocationGroup, @NonNull LinearLayout searchFullScreenCurrentLocationLayout, @NonNull ImageView searchFullScreenCurrentLocationImage, @NonNull ProgressBar searchFullScreenCurrentLocationLayoutLoading, @NonNull TextView searchFullScreenChooseOnMapLayout, @NonNull RecyclerView searchFullScreenResultRecycler, @NonNull TextView searchFullScreenNoResultGroup) {
    this.rootView = rootView;
    this.searchFullScreenTitle = searchFullScreenTitle;
    this.searchFullScreenWrapperOriginDestination = searchFullScreenWrapperOriginDestination;
    this.searchFullScreenFavoriteSearch = searchFullScreenFavoriteSearch;
    this.searchFullScreenCurrentLocationGroup = searchFullScreenCurrentLocationGroup;
    this.searchFullScreenCurrentLocationLayout = searchFullScreenCurrentLocationLayout;
    this.searchFullScreenCurrentLocationImage = searchFullScreenCurrentLocationImage;
    this.searchFullScreenCurrentLocationLayoutLoading = searchFullScreenCurrentLocationLayoutLoading;
    this.searchFullScreenChooseOnMapLayout = searchFullScreenChooseOnMapLayout;
    this.searchFullScreenResultRecycler = searchFullScreenResultRecycler;
    this.searchFullScreenNoResultGroup = searchFullScreenNoResultGroup;
  }

  /**
   * Returns the LinearLayout itself, narrowing the View return type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFullscreenBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so that after a break it names the view that
    // wasn't found.
    int id;
    missingId: {
      id = R.id.searchFullScreenTitle;
      // The result is assigned to the declared type without an explicit check, so a view of
      // another class under this ID fails here with ClassCastException instead of reaching the
      // fields.
      Toolbar searchFullScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenTitle == null) {
        break missingId;
      }

      id = R.id.searchFullScreenWrapperOriginDestination;
      WrapperOriginDestinationWidget searchFullScreenWrapperOriginDestination = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenWrapperOriginDestination == null) {
        break missingId;
      }

      id = R.id.searchFullScreenFavoriteSearch;
      SearchBoxWidget searchFullScreenFavoriteSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenFavoriteSearch == null) {
        break missingId;
      }

      id = R.id.searchFullScreenCurrentLocationGroup;
      LinearLayout searchFullScreenCurrentLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenCurrentLocationGroup == null) {
        break missingId;
      }

      id = R.id.searchFullScreenCurrentLocationLayout;
      LinearLayout searchFullScreenCurrentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenCurrentLocationLayout == null) {
        break missingId;
      }

      id = R.id.searchFullScreenCurrentLocationImage;
      ImageView searchFullScreenCurrentLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenCurrentLocationImage == null) {
        break missingId;
      }

      // The loading bar is a separate required view, not part of the current-location layout's
      // binding, so it is looked up on its own.
      id = R.id.searchFullScreenCurrentLocationLayoutLoading;
      ProgressBar searchFullScreenCurrentLocationLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenCurrentLocationLayoutLoading == null) {
        break missingId;
      }

      id = R.id.searchFullScreenChooseOnMapLayout;
      TextView searchFullScreenChooseOnMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenChooseOnMapLayout == null) {
        break missingId;
      }

      id = R.id.searchFullScreenResultRecycler;
      RecyclerView searchFullScreenResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenResultRecycler == null) {
        break missingId;
      }

      // Last lookup; a missing no-result text is reported only after the nine views before it were
      // all found.
      id = R.id.searchFullScreenNoResultGroup;
      TextView searchFullScreenNoResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchFullScreenNoResultGroup == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // isn't a LinearLayout.
      return new FragmentSearchFullscreenBinding((LinearLayout) rootView, searchFullScreenTitle, searchFullScreenWrapperOriginDestination, searchFullScreenFavoriteSearch, searchFullScreenCurrentLocationGroup, searchFullScreenCurrentLocationLayout, searchFullScreenCurrentLocationImage, searchFullScreenCurrentLocationLayoutLoading, searchFullScreenChooseOnMapLayout, searchFullScreenResultRecycler, searchFullScreenNoResultGroup);
    }
    // Worked case: if the choose-on-map view is missing, seven lookups succeed, id stays at
    // R.id.searchFullScreenChooseOnMapLayout, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
