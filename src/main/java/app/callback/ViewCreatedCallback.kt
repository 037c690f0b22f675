package app.callback

import androidx.fragment.app.Fragment

/** Told when a fragment's view has been created. */
interface ViewCreatedCallback {
    fun onViewCreated(fragment: Fragment)
}
