// Stand-in for the app's backend: the home page's announcements (full-page notice, ride ads, loyalty banner, the
// super-app's banners, the home-page item) as app/resources7/AnnouncementApi asks for them, in its v2.3 and older
// v2.2 form. The server holds none until a test puts some in; each part is sent as it was put.
package passenger.server

object AnnouncementEndpoints {
    /** The announcement's parts by the names the app reads (fullPage, brateNor, loyaltyClubBanner, topBanner, …). */
    fun announcement(server: StandInServer): MutableMap<String, Any?> = server.endpointState(this) { mutableMapOf() }

    fun register(server: StandInServer) {
        for (version in listOf("v2.3", "v2.2")) {
            server.route("GET", "$version/announcement") { call ->
                call.user
                Reply(announcement(server).toMap())
            }
        }
    }
}
