/*
 * With only one child to find, bind skips the labelled block used elsewhere. It looks up the
 * description text and throws a NullPointerException naming its ID if the text is absent.
 * Otherwise it casts the root to LinearLayout and returns both.
 */
package taxi.tap30.passenger.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.search.R;

/** The search screen's no-result block (layout search_no_result, included as searchNoResultLayout). */
public final class SearchNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchNoResultDescription;

  private SearchNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchNoResultDescription) {
    this.rootView = rootView;
    this.searchNoResultDescription = searchNoResultDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoResultBinding bind(@NonNull View rootView) {
    int id = R.id.searchNoResultDescription;
    TextView searchNoResultDescription = ViewBindings.findChildViewById(rootView, id);
    if (searchNoResultDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the block's root to be a LinearLayout; ScreenSearchFullscreenBinding passes
    // in the view it found under searchNoResultLayout.
    return new SearchNoResultBinding((LinearLayout) rootView, searchNoResultDescription);
  }
}
