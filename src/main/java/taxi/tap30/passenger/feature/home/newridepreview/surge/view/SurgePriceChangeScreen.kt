/*
 * Bottom sheet that shows surge pricing text from the navigation arguments and lets the passenger
 * ask to be notified about a probable price change. Tapping the notify button converts the request
 * from the arguments and passes it to the view model. The screen observes the view model's state
 * and reacts to the notify button state: Loading shows the button's loading indicator, Fail
 * re-enables the button and shows the error title, and Success sets a result and closes the sheet.
 */
package taxi.tap30.passenger.feature.home.newridepreview.surge.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.credit2.openUrl
import databinding.ScreenSurgePriceChangeDescriptionBinding
import navargs.SurgePriceChangeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources7.LayoutIds
import resources.StyleIds
import app.state.Loading
import app.state.Fail
import app.state.Success
import surge.SurgePriceChangeResult
import surge.SurgePriceChangeViewModel
import surge.toSurgePriceChangeRequestInfo
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import clicks.setSafeOnClickListener

class SurgePriceChangeScreen : BaseBottomSheetDialogFragment(
    layoutResId = LayoutIds.screen_surge_price_change_description,
    themeResId = StyleIds.BottomSheetDialogRoundedTap30,
) {

    private val viewBinding by viewBound(ScreenSurgePriceChangeDescriptionBinding::bind)
    private val binding: ScreenSurgePriceChangeDescriptionBinding
        get() = viewBinding

    private val argsDelegate by navArgs<SurgePriceChangeArgs>()
    private val args: SurgePriceChangeArgs
        get() = argsDelegate

    private val viewModelDelegate by viewModel<SurgePriceChangeViewModel>()
    private val viewModelModule: SurgePriceChangeViewModel
        get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Extracting data from navigation arguments
        val surgePricingInfo = args.surgePricingInfo
        val surgePriceChangeRequest = args.priceChangeRequest

        // View setup
        binding.surgePriceChangeTitleText.text = surgePricingInfo.title
        binding.surgePriceChangeDescText.text = surgePricingInfo.description
        // When probablePriceChangeNto is absent, both the secondary description and the notify
        // button text are set to null.
        binding.surgePriceChangeSecondaryDescText.text =
            surgePricingInfo.probablePriceChangeNto?.description
        binding.surgePriceChangeNotifyMeButton.text =
            surgePricingInfo.probablePriceChangeNto?.subscriptionTitle

        // Observation is bound to viewLifecycleOwner rather than the fragment, so state updates
        // reach the binding only while this view exists.
        viewModelModule.observe(
            viewLifecycleOwner,
        ) { state ->
            when (state.notifyPriceChangeButtonState) {
                is Success -> {
                    // The result is set before popBackStack, so it is already stored by the time
                    // the sheet leaves the back stack.
                    setResult(
                        SurgePriceChangeResult,
                        state.notifyPriceChangeButtonState.data,
                    )
                    findNavController().popBackStack()
                }
                is Loading -> {
                    // Show loading state
                    binding.surgePriceChangeNotifyMeButton.showLoading(true)
                }
                is Fail -> {
                    binding.surgePriceChangeNotifyMeButton.showLoading(false)
                    binding.surgePriceChangeNotifyMeButton.isEnable(true)
                    // A Fail state is expected to carry a title, because a null title makes the
                    // non-null assertion throw here.
                    showError(state.notifyPriceChangeButtonState.title!!)
                }
                else -> Unit
            }
        }

        // Click listeners
        binding.surgePriceChangeNotifyMeButton.setSafeOnClickListener {
            // Each tap converts the same navigation-argument request again and sends it to the
            // view model.
            viewModelModule.priceChangeNotifyRequested(surgePriceChangeRequest.toSurgePriceChangeRequestInfo())
        }
        binding.surgePriceChangeMoreInfoButton.setSafeOnClickListener {
            // As with the notify text, a missing infoLink or a null context makes the more-info
            // tap do nothing.
            surgePricingInfo.infoLink?.let { link ->
                context?.let { openUrl(it, link) }
            }
        }
    }
}
