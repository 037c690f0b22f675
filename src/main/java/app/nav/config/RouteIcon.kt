/*
 * Decides which vector image a route row shows. Three fixed variants read their icon from the
 * current theme, while Custom returns the vector it was built with. Because getImageVector is
 * composable, it can only be called during composition.
 */
package app.nav.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppTheme

sealed interface RouteIcon {

    @Composable
    fun getImageVector(): ImageVector

    object OriginIcon : RouteIcon {
        @Composable
        override fun getImageVector(): ImageVector {
            return AppTheme.icons.filled.origin
        }
    }

    object DestinationIcon : RouteIcon {
        @Composable
        override fun getImageVector(): ImageVector {
            return AppTheme.icons.filled.destination
        }
    }

    /**
     * Equality compares the wrapped vector, because this is a data class.
     */
    data class Custom(val icon: ImageVector) : RouteIcon {
        @Composable
        override fun getImageVector(): ImageVector {
            return icon
        }
    }

    object PlusIcon : RouteIcon {
        @Composable
        override fun getImageVector(): ImageVector {
            return AppTheme.icons.filled.plus
        }
    }
}
