/*
 * Holds typed references to the sixteen child views of the add-favorite dialog layout, whose root
 * is a LinearLayout. Both inflate methods inflate that layout and pass the result to bind, and
 * bind may also be given a view inflated elsewhere. bind looks up every child by id, one at a time
 * in the order the fields are declared, and builds the binding only when all are present. The
 * first missing id ends the search with a NullPointerException naming that id. Each bind call
 * performs a fresh set of lookups and returns a new object, with nothing kept between calls.
 */
package favorite2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources6.IdResources;
import app.resources6.LayoutResources;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView;

public final class DialogScreenAddFavoriteBinding implements ViewBinding {
  public final SecondaryButton addFavoriteCancelButton;

  public final MaterialButton addFavoriteChooseIconButton;

  public final ImageView addFavoriteChooseIconButtonTriangle;

  /**
   * A ConstraintLayout found among the children; it is a separate view from root, which is a
   * LinearLayout.
   */
  public final ConstraintLayout addFavoriteContainerLayout;

  public final TextView addFavoriteDetailsInfoText;

  public final TextInputEditText addFavoriteDetailsInput;

  public final TextInputLayout addFavoriteDetailsInputLayout;

  public final ImageView addFavoriteHeaderIcon;

  public final TextView addFavoriteHeaderTitle;

  /**
   * The three FavoriteButtonView fields share one class and are told apart only by the id used to
   * find each of them in bind.
   */
  public final FavoriteButtonView addFavoriteHomeFavoriteTypeButton;

  public final FavoriteButtonView addFavoriteOtherFavoriteTypeButton;

  public final ProgressBar addFavoritePageLoading;

  public final PrimaryButton addFavoriteSaveButton;

  public final TextInputEditText addFavoriteTitleInput;

  public final TextInputLayout addFavoriteTitleInputLayout;

  public final FavoriteButtonView addFavoriteWorkFavoriteTypeButton;

  /**
   * The view given to bind, cast to LinearLayout, and the value returned by getRoot.
   */
  public final LinearLayout root;

  /**
   * Stores each argument as given and performs no null checks, so the guarantee that every field
   * is non-null holds only for instances built by bind.
   */
  public DialogScreenAddFavoriteBinding(final LinearLayout root, final SecondaryButton addFavoriteCancelButton,
      final MaterialButton addFavoriteChooseIconButton, final ImageView addFavoriteChooseIconButtonTriangle,
      final ConstraintLayout addFavoriteContainerLayout, final TextView addFavoriteDetailsInfoText,
      final TextInputEditText addFavoriteDetailsInput, final TextInputLayout addFavoriteDetailsInputLayout,
      final ImageView addFavoriteHeaderIcon, final TextView addFavoriteHeaderTitle,
      final FavoriteButtonView addFavoriteHomeFavoriteTypeButton,
      final FavoriteButtonView addFavoriteOtherFavoriteTypeButton, final ProgressBar addFavoritePageLoading,
      final PrimaryButton addFavoriteSaveButton, final TextInputEditText addFavoriteTitleInput,
      final TextInputLayout addFavoriteTitleInputLayout,
      final FavoriteButtonView addFavoriteWorkFavoriteTypeButton) {
    this.root = root;
    this.addFavoriteCancelButton = addFavoriteCancelButton;
    this.addFavoriteChooseIconButton = addFavoriteChooseIconButton;
    this.addFavoriteChooseIconButtonTriangle = addFavoriteChooseIconButtonTriangle;
    this.addFavoriteContainerLayout = addFavoriteContainerLayout;
    this.addFavoriteDetailsInfoText = addFavoriteDetailsInfoText;
    this.addFavoriteDetailsInput = addFavoriteDetailsInput;
    this.addFavoriteDetailsInputLayout = addFavoriteDetailsInputLayout;
    this.addFavoriteHeaderIcon = addFavoriteHeaderIcon;
    this.addFavoriteHeaderTitle = addFavoriteHeaderTitle;
    this.addFavoriteHomeFavoriteTypeButton = addFavoriteHomeFavoriteTypeButton;
    this.addFavoriteOtherFavoriteTypeButton = addFavoriteOtherFavoriteTypeButton;
    this.addFavoritePageLoading = addFavoritePageLoading;
    this.addFavoriteSaveButton = addFavoriteSaveButton;
    this.addFavoriteTitleInput = addFavoriteTitleInput;
    this.addFavoriteTitleInputLayout = addFavoriteTitleInputLayout;
    this.addFavoriteWorkFavoriteTypeButton = addFavoriteWorkFavoriteTypeButton;
  }

  public static DialogScreenAddFavoriteBinding bind(final View view) {
    // id always holds the id of the lookup in progress; when one returns null, control leaves the
    // nested ifs with id unchanged and skips every later lookup.
    int id = IdResources.addFavoriteCancelButton;
    // ViewBindings.findChildViewById returns null when the id is absent, while a view that has the
    // id but is of a different class throws ClassCastException at the cast instead.
    final SecondaryButton addFavoriteCancelButton = (SecondaryButton)ViewBindings.findChildViewById(view, id);
    if (addFavoriteCancelButton != null) {
      id = IdResources.addFavoriteChooseIconButton;
      final MaterialButton addFavoriteChooseIconButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
      if (addFavoriteChooseIconButton != null) {
        id = IdResources.addFavoriteChooseIconButtonTriangle;
        final ImageView addFavoriteChooseIconButtonTriangle = (ImageView)ViewBindings.findChildViewById(view, id);
        if (addFavoriteChooseIconButtonTriangle != null) {
          id = IdResources.addFavoriteContainerLayout;
          final ConstraintLayout addFavoriteContainerLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
          if (addFavoriteContainerLayout != null) {
            id = IdResources.addFavoriteDetailsInfoText;
            final TextView addFavoriteDetailsInfoText = (TextView)ViewBindings.findChildViewById(view, id);
            if (addFavoriteDetailsInfoText != null) {
              id = IdResources.addFavoriteDetailsInput;
              final TextInputEditText addFavoriteDetailsInput = (TextInputEditText)ViewBindings.findChildViewById(view, id);
              if (addFavoriteDetailsInput != null) {
                id = IdResources.addFavoriteDetailsInputLayout;
                final TextInputLayout addFavoriteDetailsInputLayout = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                if (addFavoriteDetailsInputLayout != null) {
                  id = IdResources.addFavoriteHeaderIcon;
                  final ImageView addFavoriteHeaderIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                  if (addFavoriteHeaderIcon != null) {
                    id = IdResources.addFavoriteHeaderTitle;
                    final TextView addFavoriteHeaderTitle = (TextView)ViewBindings.findChildViewById(view, id);
                    if (addFavoriteHeaderTitle != null) {
                      id = IdResources.addFavoriteHomeFavoriteTypeButton;
                      // Worked case: if every view up to the header title is found but this lookup
                      // returns null, id remains IdResources.addFavoriteHomeFavoriteTypeButton.
                      // The message then ends with that entry's resource name even if later views
                      // are missing too.
                      final FavoriteButtonView addFavoriteHomeFavoriteTypeButton = (FavoriteButtonView)ViewBindings.findChildViewById(view, id);
                      if (addFavoriteHomeFavoriteTypeButton != null) {
                        id = IdResources.addFavoriteOtherFavoriteTypeButton;
                        final FavoriteButtonView addFavoriteOtherFavoriteTypeButton = (FavoriteButtonView)ViewBindings.findChildViewById(view, id);
                        if (addFavoriteOtherFavoriteTypeButton != null) {
                          id = IdResources.addFavoritePageLoading;
                          final ProgressBar addFavoritePageLoading = (ProgressBar)ViewBindings.findChildViewById(view, id);
                          if (addFavoritePageLoading != null) {
                            id = IdResources.addFavoriteSaveButton;
                            final PrimaryButton addFavoriteSaveButton = (PrimaryButton)ViewBindings.findChildViewById(view, id);
                            if (addFavoriteSaveButton != null) {
                              id = IdResources.addFavoriteTitleInput;
                              final TextInputEditText addFavoriteTitleInput = (TextInputEditText)ViewBindings.findChildViewById(view, id);
                              if (addFavoriteTitleInput != null) {
                                id = IdResources.addFavoriteTitleInputLayout;
                                final TextInputLayout addFavoriteTitleInputLayout = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                                if (addFavoriteTitleInputLayout != null) {
                                  id = IdResources.addFavoriteWorkFavoriteTypeButton;
                                  final FavoriteButtonView addFavoriteWorkFavoriteTypeButton = (FavoriteButtonView)ViewBindings.findChildViewById(view, id);
                                  if (addFavoriteWorkFavoriteTypeButton != null) {
                                    // Reached only after all sixteen lookups succeed; the root
                                    // cast to LinearLayout is the last check, so a root of another
                                    // class throws ClassCastException here.
                                    return new DialogScreenAddFavoriteBinding((LinearLayout) view, addFavoriteCancelButton,
                                        addFavoriteChooseIconButton, addFavoriteChooseIconButtonTriangle,
                                        addFavoriteContainerLayout, addFavoriteDetailsInfoText, addFavoriteDetailsInput,
                                        addFavoriteDetailsInputLayout, addFavoriteHeaderIcon, addFavoriteHeaderTitle,
                                        addFavoriteHomeFavoriteTypeButton, addFavoriteOtherFavoriteTypeButton,
                                        addFavoritePageLoading, addFavoriteSaveButton, addFavoriteTitleInput,
                                        addFavoriteTitleInputLayout, addFavoriteWorkFavoriteTypeButton);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName yields the full "package:type/entry" name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static DialogScreenAddFavoriteBinding inflate(final LayoutInflater layoutInflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a parent.
    return inflate(layoutInflater, null, false);
  }

  public static DialogScreenAddFavoriteBinding inflate(final LayoutInflater layoutInflater,
      final ViewGroup viewGroup, final boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root, which bind
    // needs; attaching is done by hand below.
    final View inflate = layoutInflater.inflate(LayoutResources.dialog_screen_add_favorite, viewGroup, false);
    if (attachToParent) {
      // If attachToParent is true, viewGroup must be non-null or addView throws
      // NullPointerException.
      viewGroup.addView(inflate);
    }
    // bind runs on the freshly inflated view whether or not it was attached; if bind throws after
    // addView, the view stays in the parent.
    return bind(inflate);
  }

  @Override
  public LinearLayout getRoot() {
    return this.root;
  }
}
