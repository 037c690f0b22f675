/*
 * Binds a stop-time control made of minus and plus images and a text switcher. inflate adds
 * LayoutIds.widget_stop_time straight into a caller-supplied parent and then binds that parent. As
 * a result, rootView is the caller's container rather than a view created here.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import java.util.Objects;

public final class WidgetStopTimeBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container bind receives, not a root declared by the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView widgetStopTimeMinus;

  @NonNull
  public final AppCompatImageView widgetStopTimePlus;

  @NonNull
  public final TextSwitcher widgetStopTimeTextSwitcher;

  public WidgetStopTimeBinding(@NonNull View rootView,
      @NonNull AppCompatImageView widgetStopTimeMinus,
      @NonNull AppCompatImageView widgetStopTimePlus,
      @NonNull TextSwitcher widgetStopTimeTextSwitcher) {
    this.rootView = rootView;
    this.widgetStopTimeMinus = widgetStopTimeMinus;
    this.widgetStopTimePlus = widgetStopTimePlus;
    this.widgetStopTimeTextSwitcher = widgetStopTimeTextSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the layout's views to parent. Its
    // return value is unused because parent itself is bound next.
    inflater.inflate(LayoutIds.widget_stop_time, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetStopTimeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break leaves the missing view's ID here.
    int id;
    missingId: {
      id = ViewIds.widgetStopTimeMinus;
      AppCompatImageView widgetStopTimeMinus = ViewBindings.findChildViewById(rootView, id);
      if (widgetStopTimeMinus == null) {
        break missingId;
      }

      id = ViewIds.widgetStopTimePlus;
      AppCompatImageView widgetStopTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (widgetStopTimePlus == null) {
        break missingId;
      }

      id = ViewIds.widgetStopTimeTextSwitcher;
      TextSwitcher widgetStopTimeTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (widgetStopTimeTextSwitcher == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root is stored as given, without a cast.
      return new WidgetStopTimeBinding(rootView, widgetStopTimeMinus, widgetStopTimePlus,
          widgetStopTimeTextSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child produces a NullPointerException naming its resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
