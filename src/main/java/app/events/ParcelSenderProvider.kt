/*
 * Lazily creates one ParcelSender from the server config source, Moshi and context, caching it so
 * later calls return the same object.
 */
package app.events

import app.components.SdkComponents
import app.config.ServerConfigSourceProvider

object ParcelSenderProvider {

    private var instance: ParcelSender? = null

    @JvmName(name = "getParcelSender")
    fun getParcelSender() = instance ?: ParcelSender(
        ServerConfigSourceProvider.getServerConfigSource(),
        SdkComponents.metrixInternalComponent.metrixMoshi(),
        SdkComponents.referrerComponent.context()
    ).also { instance = it }

    fun get(): Any = getParcelSender()
}
