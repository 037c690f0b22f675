/*
 * Binds the block screen layout. inflate builds the view tree from R.layout.block_screen and
 * passes its root to bind. bind finds four child views by ID and keeps them in final fields. It
 * checks the IDs in a fixed order and stops at the first one it can't find, then throws a
 * NullPointerException that names that resource. Any binding it returns therefore has every field
 * set.
 */
package taxi.tap30.passenger.feature.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout block_screen.
 */
public final class BlockScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockHintText;

  @NonNull
  public final ProgressBar blockStatusLoading;

  @NonNull
  public final PrimaryButton blockIncreaseCreditButton;

  @NonNull
  public final SecondaryButton blockCallCenterButton;

  private BlockScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView blockHintText, @NonNull ProgressBar blockStatusLoading, @NonNull PrimaryButton blockIncreaseCreditButton, @NonNull SecondaryButton blockCallCenterButton) {
    this.rootView = rootView;
    this.blockHintText = blockHintText;
    this.blockStatusLoading = blockStatusLoading;
    this.blockIncreaseCreditButton = blockIncreaseCreditButton;
    this.blockCallCenterButton = blockCallCenterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and nothing attached, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards. This way bind always gets the
    // layout's own root, never the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.block_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockScreenBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the missing ID, so the
    // code after the block can name it. A full success returns from inside the block.
    missingId: {
      id = R.id.blockHintText;
      TextView blockHintText = ViewBindings.findChildViewById(rootView, id);
      if (blockHintText == null) {
        break missingId;
      }

      id = R.id.blockStatusLoading;
      ProgressBar blockStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (blockStatusLoading == null) {
        break missingId;
      }

      id = R.id.blockIncreaseCreditButton;
      PrimaryButton blockIncreaseCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (blockIncreaseCreditButton == null) {
        break missingId;
      }

      id = R.id.blockCallCenterButton;
      SecondaryButton blockCallCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (blockCallCenterButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root isn't a LinearLayout.
      return new BlockScreenBinding((LinearLayout) rootView, blockHintText, blockStatusLoading, blockIncreaseCreditButton, blockCallCenterButton);
    }
    // getResourceName turns the int ID into a readable name for the message, in the form
    // package:id/blockHintText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
