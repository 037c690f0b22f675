package sdk.actions;

import android.net.Uri;

/**
 * The interface for listeners for the deeplink handling for the Metrix.
 */
public interface DeeplinkListener {

    /**
     * Method is called with the Uri of the received deeplink.
     *
     * @param uri Deeplink Uri
     * @return whether the received deeplink should be launched
     */
    boolean launchReceivedDeeplink(Uri uri);

}
