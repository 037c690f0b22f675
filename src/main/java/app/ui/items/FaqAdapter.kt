/*
 * Lists FAQ content as a flat run of rows: categories each followed by their subcategories and
 * questions, or a bare list of questions, or a single retry row. The update methods rebuild the
 * private items list, whose entries carry their own view type. getItemViewType and
 * onBindViewHolder read that list by position, and onCreateViewHolder maps the type to a layout
 * and hands in the matching click listener. Listeners are set only through the constructors, so
 * the constructor chosen decides which rows react to taps.
 */
package app.ui.items

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.FaqViewHolder
import app.ui.items.FaqAdapter.Item2.CategoryItem
import app.ui.items.FaqAdapter.Item2.QuestionItem
import app.ui.items.FaqAdapter.Item2.SubCategoryItem
import taxi.tap30.passenger.domain.entity.FaqCategory
import taxi.tap30.passenger.domain.entity.FaqCategoryItem.FaqQuestion
import taxi.tap30.passenger.domain.entity.FaqCategoryItem.FaqSubCategory
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tapsi.passengers.R

class FaqAdapter : RecyclerView.Adapter<FaqViewHolder> {

    /**
     * The context is used only to get a LayoutInflater for each row.
     */
    private val context: Context
    private val items: ArrayList<Item2> = ArrayList()
    /**
     * While true, the list shows one retry row in place of the items, without clearing them; each
     * assignment redraws the whole list.
     */
    var shouldShowRetry: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Each listener stays null unless a constructor sets it, and is passed to the view holders as
     * it is.
     */
    private var onQuestionClickListener: ((FaqQuestion) -> Unit)? = null
    private var onSubcategoryClickListener: ((FaqSubCategory) -> Unit)? = null
    private var onRetryClickListener: (() -> Unit)? = null

    constructor(context: Context) {
        this.context = context
    }

    constructor(
        context: Context,
        onSubcategoryClickListener: (FaqSubCategory) -> Unit,
        onQuestionClickListener: (FaqQuestion) -> Unit
    ) : this(context) {
        this.onSubcategoryClickListener = onSubcategoryClickListener
        this.onQuestionClickListener = onQuestionClickListener
    }

    constructor(
        context: Context,
        onSubcategoryClickListener: (FaqSubCategory) -> Unit,
        onQuestionClickListener: (FaqQuestion) -> Unit,
        onRetryClickListener: () -> Unit
    ) : this(context) {
        this.onSubcategoryClickListener = onSubcategoryClickListener
        this.onQuestionClickListener = onQuestionClickListener
        this.onRetryClickListener = onRetryClickListener
    }

    constructor(context: Context, onQuestionClickListener: (FaqQuestion) -> Unit) : this(context) {
        this.onQuestionClickListener = onQuestionClickListener
    }

    /**
     * Example: with three items and shouldShowRetry true, the count is 1 and position 0 becomes
     * the retry row.
     */
    override fun getItemCount() =
        if (shouldShowRetry) 1 else items.size

    override fun getItemViewType(position: Int) =
        if (shouldShowRetry && position == 0) RETRY_TYPE else items[position].itemViewType

    /**
     * Each category row is followed by rows for its own items in their order, and an item that is
     * neither a subcategory nor a question adds no row. A category with one subcategory and two
     * questions adds four rows.
     */
    fun updateWithCategories(faqCategories: List<FaqCategory>) {
        items.clear()
        faqCategories.forEach { category ->
            items.add(CategoryItem(category))
            category.items.forEach { categoryItem ->
                when (categoryItem) {
                    is FaqSubCategory -> items.add(SubCategoryItem(categoryItem))
                    is FaqQuestion -> items.add(QuestionItem(categoryItem))
                }
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWithQuestions(faqQuestions: List<FaqQuestionScreenData>) {
        items.clear()
        // Each screen question is copied into a domain FaqQuestion, with rideOptionality passed as
        // rideRequired.
        faqQuestions.forEach { question ->
            items.add(
                QuestionItem(
                    FaqQuestion(
                        id = question.id,
                        title = question.title,
                        guide = question.guide,
                        ticketable = question.ticketable,
                        rideRequired = question.rideOptionality
                    )
                )
            )
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // The cast fits the holder because both come from the itemViewType of the entry at the
        // same position.
        when (holder) {
            is FaqViewHolder.FaqCategoryViewHolder -> {
                holder.bind((items[position] as CategoryItem).faqCategory)
            }
            is FaqViewHolder.FaqQuestionViewHolder -> {
                holder.bind((items[position] as QuestionItem).faqQuestion)
            }
            is FaqViewHolder.FaqSubCategoryViewHolder -> {
                holder.bind((items[position] as SubCategoryItem).faqSubcategory)
            }
            is FaqViewHolder.PageRetryViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return when (viewType) {
            CATEGORY_TYPE ->
                FaqViewHolder.FaqCategoryViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_faq_category, parent, false)
                )
            // Subcategory and question rows share one layout and differ only in holder type and
            // listener.
            SUB_CATEGORY_TYPE ->
                FaqViewHolder.FaqSubCategoryViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_faq_categoryitem, parent, false),
                    onSubcategoryClickListener
                )
            QUESTION_TYPE ->
                FaqViewHolder.FaqQuestionViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_faq_categoryitem, parent, false),
                    onQuestionClickListener
                )
            RETRY_TYPE ->
                FaqViewHolder.PageRetryViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_faq_retry, parent, false),
                    onRetryClickListener
                )
            else ->
                FaqViewHolder.FaqCategoryViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_faq_category, parent, false)
                )
        }
    }

    companion object {
        /**
         * These are the view types returned by getItemViewType and matched in onCreateViewHolder;
         * RETRY_TYPE has no Item2 kind.
         */
        const val CATEGORY_TYPE = 0
        const val SUB_CATEGORY_TYPE = 1
        const val QUESTION_TYPE = 2
        const val RETRY_TYPE = 3
    }

    /**
     * Each row kind fixes its view type in its constructor, so a new kind needs a constant plus
     * cases in onCreateViewHolder and onBindViewHolder.
     */
    sealed class Item2(val itemViewType: Int) {

        class CategoryItem(val faqCategory: FaqCategory) : Item2(CATEGORY_TYPE)
        class SubCategoryItem(val faqSubcategory: FaqSubCategory) : Item2(SUB_CATEGORY_TYPE)
        class QuestionItem(val faqQuestion: FaqQuestion) : Item2(QUESTION_TYPE)
    }
}
