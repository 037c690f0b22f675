/*
 * Binds chat_preview_layout, a ConstraintLayout root with ten id'd child views, to final typed
 * fields. The inflate overloads create the tree from the layout resource and pass its root to
 * bind. bind first casts the root, then looks up each child in a fixed order. It stops at the
 * first id not found and throws with that id's resource name. chatBottomSheetLayout and rootView
 * hold the same object. Several children are held only as plain View, so callers get nothing
 * beyond View methods for them without casting.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class ChatPreviewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind fills both from a single cast of the root.
   */
  @NonNull
  public final ConstraintLayout chatBottomSheetLayout;

  /**
   * Chat input layout
   */
  @NonNull
  public final View chatMessageSubmitLayout;

  /**
   * Chat title
   */
  @NonNull
  public final TextView chatPreviewTitle;

  /**
   * Close chat view
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView keyboardIcon;

  /**
   * Held as a plain View under the id keyboard_separator, so any view class with that id satisfies
   * the lookup.
   */
  @NonNull
  public final View keyboardSeparator;

  /**
   * List of messages
   */
  @NonNull
  public final RecyclerView velbeTixList;

  @NonNull
  public final View separator;

  /**
   * List of suggested reply
   */
  @NonNull
  public final RecyclerView suggestedReplyList;

  @NonNull
  public final View suggestedReplyShadowLayout;

  @NonNull
  public final View suggestedReplyStartShadowLayout;

  /**
   * Stores each argument as given, without checks. bind is the path that makes every field refer
   * to a view found in one tree.
   */
  public ChatPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatBottomSheetLayout, @NonNull View chatMessageSubmitLayout,
      @NonNull TextView chatPreviewTitle, @NonNull ImageButton close,
      @NonNull ImageView keyboardIcon, @NonNull View keyboardSeparator,
      @NonNull RecyclerView velbeTixList, @NonNull View separator,
      @NonNull RecyclerView suggestedReplyList, @NonNull View suggestedReplyShadowLayout,
      @NonNull View suggestedReplyStartShadowLayout) {
    this.rootView = rootView;
    this.chatBottomSheetLayout = chatBottomSheetLayout;
    this.chatMessageSubmitLayout = chatMessageSubmitLayout;
    this.chatPreviewTitle = chatPreviewTitle;
    this.close = close;
    this.keyboardIcon = keyboardIcon;
    this.keyboardSeparator = keyboardSeparator;
    this.velbeTixList = velbeTixList;
    this.separator = separator;
    this.suggestedReplyList = suggestedReplyList;
    this.suggestedReplyShadowLayout = suggestedReplyShadowLayout;
    this.suggestedReplyStartShadowLayout = suggestedReplyStartShadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout attributes are not resolved against a container,
    // and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ConstraintLayout itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.chat_preview_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPreviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-child check.
      ConstraintLayout chatBottomSheetLayout = (ConstraintLayout) rootView;

      // Lookups run in constructor-parameter order. For example, if both close and separator are
      // absent, id still holds close's id when the block is left, so only close is named.
      id = R.id.chatMessageSubmitLayout;
      View chatMessageSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSubmitLayout == null) {
        break missingId;
      }

      id = R.id.chatPreviewTitle;
      TextView chatPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPreviewTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.keyboardIcon;
      ImageView keyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.keyboard_separator;
      View keyboardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparator == null) {
        break missingId;
      }

      id = R.id.velbeTixList;
      // The view found under this id must be a RecyclerView, or the typed assignment throws
      // ClassCastException.
      RecyclerView velbeTixList = ViewBindings.findChildViewById(rootView, id);
      if (velbeTixList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.suggestedReplyList;
      RecyclerView suggestedReplyList = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyList == null) {
        break missingId;
      }

      id = R.id.suggestedReplyShadowLayout;
      View suggestedReplyShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyShadowLayout == null) {
        break missingId;
      }

      id = R.id.suggestedReplyStartShadowLayout;
      View suggestedReplyStartShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyStartShadowLayout == null) {
        break missingId;
      }

      // The same root is passed twice: cast again for rootView, and as chatBottomSheetLayout.
      return new ChatPreviewLayoutBinding((ConstraintLayout) rootView, chatBottomSheetLayout,
          chatMessageSubmitLayout, chatPreviewTitle, close, keyboardIcon, keyboardSeparator,
          velbeTixList, separator, suggestedReplyList, suggestedReplyShadowLayout,
          suggestedReplyStartShadowLayout);
    }
    // Reached only by a break, so id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
