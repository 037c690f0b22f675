/*
 * Binds widget_on_map_shortcut, a RelativeLayout root with two floating action buttons and a
 * label, to final typed fields. Each inflate overload creates the tree and passes its root to
 * bind. bind casts the root, finds the children by id in order, and throws naming the first one
 * missing. viewgroupOnMapShortcutRoot is the same RelativeLayout as rootView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taxi.tapsi.passengers.R;

public final class WidgetOnMapShortcutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind sets both from one cast.
   */
  @NonNull
  public final RelativeLayout viewgroupOnMapShortcutRoot;

  @NonNull
  public final FloatingActionButton widgetOnMapShortcutBtn;

  @NonNull
  public final FloatingActionButton widgetOnMapShortcutClose;

  @NonNull
  public final TextView widgetOnMapShortcutLabel;

  public WidgetOnMapShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewgroupOnMapShortcutRoot,
      @NonNull FloatingActionButton widgetOnMapShortcutBtn,
      @NonNull FloatingActionButton widgetOnMapShortcutClose,
      @NonNull TextView widgetOnMapShortcutLabel) {
    this.rootView = rootView;
    this.viewgroupOnMapShortcutRoot = viewgroupOnMapShortcutRoot;
    this.widgetOnMapShortcutBtn = widgetOnMapShortcutBtn;
    this.widgetOnMapShortcutClose = widgetOnMapShortcutClose;
    this.widgetOnMapShortcutLabel = widgetOnMapShortcutLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOnMapShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOnMapShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root comes back rather than the parent.
    View root = inflater.inflate(R.layout.widget_on_map_shortcut, parent, false);
    // parent must be non-null when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOnMapShortcutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type throws ClassCastException
      // before any missing child is reported.
      RelativeLayout viewgroupOnMapShortcutRoot = (RelativeLayout) rootView;

      // The id name uses a double underscore and must match the layout's id exactly, or the lookup
      // returns null and bind throws.
      id = R.id.widget_on_map_shortcut__btn;
      FloatingActionButton widgetOnMapShortcutBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetOnMapShortcutBtn == null) {
        break missingId;
      }

      id = R.id.widget_on_map_shortcut__close;
      FloatingActionButton widgetOnMapShortcutClose = ViewBindings.findChildViewById(rootView, id);
      if (widgetOnMapShortcutClose == null) {
        break missingId;
      }

      id = R.id.widget_on_map_shortcut__label;
      TextView widgetOnMapShortcutLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetOnMapShortcutLabel == null) {
        break missingId;
      }

      return new WidgetOnMapShortcutBinding((RelativeLayout) rootView, viewgroupOnMapShortcutRoot,
          widgetOnMapShortcutBtn, widgetOnMapShortcutClose, widgetOnMapShortcutLabel);
    }
    // id holds the first id whose lookup returned null. For example, if the label is missing, the
    // message names widget_on_map_shortcut__label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
