/*
 * Binds the screen_search_fullscreen layout. inflate builds it and hands the root to bind, which
 * finds each child by ID, stops at the first one missing and throws a NullPointerException naming
 * it. One child, searchNoResultLayout, is an included block. bind first finds that block's root
 * here, then passes it to SearchNoResultBinding.bind, so the field holds a nested binding rather
 * than a view.
 */
package taxi.tap30.passenger.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.search.R;

/** Typed handles to the views of the search screen (screen_search_fullscreen), resolved once in bind. */
public final class ScreenSearchFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView searchBarVoiceIcon;

  /**
   * A binding, not a view: its own getRoot gives the included block's root, and its fields give
   * the views inside it.
   */
  @NonNull
  public final SearchNoResultBinding searchNoResultLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final ImageView searchScreenBackButton;

  @NonNull
  public final EditText searchScreenInput;

  private ScreenSearchFullscreenBinding(@NonNull LinearLayout rootView, @NonNull View dummyView,
      @NonNull ImageView searchBarVoiceIcon, @NonNull SearchNoResultBinding searchNoResultLayout,
      @NonNull RecyclerView searchRecyclerView, @NonNull ImageView searchScreenBackButton,
      @NonNull EditText searchScreenInput) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.searchBarVoiceIcon = searchBarVoiceIcon;
    this.searchNoResultLayout = searchNoResultLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.searchScreenBackButton = searchScreenBackButton;
    this.searchScreenInput = searchScreenInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSearchFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.screen_search_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSearchFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.searchBarVoiceIcon;
      ImageView searchBarVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBarVoiceIcon == null) {
        break missingId;
      }

      id = R.id.searchNoResultLayout;
      // Found first as a plain View, so a missing include is reported under this ID before any
      // inner lookup runs.
      View searchNoResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultLayout == null) {
        break missingId;
      }
      // A missing description inside the block throws from this inner bind, naming the inner ID
      // rather than searchNoResultLayout.
      SearchNoResultBinding binding_searchNoResultLayout = SearchNoResultBinding.bind(searchNoResultLayout);

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchScreenBackButton;
      ImageView searchScreenBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenBackButton == null) {
        break missingId;
      }

      id = R.id.searchScreenInput;
      EditText searchScreenInput = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenInput == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast needs the layout's root to be a
      // LinearLayout.
      return new ScreenSearchFullscreenBinding((LinearLayout) rootView, dummyView, searchBarVoiceIcon,
          binding_searchNoResultLayout, searchRecyclerView, searchScreenBackButton, searchScreenInput);
    }
    // Worked case: if searchRecyclerView is missing, the first three lookups have already
    // succeeded and the message names searchRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
