// Stand-in for the app's backend: the drivers each passenger has referred by phone number, kept in
// memory, listed ten a page from page 0; the passenger's revenue text counts the referred drivers.
package passenger.server

object ReferralEndpoints {
    class Referred(val name: String, val phoneNumber: String, val referredAt: Long = System.currentTimeMillis()) {
        var ridesDone = 0

        /** Whole days left of the [DAYS_TO_FINISH] the driver has from the referral to finish their rides. */
        fun remainingDays() = (DAYS_TO_FINISH - (System.currentTimeMillis() - referredAt) / 86_400_000).coerceAtLeast(0)
    }

    const val RIDES_TO_FINISH = 10
    const val DAYS_TO_FINISH = 30L
    private const val PAGE_SIZE = 10

    class Store {
        val referred = mutableMapOf<Int, MutableList<Referred>>()

        /** The referred driver with [phoneNumber] has done one more ride. */
        fun rideDone(userId: Int, phoneNumber: String) {
            referred[userId].orEmpty().first { it.phoneNumber == phoneNumber }.ridesDone++
        }
    }


    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    fun register(server: StandInServer) {
        val store = store(server)
        server.route("GET", "v2.1/referral/PDReferral/passengerAppInfo") { call ->
            val count = store.referred[call.user.id].orEmpty().size
            Reply(mapOf("passengerAppInfo" to mapOf(
                "referredRevenue" to mapOf("title" to "Referred drivers", "description" to "$count drivers referred"),
                "referrerMenuTitle" to "Refer a driver",
                "isPromoted" to (count == 0),
            )))
        }
        server.route("GET", "v2.1/referral/PDReferral/referredDrivers") { call ->
            val page = call.query["page"]?.toIntOrNull() ?: 0
            val list = store.referred[call.user.id].orEmpty().drop(page * PAGE_SIZE).take(PAGE_SIZE)
            Reply(mapOf("referredUsers" to list.map {
                mapOf(
                    "firstName" to it.name.substringBefore(' '), "lastName" to it.name.substringAfter(' ', ""),
                    "phoneNumber" to it.phoneNumber, "done" to it.ridesDone, "total" to RIDES_TO_FINISH,
                    "remainingDays" to it.remainingDays(),
                    "description" to mapOf("title" to it.name, "text" to "${it.ridesDone} of $RIDES_TO_FINISH rides"),
                    "status" to if (it.ridesDone >= RIDES_TO_FINISH) "FINISHED" else if (it.remainingDays() == 0L) "EXPIRED" else "TODO",
                )
            }))
        }
        server.route("PATCH", "v2/referral/referByPhoneNumber") { call ->
            val phoneNumber = call.body.get("phoneNumber").asString
            val name = call.body.get("name").asString
            val mine = store.referred.getOrPut(call.user.id) { mutableListOf() }
            if (store.referred.values.any { list -> list.any { it.phoneNumber == phoneNumber } }) {
                throw ApiError(400, "ALREADY_REFERRED", "$phoneNumber has already been referred")
            }
            mine.add(Referred(name, phoneNumber))
            Reply(null)
        }
    }
}
