/*
 * Shows a ride preview step where the passenger types a request description for the selected
 * service. Each edit goes through a text watcher into the shared view model and into the
 * navigation's submit button, which is active only while the input is non-empty. The selected
 * service's config supplies the explanatory text and input hint, and a selected-item binder
 * renders the service card. The watcher is added when the view is created and removed when it is
 * destroyed, and onResume marks this step as current so the submit handler acts on it.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.passenger.ride.TorvaVexSubmitState
import app.passenger.ride.RideScreenState
import app.garrevel.TorvaVexNavigation
import ride.preview.TorvaVexSelectedItemBinder
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import garnorel.RideNavDirections
import torvavex.TorvaVexViewModel
import garnorel.toServiceCardData
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenRidePreviewRequestDescriptionBinding

class TorvaVexRequestDescriptionScreen : BaseFragment() {

    override val layoutId = R.layout.screen_ride_preview_request_description

    private val torvaVexNavigation: TorvaVexNavigation by inject()
    /**
     * Scoped to the hosting activity rather than this fragment, so the description stored through
     * it outlives this screen's view.
     */
    private val torvaVexViewModel: TorvaVexViewModel by sharedViewModel()

    private val viewBinding by viewBound { ScreenRidePreviewRequestDescriptionBinding.bind(it) }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Every edit stores the whole text, not a delta, and recomputes the button; deleting the
        // last character, for example, leaves "" and deactivates it.
        override fun afterTextChanged(s: Editable) {
            torvaVexViewModel.onRequestDescriptionChanged(s.toString())
            updateSubmitButton(s.isNotEmpty())
        }

    }

    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before the view is inflated so the shared-element animation into and out of this
        // screen uses bounds changes; the guard limits it to API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = ChangeBounds()
            sharedElementReturnTransition = ChangeBounds()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The watcher is a fragment field that outlives the view, so it is detached here and
        // attached again in the next onViewCreated, which keeps one listener per view.
        viewBinding.torvaVexRequestDescriptionTextInput.removeTextChangedListener(textWatcher)
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        torvaVexNavigation.setCurrentStep(RideScreenState.RideDestinationState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the button from text already present, such as restored input; a null text counts
        // as empty.
        updateSubmitButton(viewBinding.torvaVexRequestDescriptionTextInput.text?.isNotEmpty() == true)

        torvaVexViewModel.selectedServiceCardData()
            .observe(viewLifecycleOwner) {
                // The selected service must carry a request description config on this screen; a
                // null one throws here.
                val requestDescription = it.serviceConfig.requestDescription!!
                viewBinding.torvaVexRequestDescriptionDescription.text = requestDescription.description
                viewBinding.torvaVexRequestDescriptionTextInput.hint = requestDescription.hint
            }

        TorvaVexSelectedItemBinder().viewCreated(
            itemTorvaVexSelectedBinding = viewBinding.torvaVexSelected,
            selectedServiceLiveData = torvaVexViewModel.selectedServiceCardData().map { it.toServiceCardData() },
            lifecycleOwner = viewLifecycleOwner
        )

        viewBinding.torvaVexRequestDescriptionTextInput.addTextChangedListener(textWatcher)
        // Consumes the submit click on this step: the typed description is in the preview's state, the next step requests the ride.
        TorvaVexButtonHandler(torvaVexNavigation, viewLifecycleOwner).setOnClickListener { step ->
            step == RideScreenState.RideDestinationState && torvaVexViewModel.currentSelectedService?.let {
                // The handler counts the click as consumed only when this step is current and a
                // service is selected, then advances to the step derived from that service; with
                // no selection it returns false.
                torvaVexNavigation.setCurrentStep(torvaVexNavigation.getNextStep(it.toNto()))
            } != null
        }

        view.findViewById<ImageView>(R.id.torvaVexSelectedItemGuideImageView)!!.setOnClickListener {
            findNavController().navigate(RideNavDirections.actionToGuide(false))
        }
    }

    private fun updateSubmitButton(isActive: Boolean) {
        // With no selected service or no config title, the button is left unchanged.
        val buttonText =
            torvaVexViewModel.currentSelectedService?.torvaVexServiceConfig?.requestTitle
                ?: return

        // The service's request title becomes the label, and isActive comes from whether the input
        // holds any text.
        torvaVexNavigation.updateSubmitButtonData(
            TorvaVexSubmitState.TorvaVexSubmitButtonData(
                buttonText,
                false,
                isActive
            )
        )
    }
}
