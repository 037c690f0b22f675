package taxi.tap30.passenger.domain.entity

/** The profile picture was uploaded. */
object ProfileImageUpdateEvent
