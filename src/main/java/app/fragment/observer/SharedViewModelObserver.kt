/*
 * When a fragment's view is created, resolves the ride suggestion view model through Koin's
 * sharedViewModel delegate and observes it with the fragment's view lifecycle owner.
 */
package app.fragment.observer

import androidx.fragment.app.Fragment
import app.callback.ViewCreatedCallback
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SharedViewModelObserver() : ViewCreatedCallback {
    private fun resolveViewModel(viewModelLazy: Lazy<RideSuggestionViewModel>): RideSuggestionViewModel {
        // Reading value runs the lazy lookup at this point.
        return viewModelLazy.value
    }

    override fun onViewCreated(fragment: Fragment) {
        val viewModel = resolveViewModel(
            fragment.sharedViewModel<RideSuggestionViewModel>()
        )
        viewModel.observe(fragment.viewLifecycleOwner) {}
    }
}
