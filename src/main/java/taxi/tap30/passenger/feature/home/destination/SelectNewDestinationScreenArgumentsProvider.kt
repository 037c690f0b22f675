package taxi.tap30.passenger.feature.home.destination

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the arguments of [fragment], failing when it has none.
 */
class SelectNewDestinationScreenArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    /**
     * Read on each call, so arguments set after construction are seen.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
