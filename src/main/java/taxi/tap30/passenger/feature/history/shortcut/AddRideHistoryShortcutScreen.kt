/*
 * A bottom sheet that collects a shortcut title from a text field. It enables the submit button
 * only while the text is not blank. On submit it sends the title as a RideHistoryShortcutResult
 * under the Cancelled key, then dismisses itself. The view binding is built by passing
 * BindingFactory to viewBound.
 */
package taxi.tap30.passenger.feature.history.shortcut

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.ui.binding3.AddRideHistoryShortcutBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import clicks.setSafeOnClickListener

class AddRideHistoryShortcutScreen : BaseBottomSheetDialogFragment(R.layout.screen_add_ride_history_shortcut) {

    private val bindingDelegate = viewBound(BindingFactory)
    private val binding by bindingDelegate

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after every edit, so the submit state follows the text. Whitespace-only input
        // such as "  " counts as blank and disables submit.
        binding.rideHistoryShortcut.doAfterTextChanged {
            binding.rideHistoryShortcutSubmit.isEnable(!it.isNullOrBlank())
        }

        // The click path checks the text again on its own. Null text becomes "", and an empty
        // title sets no result and leaves the sheet open.
        binding.rideHistoryShortcutSubmit.setSafeOnClickListener {
            when (val title = binding.rideHistoryShortcut.text) {
                null -> ""
                else -> title
            }.takeIf {
                it.isNotEmpty()
            }?.let {
                setResult(Cancelled, RideHistoryShortcutResult(it.toString()))
                dismiss()
            }
        }
    }

    companion object {
        data class RideHistoryShortcutResult(
                val title: String
        )

        // Request key under which the entered shortcut title is delivered
        object Cancelled
    }

    /**
     * This binds the layout view that has already been inflated, and it is what viewBound uses to
     * create the binding.
     */
    private object BindingFactory : (View) -> AddRideHistoryShortcutBinding {
        override fun invoke(view: View) = AddRideHistoryShortcutBinding.bind(view)
    }
}
