/*
 * Supplies the chat view models for support. Invoking it returns PassengerChatViewModel from the
 * host activity store, which other fragments of that activity share. showUpViewModel instead reads
 * the fragment's own store, so its instance lives only as long as that fragment. Both lookups use
 * the same stored qualifier and parameter factory.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import chat.di.PassengerChatViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.feedback.showup.ShowUpViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SupportViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The activity-scoped lookup keeps the chat instance alive across the activity's fragments.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, PassengerChatViewModel::class, parameters)
    }

    /**
     * ShowUpViewModel from the fragment's own store, looked up on each call.
     */
    fun showUpViewModel(): ShowUpViewModel = fragment.getViewModel(qualifier, ShowUpViewModel::class, parameters)
}
