package surge

import java.io.Serializable

/** The surge notice of a previewed service. */
data class SurgePricingInfo(
    val title: String,
    val description: String?,
    val infoLink: String?,
    val isImportant: Boolean,
    val probablePriceChange: ProbablePriceChange? = null
) : Serializable

/** A lower price the surge may change to; the passenger can ask to be told when it does. */
data class ProbablePriceChange(val description: String, val subscriptionTitle: String) : Serializable
