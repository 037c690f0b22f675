/*
 * Binds the inbox message details layout: inflate() creates the tree and bind() resolves nine
 * required children by id beneath the LinearLayout root. The lookups run in a fixed order inside
 * one labelled block, and the first one that fails stops the rest and becomes the reported id. A
 * binding exists only with every view found, so the public fields can be read without null checks.
 */
package taxi.tap30.passenger.feature.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

/** Holds the views of screen_inbox_message_details under the ids the message details screen reads them by. */
public final class ScreenInboxMessageDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object that was passed to bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar inboxDetailsToolbar;

  /**
   * Typed as SwipeRefreshLayout, so its refresh indicator and listener are available without a
   * cast.
   */
  @NonNull
  public final SwipeRefreshLayout inboxMessageDetailsLoading;

  @NonNull
  public final ImageView inboxMessageDetailsImage;

  @NonNull
  public final TextView inboxMessageDetailsTitle;

  @NonNull
  public final TextView inboxMessageDetailsDate;

  @NonNull
  public final TextView inboxMessageDetailsBody;

  /**
   * A Compose host inside the view layout; content is set on it from outside this class.
   */
  @NonNull
  public final ComposeView attachmentComposeView;

  /**
   * The error title and button have their own fields, next to the content views, and are always
   * present once binding succeeds.
   */
  @NonNull
  public final TextView inboxMessageDetailsErrorTitle;

  @NonNull
  public final Button inboxMessageDetailsErrorButton;

  /**
   * Private, so instances exist only after bind() has found every view.
   */
  private ScreenInboxMessageDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar inboxDetailsToolbar, @NonNull SwipeRefreshLayout inboxMessageDetailsLoading, @NonNull ImageView inboxMessageDetailsImage, @NonNull TextView inboxMessageDetailsTitle, @NonNull TextView inboxMessageDetailsDate, @NonNull TextView inboxMessageDetailsBody, @NonNull ComposeView attachmentComposeView, @NonNull TextView inboxMessageDetailsErrorTitle, @NonNull Button inboxMessageDetailsErrorButton) {
    this.rootView = rootView;
    this.inboxDetailsToolbar = inboxDetailsToolbar;
    this.inboxMessageDetailsLoading = inboxMessageDetailsLoading;
    this.inboxMessageDetailsImage = inboxMessageDetailsImage;
    this.inboxMessageDetailsTitle = inboxMessageDetailsTitle;
    this.inboxMessageDetailsDate = inboxMessageDetailsDate;
    this.inboxMessageDetailsBody = inboxMessageDetailsBody;
    this.attachmentComposeView = attachmentComposeView;
    this.inboxMessageDetailsErrorTitle = inboxMessageDetailsErrorTitle;
    this.inboxMessageDetailsErrorButton = inboxMessageDetailsErrorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenInboxMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to addView, so the returned root is
    // the layout's own view; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_inbox_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenInboxMessageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent id looked up, so after a break it names the view that was
    // not found.
    missingId: {
      // The toolbar is checked first, so if it is absent, no later lookup runs.
      id = R.id.inboxDetailsToolbar;
      Toolbar inboxDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inboxDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.inboxMessageDetailsLoading;
      SwipeRefreshLayout inboxMessageDetailsLoading = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDetailsLoading == null) {
        break missingId;
      }

      id = R.id.inboxMessageDetailsImage;
      ImageView inboxMessageDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDetailsImage == null) {
        break missingId;
      }

      id = R.id.inboxMessageDetailsTitle;
      TextView inboxMessageDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDetailsTitle == null) {
        break missingId;
      }

      id = R.id.inboxMessageDetailsDate;
      TextView inboxMessageDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDetailsDate == null) {
        break missingId;
      }

      id = R.id.inboxMessageDetailsBody;
      TextView inboxMessageDetailsBody = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDetailsBody == null) {
        break missingId;
      }

      id = R.id.attachmentComposeView;
      ComposeView attachmentComposeView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentComposeView == null) {
        break missingId;
      }

      id = R.id.inboxMessageDetailsErrorTitle;
      TextView inboxMessageDetailsErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDetailsErrorTitle == null) {
        break missingId;
      }

      // This is the last check; passing it means all nine views were found.
      id = R.id.inboxMessageDetailsErrorButton;
      Button inboxMessageDetailsErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDetailsErrorButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-id error.
      return new ScreenInboxMessageDetailsBinding((LinearLayout) rootView, inboxDetailsToolbar, inboxMessageDetailsLoading, inboxMessageDetailsImage, inboxMessageDetailsTitle, inboxMessageDetailsDate, inboxMessageDetailsBody, attachmentComposeView, inboxMessageDetailsErrorTitle, inboxMessageDetailsErrorButton);
    }
    // The message carries the full resource name, of the form package:id/entry, of the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Unlike a null return, the exception stops the caller at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
