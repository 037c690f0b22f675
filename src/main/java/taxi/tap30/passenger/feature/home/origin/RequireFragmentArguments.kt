package taxi.tap30.passenger.feature.home.origin

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the fragment's arguments, failing when there are none.
 */
class RequireFragmentArguments(
    val fragment: Fragment,
) : kotlin.jvm.internal.Lambda<Bundle>(
    arity = 0,
), kotlin.jvm.functions.Function0<Bundle> {
    override fun invoke(): Bundle {
        // Fails with IllegalStateException when no arguments were set, rather than returning an
        // empty Bundle.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
