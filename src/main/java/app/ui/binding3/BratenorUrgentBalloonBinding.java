/*
 * Binds the bratenor_urgent_balloon layout to typed fields. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required child
 * by id and either builds the binding or throws, naming the first id it could not find. The two
 * image views and two text views are found by id. The root is held twice, as rootView and
 * urgentToolTip, and both refer to the same BubbleView. All views are held in public final fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.BubbleView;
import taxi.tapsi.passengers.R;

/**
 * Binding for bratenor_urgent_balloon. Its root is a BubbleView, also exposed as
 * urgentToolTip.
 */
public final class BratenorUrgentBalloonBinding implements ViewBinding {
  @NonNull
  public final BubbleView rootView;

  @NonNull
  public final ImageView imageviewTutorialview;

  @NonNull
  public final ImageView imageviewTutorialviewClose;

  @NonNull
  public final TextView textviewTutorialviewDescription;

  @NonNull
  public final TextView textviewTutorialviewGuide;

  @NonNull
  public final BubbleView urgentToolTip;

  public BratenorUrgentBalloonBinding(@NonNull BubbleView rootView,
      @NonNull ImageView imageviewTutorialview, @NonNull ImageView imageviewTutorialviewClose,
      @NonNull TextView textviewTutorialviewDescription,
      @NonNull TextView textviewTutorialviewGuide, @NonNull BubbleView urgentToolTip) {
    this.rootView = rootView;
    this.imageviewTutorialview = imageviewTutorialview;
    this.imageviewTutorialviewClose = imageviewTutorialviewClose;
    this.textviewTutorialviewDescription = textviewTutorialviewDescription;
    this.textviewTutorialviewGuide = textviewTutorialviewGuide;
    this.urgentToolTip = urgentToolTip;
  }

  @Override
  @NonNull
  public BubbleView getRoot() {
    return rootView;
  }

  @NonNull
  public static BratenorUrgentBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BratenorUrgentBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent, and bind needs that root. A non-null parent still supplies layout params; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.bratenor_urgent_balloon, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BratenorUrgentBalloonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageview_tutorialview;
      ImageView imageviewTutorialview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTutorialview == null) {
        break missingId;
      }

      id = R.id.imageview_tutorialview_close;
      ImageView imageviewTutorialviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTutorialviewClose == null) {
        break missingId;
      }

      id = R.id.textview_tutorialview_description;
      TextView textviewTutorialviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewTutorialviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_tutorialview_guide;
      TextView textviewTutorialviewGuide = ViewBindings.findChildViewById(rootView, id);
      if (textviewTutorialviewGuide == null) {
        break missingId;
      }

      // The cast comes only after all four lookups. A missing child is therefore reported before a
      // root of the wrong type, which throws ClassCastException here.
      BubbleView urgentToolTip = (BubbleView) rootView;

      return new BratenorUrgentBalloonBinding((BubbleView) rootView, imageviewTutorialview,
          imageviewTutorialviewClose, textviewTutorialviewDescription, textviewTutorialviewGuide,
          urgentToolTip);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
