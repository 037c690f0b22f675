/*
 * An FAQ entry is a single question, or a sub-category whose list holds only questions, so nesting
 * stops one level below a category.
 */
package taxi.tap30.passenger.domain.entity

sealed class FaqCategoryItem {
    data class FaqQuestion(
        val id: String,
        val title: String,
        val guide: String?,
        val ticketable: Boolean,
        val rideRequired: RideOptionality
    ) : FaqCategoryItem()

    data class FaqSubCategory(
        val title: String,
        val guide: String?,
        val questions: List<FaqQuestion>
    ) : FaqCategoryItem()
}
