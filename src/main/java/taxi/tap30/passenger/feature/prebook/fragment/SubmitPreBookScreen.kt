/*
 * Shows a confirmation screen for a pre-booked ride and submits it through a view model shared
 * with the activity. Origin, destinations, price range, time, service key and passenger count come
 * from navigation arguments, fill the layout, and are packed into a SubmitPreBook request when the
 * submit button is tapped. The result arrives on an observed stream: loading turns on the button
 * spinner, an error shows a top snackbar, and success pops the back stack and then opens the
 * pre-ride destination screen. The cancellation text depends on a fee read from the view model's
 * current state.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics2.log
import deeplink.FragmentDestination
import localization.getLocale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import garnorel.TorvaVexAnalytics
import app.prebook.PreBookViewModel
import prebook.R
import prebook.reminder.PreBookArgs
import app.passenger.ride.ChatNavigator
import app.passenger.ride.originDestinationId
import riderequest.RideRequestConfig
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.prebook.databinding.ScreenSubmitprebookBinding
import app.util2.toLocaleFormat
import java.util.Locale

class SubmitPreBookScreen : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.screen_submitprebook

    override val applyTopMargin: Boolean
        get() = false

    private val preBookViewModel by sharedViewModel<PreBookViewModel>()
    private val rideRequestViewModel : RideRequestConfig by sharedViewModel()
    private val router by inject<ChatNavigator>()

    private val screenArgs by navArgs<PreBookArgs>()
    /**
     * Each argument is read lazily, so navArgs is resolved only on first access, which happens in
     * onViewCreated once the arguments are attached.
     */
    private val origin by lazy { screenArgs.origin }
    private val destinations by lazy { screenArgs.destinations }
    private val estimatedPrice by lazy { screenArgs.estimatedPrice }
    private val reservedTime by lazy { screenArgs.reservedTime }
    private val serviceKey by lazy { screenArgs.serviceKey }
    private val numberOfPassengers by lazy { screenArgs.numberOfPassenger }
    internal var errorSnackBar: TopErrorSnackBar? = null
    private val viewBinding by viewBound(ScreenSubmitprebookBinding::bind)

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observer below is registered, so the shared view model's submit data is
        // cleared before that observer receives anything.
        preBookViewModel.clearSubmitPrebookData()

        viewBinding.submitPrebookFancytoolbar.setOnClickListener {
            findNavController().popBackStack()
        }

        // Both bounds are truncated to Int and grouped with the app locale's separators; for
        // example, a minPrice of 125000.0 becomes "125,000" in an English locale.
        viewBinding.submitPrebookEstimatedPrice.text =
                view.context.getString(
                        R.string.prebooking_estimatedprice,
                        String.format(Locale(getLocale()),"%,d", estimatedPrice.minPrice.toInt()),
                        String.format(Locale(getLocale()),"%,d", estimatedPrice.maxPrice.toInt())
                )

        viewBinding.submitPrebookSubmit.setOnClickListener {

            log(TorvaVexAnalytics.prebookConfirm)

            // The request reuses the same argument values that are displayed on screen, and toList
            // turns the destinations argument into a List.
            val submitPrebookData = SubmitPreBook(
                    origin = origin,
                    destinations = destinations.toList(),
                    reservedTime = reservedTime,
                    serviceKey = serviceKey,
                    numberOfPassengers = numberOfPassengers
            )
            preBookViewModel.submitPreBook(submitPrebookData)
        }

        viewBinding.submitPrebookOrigin.text = origin.address
        // Only the first destination is shown, and first() throws if the destinations argument is
        // empty.
        viewBinding.submitPrebookDestination.text = destinations.first().address
        viewBinding.submitPrebookDate.text = reservedTime.toLocaleFormat(view.context)

        preBookViewModel.submitPreBook.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ResultSuccess -> {
                    viewBinding.submitPrebookSubmit.showLoading(false)
                    Toast.makeText(activity, R.string.success_submit_prebook, Toast.LENGTH_LONG).show()
                    // The flag picks the pop target, and passing false keeps that destination on
                    // the stack as the new top.
                    if(rideRequestViewModel.isRideRequestRedesign){
                        findNavController().popBackStack(R.id.select_destination_pre_ride_view, false)
                    } else {
                        findNavController().popBackStack(originDestinationId(), false)
                    }

                    // The pre-ride destination screen is opened only while the fragment still has
                    // a context.
                    context?.let { router.showFragment(requireActivity(), FragmentDestination.PreRideDestination) }
                }
                is ErrorState -> {
                    viewBinding.submitPrebookSubmit.showLoading(false)
                    // The title is asserted non-null, so an error without a title throws here
                    // instead of showing the snackbar.
                    errorSnackBar = TopErrorSnackBar.make(view, it.title!!, true)
                    errorSnackBar?.show()
                }
                is LoadingState -> {
                    viewBinding.submitPrebookSubmit.showLoading(true)
                }
                else -> Unit
            }
        })

        // The fee is truncated to Int, grouped by locale and inserted into the description
        // template. The chain yields Unit once the text is set, or null when the config data or
        // the fee is missing, and null triggers the general description below.
        var cancellationFee = preBookViewModel.currentState.preBookingConfig.data?.cancellationFee
                ?.let {  String.format(
                        getString(R.string.submitprebook_cancelation_description),
                        String.format(
                                Locale(getLocale()),
                                "%,d",
                                it.toInt()
                        )
                )
                }
                ?.let {
                    viewBinding.submitPrebookCancelationDescription.text = it
                }
        // No cancellation fee configured: show the general description instead
        if (cancellationFee == null) {
           viewBinding.submitPrebookCancelationDescription.text = getString(R.string.submitprebook_cancelation_general_description)
        }
    }
}
