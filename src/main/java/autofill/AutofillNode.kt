/*
 * Describes an autofill target with its types, optional bounds and fill callback, each node taking
 * an increasing id from a shared counter.
 */
package autofill

import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.geometry.Rect

class AutofillNode(
    val autofillTypes: List<AutofillType> = emptyList(),
    var boundingBox: Rect? = null,
    val onFill: ((String) -> Unit)?
) {

    val id = nextId()

    /**
     * Equality compares types, bounds and callback but not id, so nodes with different ids can be
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutofillNode) return false

        if (autofillTypes != other.autofillTypes) return false
        if (boundingBox != other.boundingBox) return false
        if (onFill != other.onFill) return false

        return true
    }

    override fun hashCode(): Int {
        var result = autofillTypes.hashCode()
        result = 31 * result + (boundingBox?.hashCode() ?: 0)
        result = 31 * result + (onFill?.hashCode() ?: 0)
        return result
    }

    companion object {
        private var lastId = 0

        /**
         * Synchronized on the companion so concurrent constructions do not share an id.
         */
        fun nextId(): Int = synchronized(this) {
            // Return ++lastId so the IDs start at 1.
            ++lastId
        }
    }
}
