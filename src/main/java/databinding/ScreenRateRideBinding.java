/*
 * Binds the ride rating screen. Its views cover a rating list, a swipe rating control with its
 * icon, a comment input, a submit button, a tip text with tooltip, loading and error views, and a
 * nested driver card. inflate creates the layout and hands its root to bind. bind looks up fifteen
 * ids in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first missing id. The driver card is found as a plain view and wrapped by
 * LayoutRideRateDriverCardBinding.bind, so a card lacking its own children fails with that class's
 * exception instead.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.tooltip.TooltipView;
import taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip.SwipeRateTripView;
import taxi.tapsi.passengers.R;

/** View binding for the screen_rate_ride layout: the rate bar, the reasons, the comment, submit and tip. */
public final class ScreenRateRideBinding implements ViewBinding {
  /**
   * Not cast: bind stores the given view as is, so the screen root may be any view type.
   */
  private final View rootView;

  public final ProgressBar rateRideDataProgressBar;

  public final LinearLayout rateRideErrorLayout;

  public final RecyclerView rateRideList;

  public final ProgressBar rateRideProgress;

  public final TextView rateRideQuestion;

  public final PrimaryButton rateRideRate;

  /**
   * Must be a TextView in the layout; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  public final TextView rateRideRetryLayout;

  public final FrameLayout rateRideSwipeParentLayout;

  public final TextView rateRideTip;

  public final TooltipView rateRideTipTooltipView;

  public final TextInputLayout ratingCommentLayout;

  public final EditText ratingCommentTextInput;

  /**
   * A nested binding rather than a view. Its getRoot is the view found under rideRatingDriverCard,
   * and its image and texts are reached through its own fields.
   */
  public final LayoutRideRateDriverCardBinding rideRatingDriverCard;

  public final SwipeRateTripView swipeRateTripView;

  /**
   * Looked up last, so it is reported missing only when every earlier view is present.
   */
  public final ImageView swipeRateTripViewSwipeableIcon;

  /**
   * Sixteen positional parameters, several of a shared type (two ProgressBars, three TextViews);
   * bind must pass them in exactly this order.
   */
  private ScreenRateRideBinding(@NonNull View rootView, @NonNull ProgressBar rateRideDataProgressBar, @NonNull LinearLayout rateRideErrorLayout, @NonNull RecyclerView rateRideList, @NonNull ProgressBar rateRideProgress, @NonNull TextView rateRideQuestion, @NonNull PrimaryButton rateRideRate, @NonNull TextView rateRideRetryLayout, @NonNull FrameLayout rateRideSwipeParentLayout, @NonNull TextView rateRideTip, @NonNull TooltipView rateRideTipTooltipView, @NonNull TextInputLayout ratingCommentLayout, @NonNull EditText ratingCommentTextInput, @NonNull LayoutRideRateDriverCardBinding rideRatingDriverCard, @NonNull SwipeRateTripView swipeRateTripView, @NonNull ImageView swipeRateTripViewSwipeableIcon) {
    this.rootView = rootView;
    this.rateRideDataProgressBar = rateRideDataProgressBar;
    this.rateRideErrorLayout = rateRideErrorLayout;
    this.rateRideList = rateRideList;
    this.rateRideProgress = rateRideProgress;
    this.rateRideQuestion = rateRideQuestion;
    this.rateRideRate = rateRideRate;
    this.rateRideRetryLayout = rateRideRetryLayout;
    this.rateRideSwipeParentLayout = rateRideSwipeParentLayout;
    this.rateRideTip = rateRideTip;
    this.rateRideTipTooltipView = rateRideTipTooltipView;
    this.ratingCommentLayout = ratingCommentLayout;
    this.ratingCommentTextInput = ratingCommentTextInput;
    this.rideRatingDriverCard = rideRatingDriverCard;
    this.swipeRateTripView = swipeRateTripView;
    this.swipeRateTripViewSwipeableIcon = swipeRateTripViewSwipeableIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRateRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only on request, so attachToParent true needs a
    // non-null parent; the binding root is the inflated layout either way.
    View root = inflater.inflate(R.layout.screen_rate_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRateRideBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id holding that view's id, which skips
    // construction and falls through to the exception below.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the earliest one here wins.
      id = R.id.rateRideDataProgressBar;
      ProgressBar rateRideDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rateRideDataProgressBar == null) {
        break missingId;
      }

      id = R.id.rateRideErrorLayout;
      LinearLayout rateRideErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateRideErrorLayout == null) {
        break missingId;
      }

      id = R.id.rateRideList;
      RecyclerView rateRideList = ViewBindings.findChildViewById(rootView, id);
      if (rateRideList == null) {
        break missingId;
      }

      id = R.id.rateRideProgress;
      ProgressBar rateRideProgress = ViewBindings.findChildViewById(rootView, id);
      if (rateRideProgress == null) {
        break missingId;
      }

      id = R.id.rateRideQuestion;
      TextView rateRideQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rateRideQuestion == null) {
        break missingId;
      }

      id = R.id.rateRideRate;
      PrimaryButton rateRideRate = ViewBindings.findChildViewById(rootView, id);
      if (rateRideRate == null) {
        break missingId;
      }

      id = R.id.rateRideRetryLayout;
      TextView rateRideRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateRideRetryLayout == null) {
        break missingId;
      }

      id = R.id.rateRideSwipeParentLayout;
      FrameLayout rateRideSwipeParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateRideSwipeParentLayout == null) {
        break missingId;
      }

      id = R.id.rateRideTip;
      TextView rateRideTip = ViewBindings.findChildViewById(rootView, id);
      if (rateRideTip == null) {
        break missingId;
      }

      id = R.id.rateRideTipTooltipView;
      TooltipView rateRideTipTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (rateRideTipTooltipView == null) {
        break missingId;
      }

      id = R.id.ratingCommentLayout;
      TextInputLayout ratingCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentLayout == null) {
        break missingId;
      }

      id = R.id.ratingCommentTextInput;
      EditText ratingCommentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentTextInput == null) {
        break missingId;
      }

      id = R.id.rideRatingDriverCard;
      // Fetched as a plain View because it is wrapped by its own binding below rather than stored
      // directly.
      View rideRatingDriverCardView = ViewBindings.findChildViewById(rootView, id);
      if (rideRatingDriverCardView == null) {
        break missingId;
      }
      // Delegates the card's three child lookups. If one is missing, that nested
      // NullPointerException propagates out of this bind unchanged, and the remaining lookups here
      // never run.
      LayoutRideRateDriverCardBinding rideRatingDriverCard = LayoutRideRateDriverCardBinding.bind(rideRatingDriverCardView);

      id = R.id.swipeRateTripView;
      SwipeRateTripView swipeRateTripView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRateTripView == null) {
        break missingId;
      }

      id = R.id.swipeRateTripViewSwipeableIcon;
      ImageView swipeRateTripViewSwipeableIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeRateTripViewSwipeableIcon == null) {
        break missingId;
      }

      // Reached only after all lookups, including the nested card bind, succeeded; rootView is
      // passed without a cast.
      return new ScreenRateRideBinding(rootView, rateRideDataProgressBar, rateRideErrorLayout, rateRideList, rateRideProgress, rateRideQuestion, rateRideRate, rateRideRetryLayout, rateRideSwipeParentLayout, rateRideTip, rateRideTipTooltipView, ratingCommentLayout, ratingCommentTextInput, rideRatingDriverCard, swipeRateTripView, swipeRateTripViewSwipeableIcon);
    }
    // Runs only after a break, when id holds this screen's first missing id; the card's inner ids
    // never reach here, since they fail inside the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
