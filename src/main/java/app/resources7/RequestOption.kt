package app.resources7

import java.io.Serializable

/** What the passenger added to a ride request: a description for the driver, and its kind. */
data class RequestOption(
    val description: String?,
    val type: String?,
) : Serializable
