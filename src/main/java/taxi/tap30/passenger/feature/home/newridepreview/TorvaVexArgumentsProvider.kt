/*
 * Returns the fragment's arguments Bundle, read at call time rather than construction, and throws
 * IllegalStateException when none were set.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Bundle
import androidx.fragment.app.Fragment

class TorvaVexArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
