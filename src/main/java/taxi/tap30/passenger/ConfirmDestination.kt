package taxi.tap30.passenger

/** Key under which the destination confirmation sheet hands back its answer: true to confirm, false to reject. */
object ConfirmDestination
