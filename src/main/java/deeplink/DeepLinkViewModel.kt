package deeplink

import android.content.Intent
import android.net.Uri
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * The deep link the app was opened with, held until a screen handles it.
 */
interface DeepLinkViewModel {
    fun currentDeepLink(): DeepLinkDefinition?

    fun setDeepLink(deepLinkDefinition: DeepLinkDefinition)

    fun deepLinkHandled(deepLinkDefinition: DeepLinkDefinition)

    fun parseDeepLink(uri: Uri): DeepLinkDefinition?

    fun setDeepLinkByUri(uri: Uri): DeepLinkDefinition?

    fun setDeepLinkByIntent(intent: Intent): DeepLinkDefinition?
}
