/*
 * Builds an object that holds a typed reference to each view the bind step requires from the
 * controller_driverreferral layout, so callers use fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each id in a
 * fixed order and wraps four included subviews in their own binding objects. It then calls the
 * constructor with everything it found. It stops at the first id it cannot find and throws a
 * NullPointerException naming it, so no looked-up view in a returned binding is null; all fields
 * are final and set once.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ViewTapcRetryBinding;
import taxi.tapsi.passengers.R;

/**
 * Implements ViewBinding so code that works with any binding can reach the top-level view through
 * getRoot. The constructor is public, but only bind checks that each view exists.
 */
public final class DriverReferralBinding implements ViewBinding {
  /**
   * Same object as root: bind fills this field by casting the root view itself, not by looking up
   * a child id.
   */
  @NonNull
  public final FrameLayout driverReferralRootLayout;

  @NonNull
  public final FrameLayout layoutDriverreferralcontroller;

  @NonNull
  public final FrameLayout layoutDriverreferralcontrollerMainloading;

  @NonNull
  public final FrameLayout layoutDriverreferralcontrollerMainretry;

  @NonNull
  public final LinearLayout layoutDriverreferralcontrollerReferreduserlayout;

  @NonNull
  public final NestedScrollView nestedscrollDriverreferral;

  @NonNull
  public final Toolbar pdReferralToolbar;

  @NonNull
  public final ProgressBar progressbarDriverreferralFirstloadingreferredusers;

  @NonNull
  public final ProgressBar progressbarDriverreferralListloadingreferredusers;

  @NonNull
  public final ProgressBar progressbarDriverreferralMainpage;

  @NonNull
  public final RecyclerView recyclerviewDriverreferralcontroller;

  /**
   * Binding for an included layout, built by ReferralBinding.bind on the view found under
   * referralview_driverreferralcontroller; its own fields reach into that subtree.
   */
  @NonNull
  public final ReferralBinding referralviewDriverreferralcontroller;

  /**
   * Each of the three ViewTapcRetryBinding fields wraps a different included view found under its
   * own id, so they share a type but not views.
   */
  @NonNull
  public final ViewTapcRetryBinding tap30retryDriverreferralFirstloadingreferredusers;

  @NonNull
  public final ViewTapcRetryBinding tap30retryDriverreferralListloadingreferredusers;

  @NonNull
  public final ViewTapcRetryBinding tap30retryDriverreferralMainpage;

  @NonNull
  public final TextView textviewDrivereferralcontrollerReferredusers;

  @NonNull
  public final TextView textviewDriverreferralDescription;

  @NonNull
  public final TextView textviewDriverreferralEmptyreferreduser;

  /**
   * Returned by getRoot; when built by bind it is the view bind was given, cast to FrameLayout.
   */
  public final FrameLayout root;

  /**
   * Stores the arguments as given and checks nothing. Presence and type of each view are verified
   * in bind, so a direct caller must pass matching views itself.
   */
  public DriverReferralBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout driverReferralRootLayout,
      @NonNull FrameLayout layoutDriverreferralcontroller,
      @NonNull FrameLayout layoutDriverreferralcontrollerMainloading,
      @NonNull FrameLayout layoutDriverreferralcontrollerMainretry,
      @NonNull LinearLayout layoutDriverreferralcontrollerReferreduserlayout,
      @NonNull NestedScrollView nestedscrollDriverreferral, @NonNull Toolbar pdReferralToolbar,
      @NonNull ProgressBar progressbarDriverreferralFirstloadingreferredusers,
      @NonNull ProgressBar progressbarDriverreferralListloadingreferredusers,
      @NonNull ProgressBar progressbarDriverreferralMainpage,
      @NonNull RecyclerView recyclerviewDriverreferralcontroller,
      @NonNull ReferralBinding referralviewDriverreferralcontroller,
      @NonNull ViewTapcRetryBinding tap30retryDriverreferralFirstloadingreferredusers,
      @NonNull ViewTapcRetryBinding tap30retryDriverreferralListloadingreferredusers,
      @NonNull ViewTapcRetryBinding tap30retryDriverreferralMainpage,
      @NonNull TextView textviewDrivereferralcontrollerReferredusers,
      @NonNull TextView textviewDriverreferralDescription,
      @NonNull TextView textviewDriverreferralEmptyreferreduser) {
    this.root = root;
    this.driverReferralRootLayout = driverReferralRootLayout;
    this.layoutDriverreferralcontroller = layoutDriverreferralcontroller;
    this.layoutDriverreferralcontrollerMainloading = layoutDriverreferralcontrollerMainloading;
    this.layoutDriverreferralcontrollerMainretry = layoutDriverreferralcontrollerMainretry;
    this.layoutDriverreferralcontrollerReferreduserlayout = layoutDriverreferralcontrollerReferreduserlayout;
    this.nestedscrollDriverreferral = nestedscrollDriverreferral;
    this.pdReferralToolbar = pdReferralToolbar;
    this.progressbarDriverreferralFirstloadingreferredusers = progressbarDriverreferralFirstloadingreferredusers;
    this.progressbarDriverreferralListloadingreferredusers = progressbarDriverreferralListloadingreferredusers;
    this.progressbarDriverreferralMainpage = progressbarDriverreferralMainpage;
    this.recyclerviewDriverreferralcontroller = recyclerviewDriverreferralcontroller;
    this.referralviewDriverreferralcontroller = referralviewDriverreferralcontroller;
    this.tap30retryDriverreferralFirstloadingreferredusers = tap30retryDriverreferralFirstloadingreferredusers;
    this.tap30retryDriverreferralListloadingreferredusers = tap30retryDriverreferralListloadingreferredusers;
    this.tap30retryDriverreferralMainpage = tap30retryDriverreferralMainpage;
    this.textviewDrivereferralcontrollerReferredusers = textviewDrivereferralcontrollerReferredusers;
    this.textviewDriverreferralDescription = textviewDriverreferralDescription;
    this.textviewDriverreferralEmptyreferreduser = textviewDriverreferralEmptyreferreduser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout attributes get no
   * parent to turn them into LayoutParams.
   */
  @NonNull
  public static DriverReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate and calls addView itself when attachToParent is
   * set, so bind receives the inflated root rather than the parent in both cases. A non-null
   * parent still supplies LayoutParams, and attachToParent true needs a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static DriverReferralBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    final @NonNull View root = inflater.inflate(R.layout.controller_driverreferral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one made by inflate. Lookups run in
   * the order below and the first missing id wins: if both the toolbar and the recycler view are
   * absent, the message names pdReferralToolbar because it is checked first.
   */
  @NonNull
  public static DriverReferralBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A break jumps past the return straight to the throw. id is assigned before every break, so
    // at that point it holds the id of the lookup that just failed.
    missingId: {
      // The root is used as given, not looked up. This cast throws ClassCastException before any
      // lookup if the view is not a FrameLayout.
      final @NonNull FrameLayout driverReferralRootLayout = (FrameLayout) rootView;
      id = R.id.layout_driverreferralcontroller;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. The assignment casts the result to the declared type, so a view of another
      // class under this id throws ClassCastException rather than counting as missing.
      FrameLayout layoutDriverreferralcontroller = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverreferralcontroller == null) {
        break missingId;
      }

      id = R.id.layout_driverreferralcontroller_mainloading;
      FrameLayout layoutDriverreferralcontrollerMainloading = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverreferralcontrollerMainloading == null) {
        break missingId;
      }

      id = R.id.layout_driverreferralcontroller_mainretry;
      FrameLayout layoutDriverreferralcontrollerMainretry = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverreferralcontrollerMainretry == null) {
        break missingId;
      }

      id = R.id.layout_driverreferralcontroller_referreduserlayout;
      LinearLayout layoutDriverreferralcontrollerReferreduserlayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverreferralcontrollerReferreduserlayout == null) {
        break missingId;
      }

      id = R.id.nestedscroll_driverreferral;
      NestedScrollView nestedscrollDriverreferral = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollDriverreferral == null) {
        break missingId;
      }

      id = R.id.pdReferralToolbar;
      Toolbar pdReferralToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdReferralToolbar == null) {
        break missingId;
      }

      id = R.id.progressbar_driverreferral_firstloadingreferredusers;
      ProgressBar progressbarDriverreferralFirstloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDriverreferralFirstloadingreferredusers == null) {
        break missingId;
      }

      id = R.id.progressbar_driverreferral_listloadingreferredusers;
      ProgressBar progressbarDriverreferralListloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDriverreferralListloadingreferredusers == null) {
        break missingId;
      }

      id = R.id.progressbar_driverreferral_mainpage;
      ProgressBar progressbarDriverreferralMainpage = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDriverreferralMainpage == null) {
        break missingId;
      }

      id = R.id.recyclerview_driverreferralcontroller;
      RecyclerView recyclerviewDriverreferralcontroller = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDriverreferralcontroller == null) {
        break missingId;
      }

      id = R.id.referralview_driverreferralcontroller;
      // Fetched as a plain View because only the nested binding types it. The null check has to
      // come before the nested bind call below, which takes this view as its root.
      View referralviewDriverreferralcontroller = ViewBindings.findChildViewById(rootView, id);
      if (referralviewDriverreferralcontroller == null) {
        break missingId;
      }
      // Any exception raised inside ReferralBinding.bind is not caught here, so it passes straight
      // out of this method instead of taking the missingId path.
      ReferralBinding binding_referralviewDriverreferralcontroller = ReferralBinding.bind(referralviewDriverreferralcontroller);

      id = R.id.tap30retry_driverreferral_firstloadingreferredusers;
      View tap30retryDriverreferralFirstloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
      if (tap30retryDriverreferralFirstloadingreferredusers == null) {
        break missingId;
      }
      // Same pattern as the referral view: each of the three retry views is checked for null and
      // then wrapped by ViewTapcRetryBinding.bind.
      ViewTapcRetryBinding binding_tap30retryDriverreferralFirstloadingreferredusers = ViewTapcRetryBinding.bind(tap30retryDriverreferralFirstloadingreferredusers);

      id = R.id.tap30retry_driverreferral_listloadingreferredusers;
      View tap30retryDriverreferralListloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
      if (tap30retryDriverreferralListloadingreferredusers == null) {
        break missingId;
      }
      ViewTapcRetryBinding binding_tap30retryDriverreferralListloadingreferredusers = ViewTapcRetryBinding.bind(tap30retryDriverreferralListloadingreferredusers);

      id = R.id.tap30retry_driverreferral_mainpage;
      View tap30retryDriverreferralMainpage = ViewBindings.findChildViewById(rootView, id);
      if (tap30retryDriverreferralMainpage == null) {
        break missingId;
      }
      ViewTapcRetryBinding binding_tap30retryDriverreferralMainpage = ViewTapcRetryBinding.bind(tap30retryDriverreferralMainpage);

      id = R.id.textview_drivereferralcontroller_referredusers;
      TextView textviewDrivereferralcontrollerReferredusers = ViewBindings.findChildViewById(rootView, id);
      if (textviewDrivereferralcontrollerReferredusers == null) {
        break missingId;
      }

      id = R.id.textview_driverreferral_description;
      TextView textviewDriverreferralDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDriverreferralDescription == null) {
        break missingId;
      }

      id = R.id.textview_driverreferral_emptyreferreduser;
      TextView textviewDriverreferralEmptyreferreduser = ViewBindings.findChildViewById(rootView, id);
      if (textviewDriverreferralEmptyreferreduser == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is passed as both root and
      // driverReferralRootLayout, so the two fields refer to the same FrameLayout.
      return new DriverReferralBinding((FrameLayout) rootView, driverReferralRootLayout,
          layoutDriverreferralcontroller, layoutDriverreferralcontrollerMainloading,
          layoutDriverreferralcontrollerMainretry, layoutDriverreferralcontrollerReferreduserlayout,
          nestedscrollDriverreferral, pdReferralToolbar,
          progressbarDriverreferralFirstloadingreferredusers,
          progressbarDriverreferralListloadingreferredusers, progressbarDriverreferralMainpage,
          recyclerviewDriverreferralcontroller, binding_referralviewDriverreferralcontroller,
          binding_tap30retryDriverreferralFirstloadingreferredusers,
          binding_tap30retryDriverreferralListloadingreferredusers,
          binding_tap30retryDriverreferralMainpage, textviewDrivereferralcontrollerReferredusers,
          textviewDriverreferralDescription, textviewDriverreferralEmptyreferreduser);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, if
    // the description text view is absent, id was last set to textview_driverreferral_description,
    // and that entry's name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a mismatch between layout and
    // binding shows up at the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
