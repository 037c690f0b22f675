/*
 * Shows a bottom sheet with a guide's title and a list built from its rules, with an optional
 * disclaimer row at the end, all read from the navigation arguments. The adapter picks a layout by
 * the class of each list item. Pressing the accept button closes the sheet and, when the arguments
 * ask for it, sets a result keyed by RequestRide.
 */
package taxi.tap30.passenger.feature.guide

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import guide.GuideViewModel
import guide.R
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import guide.DialogGuideBinding
import guide.ItemGuideDisclaimerBinding
import guide.ItemGuideRuleBinding
import clicks.setSafeOnClickListener
import app.util2.taggedHolder

class GuideDialogScreen : BaseBottomSheetDialogFragment(R.layout.dialog_guide) {
    private val guideArgs: GuideViewModel by navArgs()

    companion object {
        // Key for the result set when accept is pressed and shouldRequestRide is true.
        object RequestRide
    }

    /**
     * Each subclass maps to its own row layout in the adapter.
     */
    sealed class GuideListItem {
        data class GuideItem(
            val title: String
        ) : GuideListItem()

        data class Disclaimer(
            val content: String
        ) : GuideListItem()
    }

    private val viewBinding by viewBound(DialogGuideBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.guideTitle.text = guideArgs.guide.title

        // An empty disclaimer string counts as none, so no empty disclaimer row is added.
        val disclaimer = if (guideArgs.disclaimer.isNotEmpty()) {
            guideArgs.disclaimer
        } else null

        val disclaimerItem = disclaimer?.let { listOf(GuideListItem.Disclaimer(it)) }

        viewBinding.guideRecyclerView.adapter = ItemListAdapter<GuideListItem>().apply {
            addLayout(AdapterLayoutSpec(GuideListItem.GuideItem::class, R.layout.item_guide_rule) { item ->
                taggedHolder { ItemGuideRuleBinding.bind(this) }.apply {
                    guideItemTitle.text = item.title
                }
            })

            addLayout(AdapterLayoutSpec(GuideListItem.Disclaimer::class, R.layout.item_guide_disclaimer) { item ->
                taggedHolder { ItemGuideDisclaimerBinding.bind(this) }.apply {
                    disclaimerDescription.text = item.content
                }
            })

            // Rule rows keep their order and the disclaimer comes last; for example, three rules
            // and a disclaimer give four rows.
            setItemsAndNotify(guideArgs.guide.rules.map { GuideListItem.GuideItem(it) } + (disclaimerItem ?: emptyList()))
        }

        viewBinding.guideAcceptButton.setSafeOnClickListener {
            // The sheet closes on every press; the result is set only when shouldRequestRide is
            // true.
            findNavController().popBackStack()
            if (guideArgs.shouldRequestRide) {
                setResult(RequestRide, Unit)
            }
        }
    }
}
