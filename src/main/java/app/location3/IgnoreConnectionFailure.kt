/*
 * Connection-failure listener for the settings API client that ignores every failure it receives.
 */
package app.location3

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

internal object IgnoreConnectionFailure : GoogleApiClient.OnConnectionFailedListener {
    override fun onConnectionFailed(result: ConnectionResult) = Unit
}
