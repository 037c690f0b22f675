/*
 * Supplies an ImageVector as an extension property on IconsRegularSet, made of two separately
 * filled black paths on a 24 by 24 viewport with a 24 dp default size, so one unit draws as one
 * dp. The first read builds the vector and caches it in a file-private variable, and later reads
 * return that instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsRegularSet

// Built on first access, then reused.
private var notifCache: ImageVector? = null

val IconsRegularSet.Notif: ImageVector
    get() {
        // Reading the var once into a local allows the smart cast, so a stored instance is
        // returned without rebuilding.
        val cached = notifCache
        if (cached != null) return cached
        val built = ImageVector.Builder(
            name = "NotifFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // No fill type is given, so the library's default non-zero rule applies. The outline
            // runs from a tab between x 11 and 13 at the top down to a base near y 19.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                moveTo(13.0008f, 3.0814f)
                lineTo(13.0f, 1.0f)
                horizontalLineTo(11.0f)
                lineTo(11.0002f, 3.0813f)
                curveTo(8.1624f, 3.5569f, 6.0f, 6.023f, 6.0f, 8.9937f)
                lineTo(6.0001f, 12.1618f)
                curveTo(4.8348f, 12.5733f, 4.0f, 13.6837f, 4.0f, 14.9889f)
                verticalLineTo(18.9857f)
                lineTo(9.1714f, 18.987f)
                curveTo(9.1730f, 18.9914f, 9.1745f, 18.9957f, 9.1761f, 19.0f)
                horizontalLineTo(14.8239f)
                curveTo(14.8255f, 18.9957f, 14.8271f, 18.9913f, 14.8286f, 18.987f)
                lineTo(20.0f, 18.9857f)
                verticalLineTo(14.9889f)
                lineTo(19.9938f, 14.7947f)
                curveTo(19.9157f, 13.5748f, 19.1074f, 12.5533f, 18.0009f, 12.1622f)
                lineTo(18.0F, 8.9937f)
                curveTo(18.0F, 6.0233f, 15.8381f, 3.5575f, 13.0008f, 3.0814f)
                close()
            }
            // A segment from (9.5, 20) to (14.5, 20), closed by two quarter curves through (12,
            // 22.5), forms a half circle of radius 2.5 centred at (12, 20).
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                moveTo(9.5f, 20.0f)
                horizontalLineTo(14.5f)
                curveTo(14.5f, 21.3807f, 13.3807f, 22.5f, 12.0f, 22.5f)
                curveTo(10.6193f, 22.5f, 9.5f, 21.3807f, 9.5f, 20.0f)
                close()
            }
        }.build()
        notifCache = built
        return built
    }
