/*
 * Binds four kinds of rows (ride suggestions, shimmer placeholders, favorites and section headers)
 * into a RecyclerView through per-class layout specs, and reports clicks on suggestions and
 * favorites to the onClick callback. Header rows scale their height and alpha by openPercentage.
 * updateOpenPercentage applies a new value directly to visible header views, and binding applies
 * it to headers shown later. setItemsAndNotify replaces the list and lets DiffUtil work out the
 * changes, forcing content rebinds when the percentage has moved since the last update. The height
 * methods mirror the bound sizes so callers such as EvvoMexRecyclerHelper can size the list
 * without measuring it.
 */
package evvomex

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.resources7.LayoutIds
import app.pririmex.getIconResource
import app.pririmex.getTitleOrShortAddress
import app.ui.binding2.EvvoMexFavoriteItemBinding
import app.ui.binding2.EvvoMexListHeaderItemBinding
import app.ui.binding2.EvvoMexListItemBinding
import app.ui.binding2.EvvoMexShimmerBinding
import app.ui.input.gone
import app.ui.input.visible
import app.util2.DimenUtils
import app.util2.load
import app.util2.setHeight
import app.util2.taggedHolder
import app.util2.toLocaleDigits
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter

class EvvoMexAdapter(
    private val recyclerView: RecyclerView,
    private val onClick: (item: EvvoMexAdapterModel) -> Unit,
) : ItemListAdapter<EvvoMexAdapterModel>() {

    /**
     * Fixed row heights shared by binding and the height estimates below; the compact header
     * height applies only to a header at adapter position 0.
     */
    private val suggestionItemHeight = DimenUtils.getImperativeUiDp(92)

    private val favoriteItemHeight = DimenUtils.getImperativeUiDp(60)

    private val headerHeight = DimenUtils.getImperativeUiDp(48)

    private val compactHeaderHeight = DimenUtils.getImperativeUiDp(24)

    /**
     * Vertical padding of a freshly inflated header, restored on headers not at position 0.
     */
    private var headerPaddingTop = -1

    private var headerPaddingBottom = -1

    /**
     * Acts as both the header height scale and the header alpha, and stays 0 until
     * updateOpenPercentage is first called, so headers start collapsed and invisible.
     */
    private var openPercentage = 0f

    /**
     * Percentage in effect at the last setItemsAndNotify, compared with openPercentage to decide
     * whether contents must be rebound.
     */
    private var lastPercentage = 0f

    /**
     * Marker set as the tag of header item views so updateOpenPercentage can pick them out among
     * the RecyclerView's children.
     */
    object HeaderTag

    init {
        addLayout(
            AdapterLayoutSpec(
                itemClass = EvvoMexSuggestion::class,
                layoutRes = LayoutIds.smart_preview_list_item,
                onBind = { item, _ ->
                    taggedHolder { EvvoMexListItemBinding.bind(this) }.run {

                        evvoMexListItemOriginText.setText(
                            item.suggestion.origin.getTitleOrShortAddress()
                        )

                        evvoMexListItemDestinationText.setText(
                            item.suggestion.destination.getTitleOrShortAddress()
                        )

                        evvoMexListItemRidePriceText.setText(
                            item.suggestion.price?.passengerShare?.toLocaleDigits(true)
                        )

                        evvoMexListItemIcon.setImageResource(
                            item.suggestion.getIconResource()
                        )

                        evvoMexListItemServiceBox.apply {
                            // The service box shows only when the suggestion has a service key,
                            // and a recycled view is hidden again otherwise, so no stale service
                            // title from an earlier row remains.
                            if (item.suggestion.serviceKey != null) {
                                visible()
                                evvoMexListItemRideServiceText.setText(item.suggestion.serviceTitle)
                            } else {
                                gone()
                            }
                        }
                    }

                    setOnClickListener {
                        onClick(item)
                    }
                }
            )
        )

        addLayout(
            AdapterLayoutSpec(
                itemClass = EmptyEvvoMexModel::class,
                layoutRes = LayoutIds.smart_preview_shimmer,
                onBind = { _, _ ->
                    taggedHolder { EvvoMexShimmerBinding.bind(this) }.run {
                        evvoMexShimmer.startShimmer()
                    }
                }
            )
        )

        addLayout(
            AdapterLayoutSpec(
                itemClass = EvvoMexFavoriteItem::class,
                layoutRes = LayoutIds.smart_preview_list_favorite_item,
                onBind = { item, _ ->

                    taggedHolder { EvvoMexFavoriteItemBinding.bind(this) }.run {
                        evvoMexListFavoriteItemOrigin.setText(item.favoriteItem.title)
                        evvoMexFavoriteListIcon.load(item.favoriteItem.icon.url)
                    }

                    setOnClickListener {
                        onClick(item)
                    }
                }
            )
        )

        addLayout(
            AdapterLayoutSpec(
                itemClass = EvvoMexHeaderModel::class,
                layoutRes = LayoutIds.evvomex_list_header_item,
                onBind = itemView@{ item, position ->
                    EvvoMexListHeaderItemBinding.bind(this).apply {
                        this@itemView.tag = HeaderTag

                        // The -1 sentinel means padding is captured once, from the first header
                        // bound, and before the setPadding below can zero it.
                        if (headerPaddingTop < 0) {
                            headerPaddingTop = this@itemView.paddingTop
                            headerPaddingBottom = this@itemView.paddingBottom
                        }

                        if (position == 0)
                            this@itemView.setPadding(this@itemView.paddingLeft, 0, this@itemView.paddingRight, 0)
                        else
                            this@itemView.setPadding(this@itemView.paddingLeft, headerPaddingTop, this@itemView.paddingRight, headerPaddingBottom)

                        evvomexListHeaderItemText.setText(item.header)
                        // Example: at openPercentage 0.5 a header at position 0 gets half of
                        // compactHeaderHeight and alpha 0.5, while a header elsewhere gets half of
                        // headerHeight.
                        val height = if (position == 0) compactHeaderHeight else headerHeight
                        evvomexListHeaderItemContainer.setHeight((height * openPercentage).toInt())
                        evvomexListHeaderItemContainer.alpha = openPercentage
                    }
                }
            )
        )
    }

    /**
     * With includeTopPadding false a header uses its full height instead of the
     * openPercentage-scaled one. The when has no else branch, so any new subclass of the sealed
     * model must be added here.
     */
    fun getHeightForItem(evvoMexAdapterModel: EvvoMexAdapterModel, isFirst: Boolean, includeTopPadding: Boolean = true) =
        when (evvoMexAdapterModel) {
            is EvvoMexSuggestion -> suggestionItemHeight
            is EmptyEvvoMexModel -> suggestionItemHeight
            is EvvoMexFavoriteItem -> favoriteItemHeight
            is EvvoMexHeaderModel -> ((if (isFirst) compactHeaderHeight.toFloat() else headerHeight.toFloat()) * if (includeTopPadding) openPercentage else 1f).toInt()
        }

    /**
     * Adds the extra spacing around shimmer rows (16dp) and favorite rows (8dp) to the base
     * height; suggestions and headers add nothing.
     */
    fun getTotalHeightForItem(evvoMexAdapterModel: EvvoMexAdapterModel, isFirst: Boolean): Int {
        val height = getHeightForItem(evvoMexAdapterModel, isFirst)
        return height + when (evvoMexAdapterModel) {
            is EvvoMexSuggestion -> 0
            is EmptyEvvoMexModel -> DimenUtils.getImperativeUiDp(16)
            is EvvoMexFavoriteItem -> DimenUtils.getImperativeUiDp(8)
            is EvvoMexHeaderModel -> 0
        }
    }

    /**
     * Both filters drop headers; this one also drops shimmer placeholders, leaving only
     * suggestions and favorites.
     */
    fun realSelectableItems() = items.filter {
        it !is EvvoMexHeaderModel && it !is EmptyEvvoMexModel
    }

    fun selectableItems() = items.filter {
        it !is EvvoMexHeaderModel
    }

    override fun setItemsAndNotify(newList: List<EvvoMexAdapterModel>) {
        // Change animations stay on only when the list really differs, so resubmitting an equal
        // list, for instance after a percentage change, rebinds rows without a crossfade.
        recyclerView.itemAnimator.takeIf { it is SimpleItemAnimator }?.apply {
            (this as SimpleItemAnimator).supportsChangeAnimations = newList != items
        }

        // When the percentage has moved, this flag is passed to each model's content check so rows
        // can be reported as changed and rebound with the new header size.
        val forceUpdate = openPercentage != lastPercentage

        // The copy is needed because items is cleared below, before calculateDiff reads the old
        // list through the callback.
        val oldList = items.toList()

        val diffCallback = object : DiffUtil.Callback() {

            override fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
                val oldItem = oldList[oldIndex]
                val newItem = newList[newIndex]

                return oldItem.isTheSameAs(newItem)

            }

            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areContentsTheSame(oldIndex: Int, newIndex: Int): Boolean {

                return oldList[oldIndex].isContentTheSameAs(
                    newList[newIndex],
                    forceUpdate
                )
            }
        }

        items.clear()
        items.addAll(newList)

        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)

        // Recording the percentage here means the next call forces rebinds only if it has moved
        // again.
        lastPercentage = openPercentage
    }

    fun totalHeight(): Int {
        // isFirst is true while the running sum is still 0, which gives the first item the compact
        // header height.
        return items.fold(0) { acc: Int, item -> acc + getHeightForItem(item, acc == 0) }
    }

    /**
     * Only attached header views are resized in place; headers bound later read openPercentage in
     * onBind. lastPercentage is left alone, so the next setItemsAndNotify forces a content rebind.
     */
    fun updateOpenPercentage(percentage: Float) {
        openPercentage = percentage
        val itemCount = recyclerView.childCount
        if (itemCount > 0) {
            (0 until itemCount).forEach {
                val view = recyclerView.getChildAt(it)
                if (view.tag is HeaderTag) {
                    // The adapter position, not the child index, decides the compact height,
                    // because the first attached child need not be item 0.
                    val index = recyclerView.getChildAdapterPosition(view)
                    val height = if (index == 0) compactHeaderHeight else headerHeight
                    view.setHeight((height * percentage).toInt())
                    view.alpha = percentage
                }
            }
        }
    }
}
