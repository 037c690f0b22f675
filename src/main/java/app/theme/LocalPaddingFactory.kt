/*
 * Builds the default padding scale: twelve steps from 2 to 36 dp.
 */
package app.theme

import androidx.compose.ui.unit.dp

object LocalPaddingFactory : () -> Padding {
    override fun invoke(): Padding =
        Padding(2.dp, 4.dp, 6.dp, 8.dp, 10.dp, 12.dp, 14.dp, 16.dp, 20.dp, 24.dp, 32.dp, 36.dp)
}
