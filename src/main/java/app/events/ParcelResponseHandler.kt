/*
 * Callback for a parcel's server response: passes that parcel's events and the response to
 * EventManager.handleResponse.
 */
package app.events

import ir.metrix.network.ResponseModel

internal class ParcelResponseHandler(
    private val eventManager: EventManager,
    private val stampedParcel: StampedParcel,
) : (ResponseModel) -> Unit {
    override fun invoke(response: ResponseModel) {
        eventManager.handleResponse(stampedParcel.events, response)
    }
}
