package ads;

import android.view.View;

/** Banner ad callbacks. */
public interface BannerAdListener {

  /**
   * Called when the ad is loaded.
   */
  void onAdLoaded(View ad);

  /**
   * Called when the ad fails to load.
   */
  void onAdFailedToLoad(int errorCode);

  /**
   * Called when this ad is clicked on.
   */
  void onAdClicked();

  /**
   * Called when this ad is closed.
   */
  void onAdClosed();

  /**
   * Called when this ad causes the user to leave the application.
   */
  void onAdLeftApplication();

  /**
   * Called when this ad is opened.
   */
  void onAdOpened();

}
