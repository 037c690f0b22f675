/*
 * Binds the screen_referral layout, whose LinearLayout root holds a toolbar, four share images and
 * two text views. inflate produces the tree and delegates to bind, which resolves seven children
 * by id. Between those lookups it uses the root itself as referralRootLayout. Any missing child
 * stops the lookups and throws with that child's resource name, so a returned binding has every
 * field set. rootView and referralRootLayout are the same object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class ScreenReferralBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar fancytoolbarReferral;

  @NonNull
  public final ImageView imageviewReferralShareemail;

  @NonNull
  public final ImageView imageviewReferralSharegeneral;

  @NonNull
  public final ImageView imageviewReferralSharemessages;

  @NonNull
  public final ImageView imageviewReferralSharetelegram;

  @NonNull
  public final LinearLayout referralRootLayout;

  @NonNull
  public final TextView textviewReferralReferralcode;

  @NonNull
  public final TextView textviewReferralTitle;

  /**
   * Nine parameters in a fixed order. The four ImageView and the two TextView arguments share a
   * type, so swapping two of them compiles silently; bind passes them in declaration order.
   */
  public ScreenReferralBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar fancytoolbarReferral, @NonNull ImageView imageviewReferralShareemail,
      @NonNull ImageView imageviewReferralSharegeneral,
      @NonNull ImageView imageviewReferralSharemessages,
      @NonNull ImageView imageviewReferralSharetelegram,
      @NonNull LinearLayout referralRootLayout,
      @NonNull TextView textviewReferralReferralcode,
      @NonNull TextView textviewReferralTitle) {
    this.rootView = rootView;
    this.fancytoolbarReferral = fancytoolbarReferral;
    this.imageviewReferralShareemail = imageviewReferralShareemail;
    this.imageviewReferralSharegeneral = imageviewReferralSharegeneral;
    this.imageviewReferralSharemessages = imageviewReferralSharemessages;
    this.imageviewReferralSharetelegram = imageviewReferralSharetelegram;
    this.referralRootLayout = referralRootLayout;
    this.textviewReferralReferralcode = textviewReferralReferralcode;
    this.textviewReferralTitle = textviewReferralTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout's top view, which bind needs.
    // attachToParent true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReferralBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one is reported by name.
    int id;
    // Lookups run toolbar, the four share images, then the two texts. The first null ends the
    // block, leaving id on that view. For example, if only textview_referral_title is missing, all
    // six earlier lookups succeed and that name is reported.
    missingId: {
      id = R.id.fancytoolbar_referral;
      Toolbar fancytoolbarReferral = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarReferral == null) {
        break missingId;
      }

      id = R.id.imageview_referral_shareemail;
      ImageView imageviewReferralShareemail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewReferralShareemail == null) {
        break missingId;
      }

      id = R.id.imageview_referral_sharegeneral;
      ImageView imageviewReferralSharegeneral = ViewBindings.findChildViewById(rootView, id);
      if (imageviewReferralSharegeneral == null) {
        break missingId;
      }

      id = R.id.imageview_referral_sharemessages;
      ImageView imageviewReferralSharemessages = ViewBindings.findChildViewById(rootView, id);
      if (imageviewReferralSharemessages == null) {
        break missingId;
      }

      id = R.id.imageview_referral_sharetelegram;
      // The ImageView type is enforced at the assignment. A view of another class under this id
      // throws ClassCastException instead of breaking.
      ImageView imageviewReferralSharetelegram = ViewBindings.findChildViewById(rootView, id);
      if (imageviewReferralSharetelegram == null) {
        break missingId;
      }

      // Not looked up: the root is this view. The cast throws if the layout's top view is not a
      // LinearLayout, even when all earlier children were found.
      LinearLayout referralRootLayout = (LinearLayout) rootView;

      id = R.id.textview_referral_referralcode;
      TextView textviewReferralReferralcode = ViewBindings.findChildViewById(rootView, id);
      if (textviewReferralReferralcode == null) {
        break missingId;
      }

      id = R.id.textview_referral_title;
      TextView textviewReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewReferralTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order, with the root passed both as rootView and as
      // referralRootLayout.
      return new ScreenReferralBinding((LinearLayout) rootView, fancytoolbarReferral,
          imageviewReferralShareemail, imageviewReferralSharegeneral,
          imageviewReferralSharemessages, imageviewReferralSharetelegram, referralRootLayout,
          textviewReferralReferralcode, textviewReferralTitle);
    }
    // Runs only after a break. The resource name for id identifies which of the seven lookups
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
