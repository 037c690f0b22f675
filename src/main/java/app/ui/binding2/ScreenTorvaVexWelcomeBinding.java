/*
 * Binds the service welcome screen. inflate builds the layout and passes its root to bind. bind
 * looks up the title, view pager, page indicator, previous button and next button under the root,
 * in that order. Only when all five are found does it build the object around the root cast to
 * LinearLayout; the first missing one ends bind with a NullPointerException naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import taxi.tap30.passenger.ui.widget.PageIndicatorView;
import taxi.tapsi.passengers.R;

/**
 * Typed views of the ride preview service welcome screen: title, pages, page indicator, previous and next.
 */
public final class ScreenTorvaVexWelcomeBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView torvaVexWelcomeTitle;

  /**
   * Typed as ViewPager2, and the indicator as PageIndicatorView, so bind's lookups under those IDs
   * must return these classes; a view of another class under the same ID throws ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final ViewPager2 torvaVexWelcomeViewPager;

  @NonNull
  public final PageIndicatorView torvaVexWelcomeIndicator;

  @NonNull
  public final Button torvaVexWelcomePrevious;

  @NonNull
  public final Button torvaVexWelcomeNext;

  private ScreenTorvaVexWelcomeBinding(@NonNull LinearLayout rootView, @NonNull TextView torvaVexWelcomeTitle,
      @NonNull ViewPager2 torvaVexWelcomeViewPager, @NonNull PageIndicatorView torvaVexWelcomeIndicator,
      @NonNull Button torvaVexWelcomePrevious, @NonNull Button torvaVexWelcomeNext) {
    this.rootView = rootView;
    this.torvaVexWelcomeTitle = torvaVexWelcomeTitle;
    this.torvaVexWelcomeViewPager = torvaVexWelcomeViewPager;
    this.torvaVexWelcomeIndicator = torvaVexWelcomeIndicator;
    this.torvaVexWelcomePrevious = torvaVexWelcomePrevious;
    this.torvaVexWelcomeNext = torvaVexWelcomeNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTorvaVexWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent without
    // adding it; addView below attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.screen_ride_preview_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTorvaVexWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block turns that
    // ID into a resource name.
    missingId: {
      id = R.id.torvaVexWelcomeTitle;
      TextView torvaVexWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeTitle == null) {
        break missingId;
      }
      id = R.id.torvaVexWelcomeViewPager;
      ViewPager2 torvaVexWelcomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeViewPager == null) {
        break missingId;
      }
      id = R.id.torvaVexWelcomeIndicator;
      PageIndicatorView torvaVexWelcomeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeIndicator == null) {
        break missingId;
      }
      id = R.id.torvaVexWelcomePrevious;
      Button torvaVexWelcomePrevious = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomePrevious == null) {
        break missingId;
      }
      id = R.id.torvaVexWelcomeNext;
      Button torvaVexWelcomeNext = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexWelcomeNext == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ScreenTorvaVexWelcomeBinding((LinearLayout) rootView, torvaVexWelcomeTitle, torvaVexWelcomeViewPager,
          torvaVexWelcomeIndicator, torvaVexWelcomePrevious, torvaVexWelcomeNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
