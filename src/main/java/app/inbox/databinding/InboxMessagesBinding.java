/*
 * Binds the screen_inbox_messages layout. inflate builds the view tree and hands it to bind, which
 * finds the toolbar, unread text, refresh layout, list, empty-state and error-state views by id
 * and keeps them with the root in final fields. Either all nine lookups succeed and one holder is
 * returned, or binding stops at the first missing view with an exception that names it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_inbox_messages.
 */
public final class InboxMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar inboxToolbar;

  @NonNull
  public final TextView unreadText;

  @NonNull
  public final SwipeRefreshLayout inboxMessagesLoading;

  @NonNull
  public final RecyclerView inboxMessagesRecycler;

  @NonNull
  public final ImageView inboxMessagesEmptyIcon;

  @NonNull
  public final TextView inboxMessageEmptyTitle;

  @NonNull
  public final TextView inboxMessageEmptyDescription;

  @NonNull
  public final TextView inboxMessageErrorTitle;

  @NonNull
  public final MaterialButton inboxMessageErrorButton;

  /**
   * Reached only from bind once all nine views were found. The fields are final, so a binding
   * never changes which views it points to.
   */
  private InboxMessagesBinding(@NonNull LinearLayout rootView, @NonNull Toolbar inboxToolbar, @NonNull TextView unreadText, @NonNull SwipeRefreshLayout inboxMessagesLoading, @NonNull RecyclerView inboxMessagesRecycler, @NonNull ImageView inboxMessagesEmptyIcon, @NonNull TextView inboxMessageEmptyTitle, @NonNull TextView inboxMessageEmptyDescription, @NonNull TextView inboxMessageErrorTitle, @NonNull MaterialButton inboxMessageErrorButton) {
    this.rootView = rootView;
    this.inboxToolbar = inboxToolbar;
    this.unreadText = unreadText;
    this.inboxMessagesLoading = inboxMessagesLoading;
    this.inboxMessagesRecycler = inboxMessagesRecycler;
    this.inboxMessagesEmptyIcon = inboxMessagesEmptyIcon;
    this.inboxMessageEmptyTitle = inboxMessageEmptyTitle;
    this.inboxMessageEmptyDescription = inboxMessageEmptyDescription;
    this.inboxMessageErrorTitle = inboxMessageErrorTitle;
    this.inboxMessageErrorButton = inboxMessageErrorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false), so attaching is done by hand below. Passing parent
    // still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.screen_inbox_messages, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxMessagesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view, checked
    // from the toolbar first to the error button last. Falling through to the return means none
    // was missing.
    missingId: {
      id = R.id.inboxToolbar;
      Toolbar inboxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inboxToolbar == null) {
        break missingId;
      }

      id = R.id.unreadText;
      TextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      id = R.id.inboxMessagesLoading;
      // The generic lookup is cast to the declared variable type, so a view with this id that is
      // not a SwipeRefreshLayout fails with ClassCastException.
      SwipeRefreshLayout inboxMessagesLoading = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessagesLoading == null) {
        break missingId;
      }

      id = R.id.inboxMessagesRecycler;
      RecyclerView inboxMessagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessagesRecycler == null) {
        break missingId;
      }

      id = R.id.inboxMessagesEmptyIcon;
      ImageView inboxMessagesEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessagesEmptyIcon == null) {
        break missingId;
      }

      id = R.id.inboxMessageEmptyTitle;
      TextView inboxMessageEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEmptyTitle == null) {
        break missingId;
      }

      id = R.id.inboxMessageEmptyDescription;
      TextView inboxMessageEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEmptyDescription == null) {
        break missingId;
      }

      id = R.id.inboxMessageErrorTitle;
      TextView inboxMessageErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageErrorTitle == null) {
        break missingId;
      }

      id = R.id.inboxMessageErrorButton;
      MaterialButton inboxMessageErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageErrorButton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new InboxMessagesBinding((LinearLayout) rootView, inboxToolbar, unreadText, inboxMessagesLoading, inboxMessagesRecycler, inboxMessagesEmptyIcon, inboxMessageEmptyTitle, inboxMessageEmptyDescription, inboxMessageErrorTitle, inboxMessageErrorButton);
    }
    // Turns the numeric id into its resource name, so the thrown message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
