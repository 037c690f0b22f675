/*
 * Holds at most one pending deep link and turns incoming URIs or intents into DeepLinkDefinition
 * values. Parsing branches on the scheme: the two custom schemes dispatch on host, web links go to
 * path lookup or ride parsing, and geo URIs become a destinations link. setDeepLinkByUri and
 * setDeepLinkByIntent store a successful parse as the pending link, currentDeepLink reads it, and
 * deepLinkHandled clears it. Ride links take coordinates from several alternative query keys.
 */
package app.ui.utils

import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkViewModel
import app.deeplink.DestinationHolder
import navigation.MenuDestination
import app.util2.getLocation
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

class DeepLinkHandler : DeepLinkViewModel {
    /**
     * The single pending link; a later setDeepLink overwrites it, and it stays until
     * deepLinkHandled receives an equal definition.
     */
    private var deepLink: DeepLinkDefinition? = null

    override fun currentDeepLink(): DeepLinkDefinition? {
        return deepLink
    }

    override fun setDeepLink(deepLinkDefinition: DeepLinkDefinition) {
        deepLink = deepLinkDefinition
    }

    override fun deepLinkHandled(deepLinkDefinition: DeepLinkDefinition) {
        // Comparing first means handling an older link does not clear a newer one stored in the
        // meantime.
        if (deepLink == deepLinkDefinition) {
            deepLink = null
        }
    }

    /**
     * The scheme and web host are lowercased, but custom-scheme hosts match case-sensitively, so
     * selectDest matches while selectdest falls to the else branch. That branch joins host and
     * path, e.g. host wallet with path /history looks up "wallet/history".
     */
    override fun parseDeepLink(uri: Uri): DeepLinkDefinition? = when (uri.scheme?.lowercase()) {
        "tap30", "tapsi" -> when (uri.host) {
            "support" -> supportDeepLink(uri)
            "selectDest" -> selectDestinationLink()
            "credit" -> creditDeepLink(uri)
            "tip" -> tipDeepLink(uri)
            "bnpl" -> bnplDeepLink()
            "ride" -> rideDeepLink(uri)
            "inbox" -> inboxDeepLink(uri)
            "deeplink" -> deeplinkPathLink(uri)
            "bnplpage" -> bnplDeepLink()
            else -> uri.host?.let { DeepLinkDefinition.Standard.getDeepLinkByUri("$it${uri.path}") }
        }
        "http",
        "https" -> when (uri.host?.lowercase()) {
            "tap30.ir",
            "tapsi.ir" -> deeplinkPathLink(uri)
            "maps.google.com" -> rideDeepLink(uri)
            else -> null
        }
        "geo" -> uri.getLocation()?.destination?.toLatLng()?.let {
            // A geo URI without a parsable destination gives null.
            DeepLinkDefinition.createForDestinations(it)
        }
        else -> null
    }

    /**
     * Stores only when parsing succeeds; a null result leaves the earlier pending link in place.
     */
    override fun setDeepLinkByUri(uri: Uri): DeepLinkDefinition? = parseDeepLink(uri)?.apply {
        setDeepLink(this)
    }

    override fun setDeepLinkByIntent(intent: Intent): DeepLinkDefinition? =
        destinationFromIntent(intent)?.apply {
            setDeepLink(this)
        }

    private fun destinationFromIntent(intent: Intent): DeepLinkDefinition? = when {
        // A destination extra takes priority over the data URI; if the extra is not a
        // DeepLinkDefinition, the cast gives null and the data URI is not tried.
        intent.hasExtra("DESTINATION_EXTRA") -> intent.getSerializableExtra("DESTINATION_EXTRA") as?
                DeepLinkDefinition
        else -> intent.data?.let(::parseDeepLink)
    }

    /**
     * The path is lowercased before the prefix is removed, so /DeepLink/Credit becomes /credit. A
     * missing path or failed lookup retries the URI as a ride request.
     */
    private fun deeplinkPathLink(uri: Uri) = uri.path?.let {
        DeepLinkDefinition.Standard.getDeepLinkByUri(it.lowercase().removePrefix("/deeplink"))
    } ?: rideDeepLink(uri)

    private fun normalizeService(service: String?): String? = service

    /**
     * Only /ticket with an id query builds a Ticket link; any other path or a missing id gives
     * NoTicket.
     */
    private fun supportDeepLink(uri: Uri) = when (uri.path) {
        "/ticket" -> uri.getQueryParameter("id")?.let {
            DeepLinkDefinition.Ticket(
                ticketId = it,
                destinationHolder = DestinationHolder.Destination(
                    MenuDestination.Ticket(it)
                )
            )
        } ?: DeepLinkDefinition.Standard.NoTicket
        else -> DeepLinkDefinition.Standard.NoTicket
    }

    /**
     * /message with an id opens that message; any other path or a missing id opens the inbox.
     */
    private fun inboxDeepLink(uri: Uri) = when (uri.path) {
        "/message" -> uri.getQueryParameter("id")?.let {
            DeepLinkDefinition.Standard.Message(messageId = it)
        } ?: DeepLinkDefinition.Standard.Inbox
        else -> DeepLinkDefinition.Standard.Inbox
    }

    private fun creditDeepLink(uri: Uri): DeepLinkDefinition {
        // A missing or non-numeric amount becomes null, and that null goes to both the link and
        // its menu destination.
        val amount = uri.getQueryParameter("amount")?.toLongOrNull()
        return DeepLinkDefinition.Credit(
            amount,
            destinationHolder = DestinationHolder.Destination(
                MenuDestination.Credit(
                    amount = amount
                )
            )
        )
    }

    /**
     * Passes the raw amount string, which is null when the query key is absent.
     */
    private fun tipDeepLink(uri: Uri) = DeepLinkDefinition.Tip(uri.getQueryParameter("amount"))

    private fun bnplDeepLink() = DeepLinkDefinition.Standard.Bnpl

    private fun selectDestinationLink() = DeepLinkDefinition.SelectDestination

    private fun rideDeepLink(uri: Uri): DeepLinkDefinition.RideRequest? {
        // Keys are tried in order saddr, pickup, origin; the first present one is used even if it
        // then fails to parse.
        val pickup = uri.getQueryParameter("saddr")
            ?: uri.getQueryParameter("pickup")
            ?: uri.getQueryParameter("origin")
        val origin = parseLatLng(pickup)
        val destinations =
            parseDestinations(uri)
        val service = normalizeService(uri.getQueryParameter("service"))
        // Either an origin or at least one destination is enough; e.g. only daddr=35.7,51.4 gives
        // a null origin and one destination.
        return if (origin != null || destinations.isNotEmpty()) {
            DeepLinkDefinition.RideRequest(
                origin,
                destinations,
                service,
                null,
                0,
                false
            )
        } else {
            null
        }
    }

    private fun parseLatLng(candidate: String?): LatLng? {
        return candidate?.let { pickupString ->
            val coords = pickupString.split(",")
            // Exactly two comma-separated parts are required: 35.7,51.4 parses, while 35.7,51.4,0
            // or 35.7;51.4 returns null.
            if (coords.size != 2) return null
            val latitude = coords[0].toDoubleOrNull() ?: return null
            val longitude = coords[1].toDoubleOrNull() ?: return null
            LatLng(latitude, longitude)
        }
    }

    private fun parseDestinations(uri: Uri): List<LatLng> {
        val destinationList = mutableListOf<LatLng>()
        // getQueryParameters returns an empty list when the key is missing, so fall back on emptiness
        val destinations =
            uri.getQueryParameters("daddr").takeIf { it.isNotEmpty() }
                ?: uri.getQueryParameters("dropOff").takeIf { it.isNotEmpty() }
                ?: uri.getQueryParameters("destination")
        destinations?.let { destinationsUriHolder ->
            destinationsUriHolder.forEach {
                // Entries that fail to parse are dropped, so daddr=x&daddr=35.7,51.4 yields a
                // single point.
                parseLatLng(it)?.let { latLng ->
                    destinationList.add(latLng)
                }
            }
        }
        return destinationList
    }

    companion object {
        const val PAYMENT_TRANSACTION_ID = "paymentTransactionId"
        const val TICKET_ID = "ticketId"
    }
}
