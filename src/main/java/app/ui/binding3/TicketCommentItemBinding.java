/*
 * Holds typed references to the item_ticketcomment layout: a LinearLayout root, kept under two
 * fields, and two TextViews. bind casts the root, then finds both text views in order and returns
 * a binding only when both exist. The inflate overloads only inflate and, if asked, attach before
 * calling it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class TicketCommentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout layoutTicketcommentsRoot;

  @NonNull
  public final TextView textviewTicketcommentCreatedat;

  @NonNull
  public final TextView textviewTicketcommentText;

  public TicketCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTicketcommentsRoot,
      @NonNull TextView textviewTicketcommentCreatedat, @NonNull TextView textviewTicketcommentText) {
    this.rootView = rootView;
    this.layoutTicketcommentsRoot = layoutTicketcommentsRoot;
    this.textviewTicketcommentCreatedat = textviewTicketcommentCreatedat;
    this.textviewTicketcommentText = textviewTicketcommentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; it must be non-null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.item_ticketcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    LinearLayout layoutTicketcommentsRoot = (LinearLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException first.
    int id;
    // If the created-at text is missing, the break reports R.id.textview_ticketcomment_createdat
    // and the comment text is not looked up.
    missingId: {
      id = R.id.textview_ticketcomment_createdat;
      TextView textviewTicketcommentCreatedat = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketcommentCreatedat == null) {
        break missingId;
      }

      id = R.id.textview_ticketcomment_text;
      TextView textviewTicketcommentText = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketcommentText == null) {
        break missingId;
      }

      return new TicketCommentItemBinding((LinearLayout) rootView, layoutTicketcommentsRoot,
          textviewTicketcommentCreatedat, textviewTicketcommentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
