/*
 * Sealed base for list rows, supplying DiffUtil's identity and content comparisons.
 */
package evvomex

sealed class EvvoMexAdapterModel {

    abstract fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel): Boolean

    abstract fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, force: Boolean): Boolean
}
