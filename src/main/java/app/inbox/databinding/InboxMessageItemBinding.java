/*
 * Binds the inbox_message_item layout. inflate builds the view tree and passes it to bind, which
 * looks up each of the seven required child views by id and keeps them with the root in final
 * fields. A missing view stops binding with an exception that names it, so callers get either
 * every reference or none.
 */
package app.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout inbox_message_item.
 */
public final class InboxMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inboxMessageItem;

  @NonNull
  public final View inboxMessageReadIndicator;

  @NonNull
  public final ImageView inboxImage;

  @NonNull
  public final ImageView messageImportantIndicator;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageSubtitle;

  @NonNull
  public final TextView messageDate;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private InboxMessageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inboxMessageItem, @NonNull View inboxMessageReadIndicator, @NonNull ImageView inboxImage, @NonNull ImageView messageImportantIndicator, @NonNull TextView messageTitle, @NonNull TextView messageSubtitle, @NonNull TextView messageDate) {
    this.rootView = rootView;
    this.inboxMessageItem = inboxMessageItem;
    this.inboxMessageReadIndicator = inboxMessageReadIndicator;
    this.inboxImage = inboxImage;
    this.messageImportantIndicator = messageImportantIndicator;
    this.messageTitle = messageTitle;
    this.messageSubtitle = messageSubtitle;
    this.messageDate = messageDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false), so attaching is done by hand below. Passing parent
    // still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.inbox_message_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the first missing view,
    // checked in field order. Reaching the return means all seven were found.
    missingId: {
      id = R.id.inboxMessageItem;
      LinearLayout inboxMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageItem == null) {
        break missingId;
      }

      id = R.id.inboxMessageReadIndicator;
      View inboxMessageReadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageReadIndicator == null) {
        break missingId;
      }

      id = R.id.inboxImage;
      ImageView inboxImage = ViewBindings.findChildViewById(rootView, id);
      if (inboxImage == null) {
        break missingId;
      }

      id = R.id.messageImportantIndicator;
      ImageView messageImportantIndicator = ViewBindings.findChildViewById(rootView, id);
      if (messageImportantIndicator == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.messageSubtitle;
      TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitle == null) {
        break missingId;
      }

      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new InboxMessageItemBinding((LinearLayout) rootView, inboxMessageItem, inboxMessageReadIndicator, inboxImage, messageImportantIndicator, messageTitle, messageSubtitle, messageDate);
    }
    // Turns the numeric id into its resource name, so the message names the missing view, for
    // example a layout that lacks messageDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
