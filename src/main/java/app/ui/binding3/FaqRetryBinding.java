/*
 * Wraps the views of the item_faq_retry layout: an image, a LinearLayout used under the
 * pageRetryBtn id, and a text view, all under a ConstraintLayout root. inflate creates the tree
 * and delegates to bind. bind resolves each id in turn and throws on the first view that cannot be
 * found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class FaqRetryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRetry;

  @NonNull
  public final LinearLayout pageRetryBtn;

  @NonNull
  public final TextView textviewTapcretry;

  /**
   * Only assigns fields. Whether the views exist and belong together is checked by bind, not here.
   */
  public FaqRetryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRetry,
      @NonNull LinearLayout pageRetryBtn, @NonNull TextView textviewTapcretry) {
    this.rootView = rootView;
    this.imgRetry = imgRetry;
    this.pageRetryBtn = pageRetryBtn;
    this.textviewTapcretry = textviewTapcretry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is this layout's root. It is attached afterwards only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_faq_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqRetryBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one is reported by name.
    int id;
    // Order of checks is image, pageRetryBtn, text. With several views missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.img_retry;
      ImageView imgRetry = ViewBindings.findChildViewById(rootView, id);
      if (imgRetry == null) {
        break missingId;
      }

      id = R.id.pageRetryBtn;
      LinearLayout pageRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (pageRetryBtn == null) {
        break missingId;
      }

      id = R.id.textview_tapcretry;
      TextView textviewTapcretry = ViewBindings.findChildViewById(rootView, id);
      if (textviewTapcretry == null) {
        break missingId;
      }

      // Casting the root here means a layout whose top view is not a ConstraintLayout fails only
      // after all three lookups succeed.
      return new FaqRetryBinding((ConstraintLayout) rootView, imgRetry, pageRetryBtn,
          textviewTapcretry);
    }
    // Builds the message from the id left over after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
