/*
 * Shows one past ride's details (receipt items, payment method, driver card, route map and
 * itinerary) and lets the passenger request the receipt. The ride id from the navigation arguments
 * is the view model's parameter. Two observed streams, the view model state and the send-receipt
 * resource, drive the binding, and one loading indicator is worked out from both. When the ride is
 * loaded, bindDetail fills the views, registers a map-ready listener that draws the route, and
 * then bindItinerary builds address rows from the same loaded state. A successful receipt request
 * shows a snackbar, kept in a field so dispose can dismiss it, and a failure shows a toast.
 */
package taxi.tap30.passenger.feature.history

import analytics2.log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import passenger.api.AppConfigApi
import clicks.setSafeOnClickListener
import com.bumptech.glide.Glide
import app.ui.binding3.ScreenRideHistoryDetailsBinding
import app.passenger.ride.sendRideReceiptEvent
import loader.DotsDrawable
import app.util2.toLocaleDigits
import app.util2.toLocaleFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject
import ridehistory2.ReceiptItemAdapter
import ridehistory2.RideHistoryDetailsScreenArgs
import ridehistory2.RideHistoryDetailsViewModel
import app.map5.RideHistoryMap
import app.state.Loading
import app.state.Resource
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.WalletType
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import app.extensions.getColorFromTheme
import androidx.core.content.ContextCompat
import app.ui.input.visible

class RideHistoryDetailsScreen : BaseFragment() {

    private val viewBinding by viewBound(ScreenRideHistoryDetailsBinding::bind)

    private val args: RideHistoryDetailsScreenArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read only on first use, which is when the view model
     * is created with this id.
     */
    private val rideHistoryId: RideId by lazy {
        RideId(args.rideHistoryId)
    }

    private val mapConfig: AppConfigApi by inject(AppConfigApi::class.java)

    override val layoutId: Int = R.layout.screen_ridehistorydetails
    /**
     * The view model is built with the ride id, so its state refers to this one ride.
     */
    private val viewModel by viewModel<RideHistoryDetailsViewModel> {
        parametersOf(rideHistoryId)
    }

    /**
     * Created once per fragment, using the map style from the app config.
     */
    private val mapController: RideHistoryMap by lazy { RideHistoryMap(mapConfig.getMapStyle()) }

    /**
     * Holds the last success snackbar so dispose can dismiss it; stays null until one is shown, or
     * if makeSuccessMode returns null.
     */
    var snackBar: TopErrorSnackBar? = null

    override fun dispose() {
        snackBar?.dismiss()
        super.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding

        binding.buttonRidehistorydetailsSendreceipt.setSafeOnClickListener {
            onSendReceiptClicked()
        }

        binding.fancytoolbarRidehistorydetails.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Every state emission rebinds the details only when the ride history is loaded, then
        // recomputes the loading indicator for whatever state arrived.
        viewModel.observe(viewLifecycleOwner) { state ->
            state.rideHistory.onLoad { rideHistory ->
                bindDetail(binding, rideHistory)
            }
            updateLoadingState(binding)
        }

        viewModel.sendReceiptLiveData().observe(viewLifecycleOwner) {
            observeSendReceipt(
                binding,
                it
            )
        }
    }

    fun popControllerForTicket() {
        findNavController().popBackStack()
    }

    private fun observeSendReceipt(
        binding: ScreenRideHistoryDetailsBinding,
        sendReceipt: Resource<Unit>
    ) {
        // Run for every receipt state, including Loading, so the shared indicator follows both
        // requests.
        updateLoadingState(binding)

        sendReceipt.onLoad {
            showSuccessSnackBar(binding)
        }

        // The button shows its spinner only while the receipt request is in Loading.
        binding.buttonRidehistorydetailsSendreceipt.showLoading(sendReceipt is Loading)

        // Falls back to the generic server error text when the failure has no message.
        sendReceipt.onFailed { _, message ->
            Toast.makeText(
                requireActivity(),
                message
                    ?: getString(R.string.error_parser_server_unknown_error),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun hideLoading(binding: ScreenRideHistoryDetailsBinding) {
        with(binding) {
            // INVISIBLE keeps the progress bar's space in the layout, while the full loading view
            // is removed with GONE.
            progressbarRidehistorydetailsLoading.visibility = View.INVISIBLE
            loadingView.visibility = View.GONE
        }
    }

    private fun onSendReceiptClicked() {
        log(sendRideReceiptEvent)
        viewModel.sendReceiptRequested()
    }

    /**
     * The progress bar shows for either pending request, but the full loading view only while the
     * ride details load; a pending receipt request alone leaves the loaded details visible.
     */
    private fun showLoading(binding: ScreenRideHistoryDetailsBinding) {
        binding.progressbarRidehistorydetailsLoading.visibility = View.VISIBLE
        if (viewModel.currentState.rideHistory is Loading) {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    private fun showSuccessSnackBar(binding: ScreenRideHistoryDetailsBinding) {
        snackBar = TopErrorSnackBar.makeSuccessMode(
            binding.linearlayoutRidehistorydetailsRoot,
            getString(R.string.ridehistorydetails_sent_success_receipt),
            false
        )?.apply {
            show()
        }
    }

    /**
     * Loading shows while either the ride details or the receipt request is still in Loading,
     * so finishing one does not hide the spinner while the other is pending.
     */
    private fun updateLoadingState(binding: ScreenRideHistoryDetailsBinding) {
        if (viewModel.currentState.rideHistory is Loading ||
            viewModel.sendReceiptLiveData().value is Loading
        )
            showLoading(binding) else hideLoading(binding)
    }

    private fun bindDetail(binding: ScreenRideHistoryDetailsBinding, rideHistory: RideHistoryDetail) {
        // A new adapter is attached on each bind, filled with the receipt's items.
        binding.rideHistoryItems.adapter = ReceiptItemAdapter().apply {
            setItemsAndNotify(rideHistory.receipt.items)
        }
        binding.textviewRidehistorydetailsServicecategory.text = rideHistory.serviceTitle
        binding.textviewRidehistorydetailsRideid.text = rideHistory.code
        binding.textviewRidehistorydetailsRate.text =
            (rideHistory.passengerRate ?: "").toLocaleDigits()
        // Cash maps straight to the cash title; any other method is named by wallet type, so a
        // non-cash ride with BNPL shows the BNPL title and one with TapsiWallet or no wallet type
        // shows the wallet title.
        val payMethod = when (rideHistory.receipt.paymentMethod) {
            PaymentMethod.Cash -> getString(R.string.cash)
            else -> when (rideHistory.receipt.walletType) {
                WalletType.BNPL -> getString(R.string.bnpl_title)
                WalletType.TapsiWallet, null -> getString(R.string.tapsi_wallet)
            }
        }
        binding.textviewRidehistorydetailsPaymentmethod.text = payMethod

        // driver info card
        rideHistory.driver.vehicle.plateNumber.let {
            binding.rideHistoryDriverPlateNumber.setData(it)
            binding.rideHistoryDriverPlateNumber.visible()
        }

        // Loads into the avatar view with a placeholder image.
        loadDriverAvatar(rideHistory.driver.profile.pictureUrl)

        // receipt card
        binding.textviewRidehistorydetailsPassengershareTitle.text =
            rideHistory.receipt.passengerShare.name
        binding.textviewRidehistorydetailsPassengershare.text =
            rideHistory.receipt.passengerShare.value.toLocaleDigits()
        binding.textviewRidehistorydetailsPassengershareUnit.text = rideHistory.receipt.passengerShare.unit

        // driver info
        binding.driverplateRidehistorydetails.setData(rideHistory.driver.vehicle.plateNumber)

        binding.textviewRidehistorydetailsDrivername.text = rideHistory.driver.profile.fullName
        binding.textviewRidehistorydetailsCar.text = rideHistory.driver.vehicle.fullCarInfo

        // route
        mapController.setListener(
            object : RideHistoryMap.MapReadyListener {
                override fun onMapIsReady() {
                    mapController.showRoute(
                        rideHistory.origin.location.toLatLng(),
                        rideHistory.destinations.map { it.location.toLatLng() }
                    )
                }
            }
        )
        mapController.decorate(this)

        binding.textviewRidehistorydetailsDatetime.text =
            rideHistory.createdAt.toLocaleFormat(requireActivity())

        // Reads the ride from the view model's current state instead of the argument, so it adds
        // rows only while that state is loaded.
        bindItinerary(binding)
    }

    private fun bindItinerary(binding: ScreenRideHistoryDetailsBinding) {
        viewModel.currentState.rideHistory.onLoad { rideHistory ->

            val addresses = mutableListOf<String>().apply {
                add(rideHistory.origin.address)
                rideHistory.destinations.forEach {
                    add(it.address)
                }
            }

            addresses.forEachIndexed { index, addressName ->

                val itineraryView = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.item_ridehistorydetails_itinerary,
                        binding.linearlayoutRidehistorydetailsItinerary,
                        false
                    )

                // The non-null assertions throw if the row layout lacks any of these ids.
                val textView: TextView = itineraryView.findViewById<TextView>(R.id.textview_ridehistoryitem_address)!!
                val imageView: AppCompatImageView = itineraryView.findViewById<AppCompatImageView>(R.id.view_ridehistoryitem_bullet)!!
                val bottomLineImageView: ImageView = itineraryView.findViewById<ImageView>(R.id.view_ridehistory_bottomline)!!

                textView.text = addressName
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        itineraryView.context,
                        if (index == 0) R.drawable.ic_origin_gray else R.drawable.ic_destination_gray
                    )
                )
                // The dotted line links a row to the next one, so it is hidden on the last; with
                // three addresses, indices 0 and 1 show it and index 2 does not.
                bottomLineImageView.setVisibility(if (index < addresses.size - 1) View.VISIBLE else View.INVISIBLE)
                bottomLineImageView.setImageDrawable(
                    DotsDrawable(
                        bottomLineImageView.context.getColorFromTheme(
                            R.attr.colorTextDisabled
                        )
                    )
                )
                // Rows are appended in address order.
                binding.linearlayoutRidehistorydetailsItinerary.addView(itineraryView)
            }
        }
    }

    /**
     * Uses the fragment's view binding directly, so it must run while the view exists.
     */
    private fun loadDriverAvatar(avatarUrl: String) {
        Glide.with(requireActivity())
            .asBitmap()
            .load(avatarUrl)
            .placeholder(R.drawable.taxidriverprofile_placholder_avatar)
            .into(viewBinding.imageviewRidehistorydetailsDriveravatar)
    }
}
