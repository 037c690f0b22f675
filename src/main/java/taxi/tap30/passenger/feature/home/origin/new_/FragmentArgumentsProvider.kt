package taxi.tap30.passenger.feature.home.origin.new_

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides arguments of the given Fragment.
 * Throws [IllegalStateException] When Fragment's arguments are null.
 */
private class FragmentArgumentsProvider(
    private val `fragment`: Fragment,
) : ()->Bundle{
    /**
     * Arguments are read on each call, not cached; fails fast when the fragment has no arguments.
     */
    override fun invoke(): Bundle =
        `fragment`.`arguments`
            ?: throw IllegalStateException("Fragment " + `fragment` + " has null arguments")
}
