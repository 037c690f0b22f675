/*
 * Maps direction-neutral names to left- or right-pointing icons by reading the current layout
 * direction, so backward points left in left-to-right layouts and right in right-to-left ones.
 * Reading LocalLayoutDirection ties each getter to composition, so the returned icon updates when
 * the direction changes.
 */
package app.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.theme.IconsOutlinedSet
import app.theme.IconsRegularSet
import app.icons.arrowLeft
import app.icons.arrowRight
import app.icons2.arrowBack
import app.icons2.arrowForward
import app.icons2.chevronLeft
import app.icons2.chevronRight

@Composable
fun IconsRegularSet.getArrowBackward(): ImageVector {
    // Only Rtl takes the swapped branch, so LayoutDirection's other value, Ltr, gets the literal
    // left icon.
    return if (LocalLayoutDirection.current != LayoutDirection.Rtl)
        arrowLeft
    else
        arrowRight
}

@Composable
fun IconsRegularSet.getArrowForward(): ImageVector {
    return if (LocalLayoutDirection.current != LayoutDirection.Rtl)
        arrowRight
    else
        arrowLeft
}

@Composable
fun IconsOutlinedSet.getChevronBackward(): ImageVector {
    return if (LocalLayoutDirection.current != LayoutDirection.Rtl)
        chevronLeft
    else
        chevronRight
}

@Composable
fun IconsOutlinedSet.getChevronForward(): ImageVector {
    return if (LocalLayoutDirection.current != LayoutDirection.Rtl)
        chevronRight
    else
        chevronLeft
}

/**
 * This has the same name as the regular-set getter, so the receiver type decides which icon family
 * is returned.
 */
@Composable
fun IconsOutlinedSet.getArrowBackward(): ImageVector {
    return if (LocalLayoutDirection.current != LayoutDirection.Rtl)
        arrowBack
    else
        arrowForward
}

@Composable
fun IconsOutlinedSet.getArrowForward(): ImageVector {
    return if (LocalLayoutDirection.current != LayoutDirection.Rtl)
        arrowForward
    else
        arrowBack
}
