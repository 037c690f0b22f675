/*
 * One titled section of the FAQ, holding its questions and sub-categories in order.
 */
package taxi.tap30.passenger.domain.entity

data class FaqCategory(
    val title: String,
    val items: List<FaqCategoryItem>
)
