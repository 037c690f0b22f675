/*
 * Binds the views of one suggested-reply layout. bind looks up the card and its title under a
 * given root and wraps them with that root, which getRoot hands back. The binding holds nothing
 * beyond these three final references.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import taxi.tapsi.passengers.R;

/** Holds the views of one suggested reply chip (layout chat_preview_suggested_reply). */
public final class SuggestedReplyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialCardView suggestedReplyButton;

  public final TextView suggestedReplyTitle;

  private SuggestedReplyBinding(FrameLayout rootView, MaterialCardView suggestedReplyButton,
      TextView suggestedReplyTitle) {
    this.rootView = rootView;
    this.suggestedReplyButton = suggestedReplyButton;
    this.suggestedReplyTitle = suggestedReplyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedReplyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path; id always holds the
    // last id tried, so the message names the view that was absent.
    missingId: {
      id = R.id.suggestedReplyButton;
      MaterialCardView suggestedReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyButton == null) break missingId;
      id = R.id.suggestedReplyTitle;
      TextView suggestedReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyTitle == null) break missingId;
      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new SuggestedReplyBinding((FrameLayout) rootView, suggestedReplyButton, suggestedReplyTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
