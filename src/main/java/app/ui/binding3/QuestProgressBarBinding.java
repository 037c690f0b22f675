/*
 * Holds the three child views of the item_quest_progressbar layout under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which looks up each required child by ID and
 * constructs the binding only when all are found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class QuestProgressBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar prgressbar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView questTitleTextView;

  public QuestProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar prgressbar, @NonNull TextView progressTextView,
      @NonNull TextView questTitleTextView) {
    this.rootView = rootView;
    this.prgressbar = prgressbar;
    this.progressTextView = progressTextView;
    this.questTitleTextView = questTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quest_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestProgressBarBinding bind(@NonNull View rootView) {
    // id always holds the ID tried last, so when a lookup returns null and control breaks out of
    // the labeled block, the error names the first missing view; the lookup order therefore
    // decides which ID is reported.
    int id;
    missingId: {
      id = R.id.prgressbar;
      ProgressBar prgressbar = ViewBindings.findChildViewById(rootView, id);
      if (prgressbar == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.questTitleTextView;
      TextView questTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (questTitleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new QuestProgressBarBinding((ConstraintLayout) rootView, prgressbar, progressTextView,
          questTitleTextView);
    }
    // getResourceName turns the numeric ID into its resource name, so the message carries a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
