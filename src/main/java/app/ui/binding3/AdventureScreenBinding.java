/*
 * Binds the views of the screen_adventure layout, whose root is a ConstraintLayout, into one
 * object of typed final fields. Both inflate overloads end in bind, which checks each required
 * child in a fixed order and throws a NullPointerException naming the first missing id. The retry
 * button is an included layout, so it is wrapped in its own ViewTapcRetryBinding instead of being
 * stored as a plain view. The root itself is stored twice, as rootView and as adventureRootLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ViewTapcRetryBinding;
import taxi.tapsi.passengers.R;

public final class AdventureScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adventureListEmpty;

  @NonNull
  public final ProgressBar adventureListLoadingProgressBar;

  @NonNull
  public final RecyclerView adventureListRecyclerView;

  /**
   * A nested binding for an included layout, not a raw view; the retry views inside it are reached
   * through this object.
   */
  @NonNull
  public final ViewTapcRetryBinding adventureListRetryBtn;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout adventureRootLayout;

  @NonNull
  public final TextView adventureTextView;

  @NonNull
  public final Toolbar controllerToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FragmentContainerView redeemPageHost;

  @NonNull
  public final ConstraintLayout scrollViewRootElement;

  /**
   * Takes the nested retry binding already built. Stores all references with no checks, so only
   * bind ensures they are present.
   */
  public AdventureScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adventureListEmpty, @NonNull ProgressBar adventureListLoadingProgressBar,
      @NonNull RecyclerView adventureListRecyclerView,
      @NonNull ViewTapcRetryBinding adventureListRetryBtn,
      @NonNull ConstraintLayout adventureRootLayout, @NonNull TextView adventureTextView,
      @NonNull Toolbar controllerToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull FragmentContainerView redeemPageHost,
      @NonNull ConstraintLayout scrollViewRootElement) {
    this.rootView = rootView;
    this.adventureListEmpty = adventureListEmpty;
    this.adventureListLoadingProgressBar = adventureListLoadingProgressBar;
    this.adventureListRecyclerView = adventureListRecyclerView;
    this.adventureListRetryBtn = adventureListRetryBtn;
    this.adventureRootLayout = adventureRootLayout;
    this.adventureTextView = adventureTextView;
    this.controllerToolbar = controllerToolbar;
    this.nestedScrollView = nestedScrollView;
    this.redeemPageHost = redeemPageHost;
    this.scrollViewRootElement = scrollViewRootElement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root is returned while parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.screen_adventure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureScreenBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's resource name.
    int id;
    missingId: {
      id = R.id.adventureListEmpty;
      TextView adventureListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (adventureListEmpty == null) {
        break missingId;
      }

      id = R.id.adventureListLoadingProgressBar;
      ProgressBar adventureListLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adventureListLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.adventureListRecyclerView;
      RecyclerView adventureListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adventureListRecyclerView == null) {
        break missingId;
      }

      id = R.id.adventureListRetryBtn;
      // The retry button's include is first found as a plain View, then handed to
      // ViewTapcRetryBinding.bind to resolve the views inside it.
      View adventureListRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (adventureListRetryBtn == null) {
        break missingId;
      }
      // This call sits outside the null checks, so any exception it throws leaves bind as is and
      // never reaches the missingId handler.
      ViewTapcRetryBinding bindingAdventureListRetryBtn = ViewTapcRetryBinding.bind(adventureListRetryBtn);

      // The root is cast partway through the lookups, so a root of the wrong type is only detected
      // once the first four children have been found.
      ConstraintLayout adventureRootLayout = (ConstraintLayout) rootView;

      id = R.id.adventureTextView;
      TextView adventureTextView = ViewBindings.findChildViewById(rootView, id);
      if (adventureTextView == null) {
        break missingId;
      }

      id = R.id.controllerToolbar;
      Toolbar controllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.redeemPageHost;
      FragmentContainerView redeemPageHost = ViewBindings.findChildViewById(rootView, id);
      if (redeemPageHost == null) {
        break missingId;
      }

      // The last lookup; id then holds this value only if every earlier child was found.
      id = R.id.scrollViewRootElement;
      ConstraintLayout scrollViewRootElement = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRootElement == null) {
        break missingId;
      }

      return new AdventureScreenBinding((ConstraintLayout) rootView, adventureListEmpty,
          adventureListLoadingProgressBar, adventureListRecyclerView, bindingAdventureListRetryBtn,
          adventureRootLayout, adventureTextView, controllerToolbar, nestedScrollView,
          redeemPageHost, scrollViewRootElement);
    }
    // Reached only through a break, with id holding the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
