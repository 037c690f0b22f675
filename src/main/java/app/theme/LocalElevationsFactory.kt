/*
 * Builds the default elevation scale: seven steps from 0 to 24 dp.
 */
package app.theme

import androidx.compose.ui.unit.dp

object LocalElevationsFactory : () -> Elevation {
    override fun invoke(): Elevation =
        Elevation(0.dp, 2.dp, 4.dp, 6.dp, 8.dp, 16.dp, 24.dp)
}
