// Stand-in for the app's backend: the side menu's badge counts, computed from the user's unseen inbox messages
// and unread support tickets (prebooking and loyalty badges stay at zero: the stand-in keeps no state for them).
package passenger.server

object MenuEndpoints {
    fun register(server: StandInServer) {
        server.route("GET", "v2.1/menu/notifications") { call ->
            val inbox = InboxEndpoints.store(server).inboxes[call.user.id].orEmpty().count { !it.seen }
            val faq = TicketEndpoints.store(server).tickets[call.user.id].orEmpty().count { !it.seen }
            Reply(mapOf(
                "prebooking" to mapOf("badgeNumber" to 0, "time" to null),
                "inbox" to mapOf("badgeNumber" to inbox),
                "faq" to mapOf("badgeNumber" to faq),
                "loyaltyClub" to mapOf("badgeNumber" to 0),
                "lormeTro" to null,
            ))
        }
    }
}
