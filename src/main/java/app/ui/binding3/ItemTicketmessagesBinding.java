/*
 * Binds item_ticketmessages, a RelativeLayout root holding an image view and four text views, to
 * final typed fields. The inflate overloads create the tree and pass its root to bind. bind finds
 * each child by id, casting the root between the first and second lookups. It throws on the first
 * missing id, naming its resource name. layoutTicketmessagesRoot and rootView are one object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class ItemTicketmessagesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewTicketmessages;

  /**
   * Same instance as rootView, filled from the cast in bind.
   */
  @NonNull
  public final RelativeLayout layoutTicketmessagesRoot;

  @NonNull
  public final TextView textviewTicketmessagesCreatedat;

  @NonNull
  public final TextView textviewTicketmessagesStatus;

  @NonNull
  public final TextView textviewTicketmessagesTitle;

  @NonNull
  public final TextView textviewTicketmessagesUnreadmessages;

  /**
   * Stores the arguments without checks; bind makes sure they all come from one tree.
   */
  public ItemTicketmessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewTicketmessages,
      @NonNull RelativeLayout layoutTicketmessagesRoot,
      @NonNull TextView textviewTicketmessagesCreatedat,
      @NonNull TextView textviewTicketmessagesStatus,
      @NonNull TextView textviewTicketmessagesTitle,
      @NonNull TextView textviewTicketmessagesUnreadmessages) {
    this.rootView = rootView;
    this.imageviewTicketmessages = imageviewTicketmessages;
    this.layoutTicketmessagesRoot = layoutTicketmessagesRoot;
    this.textviewTicketmessagesCreatedat = textviewTicketmessagesCreatedat;
    this.textviewTicketmessagesStatus = textviewTicketmessagesStatus;
    this.textviewTicketmessagesTitle = textviewTicketmessagesTitle;
    this.textviewTicketmessagesUnreadmessages = textviewTicketmessagesUnreadmessages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketmessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketmessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_ticketmessages, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketmessagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageview_ticketmessages;
      ImageView imageviewTicketmessages = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTicketmessages == null) {
        break missingId;
      }

      // The root cast sits after the image view lookup. A missing image view gives
      // NullPointerException below. If the image view is present but the root is not a
      // RelativeLayout, ClassCastException is thrown here, before the text views are checked.
      RelativeLayout layoutTicketmessagesRoot = (RelativeLayout) rootView;

      id = R.id.textview_ticketmessages_createdat;
      TextView textviewTicketmessagesCreatedat = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketmessagesCreatedat == null) {
        break missingId;
      }

      id = R.id.textview_ticketmessages_status;
      TextView textviewTicketmessagesStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketmessagesStatus == null) {
        break missingId;
      }

      id = R.id.textview_ticketmessages_title;
      TextView textviewTicketmessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketmessagesTitle == null) {
        break missingId;
      }

      id = R.id.textview_ticketmessages_unreadmessages;
      // This is the last lookup; once it succeeds, every constructor argument is known to be
      // non-null.
      TextView textviewTicketmessagesUnreadmessages = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketmessagesUnreadmessages == null) {
        break missingId;
      }

      return new ItemTicketmessagesBinding((RelativeLayout) rootView, imageviewTicketmessages,
          layoutTicketmessagesRoot, textviewTicketmessagesCreatedat, textviewTicketmessagesStatus,
          textviewTicketmessagesTitle, textviewTicketmessagesUnreadmessages);
    }
    // id still holds the id whose lookup returned null; getResourceName expands it, for example to
    // its package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
