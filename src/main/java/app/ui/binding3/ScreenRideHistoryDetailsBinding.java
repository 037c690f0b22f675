/*
 * Binds the screen_ridehistorydetails layout, which has a LinearLayout root, to one object with a
 * final field for each view it needs. Either inflate overload builds the tree and passes its root
 * to bind. bind looks up each id in turn, stops at the first absent one and throws a
 * NullPointerException naming it, and otherwise calls the constructor. The root view fills two
 * fields, root and linearlayoutRidehistorydetailsRoot. Views are taken as their declared classes,
 * so a view of another class under one of these ids fails with ClassCastException instead.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.ui.widget.DriverPlateNumberView;
import taxi.tap30.passenger.ui.widget.DriverPlateView;
import taxi.tapsi.passengers.R;

/**
 * Implements ViewBinding so the screen's top-level view is reachable through getRoot. Only bind
 * checks the views; the public constructor accepts whatever it is given.
 */
public final class ScreenRideHistoryDetailsBinding implements ViewBinding {
  /**
   * Declared as PrimaryButton, so the layout must hold that class or a subclass under this id, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final PrimaryButton buttonRidehistorydetailsSendreceipt;

  @NonNull
  public final DriverPlateView driverplateRidehistorydetails;

  @NonNull
  public final Toolbar fancytoolbarRidehistorydetails;

  @NonNull
  public final CircleImageView imageviewRidehistorydetailsDriveravatar;

  @NonNull
  public final LinearLayout layoutMapContainer;

  @NonNull
  public final LinearLayout linearlayoutRidehistorydetailsItinerary;

  /**
   * Not a child view: bind fills it with the root view itself, so it is the same object as root.
   */
  @NonNull
  public final LinearLayout linearlayoutRidehistorydetailsRoot;

  /**
   * Typed as plain View, so any widget class under the loadingView id is accepted. Each other
   * lookup casts to a specific class.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final MaterialProgressBar progressbarRidehistorydetailsLoading;

  @NonNull
  public final LinearLayout rideHistoryDateContainer;

  @NonNull
  public final DriverPlateNumberView rideHistoryDriverPlateNumber;

  @NonNull
  public final RecyclerView rideHistoryItems;

  @NonNull
  public final TextView textviewRidehistorydetailsCar;

  @NonNull
  public final TextView textviewRidehistorydetailsDatetime;

  @NonNull
  public final TextView textviewRidehistorydetailsDrivername;

  @NonNull
  public final TextView textviewRidehistorydetailsPassengershare;

  @NonNull
  public final TextView textviewRidehistorydetailsPassengershareTitle;

  @NonNull
  public final TextView textviewRidehistorydetailsPassengershareUnit;

  @NonNull
  public final TextView textviewRidehistorydetailsPaymentmethod;

  @NonNull
  public final TextView textviewRidehistorydetailsRate;

  @NonNull
  public final TextView textviewRidehistorydetailsRideid;

  @NonNull
  public final TextView textviewRidehistorydetailsServicecategory;

  /**
   * Returned by getRoot; when built by bind it is the given root cast to LinearLayout.
   */
  public final LinearLayout root;

  /**
   * Assigns each argument unchanged with no checks; a direct caller must supply views that match
   * the layout, as bind does.
   */
  public ScreenRideHistoryDetailsBinding(@NonNull LinearLayout root,
      @NonNull PrimaryButton buttonRidehistorydetailsSendreceipt,
      @NonNull DriverPlateView driverplateRidehistorydetails,
      @NonNull Toolbar fancytoolbarRidehistorydetails,
      @NonNull CircleImageView imageviewRidehistorydetailsDriveravatar,
      @NonNull LinearLayout layoutMapContainer,
      @NonNull LinearLayout linearlayoutRidehistorydetailsItinerary,
      @NonNull LinearLayout linearlayoutRidehistorydetailsRoot, @NonNull View loadingView,
      @NonNull MaterialProgressBar progressbarRidehistorydetailsLoading,
      @NonNull LinearLayout rideHistoryDateContainer,
      @NonNull DriverPlateNumberView rideHistoryDriverPlateNumber,
      @NonNull RecyclerView rideHistoryItems, @NonNull TextView textviewRidehistorydetailsCar,
      @NonNull TextView textviewRidehistorydetailsDatetime,
      @NonNull TextView textviewRidehistorydetailsDrivername,
      @NonNull TextView textviewRidehistorydetailsPassengershare,
      @NonNull TextView textviewRidehistorydetailsPassengershareTitle,
      @NonNull TextView textviewRidehistorydetailsPassengershareUnit,
      @NonNull TextView textviewRidehistorydetailsPaymentmethod,
      @NonNull TextView textviewRidehistorydetailsRate,
      @NonNull TextView textviewRidehistorydetailsRideid,
      @NonNull TextView textviewRidehistorydetailsServicecategory) {
    this.root = root;
    this.buttonRidehistorydetailsSendreceipt = buttonRidehistorydetailsSendreceipt;
    this.driverplateRidehistorydetails = driverplateRidehistorydetails;
    this.fancytoolbarRidehistorydetails = fancytoolbarRidehistorydetails;
    this.imageviewRidehistorydetailsDriveravatar = imageviewRidehistorydetailsDriveravatar;
    this.layoutMapContainer = layoutMapContainer;
    this.linearlayoutRidehistorydetailsItinerary = linearlayoutRidehistorydetailsItinerary;
    this.linearlayoutRidehistorydetailsRoot = linearlayoutRidehistorydetailsRoot;
    this.loadingView = loadingView;
    this.progressbarRidehistorydetailsLoading = progressbarRidehistorydetailsLoading;
    this.rideHistoryDateContainer = rideHistoryDateContainer;
    this.rideHistoryDriverPlateNumber = rideHistoryDriverPlateNumber;
    this.rideHistoryItems = rideHistoryItems;
    this.textviewRidehistorydetailsCar = textviewRidehistorydetailsCar;
    this.textviewRidehistorydetailsDatetime = textviewRidehistorydetailsDatetime;
    this.textviewRidehistorydetailsDrivername = textviewRidehistorydetailsDrivername;
    this.textviewRidehistorydetailsPassengershare = textviewRidehistorydetailsPassengershare;
    this.textviewRidehistorydetailsPassengershareTitle = textviewRidehistorydetailsPassengershareTitle;
    this.textviewRidehistorydetailsPassengershareUnit = textviewRidehistorydetailsPassengershareUnit;
    this.textviewRidehistorydetailsPaymentmethod = textviewRidehistorydetailsPaymentmethod;
    this.textviewRidehistorydetailsRate = textviewRidehistorydetailsRate;
    this.textviewRidehistorydetailsRideid = textviewRidehistorydetailsRideid;
    this.textviewRidehistorydetailsServicecategory = textviewRidehistorydetailsServicecategory;
  }

  /**
   * Returns the same object as linearlayoutRidehistorydetailsRoot when the binding came from bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no LayoutParams from a parent.
   */
  @NonNull
  public static ScreenRideHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate and adds the root itself when attachToParent is set, so
   * bind receives the screen root, not the parent. attachToParent true needs a non-null parent for
   * addView.
   */
  @NonNull
  public static ScreenRideHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    final @NonNull View root = inflater.inflate(R.layout.screen_ridehistorydetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. Ids are checked in the order below and the first
   * absent one decides the message: if both the toolbar and the rate text view are missing,
   * fancytoolbar_ridehistorydetails is named, since it comes first.
   */
  @NonNull
  public static ScreenRideHistoryDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A break skips the return and lands on the throw. id is set before each lookup, so it then
    // holds the id that failed.
    missingId: {
      // findChildViewById searches below the root, not the root itself. The result is cast to the
      // local's type, so a wrong class throws ClassCastException rather than breaking out.
      id = R.id.button_ridehistorydetails_sendreceipt;
      PrimaryButton buttonRidehistorydetailsSendreceipt = ViewBindings.findChildViewById(rootView, id);
      if (buttonRidehistorydetailsSendreceipt == null) {
        break missingId;
      }

      id = R.id.driverplate_ridehistorydetails;
      DriverPlateView driverplateRidehistorydetails = ViewBindings.findChildViewById(rootView, id);
      if (driverplateRidehistorydetails == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_ridehistorydetails;
      Toolbar fancytoolbarRidehistorydetails = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarRidehistorydetails == null) {
        break missingId;
      }

      id = R.id.imageview_ridehistorydetails_driveravatar;
      CircleImageView imageviewRidehistorydetailsDriveravatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRidehistorydetailsDriveravatar == null) {
        break missingId;
      }

      id = R.id.layout_map_container;
      LinearLayout layoutMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapContainer == null) {
        break missingId;
      }

      id = R.id.linearlayout_ridehistorydetails_itinerary;
      LinearLayout linearlayoutRidehistorydetailsItinerary = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutRidehistorydetailsItinerary == null) {
        break missingId;
      }

      // Not looked up and not null-checked: the root view is cast directly. This throws
      // ClassCastException if the root is not a LinearLayout, but only after the six lookups above
      // succeed; if one of them fails first, the missing-view message is thrown instead.
      LinearLayout linearlayoutRidehistorydetailsRoot = (LinearLayout) rootView;

      // No class is enforced for this id; the result is only checked for null.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressbar_ridehistorydetails_loading;
      MaterialProgressBar progressbarRidehistorydetailsLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressbarRidehistorydetailsLoading == null) {
        break missingId;
      }

      id = R.id.rideHistoryDateContainer;
      LinearLayout rideHistoryDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryDateContainer == null) {
        break missingId;
      }

      id = R.id.rideHistoryDriverPlateNumber;
      DriverPlateNumberView rideHistoryDriverPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryDriverPlateNumber == null) {
        break missingId;
      }

      id = R.id.rideHistoryItems;
      RecyclerView rideHistoryItems = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItems == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_car;
      TextView textviewRidehistorydetailsCar = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsCar == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_datetime;
      TextView textviewRidehistorydetailsDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsDatetime == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_drivername;
      TextView textviewRidehistorydetailsDrivername = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsDrivername == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_passengershare;
      TextView textviewRidehistorydetailsPassengershare = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsPassengershare == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_passengershare_title;
      TextView textviewRidehistorydetailsPassengershareTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsPassengershareTitle == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_passengershare_unit;
      TextView textviewRidehistorydetailsPassengershareUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsPassengershareUnit == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_paymentmethod;
      TextView textviewRidehistorydetailsPaymentmethod = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsPaymentmethod == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_rate;
      TextView textviewRidehistorydetailsRate = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsRate == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_rideid;
      TextView textviewRidehistorydetailsRideid = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsRideid == null) {
        break missingId;
      }

      id = R.id.textview_ridehistorydetails_servicecategory;
      TextView textviewRidehistorydetailsServicecategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewRidehistorydetailsServicecategory == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is cast again for root, and the
      // earlier cast fills linearlayoutRidehistorydetailsRoot, so both hold one object.
      return new ScreenRideHistoryDetailsBinding((LinearLayout) rootView,
          buttonRidehistorydetailsSendreceipt, driverplateRidehistorydetails,
          fancytoolbarRidehistorydetails, imageviewRidehistorydetailsDriveravatar,
          layoutMapContainer, linearlayoutRidehistorydetailsItinerary,
          linearlayoutRidehistorydetailsRoot, loadingView, progressbarRidehistorydetailsLoading,
          rideHistoryDateContainer, rideHistoryDriverPlateNumber, rideHistoryItems,
          textviewRidehistorydetailsCar, textviewRidehistorydetailsDatetime,
          textviewRidehistorydetailsDrivername, textviewRidehistorydetailsPassengershare,
          textviewRidehistorydetailsPassengershareTitle,
          textviewRidehistorydetailsPassengershareUnit, textviewRidehistorydetailsPaymentmethod,
          textviewRidehistorydetailsRate, textviewRidehistorydetailsRideid,
          textviewRidehistorydetailsServicecategory);
    }
    // Runs only on the failure path. For example, if the rate text view is absent, id was last set
    // to textview_ridehistorydetails_rate, and getResourceName returns that entry's full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no caller is forced to catch it; a layout that lacks one of these views fails
    // at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
