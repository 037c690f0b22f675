/*
 * Maps each ride-preview error case to the drawable and string resource IDs a screen shows for it,
 * plus the server error code string that identifies the case. Each constant is a fixed bundle of
 * values with no behaviour, and readers take the icon, title, buttons and retry flag from
 * whichever constant applies.
 */
package app.torvavex.error

import app.resources7.DrawableResources
import app.resources7.StringResources

/**
 * serverErrorCode has no default, so every new constant must state it, even as null, while
 * secondaryButtonResource defaults to null and canRetry to false.
 */
enum class TorvaVexErrorContent(
        val iconResource: Int,
        val titleResource: Int,
        val primaryButtonResource: Int,
        val secondaryButtonResource: Int? = null,
        val canRetry: Boolean = false,
        val serverErrorCode: String?,
) {
    IntercityErrorContent(
            iconResource = DrawableResources.ic_pin_error,
            titleResource = StringResources.ride_preview_intercity_error_title,
            primaryButtonResource = StringResources.ride_preview_choose_another_city,
            secondaryButtonResource = null,
            canRetry = false,
            serverErrorCode = "NO_ROUTE_AVAILABLE_BETWEEN_CITIES",
    ),
    /**
     * Both gateway errors use the service-selection button and add a cancel button, and they are
     * the only constants with a secondary button.
     */
    CabGatewayError(
            iconResource = DrawableResources.ic_cab,
            titleResource = StringResources.ride_preview_cab_gateway_error_title,
            primaryButtonResource = StringResources.select_service_button_main_page,
            secondaryButtonResource = StringResources.cancel,
            canRetry = false,
            serverErrorCode = "INVALID_GATEWAY_FOR_CAB",
    ),
    InterCityGatewayError(
            iconResource = DrawableResources.ic_intercity,
            titleResource = StringResources.ride_preview_intercity_gateway_error_title,
            primaryButtonResource = StringResources.select_service_button_main_page,
            secondaryButtonResource = StringResources.cancel,
            canRetry = false,
            serverErrorCode = "INVALID_GATEWAY_FOR_INTER_CITY",
    ),

    /**
     * SoonToBeAvailable and NotAvailable differ from IntercityErrorContent only in their title and
     * server code.
     */
    SoonToBeAvailable(
            iconResource = DrawableResources.ic_pin_error,
            titleResource = StringResources.ride_preview_soon_available_error_title,
            primaryButtonResource = StringResources.ride_preview_choose_another_city,
            secondaryButtonResource = null,
            canRetry = false,
            serverErrorCode = "AVAILABLE_SOON_IN_ORIGIN_OR_DESTINATION",
    ),
    NotAvailable(
            iconResource = DrawableResources.ic_pin_error,
            titleResource = StringResources.ride_preview_not_available_error_title,
            primaryButtonResource = StringResources.ride_preview_choose_another_city,
            secondaryButtonResource = null,
            canRetry = false,
            serverErrorCode = "NOT_VALID_ORIGIN_OR_DESTINATION",
    ),
    /**
     * The only constant with canRetry true and a null serverErrorCode, so it has no server code to
     * match and its primary button is retry.
     */
    GeneralErrorContent(
            iconResource = DrawableResources.ic_alert_default,
            titleResource = StringResources.ride_preview_failed_title,
            primaryButtonResource = StringResources.retry,
            secondaryButtonResource = null,
            canRetry = true,
            serverErrorCode = null,
    ),
    ;
}
