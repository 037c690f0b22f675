// Stand-in for the app's backend: the reasons an assigned ride can be cancelled for, on the rides of
// RideEndpoints. Cancelling itself is RideEndpoints' DELETE v2/ride/{rideId}.
package passenger.server

object CancellationEndpoints {
    /** Lateness is a reason only before the driver arrives; once there, cancelling warns of the wait. */
    fun register(server: StandInServer) {
        server.route("GET", "v2.2/ride/{rideId}/cancelReasons") { call ->
            val ride = RideEndpoints.owned(server, call)
            if (ride.status !in setOf("DRIVER_ASSIGNED", "DRIVER_ARRIVED")) {
                throw ApiError(409, "INVALID_RIDE_STATUS", "A ride that is ${ride.status} cannot be canceled")
            }
            val arrivedAt = ride.arrivedAt
            val reasons = listOfNotNull(
                ("Driver is late" to "DRIVER_LATE").takeIf { arrivedAt == null },
                "Wrong origin" to "WRONG_ORIGIN",
                "Changed my mind" to "CHANGED_MIND",
            ).map { (text, code) -> mapOf("text" to text, "code" to code) }
            val warning = arrivedAt?.let {
                val minutes = (System.currentTimeMillis() - it) / 60_000
                mapOf("title" to "The driver is waiting", "text" to "The driver arrived $minutes minutes ago.")
            }
            Reply(mapOf("reasons" to reasons, "cancellationWarning" to warning))
        }
    }
}
