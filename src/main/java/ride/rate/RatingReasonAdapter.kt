/*
 * Shows rating reasons as either icon badges in a three-column grid or outlined text buttons in a
 * single list, and tracks which ones the user has picked up to a configurable limit. Each click
 * goes through toggleSelection, which removes, replaces or adds an entry in selectedReasons. Every
 * change redraws all rows so each row's selected, available or greyed-out styling is recomputed,
 * then reports the new selection to onSelectionChanged. The two update methods set the layout
 * manager and the limit before loading the items, and loading items always clears the selection.
 */
package ride.rate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.R
import app.di.RatingAnalytics
import app.di.RatingOption
import app.util2.applyGrayScale
import app.util2.getImperativeUiDp
import app.util2.taggedHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import ui.binding.BadgeItemBinding
import ui.binding.ReasonItemBinding
import ui.snap.ContextDrawables.getColorFromTheme

class RatingReasonAdapter(
    private val onSelectionChanged: (List<RatingOption>) -> Unit
) : ItemListAdapter<RatingOption>() {

    /**
     * Kept only while attached, so the update methods can swap the layout manager; while detached
     * the safe-call assignment skips the swap.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Selected options in the order they were picked; the same list instance is passed to
     * onSelectionChanged.
     */
    val selectedReasons: MutableList<RatingOption> = mutableListOf()
    /**
     * Upper bound on selectedReasons.size, replaced by each update call.
     */
    private var maxSelection: Int = 1

    init {
        addLayout(AdapterLayoutSpec(RatingOption.BadgeOption::class, R.layout.rating_reason_badge) { badge, _ ->
            val badgeHolder = taggedHolder {
                BadgeItemBinding.bind(this)
            }
            (badgeHolder.badgeItemImage.tag as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
            val badgeTarget = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
                    badgeHolder.badgeItemImage.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    badgeHolder.badgeItemImage.setImageDrawable(placeholder)
                }
            }
            badgeHolder.badgeItemImage.tag = badgeTarget
            Glide.with(context).load(badge.icon).into(badgeTarget)
            badgeHolder.badgeItemTitle.text = badge.text
            // Selected badges drop the 16dp top inset, so their icon fills the cell.
            if (isSelected(badge)) {
                badgeHolder.badgeItemImage.setPadding(getImperativeUiDp(0), getImperativeUiDp(0), getImperativeUiDp(0), getImperativeUiDp(0))
            } else {
                badgeHolder.badgeItemImage.setPadding(0, getImperativeUiDp(16), 0, 0)
            }
            // A badge is shown at full strength when it is selected or could still be picked;
            // otherwise it is dimmed and greyscaled. With a limit of 2 and A and B selected, badge
            // C renders at 12sp, half alpha, in grey.
            if (isSelected(badge) || canSelectOther(badge)) {
                badgeHolder.badgeItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                badgeHolder.badgeItemTitle.alpha = 1f
                badgeHolder.badgeItemImage.alpha = 1f
                badgeHolder.badgeItemImage.colorFilter = null
            } else {
                badgeHolder.badgeItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                badgeHolder.badgeItemTitle.alpha = 0.5f
                badgeHolder.badgeItemImage.alpha = 0.5f
                badgeHolder.badgeItemImage.applyGrayScale()
            }

            // Badges use exclusive selection, so tapping an unselected badge replaces the current
            // choice instead of adding to it.
            setOnClickListener {
                toggleSelection(badge, true)
            }
        })
        addLayout(AdapterLayoutSpec(RatingOption.TextOption::class, R.layout.rating_reason_text) { textOption, _ ->
            val viewHolder = taggedHolder {
                ReasonItemBinding.bind(this)
            }
            viewHolder.textReasonButton.text = textOption.text
            if (isSelected(textOption)) {
                viewHolder.textReasonButton.setIconResource(R.drawable.ic_reason_selected)
            } else {
                viewHolder.textReasonButton.icon = ColorDrawable(Color.TRANSPARENT)
            }
            viewHolder.textReasonButton.setStrokeColorResource(if (isSelected(textOption)) R.color.colorPrimary else R.color.colorButtonDisabled)
            // Text colour has three states: primary when selected, the theme title colour when it
            // can still be picked, and the disabled colour once the limit is reached.
            viewHolder.textReasonButton.setTextColor(if (isSelected(textOption)) getColorFromTheme(
                context,
                R.attr.colorPrimary
            ) else if (canSelectOther(textOption)) getColorFromTheme(
                context,
                R.attr.titleTextColor
            ) else ContextCompat.getColor(context, R.color.colorButtonDisabled))

            isSelected(textOption)
            setOnClickListener {
                toggleSelection(textOption)
            }
        })
    }

    /**
     * Clearing and refreshing happen before addSelection, so the listener is called once with the
     * new single item. With a limit of 0 the list is cleared and nothing is added, and no callback
     * is made.
     */
    private fun selectOnly(reason: RatingOption) {
        if (reason !in selectedReasons) {
            selectedReasons.clear()
            refreshItems()
            addSelection(reason)
        }
    }

    private fun removeSelection(reason: RatingOption) {
        if (reason in selectedReasons) {
            selectedReasons.remove(reason)
            refreshItems()
            onSelectionChanged(selectedReasons)
        }
    }

    private fun addSelection(reason: RatingOption) {
        // Adds only while under the limit and without duplicates; a blocked add changes nothing
        // and makes no callback.
        if (selectedReasons.size < maxSelection && reason !in selectedReasons) {
            selectedReasons.add(reason)
            refreshItems()
            onSelectionChanged(selectedReasons)
        }

        // The badge event is logged on every call with a badge, including calls where the limit
        // blocked the add.
        if (reason is RatingOption.BadgeOption) {
            RatingAnalytics.logSelectDriverBadgeEvent(reason.text)
        }
    }

    private fun canSelectMore(): Boolean = maxSelection > selectedReasons.size
    private fun isSelected(reason: RatingOption): Boolean = reason in selectedReasons
    private fun canSelectOther(reason: RatingOption): Boolean  =
        canSelectMore() && !isSelected(reason)

    // An exclusive selection replaces whatever was selected before.
    private fun toggleSelection(
        reason: RatingOption,
        exclusiveSelection: Boolean = false
    ) {
        if (reason in selectedReasons) {
            removeSelection(reason)
        } else {
            if (exclusiveSelection) {
                selectOnly(reason)
            } else {
                addSelection(reason)
            }
        }
    }

    private fun refreshItems() {
        // Rebinds every row, because one selection change can change the dimming of every other
        // row.
        notifyItemRangeChanged(0, items.size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun setItemsAndNotify(
        newList: List<RatingOption>
    ) {
        // The selection is cleared without calling onSelectionChanged.
        selectedReasons.clear()
        super.setItemsAndNotify(newList)
    }

    fun updateWithBadgeReasons(reasonList: List<RatingOption.BadgeOption>, selectionSize: Int) {
        // Badges are laid out three per row.
        recyclerView?.layoutManager = GridLayoutManager(recyclerView!!.context, 3)
        maxSelection = selectionSize
        setItemsAndNotify(reasonList)
    }

    fun updateWithTextReasons(reasonList: List<RatingOption.TextOption>, selectionSize: Int) {
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView!!.context)
        maxSelection = selectionSize
        setItemsAndNotify(reasonList)
    }
}
