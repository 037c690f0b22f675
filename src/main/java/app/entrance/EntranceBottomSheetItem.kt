/*
 * Describes one bottom-sheet option by index and title, with selection optionally unset.
 */
package app.entrance

data class EntranceBottomSheetItem(
    val index: Int,
    val title: String,
    val isSelected: Boolean? = null
)
