/*
 * Gives typed access to the screen_sendticket layout: a FrameLayout root with an edit field, a
 * toolbar, a progress container, a scroll view, a button of a custom type, three text views and a
 * divider. Either inflate overload builds the tree and passes it to bind. bind resolves nine
 * children by id and reuses the root for a tenth field, then returns the binding or throws, naming
 * the first id it could not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.LockableScrollView;
import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passengers.R;

public final class ScreenSendticketBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText edtittextSendticket;

  @NonNull
  public final Toolbar fancytoolbarSendticket;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final FrameLayout layoutSendticketRoot;

  @NonNull
  public final LockableScrollView scrollviewSendticket;

  @NonNull
  public final SmartButton smartbuttonSendticket;

  @NonNull
  public final TextView textviewSendticketDate;

  @NonNull
  public final TextView textviewSendticketTitle;

  @NonNull
  public final TextView textviewSendticketTitletext;

  @NonNull
  public final View viewSendticketDivider;

  /**
   * When built through bind, rootView and layoutSendticketRoot receive the same FrameLayout
   * object, so the two fields are interchangeable.
   */
  public ScreenSendticketBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtittextSendticket, @NonNull Toolbar fancytoolbarSendticket,
      @NonNull FrameLayout layoutProgress, @NonNull FrameLayout layoutSendticketRoot,
      @NonNull LockableScrollView scrollviewSendticket,
      @NonNull SmartButton smartbuttonSendticket, @NonNull TextView textviewSendticketDate,
      @NonNull TextView textviewSendticketTitle, @NonNull TextView textviewSendticketTitletext,
      @NonNull View viewSendticketDivider) {
    this.rootView = rootView;
    this.edtittextSendticket = edtittextSendticket;
    this.fancytoolbarSendticket = fancytoolbarSendticket;
    this.layoutProgress = layoutProgress;
    this.layoutSendticketRoot = layoutSendticketRoot;
    this.scrollviewSendticket = scrollviewSendticket;
    this.smartbuttonSendticket = smartbuttonSendticket;
    this.textviewSendticketDate = textviewSendticketDate;
    this.textviewSendticketTitle = textviewSendticketTitle;
    this.textviewSendticketTitletext = textviewSendticketTitletext;
    this.viewSendticketDivider = viewSendticketDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSendticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSendticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself only when asked; attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.screen_sendticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSendticketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A failed lookup breaks out with id holding the id just searched. Checks follow the order
    // below, so if both layout_progress and textview_sendticket_date are missing, the message
    // names layout_progress.
    missingId: {
      id = R.id.edtittext_sendticket;
      EditText edtittextSendticket = ViewBindings.findChildViewById(rootView, id);
      if (edtittextSendticket == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_sendticket;
      Toolbar fancytoolbarSendticket = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarSendticket == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // No lookup happens here because the root itself backs this field, so it can never be
      // reported missing. The cast runs before the later lookups, so a root that is not a
      // FrameLayout throws ClassCastException before any absent child further down could be
      // reported.
      FrameLayout layoutSendticketRoot = (FrameLayout) rootView;

      id = R.id.scrollview_sendticket;
      // The assignment casts to the custom scroll type, so a plain view under this id fails with
      // ClassCastException.
      LockableScrollView scrollviewSendticket = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewSendticket == null) {
        break missingId;
      }

      id = R.id.smartbutton_sendticket;
      SmartButton smartbuttonSendticket = ViewBindings.findChildViewById(rootView, id);
      if (smartbuttonSendticket == null) {
        break missingId;
      }

      id = R.id.textview_sendticket_date;
      TextView textviewSendticketDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewSendticketDate == null) {
        break missingId;
      }

      id = R.id.textview_sendticket_title;
      TextView textviewSendticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSendticketTitle == null) {
        break missingId;
      }

      id = R.id.textview_sendticket_titletext;
      TextView textviewSendticketTitletext = ViewBindings.findChildViewById(rootView, id);
      if (textviewSendticketTitletext == null) {
        break missingId;
      }

      id = R.id.view_sendticket_divider;
      View viewSendticketDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSendticketDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; layoutSendticketRoot is passed alongside the
      // same root object.
      return new ScreenSendticketBinding((FrameLayout) rootView, edtittextSendticket,
          fancytoolbarSendticket, layoutProgress, layoutSendticketRoot, scrollviewSendticket,
          smartbuttonSendticket, textviewSendticketDate, textviewSendticketTitle,
          textviewSendticketTitletext, viewSendticketDivider);
    }
    // Converts the id left by the break into its resource name, which becomes the text of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
