package ads;

import da.f_2;
import da.m_2;

/** Native ad callbacks. */
public interface NativeAdListener {

  /**
   * Called when a {@link f_2} is loaded.
   */
  void onAdLoaded(f_2 ad);

  /**
   * Called when a {@link m_2} is loaded.
   */
  void onAdLoaded(m_2 ad);

  /**
   * Called when an ad fails to load.
   */
  void onAdFailedToLoad(int errorCode);

  /**
   * Called when an ad is clicked.
   */
  void onAdClicked();

  /**
   * Called when an impression is recorded for an ad.
   */
  void onAdImpression();

  /**
   * Called when an ad is opened.
   */
  void onAdOpened();

  /**
   * Called when an ad leaves the application.
   */
  void onAdLeftApplication();

  /**
   * Called when an ad is closed.
   */
  void onAdClosed();

}
