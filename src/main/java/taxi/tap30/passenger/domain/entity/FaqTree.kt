/*
 * The whole FAQ returned for one tag, as a list of categories.
 */
package taxi.tap30.passenger.domain.entity

data class FaqTree(
    val categories: List<FaqCategory>
)
