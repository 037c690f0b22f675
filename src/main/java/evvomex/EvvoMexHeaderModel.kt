/*
 * Header row: all headers share one identity for DiffUtil, so a changed title counts as a content
 * change and is rebound in place.
 */
package evvomex

data class EvvoMexHeaderModel(val header: String) : EvvoMexAdapterModel() {

    override fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel): Boolean {
        return evvoMexAdapterModel is EvvoMexHeaderModel
    }

    override fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, force: Boolean): Boolean {
        return this == evvoMexAdapterModel
    }

}
