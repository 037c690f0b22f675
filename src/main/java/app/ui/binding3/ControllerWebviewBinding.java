/*
 * Binds controller_webview, a FrameLayout root holding a progress bar and a WebView, to typed
 * fields. inflate creates the tree and hands its root to bind. bind casts the root, finds both
 * children by id, and throws naming the first one missing. framelayoutWebviewRoot is the same
 * FrameLayout as rootView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passengers.R;

public final class ControllerWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets both from one cast.
   */
  @NonNull
  public final FrameLayout framelayoutWebviewRoot;

  @NonNull
  public final MaterialProgressBar progressbarWebview;

  @NonNull
  public final WebView webviewWebview;

  public ControllerWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayoutWebviewRoot, @NonNull MaterialProgressBar progressbarWebview,
      @NonNull WebView webviewWebview) {
    this.rootView = rootView;
    this.framelayoutWebviewRoot = framelayoutWebviewRoot;
    this.progressbarWebview = progressbarWebview;
    this.webviewWebview = webviewWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no container layout params; the caller adds getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root itself comes back for bind, not the parent.
    View root = inflater.inflate(R.layout.controller_webview, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before the
      // children are checked.
      FrameLayout framelayoutWebviewRoot = (FrameLayout) rootView;

      id = R.id.progressbar_webview;
      MaterialProgressBar progressbarWebview = ViewBindings.findChildViewById(rootView, id);
      if (progressbarWebview == null) {
        break missingId;
      }

      id = R.id.webview_webview;
      WebView webviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (webviewWebview == null) {
        break missingId;
      }

      return new ControllerWebviewBinding((FrameLayout) rootView, framelayoutWebviewRoot,
          progressbarWebview, webviewWebview);
    }
    // For example, if webview_webview is absent, id holds that id and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
