/*
 * Returns the fragment's arguments on each call and throws IllegalStateException when they are
 * null.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")

}
