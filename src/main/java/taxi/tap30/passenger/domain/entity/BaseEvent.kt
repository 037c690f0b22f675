package taxi.tap30.passenger.domain.entity

/**
 * An event sent on one of the app's event buses.
 */
abstract class BaseEvent
