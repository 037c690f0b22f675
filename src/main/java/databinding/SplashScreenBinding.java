/*
 * Gives typed access to ten views of the splash layout: three LinearLayout containers, three
 * buttons, three TextViews and a LottieAnimationView. bind looks each one up under the given root
 * in field order and throws as soon as one is absent. Only when all ten are found does it pass
 * them to the private constructor. The root is kept and returned as a plain View, so bind performs
 * no cast and accepts a root of any view type.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import taxi.tapsi.passengers.R;

/**
 * Holds typed references to the splash screen's views (layout splash_screen).
 */
public final class SplashScreenBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, which is why getRoot also returns View.
   */
  private final View rootView;

  public final LinearLayout splashBlockContainer;

  public final Button splashCallSupportButton;

  public final TextView splashErrorDescription;

  public final LinearLayout splashErrorContainer;

  public final TextView splashErrorTitle;

  public final LottieAnimationView splashLottie;

  public final Button splashOBPButton;

  public final LinearLayout splashOBPContainer;

  public final Button splashRetryButton;

  public final TextView splashTAPSITitle;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * checking that it is non-null.
   */
  private SplashScreenBinding(@NonNull View rootView, @NonNull LinearLayout splashBlockContainer,
      @NonNull Button splashCallSupportButton, @NonNull TextView splashErrorDescription,
      @NonNull LinearLayout splashErrorContainer, @NonNull TextView splashErrorTitle,
      @NonNull LottieAnimationView splashLottie, @NonNull Button splashOBPButton,
      @NonNull LinearLayout splashOBPContainer, @NonNull Button splashRetryButton,
      @NonNull TextView splashTAPSITitle) {
    this.rootView = rootView;
    this.splashBlockContainer = splashBlockContainer;
    this.splashCallSupportButton = splashCallSupportButton;
    this.splashErrorDescription = splashErrorDescription;
    this.splashErrorContainer = splashErrorContainer;
    this.splashErrorTitle = splashErrorTitle;
    this.splashLottie = splashLottie;
    this.splashOBPButton = splashOBPButton;
    this.splashOBPContainer = splashOBPContainer;
    this.splashRetryButton = splashRetryButton;
    this.splashTAPSITitle = splashTAPSITitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Each assignment below comes just before its lookup, so a break leaves id naming the view
    // that was missing. If splashLottie is absent, for example, the first five views were found,
    // id equals R.id.splashLottie, and the remaining four are never looked up.
    int id;
    missingId: {
      id = R.id.splashBlockContainer;
      LinearLayout splashBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashBlockContainer == null) {
        break missingId;
      }

      id = R.id.splashCallSupportButton;
      Button splashCallSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (splashCallSupportButton == null) {
        break missingId;
      }

      id = R.id.splashErrorDescription;
      TextView splashErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (splashErrorDescription == null) {
        break missingId;
      }

      id = R.id.splashErrorContainer;
      LinearLayout splashErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashErrorContainer == null) {
        break missingId;
      }

      id = R.id.splashErrorTitle;
      TextView splashErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashErrorTitle == null) {
        break missingId;
      }

      id = R.id.splashLottie;
      LottieAnimationView splashLottie = ViewBindings.findChildViewById(rootView, id);
      if (splashLottie == null) {
        break missingId;
      }

      id = R.id.splashOBPButton;
      Button splashOBPButton = ViewBindings.findChildViewById(rootView, id);
      if (splashOBPButton == null) {
        break missingId;
      }

      id = R.id.splashOBPContainer;
      LinearLayout splashOBPContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashOBPContainer == null) {
        break missingId;
      }

      id = R.id.splashRetryButton;
      Button splashRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (splashRetryButton == null) {
        break missingId;
      }

      id = R.id.splashTAPSITitle;
      TextView splashTAPSITitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTAPSITitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The root is passed through unchanged,
      // with no cast.
      return new SplashScreenBinding(rootView, splashBlockContainer, splashCallSupportButton,
          splashErrorDescription, splashErrorContainer, splashErrorTitle, splashLottie,
          splashOBPButton, splashOBPContainer, splashRetryButton, splashTAPSITitle);
    }
    // Builds the exception message from the resource name of the id that failed. No binding is
    // returned in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
