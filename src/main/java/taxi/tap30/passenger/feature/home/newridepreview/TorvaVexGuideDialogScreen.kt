/*
 * Shows the selected service's guide as a bottom sheet: a title, a list of rule rows and an
 * optional disclaimer row, and reports a confirmation when the accept button is pressed. It reads
 * its data from a view model shared with the host screen, and closes itself before drawing
 * anything if no service is selected. The list adapter registers one layout per item subtype and
 * is filled once, with the rules first and the disclaimer last. The confirmation carries the
 * navigation argument that tells the caller whether to check the next step.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import analytics2.log
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding2.TorvaVexDisclaimerBinding
import app.ui.binding2.TorvaVexGuideBinding
import app.ui.binding2.TorvaVexGuideRuleBinding
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import app.resources7.LayoutIds
import garnorel.TorvaVexAnalytics
import garnorel.TorvaVexGuideDialogScreenArgs
import torvavex.TorvaVexViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import app.util2.taggedHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import clicks.setSafeOnClickListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class TorvaVexGuideDialogScreen :
    BaseBottomSheetDialogFragment(LayoutIds.screen_guide_ride_preview) {

    private val torvaVexViewModel: TorvaVexViewModel by sharedViewModel()

    private val navArgs by navArgs<TorvaVexGuideDialogScreenArgs>()

    private val viewBinding by viewBound(TorvaVexGuideBinding::bind)

    /**
     * Evaluated once, on first access, so later changes to the view model state are not seen by
     * the null check below.
     */
    private val selectedService by lazy { torvaVexViewModel.currentState.torvaVexSelectedService }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any view binding is touched, so an empty selection never leaves a
        // half-filled sheet on screen.
        if (selectedService == null) {
            findNavController().popBackStack()
            return
        }

        val currentSelectedService = torvaVexViewModel.currentSelectedService

        val guideItem =
            currentSelectedService?.torvaVexServiceConfig?.guide

        viewBinding.torvaVexGuideTitle.setText(guideItem?.title)

        val disclaimerContent =
            currentSelectedService?.disclaimer?.let {contentId->
                listOf(GuideListItem.Disclaimer(contentId))
            }

        viewBinding.torvaVexGuideRecyclerView.adapter = ItemListAdapter<GuideListItem>().apply {
            addLayout(AdapterLayoutSpec(GuideListItem.GuideItem::class, LayoutIds.item_ride_preview_guide_rule) { guideItemRule, _ ->
                taggedHolder { TorvaVexGuideRuleBinding.bind(this) }
                    .torvaVexGuideItemTitle.setText(guideItemRule.title)
            })

            addLayout(AdapterLayoutSpec(GuideListItem.Disclaimer::class, LayoutIds.item_ride_preview_disclaimer) { disclaimerContent, _ ->
                taggedHolder { TorvaVexDisclaimerBinding.bind(this) }
                    .torvaVexDisclaimerDescription.setText(disclaimerContent.content)
            })

            // A missing rule list or disclaimer adds nothing. For example, three rules and a
            // disclaimer give four rows with the disclaimer last.
            setItemsAndNotify((guideItem?.rules?.map { GuideListItem.GuideItem(it) }
                ?: listOf()) + (disclaimerContent ?: listOf()))
        }

        viewBinding.torvaVexGuideAcceptButton.setSafeOnClickListener {
            log(TorvaVexAnalytics.confirmCarCategoryInfo)
            findNavController().popBackStack()
            // The result is keyed by ConfirmedResult and sends the shouldCheckNextStep flag under
            // SHOULD_CHECK_NEXT_STEP.
            setResult(ConfirmedResult, bundleOf(SHOULD_CHECK_NEXT_STEP to navArgs.shouldCheckNextStep))
        }
    }

    /**
     * The adapter picks each row's layout by matching these subtype classes.
     */
    sealed class GuideListItem {
        data class GuideItem(
            val title: String
        ) : GuideListItem()

        data class Disclaimer(val content: String) : GuideListItem()
    }

    companion object {
        const val SHOULD_CHECK_NEXT_STEP = "should_check_next_step"

        object ConfirmedResult

    }

}
