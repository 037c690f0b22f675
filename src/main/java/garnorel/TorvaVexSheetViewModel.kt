/*
 * Holds a bottom sheet's expand and collapse flags in SheetState through applyState, plus plain
 * fields for the chosen category, the chosen service key and the category list. maxSize is the
 * service count of the selected category, or of the first category otherwise.
 */
package garnorel

import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel

class TorvaVexSheetViewModel(coroutineDispatcherProvider: CoroutineDispatcherProvider) : InitialStateViewModel<TorvaVexSheetViewModel.SheetState>(SheetState()) {
    var maxSize: Int = 0
        private set
    var selectedServiceKey: String? = null
        private set
    var selectedCategory: TorvaVexCategory? = null
        private set
    private var categories: List<TorvaVexCategory> = listOf()

    fun changeState() {
        if (currentState.isExpanded) collapseSheet()
        else expandSheet()
    }

    fun isGoingToChangeState() {
        // Flips isGoingToExpand on every call, whatever isExpanded is.
        applyState { it.copy(isGoingToExpand = !currentState.isGoingToExpand) }
    }

    fun reset() {
        collapseSheet()
        maxSize = 0
        selectedServiceKey = null
        selectedCategory = null
    }

    /**
     * Example: take A with 3 services and B with 5. If B is selected, maxSize becomes 5. With
     * nothing selected, or with a selected key that is not in items, the run branch sets 3. An
     * empty list leaves maxSize at 0.
     */
    fun setMaxSize(items: List<TorvaVexCategory>) {
        categories = items
        maxSize = 0
        selectedCategory?.let { selected ->
            items.firstOrNull { it.key == selected.key }?.let {
                maxSize = it.services.size
            }
        } ?: run {
            maxSize = items.firstOrNull()?.services?.size ?: maxSize
        }
    }

    fun setSelectedCategory(selectedCategory: TorvaVexCategory) {
        this.selectedCategory = selectedCategory
        // If the key is not in the list last given to setMaxSize, the previous maxSize is kept.
        maxSize = categories.firstOrNull { it.key == selectedCategory.key }?.services?.size ?: maxSize
    }

    fun setSelectedServiceKey(selectedServiceKey: String) {
        this.selectedServiceKey = selectedServiceKey
    }

    private fun collapseSheet() = applyState { it.copy(isExpanded = false) }
    private fun expandSheet() = applyState { it.copy(isExpanded = true) }

    data class SheetState(var isExpanded: Boolean = false,
                          var isGoingToExpand: Boolean = false) {
        override fun toString(): String {
            return "State(isExpanded=$isExpanded, isGoingToExpand=$isGoingToExpand)"
        }
    }
}
