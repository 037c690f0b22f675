/*
 * Defines the row holders for a FAQ list: a category header, a tappable sub-category, a tappable
 * question and a retry row. Each sealed subtype binds its own generated view binding over the item
 * view. The holders that set titles defer that work with post, so it runs later from the view's
 * message queue rather than inside bind. Clicks go to an optional listener; when the listener is
 * null, taps do nothing.
 */
package app.referral.ui

import android.view.View
import android.widget.TextView
import app.ui.binding3.FaqCategoryBinding
import app.ui.binding3.FaqCategoryItemBinding
import app.ui.binding3.FaqRetryBinding
import taxi.tap30.passenger.domain.entity.FaqCategory
import taxi.tap30.passenger.domain.entity.FaqCategoryItem

sealed class FaqViewHolder(view: View) : ItemViewHolder(view) {

    class FaqCategoryViewHolder(itemView: View) : FaqViewHolder(itemView) {

        private val binding = FaqCategoryBinding.bind(itemView)

        private fun setTitleText(textView: TextView, faqCategory: FaqCategory) {
            textView.text = faqCategory.title
        }

        fun bind(faqCategory: FaqCategory) {
            val textviewFaqcategoryTitle = binding.textviewFaqcategoryTitle as TextView
            textviewFaqcategoryTitle.post {
                setTitleText(textviewFaqcategoryTitle, faqCategory)
            }
        }
    }

    class FaqSubCategoryViewHolder(
        itemView: View,
        val listener: ((FaqCategoryItem.FaqSubCategory) -> Unit)?
    ) : FaqViewHolder(itemView) {

        private val binding = FaqCategoryItemBinding.bind(itemView)

        private fun bindTitleAndClick(faqSubCategory: FaqCategoryItem.FaqSubCategory) {
            binding.textviewFaqcategoryitemTitle.text = faqSubCategory.title
            // The listener is installed again on each bind and replaces the one from the
            // previously bound item, so a recycled row reports its current sub-category.
            itemView.setOnClickListener {
                onItemClicked(faqSubCategory, it)
            }
        }

        private fun onItemClicked(faqSubCategory: FaqCategoryItem.FaqSubCategory, view: View) {
            listener?.invoke(faqSubCategory)
        }

        fun bind(faqSubCategory: FaqCategoryItem.FaqSubCategory) {
            // Because the setup is posted, a tap that arrives before the posted block runs still
            // goes to whatever listener was set earlier.
            binding.textviewFaqcategoryitemTitle.post {
                bindTitleAndClick(faqSubCategory)
            }
        }
    }

    class FaqQuestionViewHolder(
        itemView: View,
        val listener: ((FaqCategoryItem.FaqQuestion) -> Unit)?
    ) : FaqViewHolder(itemView) {

        private val binding = FaqCategoryItemBinding.bind(itemView)

        private fun bindTitleAndClick(faqQuestion: FaqCategoryItem.FaqQuestion) {
            binding.textviewFaqcategoryitemTitle.text = faqQuestion.title
            // Same pattern as the sub-category row: rebinding replaces the click target with the
            // current question.
            itemView.setOnClickListener {
                onItemClicked(faqQuestion, it)
            }
        }

        private fun onItemClicked(faqQuestion: FaqCategoryItem.FaqQuestion, view: View) {
            listener?.invoke(faqQuestion)
        }

        fun bind(faqQuestion: FaqCategoryItem.FaqQuestion) {
            binding.textviewFaqcategoryitemTitle.post {
                bindTitleAndClick(faqQuestion)
            }
        }
    }

    class PageRetryViewHolder (
        itemView: View,
        val listener: (() -> Unit)?
    ) : FaqViewHolder(itemView) {

        private val binding = FaqRetryBinding.bind(itemView)

        private fun onRetryClicked(view: View) {
            listener?.invoke()
        }

        /**
         * Only wires the retry button; this row shows no bound data.
         */
        fun bind() {
            binding.pageRetryBtn.setOnClickListener {
                onRetryClicked(it)
            }
        }
    }
}
