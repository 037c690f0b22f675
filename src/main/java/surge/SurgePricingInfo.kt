package surge

import java.io.Serializable

/** The surge notice of a previewed service. */
data class SurgePricingInfo(
    val title: String,
    val description: String?,
    val infoLink: String?,
    val isImportant: Boolean
) : Serializable
