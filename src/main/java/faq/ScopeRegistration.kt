/*
 * Holds the FAQ subcategory screen's navigation arguments and rebuilds them from a Bundle.
 */
package faq

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto

/**
 * Navigation arguments of the FAQ subcategory screen, read under the keys
 * TicketScreens.openFaqSubcategoryScreen writes.
 */
data class ScopeRegistration(
    val subcategory: FaqSubCategoryNto,
    val rideId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScopeRegistration {
            // The bundle uses this class's loader so that the serialized subcategory can be read
            // back.
            bundle.classLoader = ScopeRegistration::class.java.classLoader
            // A missing or null subcategory throws IllegalArgumentException with this message,
            // while a missing rideId simply stays null.
            val subcategory = requireNotNull(bundle.getSerializable("subcategory") as FaqSubCategoryNto?) {
                "Required argument \"subcategory\" is missing"
            }
            return ScopeRegistration(subcategory, bundle.getString("rideId"))
        }
    }
}
