/*
 * Listens to the show-up socket channel and routes each packet to one of two stores. Feedback
 * events go to the remote source through setFeedback, and delay and warning notifications go to
 * the pushed-notification store. Each packet is read from params under
 * "ride/notification/showUpTime" and typed by ShowUpEventParser. Packets the parser cannot type,
 * or that arrive while no ride is current, are dropped. create() calls start() right after
 * super.create(), onStart begins observation and onStop adds no cleanup.
 */
package ride.showup

import app.base.LifecycleController
import app.driver.PushedNotificationDataStore
import app.flow.CoroutineDispatcherProvider
import com.google.gson.Gson
import showup.remote.ShowUpRemoteSource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import showup.ShowUpEvent
import showup.ShowUpEventParser
import socketapi.SocketAdapter
import taxi.tapsi.socket.core.SocketEvent
import ridestate.GetRideUseCase

class ShowUpSocketMicroService(
    private val socketMessaging: SocketAdapter,
    private val gson: Gson,
    private val feedbackRepository: ShowUpRemoteSource,
    private val pushedNotificationDataStore: PushedNotificationDataStore,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleController(coroutineDispatcherProvider) {

    private fun observeShowUpEvents() {
        launch {
            // A failure of the channel collection itself ends observation here; it is
            // logged, and nothing restarts it.
            runCatching {
                socketMessaging.getChannelEvents(SocketEvent.ShowUp).collect {
                    // This inner runCatching covers one packet, so a malformed message is printed
                    // and collection continues with the next one.
                    runCatching {
                        // getJSONObject throws if either key is missing; the inner runCatching
                        // catches that.
                        val packet = it.getJSONObject("params").getJSONObject("ride/notification/showUpTime")
                        // The raw type string is read separately because the mapper needs it to
                        // choose short- or long-term feedback.
                        val type = packet.getString("type")
                        // return@collect skips only the current packet, not the whole collection.
                        val event = ShowUpEventParser.getProperType(gson, packet) ?: return@collect
                        // Events are tied to the current ride's id and status, so without a ride
                        // there is nothing to attach them to.
                        val ride = getRideUseCase.ride.value ?: return@collect
                        when (event) {
                            is ShowUpEvent.Feedback -> {
                                feedbackRepository.setFeedback(ShowUpMapper.mapToShowUpFeedback(event, ride.id, type))
                            }
                            is ShowUpEvent.SecondaryFeedback -> {
                                feedbackRepository.setFeedback(ShowUpMapper.mapToShowUpFeedback(event, ride.id, type))
                            }
                            is ShowUpEvent.DelayNotification -> {
                                pushedNotificationDataStore.updatePushedNotification(ShowUpMapper.mapToShowUpPushedNotification(event, ride.id, ride.status))
                            }
                            is ShowUpEvent.WarningNotification -> {
                                pushedNotificationDataStore.updatePushedNotification(ShowUpMapper.mapToShowUpPushedNotification(event, ride.id, ride.status))
                            }
                        }
                    }.onFailure { error -> error.printStackTrace() }
                }
            }.onFailure { error -> error.printStackTrace() }

        }
    }

    override fun create() {
        super.create()
        start()
    }

    override fun onStop() {
    }

    override fun onStart() {
        observeShowUpEvents()
    }

}
