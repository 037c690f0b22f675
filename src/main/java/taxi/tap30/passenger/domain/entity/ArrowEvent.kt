package taxi.tap30.passenger.domain.entity

/**
 * An event of the ride arrow, sent on ArrowEventFlow.
 */
abstract class ArrowEvent : BaseEvent()
