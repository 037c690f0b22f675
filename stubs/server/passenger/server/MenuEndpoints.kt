// Stand-in for the app's backend: the side menu's badge counts, computed from the user's unseen inbox messages,
// unread support tickets and waiting prebooked rides (with the next one's time); the loyalty badge stays at zero.
package passenger.server

object MenuEndpoints {
    fun register(server: StandInServer) {
        server.route("GET", "v2.1/menu/notifications") { call ->
            val inbox = InboxEndpoints.store(server).inboxes[call.user.id].orEmpty().count { !it.seen }
            val faq = TicketEndpoints.store(server).tickets[call.user.id].orEmpty().count { !it.seen }
            val prebooks = PrebookEndpoints.store(server).prebooks.filter { it.userId == call.user.id && it.rideId == null }
            Reply(mapOf(
                "prebooking" to mapOf("badgeNumber" to prebooks.size, "time" to prebooks.minOfOrNull { it.body.get("reservedTime").asLong }),
                "inbox" to mapOf("badgeNumber" to inbox),
                "faq" to mapOf("badgeNumber" to faq),
                "loyaltyClub" to mapOf("badgeNumber" to 0),
                "lormeTro" to null,
            ))
        }
    }
}
