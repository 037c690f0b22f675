/*
 * Holds typed references to the views of the count_up_badge layout, whose root is itself a
 * TextView, so one view fills both fields. The inflate overloads create the layout and always end
 * in bind, and bind can also be given an already inflated root directly.
 */
package app.menu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.menu.general.R;

public final class CountUpBadgeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView countUpBadgeNumber;

  public CountUpBadgeBinding(@NonNull TextView rootView,
      @NonNull TextView countUpBadgeNumber) {
    this.rootView = rootView;
    this.countUpBadgeNumber = countUpBadgeNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountUpBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountUpBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.count_up_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountUpBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same root cast to TextView, so a root of any other type fails here
    // with ClassCastException.
    return new CountUpBadgeBinding((TextView) rootView, (TextView) rootView);
  }
}
