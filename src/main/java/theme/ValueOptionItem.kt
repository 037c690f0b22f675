package theme

/**
 * Generic ChoiceSetting: only value can be reassigned; title, options and action are fixed.
 */
class ValueOptionItem<T>(
    private val title: String,
    private var value: T,
    private val options: List<T>,
    private val action: (Int) -> Unit
): ChoiceSetting<T> {
    // ChoiceSetting is a Java interface: Kotlin implements its getters as functions.
    override fun getTitle(): String = title

    override fun getValue(): T = value

    override fun setValue(value: T) {
        this.value = value
    }

    override fun getOptions(): List<T> = options

    override fun getAction(): (Int) -> Unit = action
}
