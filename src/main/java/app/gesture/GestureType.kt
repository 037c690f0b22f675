/*
 * Wraps an Int gesture code without boxing; the companion exposes the two codes held in
 * GestureValues, values() lists both, and toString names them, reporting any other code as
 * Invalid.
 */
package app.gesture

@Suppress("NOTHING_TO_INLINE")
@JvmInline
value class GestureType(val value: Int) {
    companion object {
        inline val longPress get() = GestureValues.longPress
        inline val textHandleMove get() = GestureValues.textHandleMove
        fun values(): List<GestureType> = listOf(GestureType(longPress), GestureType(textHandleMove))
    }

    override fun toString(): String {
        return when (value) {
            longPress -> "LongPress"
            textHandleMove -> "TextHandleMove"
            else -> "Invalid"
        }
    }
}
