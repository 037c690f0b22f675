/*
 * The empty placeholder item in the EvvoMex adapter list.
 */
package evvomex

object EmptyEvvoMexModel : EvvoMexAdapterModel() {
    /**
     * The flag is ignored; equality with the single instance decides the result.
     */
    override fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, flag: Boolean): Boolean {
        return this == evvoMexAdapterModel
    }

    override fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel): Boolean {
        return evvoMexAdapterModel is EmptyEvvoMexModel
    }
}
