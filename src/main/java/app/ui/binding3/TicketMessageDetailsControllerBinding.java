/*
 * Holds typed references to the controller_ticketmessagedetails layout: a LinearLayout root, kept
 * under two fields, plus a MaterialProgressBar, a RecyclerView, two TextViews and an AppCompat
 * Toolbar. Callers inflate the layout or pass an existing root to bind. bind casts the root, then
 * resolves the five children in a fixed order and calls the constructor only when all are present,
 * so no field of a returned binding is null.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passengers.R;

public final class TicketMessageDetailsControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final LinearLayout layoutTicketdetailsRoot;

  @NonNull
  public final MaterialProgressBar progressbarTicketmessagedetails;

  @NonNull
  public final RecyclerView recyclerviewTicketdetailsComments;

  @NonNull
  public final TextView textviewTicketdetailsDate;

  @NonNull
  public final TextView textviewTicketdetailsTitle;

  @NonNull
  public final Toolbar toolbarTicketdetails;

  /**
   * Stores the seven references as given, with no checks; bind is the path that verifies them.
   */
  public TicketMessageDetailsControllerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTicketdetailsRoot,
      @NonNull MaterialProgressBar progressbarTicketmessagedetails,
      @NonNull RecyclerView recyclerviewTicketdetailsComments,
      @NonNull TextView textviewTicketdetailsDate, @NonNull TextView textviewTicketdetailsTitle,
      @NonNull Toolbar toolbarTicketdetails) {
    this.rootView = rootView;
    this.layoutTicketdetailsRoot = layoutTicketdetailsRoot;
    this.progressbarTicketmessagedetails = progressbarTicketmessagedetails;
    this.recyclerviewTicketdetailsComments = recyclerviewTicketdetailsComments;
    this.textviewTicketdetailsDate = textviewTicketdetailsDate;
    this.textviewTicketdetailsTitle = textviewTicketdetailsTitle;
    this.toolbarTicketdetails = toolbarTicketdetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketMessageDetailsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketMessageDetailsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's LayoutParams; the actual attach, if asked for,
    // happens below.
    View root = inflater.inflate(R.layout.controller_ticketmessagedetails, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketMessageDetailsControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    LinearLayout layoutTicketdetailsRoot = (LinearLayout) rootView;

    // The root cast above runs first, so a non-LinearLayout root fails with ClassCastException
    // before any child is looked up.
    int id;
    // Lookups run progress bar, recycler view, date, title, toolbar, and the first missing one
    // stops the rest. With date and toolbar both absent, id is R.id.textview_ticketdetails_date at
    // the break, so only the date is named.
    missingId: {
      id = R.id.progressbar_ticketmessagedetails;
      MaterialProgressBar progressbarTicketmessagedetails = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTicketmessagedetails == null) {
        break missingId;
      }

      id = R.id.recyclerview_ticketdetails_comments;
      RecyclerView recyclerviewTicketdetailsComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTicketdetailsComments == null) {
        break missingId;
      }

      id = R.id.textview_ticketdetails_date;
      TextView textviewTicketdetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketdetailsDate == null) {
        break missingId;
      }

      id = R.id.textview_ticketdetails_title;
      TextView textviewTicketdetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketdetailsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_ticketdetails;
      // A view with this ID that is not an androidx.appcompat.widget.Toolbar fails here with
      // ClassCastException, not with the missing-view message.
      Toolbar toolbarTicketdetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTicketdetails == null) {
        break missingId;
      }

      return new TicketMessageDetailsControllerBinding((LinearLayout) rootView,
          layoutTicketdetailsRoot, progressbarTicketmessagedetails,
          recyclerviewTicketdetailsComments, textviewTicketdetailsDate, textviewTicketdetailsTitle,
          toolbarTicketdetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
