/*
 * Lazily builds one EventManager from the parcel sender, stamp mapper, server config, SDK info
 * sender, actions, context, lifecycles, storage and Moshi, then caches it.
 */
package app.events

import app.components.SdkComponents
import app.sdk.SdkActionsProvider
import app.sdkinfo.SdkInfoSenderProvider

object EventManagerProvider {

    /**
     * Stays null until the first getEventManager call stores the built instance.
     */
    private var instance: EventManager? = null

    @JvmName(name = "getEventManager")
    fun getEventManager() = instance ?: EventManager(
        ParcelSenderProvider.getParcelSender(),
        StampTypeMapperProvider.getStampTypeMapper(),
        SdkComponents.metrixInternalComponent.serverConfig(),
        SdkInfoSenderProvider.getSdkInfoSender(),
        SdkActionsProvider.getActions(),
        SdkComponents.referrerComponent.context(),
        globalLifecycle = SdkComponents.metrixInternalComponent.globalLifecycle(),
        referrerLifecycle = SdkComponents.referrerComponent.referrerLifecycle(),
        storage = SdkComponents.referrerComponent.metrixStorage(),
        moshi = SdkComponents.metrixInternalComponent.metrixMoshi(),
    ).also { instance = it }

    /**
     * Same shared instance, typed as Any.
     */
    fun get(): Any = getEventManager()
}
