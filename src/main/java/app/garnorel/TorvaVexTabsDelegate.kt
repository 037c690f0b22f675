/*
 * Shows a row of category tabs and keeps one tab marked as selected by its index in the list. Each
 * tab binds its title into two views. The selected tab shows the holder view, and every other tab
 * shows the clickable text. A click finds the tab's current position by key and goes through
 * updateSelection. That method redraws the old and new tabs before reporting the choice to
 * onTabClicked.
 */
package app.garnorel

import app.resources7.LayoutIds
import app.ui.binding2.TorvaVexTabsBinding
import app.ui.input.invisible
import app.ui.input.visible
import app.util2.taggedHolder
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import garnorel.TorvaVexCategory
import clicks.setSafeOnClickListener

class TorvaVexTabsDelegate : ItemListAdapter<TorvaVexCategory>() {

    /**
     * Индекс выбранного пункта в списке
     */
    private var selectedIndex = 0

    /**
     * Функция, вызываемая при клике на таб
     *
     * @param position позиция нажатого таба
     * @param item нажатая категория
     */
    var onTabClicked: ((position: Int, item: TorvaVexCategory?) -> Unit)? = null

    init {
        addLayout(
            AdapterLayoutSpec(TorvaVexCategory::class, LayoutIds.layout_ride_preview_tabs) { category ->
                val binding = taggedHolder { TorvaVexTabsBinding.bind(this) }
                // The position is found with indexOf, so items that are equal resolve to the first
                // match.
                val currentPosition = items.indexOf(category)

                binding.torvaVexTabsText.text = category.title
                binding.torvaVexTabsTextHolder.text = category.title

                binding.torvaVexTabsText.setSafeOnClickListener {
                    // The position is looked up by key at click time instead of reusing the bound
                    // position, so it stays correct if the list has shifted since binding.
                    val selected = items
                        .mapIndexed { position, torvaVexCategory -> position to torvaVexCategory }
                        .find { pair -> pair.second.key == category.key }
                    if (selected != null) {
                        updateSelection(selected.first, selected.second)
                    }
                }

                if (currentPosition == selectedIndex) {
                    binding.torvaVexTabsText.invisible()
                    binding.torvaVexTabsTextHolder.visible()
                } else {
                    binding.torvaVexTabsText.visible()
                    binding.torvaVexTabsTextHolder.invisible()
                }
            }
        )
    }

    /**
     * Логика перехода на вкладку
     *
     * @param position позиция нажатого таба
     * @param item нажатая категория
     */
    fun updateSelection(position: Int, item: TorvaVexCategory? = null) {
        // Tapping the tab that is already selected does nothing and does not call onTabClicked.
        if (position == selectedIndex) return
        val old = selectedIndex
        selectedIndex = position
        notifyItemChanged(old)
        notifyItemChanged(position)
        onTabClicked?.invoke(position, item)
    }

}
