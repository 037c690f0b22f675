/*
 * Wraps the list header item layout, whose root is a LinearLayout holding one required TextView.
 * Both inflate overloads end in bind, and bind can also be given an existing view; it casts the
 * root, looks up the text view by ID and throws if it is absent, so every field of a returned
 * binding is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class EvvoMexListHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout evvomexListHeaderItemContainer;

  @NonNull
  public final TextView evvomexListHeaderItemText;

  public EvvoMexListHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evvomexListHeaderItemContainer,
      @NonNull TextView evvomexListHeaderItemText) {
    this.rootView = rootView;
    this.evvomexListHeaderItemContainer = evvomexListHeaderItemContainer;
    this.evvomexListHeaderItemText = evvomexListHeaderItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvvoMexListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvvoMexListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params that
    // fit it; attaching happens afterwards through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.evvomex_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvvoMexListHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the container, so both fields hold the same object, and a root that is
      // not a LinearLayout fails here with a ClassCastException.
      LinearLayout evvomexListHeaderItemContainer = (LinearLayout) rootView;

      id = ViewIds.evvomexListHeaderItemText;
      TextView evvomexListHeaderItemText = ViewBindings.findChildViewById(rootView, id);
      if (evvomexListHeaderItemText == null) {
        break missingId;
      }

      return new EvvoMexListHeaderItemBinding((LinearLayout) rootView,
          evvomexListHeaderItemContainer, evvomexListHeaderItemText);
    }
    // The block is left only by break, so id still holds the ID whose lookup returned null, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
