/*
 * Holds app, device and network details together with three extra identifiers, and turns them into
 * a single pipe-separated string. The sixteen shared values also go to the SharedSyriNoData
 * constructor. Each property here is marked with Kotlin's Transient, so its JVM backing field is
 * transient, but the parent's own fields are not.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

/**
 * Keep tells code shrinking not to remove or rename this class.
 */
@Keep
data class SyriNoData(
    @Transient override val syriNoVersion: String,
    @Transient override val appName: String,
    @Transient override val platForm: String,
    @Transient override val appVersion: String,
    @Transient override val buildString: String,
    @Transient override val osVersion: String,
    @Transient override val locale: String,
    @Transient override val deviceModel: String,
    @Transient override val vendorId: String,
    @Transient override val packageName: String,
    @Transient override val inBackground: String,
    @Transient override val rooted: String,
    @Transient override val market: String,
    @Transient override val currentMMCMNC: String,
    @Transient override val networkType: String,
    @Transient override val telephonyType: String,

    @Transient val googleAdId: String,
    @Transient val metrixSessionId: String,
    @Transient val metrixUserId: String
) : SharedSyriNoData(
    syriNoVersion = syriNoVersion,
    appName = appName,
    platForm = platForm,
    appVersion = appVersion,
    buildString = buildString,
    osVersion = osVersion,
    locale = locale,
    deviceModel = deviceModel,
    vendorId = vendorId,
    packageName = packageName,
    inBackground = inBackground,
    rooted = rooted,
    market = market,
    currentMMCMNC = currentMMCMNC,
    networkType = networkType,
    telephonyType = telephonyType
) {
    /**
     * This replaces the toString generated for the data class, so logging the object prints the
     * joined string instead of name=value pairs.
     */
    override fun toString(): String = toSyriNoString()

    /**
     * The order is fixed: the sixteen shared values, then googleAdId, metrixSessionId and
     * metrixUserId. For example, values "a", "", "c" would give "a||c", so an empty value still
     * keeps its place.
     */
    fun toSyriNoString(): String = listOf(
        syriNoVersion, appName, platForm, appVersion, buildString, osVersion, locale, deviceModel,
        vendorId, packageName, inBackground, rooted, market, currentMMCMNC, networkType, telephonyType,
        googleAdId, metrixSessionId, metrixUserId
    ).joinToString(separator = "|")

    /**
     * Returns this same object typed as the parent, so callers see only the sixteen shared fields,
     * without the three identifiers.
     */
    fun webViewSyriNoData(): SharedSyriNoData = this
}
