/*
 * Adds two window insets together: each edge is the sum of that edge from both parts. The sums are
 * computed on every call, so a change in either part shows up in the next read.
 */
package app.ui.layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class CombinedPaddingValues(
    private val first: WindowInsets,
    private val second: WindowInsets
) : WindowInsets {


    /**
     * Left and right also take the layout direction, which each part uses to resolve its own edge.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        first.getLeft(density, layoutDirection) + second.getLeft(density, layoutDirection)

    override fun getTop(density: Density): Int =
        first.getTop(density) + second.getTop(density)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        first.getRight(density, layoutDirection) + second.getRight(density, layoutDirection)

    override fun getBottom(density: Density): Int =
        first.getBottom(density) + second.getBottom(density)

    /**
     * Equality compares the two parts in order, so swapping them gives an unequal value unless
     * both parts are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedPaddingValues) return false

        return other.first == first && other.second == second
    }

    /**
     * Weighting the second hash by 31 keeps the hash order-sensitive, in line with equals.
     */
    override fun hashCode(): Int = first.hashCode() + second.hashCode() * 31

    override fun toString(): String = "($first + $second)"
}
