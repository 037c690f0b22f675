/*
 * Closed badge variants with their colors; a when over Badge covers Dot, Pill and NPill
 * exhaustively.
 */
package app.badge2

import androidx.compose.ui.graphics.Color

sealed class Badge {
    data class Dot(val tintColor: Color) : Badge()

    data class Pill(val text: String, val backgroundColor: Color, val contentColor: Color) : Badge()

    data class NPill(val count: String, val backgroundColor: Color, val contentColor: Color) :
        Badge()
}
