/*
 * Event consumer that ignores every AppRepository event passed to it.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import repository.AppRepository

object NoOpConsumer : Function1<AppRepository.Event, Unit> {

  override fun invoke(event: AppRepository.Event) {
    // NO-OP
  }
}
