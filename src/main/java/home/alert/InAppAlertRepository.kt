package home.alert

import alert.FeatureFlags
import alert.InAppAlertSource
import app.result.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Passes in-app alerts through a rendezvous channel and exposes them as a flow.
 */
class InAppAlertRepository() : InAppAlertSource, FeatureFlags {
    /**
     * Default capacity is rendezvous, so setInAppAlert suspends until a collector takes the alert.
     */
    private val alertChannel = Channel<Result>()

    /**
     * receiveAsFlow gives each alert to one collector only. Several collectors split the alerts.
     */
    override val inAppAlert: Flow<Result>
        get() = alertChannel.receiveAsFlow()

    override suspend fun setInAppAlert(alert: Result) {
        alertChannel.send(alert)
    }
}
