/*
 * Binds the FAQ screen: a back ImageView, a TextView, a ProgressBar, an included retry layout and
 * a RecyclerView under a LinearLayout root. bind walks the five ids in order and stops at the
 * first missing one with a NullPointerException naming it. The retry entry is found as a plain
 * View and then wrapped by ViewTapcRetryBinding.bind, so it is exposed as a nested binding rather
 * than a view.
 */
package taxi.tap30.passenger.feature.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ViewTapcRetryBinding;
import taxi.tapsi.passengers.R;

/** Holds the views of screen_loyalty_faq under the ids the screen reads them by. */
public final class ScreenLoyaltyFaqBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loyaltyViewBackImageView;

  @NonNull
  public final TextView topGuideTextView;

  @NonNull
  public final ProgressBar loyaltyFaqProgressbar;

  /**
   * Holds what ViewTapcRetryBinding.bind returned for the view found under R.id.retryView.
   */
  @NonNull
  public final ViewTapcRetryBinding retryView;

  @NonNull
  public final RecyclerView loyaltyFAQRecycleView;

  private ScreenLoyaltyFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyViewBackImageView, @NonNull TextView topGuideTextView, @NonNull ProgressBar loyaltyFaqProgressbar, @NonNull ViewTapcRetryBinding retryView, @NonNull RecyclerView loyaltyFAQRecycleView) {
    this.rootView = rootView;
    this.loyaltyViewBackImageView = loyaltyViewBackImageView;
    this.topGuideTextView = topGuideTextView;
    this.loyaltyFaqProgressbar = loyaltyFaqProgressbar;
    this.retryView = retryView;
    this.loyaltyFAQRecycleView = loyaltyFAQRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps bind working on this layout's root, since an attached inflate
    // would return parent; attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_loyalty_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loyaltyViewBackImageView;
      ImageView loyaltyViewBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyViewBackImageView == null) {
        break missingId;
      }

      id = R.id.topGuideTextView;
      TextView topGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (topGuideTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyFaqProgressbar;
      ProgressBar loyaltyFaqProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyFaqProgressbar == null) {
        break missingId;
      }

      id = R.id.retryView;
      // Looked up as a plain View since it is handed whole to the nested binding's bind rather
      // than stored.
      View retryViewView = ViewBindings.findChildViewById(rootView, id);
      if (retryViewView == null) {
        break missingId;
      }
      ViewTapcRetryBinding retryView = ViewTapcRetryBinding.bind(retryViewView);

      // Checked after the retry view, so a missing retry id is reported before a missing list id.
      id = R.id.loyaltyFAQRecycleView;
      RecyclerView loyaltyFAQRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyFAQRecycleView == null) {
        break missingId;
      }

      return new ScreenLoyaltyFaqBinding((LinearLayout) rootView, loyaltyViewBackImageView, topGuideTextView, loyaltyFaqProgressbar, retryView, loyaltyFAQRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
