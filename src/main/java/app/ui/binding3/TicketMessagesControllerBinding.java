/*
 * Holds typed references to the controller_ticketmessages layout: a LinearLayout root, kept under
 * two fields, an AppCompat Toolbar, a MaterialProgressBar, a RecyclerView and a TextView. bind
 * resolves the toolbar, casts the root, then finds the other three children and builds the binding
 * only when all exist.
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

public final class TicketMessagesControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar fancytoolbarTicketmessages;

  /**
   * Same object as rootView; bind takes it from the root cast inside the labelled block.
   */
  @NonNull
  public final LinearLayout layoutTicketmessagesRoot;

  @NonNull
  public final MaterialProgressBar progressbarTicketmessage;

  @NonNull
  public final RecyclerView recyclerviewTicketmessages;

  @NonNull
  public final TextView ticketMessagesEmpty;

  public TicketMessagesControllerBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar fancytoolbarTicketmessages, @NonNull LinearLayout layoutTicketmessagesRoot,
      @NonNull MaterialProgressBar progressbarTicketmessage,
      @NonNull RecyclerView recyclerviewTicketmessages, @NonNull TextView ticketMessagesEmpty) {
    this.rootView = rootView;
    this.fancytoolbarTicketmessages = fancytoolbarTicketmessages;
    this.layoutTicketmessagesRoot = layoutTicketmessagesRoot;
    this.progressbarTicketmessage = progressbarTicketmessage;
    this.recyclerviewTicketmessages = recyclerviewTicketmessages;
    this.ticketMessagesEmpty = ticketMessagesEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketMessagesControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketMessagesControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens below, and a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.controller_ticketmessages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketMessagesControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The root cast here runs only after the toolbar is found, so a missing toolbar gives the
    // NullPointerException even when the root has the wrong type.
    missingId: {
      id = R.id.fancytoolbar_ticketmessages;
      Toolbar fancytoolbarTicketmessages = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarTicketmessages == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout; the remaining lookups are then
      // skipped.
      LinearLayout layoutTicketmessagesRoot = (LinearLayout) rootView;

      id = R.id.progressbar_ticketmessage;
      MaterialProgressBar progressbarTicketmessage = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTicketmessage == null) {
        break missingId;
      }

      id = R.id.recyclerview_ticketmessages;
      RecyclerView recyclerviewTicketmessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTicketmessages == null) {
        break missingId;
      }

      // Last lookup: if only ticket_messages_empty is missing, id is R.id.ticket_messages_empty at
      // the break and that name is reported.
      id = R.id.ticket_messages_empty;
      TextView ticketMessagesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ticketMessagesEmpty == null) {
        break missingId;
      }

      return new TicketMessagesControllerBinding((LinearLayout) rootView,
          fancytoolbarTicketmessages, layoutTicketmessagesRoot, progressbarTicketmessage,
          recyclerviewTicketmessages, ticketMessagesEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
