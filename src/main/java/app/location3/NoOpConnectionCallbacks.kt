/*
 * Connection callbacks that ignore connect and suspend events; the settings check acts only on its
 * result callback.
 */
package app.location3

import android.os.Bundle
import com.google.android.gms.common.api.GoogleApiClient

internal class NoOpConnectionCallbacks : GoogleApiClient.ConnectionCallbacks {
    override fun onConnected(bundle: Bundle?) = Unit
    override fun onConnectionSuspended(cause: Int) = Unit
}
