/*
 * Builds the SIM-info stamp. It holds the IMSI, subscriber ID, maximum active subscription count
 * and network operator name, each read through the SIM info collector's context or telephony
 * manager. Every read sits in its own try/catch, so a missing class or API, a refused permission
 * or an absent service gives null for that key while the rest of the map is still produced. The
 * first two reads are also wrapped in safeCallHelper.safeCall. BaseStampProvider caches the
 * finished map after the first serialization.
 */
package app.stamp

import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import app.store2.ComponentRegistry
import component.CoreComponent
import ir.metrix.internal.MetrixException

object SimInfoStampProvider : BaseStampProvider() {
    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var metrix: CoreComponent
    override val stampType: StampType = StampType.SIM_INFO_STAMP

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val safeCallHelper = metrix.safeCallHelper()
        val simInfoCollector = metrix.simInfoCollector()
        return mapOf(
            // The IMSI is read through the hidden system properties via reflection.
            "imsi" to safeCallHelper.safeCall {
                try {
                    // Both classes are loaded by name through the app context's class loader, and
                    // a missing class throws into the catch below.
                    val systemProperties = simInfoCollector.context
                        .classLoader
                        .loadClass("android.os.SystemProperties")
                    val telephonyProperties = simInfoCollector.context
                        .classLoader
                        .loadClass("android.telephony.TelephonyProperties")
                    val get =
                        systemProperties.getMethod("get", String::class.java)
                    val propertyImsi = telephonyProperties.getDeclaredField("PROPERTY_IMSI")

                    // get is a static method, so the Class passed as receiver to invoke is
                    // ignored, and the static key field is read with a null receiver. The result
                    // is cast to String.
                    get.invoke(systemProperties, propertyImsi.get(null) as String) as String
                } catch (_: Throwable) {
                    null
                }
            },
            "subscriberId" to safeCallHelper.safeCall {
                // Returns null unless READ_PHONE_STATE is granted to the caller or to this app,
                // and a throw from the subscriberId getter also becomes null.
                return@safeCall try {
                    if (simInfoCollector.context.checkCallingOrSelfPermission(READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        simInfoCollector.telephonyManager.value?.subscriberId
                    } else {
                        null
                    }
                } catch (_: Throwable) {
                    null
                }
            },
            // The maximum active subscription count is reported where the platform supports it.
            "activeSubscription" to try {
                // SubscriptionManager and activeSubscriptionInfoCountMax need API 22, so older
                // releases give null. Only Exception is caught in this block.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    val subscriptionManager = simInfoCollector.context.getSystemService(
                        Context.TELEPHONY_SUBSCRIPTION_SERVICE
                    ) as SubscriptionManager

                    subscriptionManager.activeSubscriptionInfoCountMax
                } else {
                    null
                }
            } catch (_: Exception) {
                null
            },
            "carrier" to try {
                // A null value in the lazily held telephony manager gives null, and any throw from
                // the operator-name getter is caught.
                simInfoCollector.telephonyManager
                    .value?.networkOperatorName
            } catch (_: Throwable) {
                null
            }
        )
    }
}
