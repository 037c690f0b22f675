/*
 * Returns the fragment's arguments bundle on demand and throws IllegalStateException if the
 * fragment has none set.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
