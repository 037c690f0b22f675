/*
 * Returns the fragment's arguments at each call, throwing IllegalStateException if they are null
 * at that moment.
 */
package taxi.tap30.passenger.feature.home.destination

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
