package app.deeplink

import navigation.MenuDestination
import java.io.Serializable

/**
 * The menu screen a deep link opens.
 */
sealed class DestinationHolder : Serializable {
    abstract val destination: MenuDestination

    data class Destination(override val destination: MenuDestination) : DestinationHolder()
}
