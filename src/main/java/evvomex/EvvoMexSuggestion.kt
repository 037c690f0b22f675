/*
 * Wraps one EvvoMex suggestion as an item for the adapter list.
 */
package evvomex

data class EvvoMexSuggestion(
    val suggestion: EvvoMex
) : EvvoMexAdapterModel() {

    override fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, flag: Boolean): Boolean {
        return this == evvoMexAdapterModel
    }

    /**
     * Any two suggestions count as the same item whatever they wrap. Their contents are then
     * compared with data-class equality, and the flag is ignored.
     */
    override fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel): Boolean {
        return evvoMexAdapterModel is EvvoMexSuggestion
    }
}
