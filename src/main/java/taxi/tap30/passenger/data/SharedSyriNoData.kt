package taxi.tap30.passenger.data

import androidx.annotation.Keep

/**
 * Fields shared with SyriNoData; every value, including flags such as rooted and inBackground, is
 * held as text.
 */
@Keep
open class SharedSyriNoData(
    open val syriNoVersion: String,
    open val appName: String,
    open val platForm: String,
    open val appVersion: String,
    open val buildString: String,
    open val osVersion: String,
    open val locale: String,
    open val deviceModel: String,
    open val vendorId: String,
    open val packageName: String,
    open val inBackground: String,
    open val rooted: String,
    open val market: String,
    open val currentMMCMNC: String,
    open val networkType: String,
    open val telephonyType: String
)
