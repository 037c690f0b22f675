/*
 * Confirmation sheet for cancelling a pre-booked ride. The confirm button asks the activity-shared
 * PreBookViewModel to cancel the booking whose id arrived in the navigation arguments. The cancel
 * button and a tap on the background only pop this screen. The screen then follows the view
 * model's cancellation result: it disables both buttons while the request is loading, re-enables
 * them on error so the user can retry, and closes itself on success. Because the view model is
 * shared, other screens that use it see the same cancellation state.
 */
package taxi.tap30.passenger.feature.pre_book.controller

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.prebook.PreBookViewModel
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultState
import app.state.ResultSuccess
import bindings.CancelPrebookBinding
import navargs.RouteIndicatorState
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tapsi.passengers.R

class CancelPrebookScreen : BaseFragment() {

    /**
     * Read lazily because the navigation arguments can only be read once the fragment has its
     * arguments; the id is passed unchanged to cancelPreBook.
     */
    private val prebookId by lazy {
        navArgs.id
    }

    override val layoutId: Int
        get() = R.layout.screen_cancel_prebook

    private val navArgs by navArgs<RouteIndicatorState>()

    /**
     * Scoped to the host activity rather than to this fragment; NONE skips locking because the
     * view model is only reached from onViewCreated and the click handlers.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<PreBookViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CancelPrebookBinding.bind(view)
        binding.apply {
            cancelPrebookBackgroundView.setOnClickListener(this@CancelPrebookScreen::dismissOnBackgroundClick)
            ButtonConfirm.setOnClickListener(this@CancelPrebookScreen::onConfirmClicked)
            ButtonCancel.setOnClickListener(this@CancelPrebookScreen::onCancelClicked)
        }
        // Kept because inside the anonymous Observer below, this refers to the observer and not to
        // the fragment that owns the nav controller.
        val screen = this
        viewModel.cancelPreBookAction.observe(viewLifecycleOwner, object : Observer<ResultState<*, *>?> {
            override fun onChanged(value: ResultState<*, *>?) {
                when (value) {
                    is ResultSuccess -> {
                        binding.ButtonConfirm.isEnabled = true
                        binding.ButtonCancel.isEnabled = true
                        screen.findNavController()
                            .popBackStack()
                    }
                    is LoadingState -> {
                        binding.ButtonConfirm.isEnabled = false
                        binding.ButtonCancel.isEnabled = false
                    }
                    is ErrorState -> {
                        binding.ButtonConfirm.isEnabled = true
                        binding.ButtonCancel.isEnabled = true
                    }
                    else -> Unit
                }

            }
        })
    }

    private fun onCancelClicked(view: View) {
        findNavController().popBackStack()

    }

    private fun onConfirmClicked(view: View) {
        viewModel.cancelPreBook(prebookId)
    }

    private fun dismissOnBackgroundClick(view: View) {
        findNavController().popBackStack()
    }

}
