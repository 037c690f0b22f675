/*
 * Builds the application-info stamp as a flat map with fixed keys. It fetches the core component
 * from the registry, asks that component's app-info helper for the version code and the
 * application details, and adds constant engine and SDK strings. BaseStampProvider's lazy value
 * calls collectData on the first serialization and reuses the map after that.
 */
package app.stamp

import app.store2.ComponentRegistry
import component.CoreComponent
import ir.metrix.internal.MetrixException

object AppInfoStampProvider : BaseStampProvider() {
    lateinit var metrix: CoreComponent
    override val stampType: StampType = StampType.APP_INFO_STAMP

    override fun collectData(): Map<String, Any?> {
        // If no core component is registered, the whole collection fails with MetrixException
        // instead of returning a partial map.
        metrix = ComponentRegistry.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        with(metrix.appInfoHelper()) {
            // The details container may be null, and then every key that reads it maps to null
            // instead of throwing.
            val applicationInfoContainer = getApplicationDetails()
            return mapOf(
                "versionCode" to getApplicationVersionCode(),
                "versionName" to applicationInfoContainer?.appVersion,
                "packageName" to applicationInfoContainer?.packageName,
                "sdkVersion" to "1.3.0",
                "fit" to applicationInfoContainer?.installationTime,
                "lut" to applicationInfoContainer?.lastUpdateTime,
                "engineName" to "android",
                "installer" to applicationInfoContainer?.installer,
            )
        }
    }
}
