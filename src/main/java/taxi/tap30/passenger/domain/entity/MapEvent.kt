package taxi.tap30.passenger.domain.entity

/**
 * An event of the map, sent on the map's event bus.
 */
abstract class MapEvent : BaseEvent()
