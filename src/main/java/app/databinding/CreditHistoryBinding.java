/*
 * Binds the views of screen_credit_history into typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and throws as soon as one is absent.
 * The retry child is itself wrapped in ViewTapcRetryBinding. bind casts the root to LinearLayout,
 * so the layout's root must be one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ViewTapcRetryBinding;
import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the views of layout screen_credit_history.
 */
public final class CreditHistoryBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar fancytoolbarCredithistory;

  @NonNull
  public final RecyclerView recyclerviewCredithistory;

  @NonNull
  public final TextView creditHistoryNoTransactions;

  @NonNull
  public final ProgressBar progressbarCredithistoryLoading;

  /**
   * A nested binding for the included retry view, rather than a plain View.
   */
  @NonNull
  public final ViewTapcRetryBinding retryButton;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private CreditHistoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar fancytoolbarCredithistory, @NonNull RecyclerView recyclerviewCredithistory, @NonNull TextView creditHistoryNoTransactions, @NonNull ProgressBar progressbarCredithistoryLoading, @NonNull ViewTapcRetryBinding retryButton) {
    this.rootView = rootView;
    this.fancytoolbarCredithistory = fancytoolbarCredithistory;
    this.recyclerviewCredithistory = recyclerviewCredithistory;
    this.creditHistoryNoTransactions = creditHistoryNoTransactions;
    this.progressbarCredithistoryLoading = progressbarCredithistoryLoading;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand when asked. This way bind
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.screen_credit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditHistoryBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // A labelled block: any break skips the return and falls through to the error below.
    missingId: {
      id = R.id.fancytoolbarCredithistory;
      Toolbar fancytoolbarCredithistory = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarCredithistory == null) {
        break missingId;
      }

      id = R.id.recyclerviewCredithistory;
      RecyclerView recyclerviewCredithistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCredithistory == null) {
        break missingId;
      }

      id = R.id.creditHistoryNoTransactions;
      TextView creditHistoryNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryNoTransactions == null) {
        break missingId;
      }

      id = R.id.progressbarCredithistoryLoading;
      ProgressBar progressbarCredithistoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCredithistoryLoading == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // Looked up as a plain View, then wrapped in its own binding.
      View retryButton_ = ViewBindings.findChildViewById(rootView, id);
      if (retryButton_ == null) {
        break missingId;
      }
      ViewTapcRetryBinding retryButton = ViewTapcRetryBinding.bind(retryButton_);

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new CreditHistoryBinding((LinearLayout) rootView, fancytoolbarCredithistory, recyclerviewCredithistory, creditHistoryNoTransactions, progressbarCredithistoryLoading, retryButton);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
