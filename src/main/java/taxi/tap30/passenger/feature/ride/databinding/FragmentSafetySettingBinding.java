/*
 * Binds the safety settings screen's LinearLayout root to eleven typed views: a toolbar, three
 * material cards, two text views, an arrow icon, a progress bar, a share group layout and two
 * RecyclerViews. Both inflate overloads inflate the layout and end in bind. bind resolves every id
 * in field order and throws, naming the first view it cannot find. A binding therefore exists only
 * with all eleven views present, and callers use the fields without null checks.
 */
package taxi.tap30.passenger.feature.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout fragment_safety_setting.
 */
public final class FragmentSafetySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout to fill this.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx appcompat Toolbar, not the platform one; the view with this id must be that type
   * or a subclass, or bind's assignment fails.
   */
  @NonNull
  public final Toolbar safetySettingToolbar;

  @NonNull
  public final MaterialCardView safetySettingAlarmCard;

  @NonNull
  public final MaterialCardView safetySettingContactCardView;

  @NonNull
  public final TextView safetySettingShareLimitDescription;

  @NonNull
  public final ImageView safetySettingShareArrowIcon;

  @NonNull
  public final ProgressBar safetySettingContactProgress;

  @NonNull
  public final LinearLayout safetySettingShareGroup;

  /**
   * This and safetySettingOptionsRecycler are separate RecyclerViews, so each list takes its own
   * adapter.
   */
  @NonNull
  public final RecyclerView safetySettingContactsRecycler;

  @NonNull
  public final TextView safetySettingAddNumberBtn;

  @NonNull
  public final RecyclerView safetySettingOptionsRecycler;

  @NonNull
  public final MaterialCardView safetySettingHowCard;

  /**
   * Private; bind is its only caller and passes the views in field order.
   */
  private FragmentSafetySettingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar safetySettingToolbar, @NonNull MaterialCardView safetySettingAlarmCard, @NonNull MaterialCardView safetySettingContactCardView, @NonNull TextView safetySettingShareLimitDescription, @NonNull ImageView safetySettingShareArrowIcon, @NonNull ProgressBar safetySettingContactProgress, @NonNull LinearLayout safetySettingShareGroup, @NonNull RecyclerView safetySettingContactsRecycler, @NonNull TextView safetySettingAddNumberBtn, @NonNull RecyclerView safetySettingOptionsRecycler, @NonNull MaterialCardView safetySettingHowCard) {
    this.rootView = rootView;
    this.safetySettingToolbar = safetySettingToolbar;
    this.safetySettingAlarmCard = safetySettingAlarmCard;
    this.safetySettingContactCardView = safetySettingContactCardView;
    this.safetySettingShareLimitDescription = safetySettingShareLimitDescription;
    this.safetySettingShareArrowIcon = safetySettingShareArrowIcon;
    this.safetySettingContactProgress = safetySettingContactProgress;
    this.safetySettingShareGroup = safetySettingShareGroup;
    this.safetySettingContactsRecycler = safetySettingContactsRecycler;
    this.safetySettingAddNumberBtn = safetySettingAddNumberBtn;
    this.safetySettingOptionsRecycler = safetySettingOptionsRecycler;
    this.safetySettingHowCard = safetySettingHowCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafetySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafetySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; attaching happens next so the
    // call keeps returning the root.
    View root = inflater.inflate(R.layout.fragment_safety_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafetySettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being looked up, so breaking out of this block tells the
    // error path which one failed.
    missingId: {
      // Lookups follow field order; the first absent view stops the search, so views after it are
      // not checked in that run.
      id = R.id.safetySettingToolbar;
      Toolbar safetySettingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingToolbar == null) {
        break missingId;
      }

      id = R.id.safetySettingAlarmCard;
      MaterialCardView safetySettingAlarmCard = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingAlarmCard == null) {
        break missingId;
      }

      id = R.id.safetySettingContactCardView;
      MaterialCardView safetySettingContactCardView = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingContactCardView == null) {
        break missingId;
      }

      id = R.id.safetySettingShareLimitDescription;
      TextView safetySettingShareLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingShareLimitDescription == null) {
        break missingId;
      }

      id = R.id.safetySettingShareArrowIcon;
      ImageView safetySettingShareArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingShareArrowIcon == null) {
        break missingId;
      }

      id = R.id.safetySettingContactProgress;
      ProgressBar safetySettingContactProgress = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingContactProgress == null) {
        break missingId;
      }

      // Typed as LinearLayout, so the view under this id must be a LinearLayout or subclass for
      // the assignment to succeed.
      id = R.id.safetySettingShareGroup;
      LinearLayout safetySettingShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingShareGroup == null) {
        break missingId;
      }

      id = R.id.safetySettingContactsRecycler;
      RecyclerView safetySettingContactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingContactsRecycler == null) {
        break missingId;
      }

      id = R.id.safetySettingAddNumberBtn;
      TextView safetySettingAddNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingAddNumberBtn == null) {
        break missingId;
      }

      id = R.id.safetySettingOptionsRecycler;
      RecyclerView safetySettingOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingOptionsRecycler == null) {
        break missingId;
      }

      // Last lookup; once it passes, all eleven views are known to be present.
      id = R.id.safetySettingHowCard;
      MaterialCardView safetySettingHowCard = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingHowCard == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a wrong root type shows
      // as a ClassCastException, not as a missing-view error.
      return new FragmentSafetySettingBinding((LinearLayout) rootView, safetySettingToolbar, safetySettingAlarmCard, safetySettingContactCardView, safetySettingShareLimitDescription, safetySettingShareArrowIcon, safetySettingContactProgress, safetySettingShareGroup, safetySettingContactsRecycler, safetySettingAddNumberBtn, safetySettingOptionsRecycler, safetySettingHowCard);
    }
    // A missing toolbar, for instance, puts its id's resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
