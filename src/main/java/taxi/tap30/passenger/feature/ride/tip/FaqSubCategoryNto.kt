package taxi.tap30.passenger.feature.ride.tip

import java.io.Serializable

/** The FAQ subcategory a subcategory screen lists, passed to it as a navigation argument. */
data class FaqSubCategoryNto(
    val title: String,
    val questions: List<FaqQuestionScreenData>,
) : Serializable
