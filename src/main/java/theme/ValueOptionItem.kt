package theme

/**
 * Generic ChoiceSetting: only value can be reassigned; title, options and action are fixed.
 */
class ValueOptionItem<T>(
    override val title: String,
    override var value: T,
    override val options: List<T>,
    override val action: (Int) -> Unit
): ChoiceSetting<T>
