// Stand-in for the app's backend: what the app loads at its start — the app config, the super-app init (the home's
// active-ride widget, service grid and static data), each core service's init data — and the passenger's approval of
// the terms, and the lowest app build it still serves. The settings are kept in memory, per server; a test may change them.
package passenger.server

object AppConfigEndpoints {
    class Settings {
        var callCenterNumber = "02100000000"
        var currency = "Toman"
        var termsVersion = 1
        var preBookingEnabled = true
        var tipEnabled = true
        var safetyEnabled = true
        var mapType = "GOOGLE"
        /** Whether the super-app home shows the server's banners (its top banner) rather than the app's own (stars, announcement). */
        var superAppMessageEnabled = true
        /** Whether the ride page tells the passenger of a forward-dispatched ride's driver (coming, getting off). */
        var forwardDispatchEnabled = false
        /** Whether the app, while the driver comes, tells how near the driver is once the passenger is near them away from the origin. */
        var driverProximityEnabled = false
        /** The service key whose request asks the passenger for a description (a note for the driver); null: none does. */
        var requestDescriptionService: String? = null
        /** Whether the app's redesigned ride request is on: with it, the preview's ride settings offer the return to the origin. */
        var rideRequestRedesignEnabled = false
        /** Seconds between the app's polls of a ride's state. */
        var pollingSeconds = 5
        /** Rides rated at or above [ratingThreshold] (of 10) after which the app asks for a store rating. */
        var ratingInterval = 7
        var ratingThreshold = 3
        /** Versions of the terms each user has approved; a user not in it has approved the first (at sign-up). */
        val approvedTerms = mutableMapOf<Int, Int>()
        /** The lowest app build (the build number in the app's X-Agent header) the server still serves, and the version to get. */
        var minimumBuild = 0L
        var latestVersion = "5.7.0"
        /** The build of [latestVersion] the server offers as an optional update to builds below it (0: none), and its changes. */
        var optionalUpdateBuild = 0L
        var latestChanges = listOf("Fixes and improvements")
        /**
         * The super-app's services opened as web pages (not core services), each title with its page's link; none unless a test
         * adds them, in pairs (the grid's rows hold two cards each, and the app reads as many as a row's type holds).
         */
        val webServices = mutableMapOf<String, String>()
    }

    /** The app's build number, the fifth field of its X-Agent header; null when it sends none. */
    private fun appBuild(call: Call): Long? = call.exchange.requestHeaders.getFirst("X-Agent")?.split('|')?.getOrNull(4)?.toLongOrNull()

    /** Fails the app's start with FORCE_UPDATE, and where to get [Settings.latestVersion], while the app's build is below the minimum. */
    private fun requireVersion(server: StandInServer, call: Call) {
        val settings = settings(server)
        val build = appBuild(call) ?: return
        if (build >= settings.minimumBuild) return
        throw ApiError(400, "FORCE_UPDATE", "This version is no longer supported", mapOf(
            "version" to settings.latestVersion,
            "url" to "${server.baseUrl}static/app/${settings.latestVersion}",
            "changeLog" to "Version ${settings.latestVersion} is out; this version is no longer supported.",
        ))
    }

    /** The optional update the app's start offers while the app's build is below [Settings.optionalUpdateBuild]. */
    private fun optionalUpdate(server: StandInServer, call: Call): Map<String, Any>? {
        val settings = settings(server)
        val build = appBuild(call) ?: return null
        if (build >= settings.optionalUpdateBuild) return null
        return mapOf(
            "version" to settings.optionalUpdateBuild, "skipCount" to 3, "message" to "Version ${settings.latestVersion} is out.",
            "latestVersionUrl" to "${server.baseUrl}static/app/${settings.latestVersion}",
            "changelogItem" to listOf(mapOf("version" to settings.latestVersion, "changes" to settings.latestChanges)),
        )
    }

    /** Fails the app's start with TAC_NOT_APPROVED, and the terms to approve, while [user] has not approved the current version. */
    private fun requireTerms(server: StandInServer, user: User) {
        val settings = settings(server)
        if ((settings.approvedTerms[user.id] ?: 1) >= settings.termsVersion) return
        throw ApiError(400, "TAC_NOT_APPROVED", "The terms have changed", terms(server))
    }

    /** The current terms: their text, link and version (the app's TacInfo). */
    fun terms(server: StandInServer): Map<String, Any> = settings(server).let { settings -> mapOf(
        "text" to "The terms and conditions have changed (version ${settings.termsVersion}).",
        "url" to "${server.baseUrl}static/terms/${settings.termsVersion}",
        "version" to settings.termsVersion,
    ) }

    fun settings(server: StandInServer): Settings = server.endpointState(this) { Settings() }

    private fun blockState(server: StandInServer, user: User) = BlockEndpoints.blocks(server)[user.id]?.let {
        mapOf("hint" to it.hint, "action" to mapOf("type" to it.action))
    }

    /**
     * The core services the app books rides for, by the service type it knows them by (the super-app's `serviceType`),
     * with the preview's categories of each: a cab passenger may pick a parcel service too.
     */
    private val coreServices = mapOf(
        "CAB" to RidePreviewEndpoints.categories + RidePreviewEndpoints.deliveryCategories,
        "DELIVERY" to RidePreviewEndpoints.deliveryCategories,
        "INTER_CITY" to RidePreviewEndpoints.interCityCategories,
    )

    /** The super-app's cards: the core services, and the pack (its parcel orders), with their titles. */
    private val serviceTitles = mapOf("CAB" to "Ride", "PACK" to "Pack", "DELIVERY" to "Delivery", "INTER_CITY" to "Intercity")

    /** A core service's settings per service key, from the services the ride preview offers. */
    private fun coreServiceSettings(server: StandInServer, categories: List<RidePreviewEndpoints.Category>) = categories.flatMap { category ->
        // Every service can be booked ahead while prebooking is on (PrebookEndpoints takes it).
        val prebook = mapOf("PREBOOK" to mapOf("isEnable" to settings(server).preBookingEnabled))
        category.services.map { service ->
            service.key to mapOf(
                "enabled" to true,
                "title" to service.key.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() },
                "categoryType" to service.categoryType,
                "color" to "#1565C0",
                "iconUrl" to "${server.baseUrl}static/service/${service.key}.png",
                "requestTitle" to "Request ${category.title}",
                // The guide tells what these settings allow.
                "guide" to mapOf("title" to category.title, "rules" to listOfNotNull(
                    "Up to ${service.passengerCounts.max()} passenger(s)", "Can be booked ahead".takeIf { settings(server).preBookingEnabled },
                )),
                "mapCarIconUrl" to "${server.baseUrl}static/car/${service.key}.png",
                "featuresConfig" to mapOf("singleDestination" to prebook, "multiDestination" to prebook),
                "destinationsLimit" to 2,
                "safetyAvailability" to settings(server).safetyEnabled,
                "passengerCountConfig" to mapOf("maxPassengerCount" to service.passengerCounts.max()),
                "requestDescription" to mapOf(
                    "title" to "Note for the driver", "description" to "Tell the driver what helps them find you.", "hint" to "Your note",
                ).takeIf { service.key == settings(server).requestDescriptionService },
            )
        }
    }.toMap()

    fun register(server: StandInServer) {
        val settings = settings(server)
        server.route("GET", "v2/app/config") { call ->
            call.user
            Reply(mapOf(
                "preBooking" to mapOf(
                    "enable" to settings.preBookingEnabled, "noticeSince" to 30, "availableFrom" to 60, "availableUntil" to 7 * 24 * 60,
                    "cancellationFee" to RideEndpoints.BASE_FARE,
                ),
                "urgent" to mapOf("enable" to true),
                "googlePlay" to mapOf("enable" to true),
                "loyalty" to mapOf("enable" to true),
                "nearPois" to mapOf("enable" to false),
                "tip" to mapOf("enabled" to settings.tipEnabled, "minimumNps" to 4),
                "inRideRating" to mapOf("enable" to true),
                "torvaVex" to mapOf("enable" to false),
                "intercity" to mapOf("enable" to true),
                "directDebit" to DirectDebitEndpoints.config,
                "safety" to mapOf("enable" to settings.safetyEnabled, "locationSendingFrequency" to 10L, "tips" to emptyList<String>()),
                // Metres: the passenger within 200 of a driver over 500 from the origin; a check every 5 seconds.
                "driverProximityChecker" to mapOf("enable" to settings.driverProximityEnabled, "proximityLimit" to 200, "distanceFromOrigin" to 500, "frequency" to 5),
                "forwardDispatch" to mapOf("driverIsComing" to settings.forwardDispatchEnabled, "driverIsGettingOff" to settings.forwardDispatchEnabled),
                // Seconds after the driver arrived: the ride page's map label counts the wait from the first, alerts from the second
                // and says the driver arrived from the third.
                "showUpTime" to mapOf("enable" to true, "timerStart" to 60, "timerAlert" to 180, "timerThreshold" to 300),
                "map" to mapOf("type" to settings.mapType, "styleUrl" to "${server.baseUrl}static/map/style.json"),
                "superAppMessage" to mapOf("enable" to settings.superAppMessageEnabled),
                "rideRequestRedesign" to mapOf("enable" to settings.rideRequestRedesignEnabled),
            ))
        }
        server.route("GET", "v2.1/superapp/init") { call ->
            val user = call.user
            requireVersion(server, call)
            requireTerms(server, user)
            val enabled = call.query["enabled"] == "1"
            val component = { type: String, title: String, link: String? -> mapOf(
                "description" to title, "image" to "${server.baseUrl}static/superapp/$type.png", "serviceType" to type,
                "status" to if (enabled) "ACTIVE" else "INACTIVE", "title" to title, "isCoreService" to (link == null), "callToActionLink" to link,
            ) }
            Reply(mapOf(
                "activityWidget" to mapOf("activeRide" to RideEndpoints.activeRide(server, user.id)?.toDto()),
                "serviceGrid" to mapOf(
                    "title" to "Services",
                    // Two large cards first, the others two a row.
                    "rows" to (serviceTitles.map { (type, title) -> component(type, title, null) } +
                        settings(server).webServices.map { (title, link) -> component("WEB", title, link) }).chunked(2).mapIndexed { row, components ->
                        mapOf("type" to if (row == 0) "2LARGE" else "2AVERAGE", "components" to components)
                    },
                ),
                "staticData" to mapOf("callCenterNumber" to settings.callCenterNumber, "serverTime" to System.currentTimeMillis()),
                "optionalUpdate" to optionalUpdate(server, call),
            ))
        }
        server.route("GET", "v2.1/superapp/coreServices") { call ->
            val user = call.user
            Reply(coreServices.mapValues { (_, categories) -> mapOf(
                "activeRide" to RideEndpoints.activeRide(server, user.id)?.toDto(),
                // The passenger's last finished ride, while they have not rated it.
                "activeRating" to RideEndpoints.lastFinished(server, user.id)?.takeIf { RatingEndpoints.rating(server, it.id) == null }
                    ?.let { mapOf("rideId" to it.id, "driver" to it.driver?.toMap()) },
                // That ride while its tip waits for the amount the passenger chose (on the rating page) to give.
                "activeTip" to RideEndpoints.lastFinished(server, user.id)?.takeIf { TipEndpoints.tip(server, it.id)["status"] == "PENDING" }
                    ?.let { RideEndpoints.activeTip(server, it) },
                "activeSafety" to SafetyEndpoints.settings(server, user.id).activeSafety,
                "blockState" to blockState(server, user),
                "callCenterNumber" to settings.callCenterNumber,
                "currency" to settings.currency,
                "pullingServiceFrequency" to settings.pollingSeconds,
                "ratingInterval" to settings.ratingInterval,
                "ratingThreshold" to settings.ratingThreshold,
                "referralData" to mapOf(
                    "passengerReferralTitle" to "Invite your friends",
                    "passengerReferralMessage" to "Share your code ${user.referralCode} with your friends",
                    "passengerReferralImageText" to user.referralCode,
                    "passengerShareReferralMessage" to "Sign up with my code ${user.referralCode}",
                    "passengerReferralShowInNotification" to false,
                ),
                "serverTime" to System.currentTimeMillis(),
                "services" to coreServiceSettings(server, categories),
                // The app shares a ride as this text and link followed by the ride's code.
                "quateVik" to mapOf("text" to "Follow my ride: ", "url" to "${server.baseUrl}ride/"),
            ) })
        }
        server.route("POST", "v2/user/tac") { call ->
            val user = call.user
            val version = call.body.get("version")?.asInt ?: throw ApiError(400, "BAD_REQUEST", "Missing version")
            if (version != settings.termsVersion) throw ApiError(400, "INVALID_VERSION", "Not the current terms")
            settings.approvedTerms[user.id] = version
            Reply(null)
        }
    }
}
