/*
 * Defines one shared expandable FAQ adapter with two row types. Question rows, built from
 * ParentFAQItem, toggle their expansion when tapped. Answer rows, built from ChildFAQItem, show
 * the answer text and, when one is present, a tappable more-info link. On each question row, the
 * arrow rotation and the divider's visibility show whether the item is collapsed.
 */
package app.loyalty.faq

import android.view.View
import app.text2.ExpandableAdapter
import app.credit2.openUrl
import app.util2.setVisible
import app.util2.taggedHolder
import loyalty.R
import loyalty.databinding.FaqAnswerBinding
import loyalty.databinding.FaqQuestionBinding
import recycler.AdapterLayoutSpec

val loyaltyAdapter = ExpandableAdapter<FaqItem>(ParentFAQItem::class).apply {
    addLayout(
        AdapterLayoutSpec(ParentFAQItem::class, R.layout.loyalty_faq_item) { faq, _ ->
            val binding = taggedHolder { FaqQuestionBinding.bind(this) }
            binding.question.text = faq.question
            // A collapsed question animates its arrow to 90 degrees and shows the divider. An
            // expanded one rotates to 270 and hides the divider while keeping its space.
            if (isItemCollapsed(faq)) {
                binding.dropdownImageView.animate().rotation(90f).setDuration(300).start()
                binding.dividerItem.setVisible(true)
            } else {
                binding.dropdownImageView.animate().rotation(270f).setDuration(300).start()
                binding.dividerItem.visibility = View.INVISIBLE
            }
            // The listener is set again on every bind, so it toggles whichever item is currently
            // bound to this row.
            setOnClickListener {
                toggle(faq)
            }
        }
    )

    addLayout(
        AdapterLayoutSpec(ChildFAQItem::class, R.layout.item_faq_child) { faq, _ ->
            val binding = taggedHolder { FaqAnswerBinding.bind(this) }
            if (faq.moreInfo != null) {
                // The link title is formatted into loyalty_faq_answer together with the answer.
                // makeLinks is then given that title, paired with a listener that opens
                // moreInfo.url.
                binding.answer.text = resources.getString(
                    R.string.loyalty_faq_answer,
                    faq.answer,
                    faq.moreInfo.title
                )
                binding.answer.makeLinks(
                    faq.moreInfo.title to View.OnClickListener {
                        openUrl(context, faq.moreInfo.url)
                    }
                )
            } else {
                binding.answer.text = faq.answer
            }
        }
    )
}
