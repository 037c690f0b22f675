/*
 * Gives typed access to one inflated content layout made of buttons, texts, a divider, a list, a
 * search box, a card and several containers. inflate builds the view tree and hands its root to
 * bind. bind resolves thirteen children by id in a fixed order, stops at the first missing one and
 * throws, and otherwise passes them all to the constructor. The root itself fills two fields,
 * rootView and the container field, so both refer to one object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import taxi.tap30.core.ui.view.TapsiCardView;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;

public final class EvvoMexContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView evvoMexAddDescText;

  @NonNull
  public final MaterialButton evvoMexAddDestButton;

  @NonNull
  public final View evvoMexAddDestDivider;

  @NonNull
  public final ConstraintLayout evvoMexAddFavoriteContainer;

  @NonNull
  public final TapsiCardView evvoMexAddItemLayout;

  @NonNull
  public final TextView evvoMexAddText;

  @NonNull
  public final MaterialButton evvoMexConfirmDestinationButton;

  /**
   * Holds the same object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final ConstraintLayout evvoMexContainer;

  @NonNull
  public final ImageView evvoMexHandle;

  @NonNull
  public final LinearLayout evvoMexHeader;

  @NonNull
  public final MaterialButton evvoMexHeaderBack;

  @NonNull
  public final View evvoMexHeaderShadow;

  @NonNull
  public final RecyclerView evvoMexRecycler;

  @NonNull
  public final SearchBoxWidget evvoMexSearchComponent;

  public EvvoMexContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evvoMexAddDescText, @NonNull MaterialButton evvoMexAddDestButton,
      @NonNull View evvoMexAddDestDivider,
      @NonNull ConstraintLayout evvoMexAddFavoriteContainer,
      @NonNull TapsiCardView evvoMexAddItemLayout, @NonNull TextView evvoMexAddText,
      @NonNull MaterialButton evvoMexConfirmDestinationButton,
      @NonNull ConstraintLayout evvoMexContainer, @NonNull ImageView evvoMexHandle,
      @NonNull LinearLayout evvoMexHeader, @NonNull MaterialButton evvoMexHeaderBack,
      @NonNull View evvoMexHeaderShadow, @NonNull RecyclerView evvoMexRecycler,
      @NonNull SearchBoxWidget evvoMexSearchComponent) {
    this.rootView = rootView;
    this.evvoMexAddDescText = evvoMexAddDescText;
    this.evvoMexAddDestButton = evvoMexAddDestButton;
    this.evvoMexAddDestDivider = evvoMexAddDestDivider;
    this.evvoMexAddFavoriteContainer = evvoMexAddFavoriteContainer;
    this.evvoMexAddItemLayout = evvoMexAddItemLayout;
    this.evvoMexAddText = evvoMexAddText;
    this.evvoMexConfirmDestinationButton = evvoMexConfirmDestinationButton;
    this.evvoMexContainer = evvoMexContainer;
    this.evvoMexHandle = evvoMexHandle;
    this.evvoMexHeader = evvoMexHeader;
    this.evvoMexHeaderBack = evvoMexHeaderBack;
    this.evvoMexHeaderShadow = evvoMexHeaderShadow;
    this.evvoMexRecycler = evvoMexRecycler;
    this.evvoMexSearchComponent = evvoMexSearchComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvvoMexContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvvoMexContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root rather than the parent. The
    // parent, if any, is used only for layout params, and attaching happens by hand below.
    View root = inflater.inflate(LayoutIds.screen_smart_preview_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvvoMexContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the search. When several views are
      // missing, only the earliest one in this sequence is reported.
      id = ViewIds.evvoMexAddDescText;
      TextView evvoMexAddDescText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexAddDescText == null) {
        break missingId;
      }

      id = ViewIds.evvoMexAddDestButton;
      MaterialButton evvoMexAddDestButton = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexAddDestButton == null) {
        break missingId;
      }

      id = ViewIds.evvoMexAddDestDivider;
      View evvoMexAddDestDivider = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexAddDestDivider == null) {
        break missingId;
      }

      id = ViewIds.evvoMexAddFavoriteContainer;
      ConstraintLayout evvoMexAddFavoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexAddFavoriteContainer == null) {
        break missingId;
      }

      id = ViewIds.evvoMexAddItemLayout;
      TapsiCardView evvoMexAddItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexAddItemLayout == null) {
        break missingId;
      }

      id = ViewIds.evvoMexAddText;
      TextView evvoMexAddText = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexAddText == null) {
        break missingId;
      }

      id = ViewIds.evvoMexConfirmDestinationButton;
      MaterialButton evvoMexConfirmDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexConfirmDestinationButton == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of searched for. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout evvoMexContainer = (ConstraintLayout) rootView;

      id = ViewIds.evvoMexHandle;
      ImageView evvoMexHandle = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexHandle == null) {
        break missingId;
      }

      id = ViewIds.evvoMexHeader;
      LinearLayout evvoMexHeader = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexHeader == null) {
        break missingId;
      }

      id = ViewIds.evvoMexHeaderBack;
      MaterialButton evvoMexHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexHeaderBack == null) {
        break missingId;
      }

      id = ViewIds.evvoMexHeaderShadow;
      View evvoMexHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexHeaderShadow == null) {
        break missingId;
      }

      id = ViewIds.evvoMexRecycler;
      RecyclerView evvoMexRecycler = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexRecycler == null) {
        break missingId;
      }

      id = ViewIds.evvoMexSearchComponent;
      SearchBoxWidget evvoMexSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (evvoMexSearchComponent == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for the rootView
      // argument, giving the same object as evvoMexContainer.
      return new EvvoMexContentBinding((ConstraintLayout) rootView, evvoMexAddDescText,
          evvoMexAddDestButton, evvoMexAddDestDivider,
          evvoMexAddFavoriteContainer, evvoMexAddItemLayout, evvoMexAddText,
          evvoMexConfirmDestinationButton, evvoMexContainer, evvoMexHandle,
          evvoMexHeader, evvoMexHeaderBack, evvoMexHeaderShadow,
          evvoMexRecycler, evvoMexSearchComponent);
    }
    // id still holds the value set just before the failing lookup. For example, a missing
    // evvoMexRecycler leaves id equal to ViewIds.evvoMexRecycler, and getResourceName turns it
    // into the package:type/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
