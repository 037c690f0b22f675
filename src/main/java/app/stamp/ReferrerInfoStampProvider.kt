/*
 * Builds the referrer stamp from the core component's referrer repository. It maps the
 * availability, install-begin time, referral time and referrer values to fixed keys. Because the
 * object extends MapStampAdapter rather than BaseStampProvider, the registry and the repository
 * are queried again on each serialization.
 */
package app.stamp

import app.store2.ComponentRegistry
import component.CoreComponent
import ir.metrix.internal.MetrixException

object ReferrerInfoStampProvider : MapStampAdapter() {
    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var metrix: CoreComponent
    override val stampType: StampType = StampType.REFERRER_INFO_STAMP

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        with(metrix.referrerRepository().getReferrerData()) {
            return mapOf(
                "available" to availability,
                "ibt" to installBeginTime,
                "referralTime" to referralTime,
                "referrer" to referrer
            )
        }

    }
}
