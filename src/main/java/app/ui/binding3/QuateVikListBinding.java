/*
 * Wraps the controller_shareridelist layout, giving typed access to its button, toolbar, list,
 * hint text and root layout. Inflation creates the tree and hands it to bind. bind resolves four
 * child ids in order and reuses the root as the root-layout field. The first id without a view
 * ends binding with a NullPointerException that carries that id's resource name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passengers.R;

public final class QuateVikListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartButton buttonShareridelist;

  @NonNull
  public final Toolbar fancytoolbarShareridelist;

  @NonNull
  public final LinearLayout layoutShareridelistRoot;

  @NonNull
  public final RecyclerView recyclerviewShareridelist;

  @NonNull
  public final TextView textviewShareridelistHint;

  public QuateVikListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton buttonShareridelist, @NonNull Toolbar fancytoolbarShareridelist,
      @NonNull LinearLayout layoutShareridelistRoot,
      @NonNull RecyclerView recyclerviewShareridelist,
      @NonNull TextView textviewShareridelistHint) {
    this.rootView = rootView;
    this.buttonShareridelist = buttonShareridelist;
    this.fancytoolbarShareridelist = fancytoolbarShareridelist;
    this.layoutShareridelistRoot = layoutShareridelistRoot;
    this.recyclerviewShareridelist = recyclerviewShareridelist;
    this.textviewShareridelistHint = textviewShareridelistHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateVikListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuateVikListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens in the next statement when
    // requested.
    View root = inflater.inflate(R.layout.controller_shareridelist, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuateVikListBinding bind(@NonNull View rootView) {
    // Holds the id being resolved so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.button_shareridelist;
      SmartButton buttonShareridelist = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareridelist == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_shareridelist;
      Toolbar fancytoolbarShareridelist = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarShareridelist == null) {
        break missingId;
      }

      // The root-layout field is the root itself, so no lookup can fail for it. It and rootView
      // are the same LinearLayout, and any other root type throws a ClassCastException.
      LinearLayout layoutShareridelistRoot = (LinearLayout) rootView;

      id = R.id.recyclerview_shareridelist;
      RecyclerView recyclerviewShareridelist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShareridelist == null) {
        break missingId;
      }

      id = R.id.textview_shareridelist_hint;
      TextView textviewShareridelistHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewShareridelistHint == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view.
      return new QuateVikListBinding((LinearLayout) rootView, buttonShareridelist,
          fancytoolbarShareridelist, layoutShareridelistRoot, recyclerviewShareridelist,
          textviewShareridelistHint);
    }
    // With the toolbar missing, for example, id still holds R.id.fancytoolbar_shareridelist when
    // the block breaks, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
