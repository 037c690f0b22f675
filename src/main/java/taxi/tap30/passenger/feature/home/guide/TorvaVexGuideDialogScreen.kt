/*
 * Shows a bottom sheet with a guide for one service, picked from the HomeViewModel's torvaVex
 * state by the service id in the navigation arguments. The service is resolved once, lazily, when
 * the view is created. If it is found and available, the sheet shows the guide title and a list of
 * rule rows, followed by an optional disclaimer row. If it is not found, the sheet closes at once.
 * The accept button closes the sheet and, when the arguments ask for it, posts a RequestRideResult
 * result.
 */
package taxi.tap30.passenger.feature.home.guide

import android.os.Bundle
import android.view.View
import app.ui.binding2.TorvaVexDisclaimerBinding
import app.ui.binding2.TorvaVexGuideBinding
import app.ui.binding2.TorvaVexGuideRuleBinding
import homemodule.R
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import torvavex.TorvaVexGuideArgs
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LegacyTorvaVex
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import clicks.setSafeOnClickListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class TorvaVexGuideDialogScreen :
    BaseBottomSheetDialogFragment(R.layout.dialog_ride_preview_guide) {
    companion object {
        /**
         * Key for the result posted when the user accepts and shouldRequestRide is true.
         */
        internal object RequestRideResult
    }

    private val navArgs: TorvaVexGuideArgs by navArgs()
    val homeViewModel by sharedViewModel<HomeViewModel>()
    private val viewBinding by viewBound(TorvaVexGuideBinding::bind)
    /**
     * This is evaluated on first access and cached, so later changes to torvaVex are not seen. It
     * yields null when the state is not Success, the data is null, no service key matches the id,
     * or the match is not an AvailableTorvaVexService.
     */
    private val availableService by lazy {
        val torvaVex = homeViewModel.torvaVex.value
        (torvaVex as? Success<*>)?.let {
            val data = it.data as LegacyTorvaVex?
            val requestedService =
                data?.services?.find { service -> service.key == navArgs.torvaVexServiceId }
            requestedService as? LegacyTorvaVexService.AvailableTorvaVexService
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing to show when the requested service is not available.
        if (availableService == null) {
            // Dismiss instead of showing an empty guide.
            findNavController().popBackStack()
        } else {
            availableService?.let {
                val guideRules = it.guide
                viewBinding.torvaVexGuideTitle.setText(guideRules.data.title)

                // The list holds zero or one disclaimer item, so it can simply be appended to the
                // rules.
                val disclaimerItem =
                    it.disclaimer?.let { alert -> listOf(RideGuideItem.Disclaimer(alert)) }
                        ?: emptyList<RideGuideItem.Disclaimer>()
                // Each layout spec is bound by item type: rule rows fill a title, and disclaimer
                // rows fill a description.
                val guideItemList = ItemListAdapter<RideGuideItem>().apply {
                    addLayout(
                        AdapterLayoutSpec<RideGuideItem.GuideItem>(
                            R.layout.item_ride_preview_guide_rule
                        ) {
                            TorvaVexGuideRuleBinding.bind(this).torvaVexGuideItemTitle.text = it.title
                        })
                    addLayout(
                        AdapterLayoutSpec<RideGuideItem.Disclaimer>(
                            R.layout.item_ride_preview_disclaimer
                        ) {
                            TorvaVexDisclaimerBinding.bind(this).torvaVexDisclaimerDescription.text =
                                it.content
                        })

                    // Rules keep their order and the disclaimer always comes last. For example,
                    // three rules plus a disclaimer give four rows, with the disclaimer at
                    // position 3.
                    setItemsAndNotify(
                        guideRules.data.rules.map { item -> RideGuideItem.GuideItem(item) } + disclaimerItem,
                    )
                }

                viewBinding.torvaVexGuideRecyclerView.adapter = guideItemList

                viewBinding.torvaVexGuideAcceptButton.setSafeOnClickListener {
                    // The sheet is dismissed on every click, and the result is posted only when
                    // the argument flag is set.
                    findNavController().popBackStack()
                    if (navArgs.shouldRequestRide) {
                        setResult(RequestRideResult, Unit)
                    }
                }
            }
        }
    }

    sealed class RideGuideItem {
        data class GuideItem(val title: String) : RideGuideItem()
        data class Disclaimer(val content: String) : RideGuideItem()
    }
}
