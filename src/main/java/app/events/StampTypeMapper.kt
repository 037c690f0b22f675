/*
 * Maps each StampType to the stamp provider object that collects that kind of app, device, network
 * or referrer data, giving the list of stamps a parcel can carry.
 */
package app.events

import app.stamp.AppInfoStampProvider
import app.stamp.BaseListStampAdapter
import app.stamp.BatteryStampProvider
import app.stamp.ClockStampProvider
import app.stamp.DeviceInfoStampProvider
import app.stamp.LocaleStampProvider
import app.stamp.NetworkStampProvider
import app.stamp.OsStampProvider
import app.stamp.ReferrerInfoStampProvider
import app.stamp.ScreenStampProvider
import app.stamp.SimInfoStampProvider
import app.stamp.StampType
import app.stamp.StorageStampProvider
import app.stamp.UptimeStampProvider

internal class StampTypeMapper {

    /**
     * Provides the parcel stamps, one for each [StampType].
     */
    fun getStampTypes(): List<BaseListStampAdapter> {
        // values() yields declaration order, so the list follows the enum's order with exactly one
        // entry per constant.
        return StampType.values().toList().map {
            // The when is an exhaustive expression over the enum, so adding a StampType without a
            // branch here fails to compile.
            when (it) {
                StampType.APP_INFO -> AppInfoStampProvider
                StampType.BATTERY -> BatteryStampProvider
                StampType.NETWORK -> NetworkStampProvider
                StampType.OS -> OsStampProvider
                StampType.SIM -> SimInfoStampProvider
                StampType.STORAGE -> StorageStampProvider
                StampType.SCREEN -> ScreenStampProvider
                StampType.DEVICE -> DeviceInfoStampProvider
                StampType.CLOCK -> ClockStampProvider
                StampType.REFERRER -> ReferrerInfoStampProvider
                StampType.LOCALE -> LocaleStampProvider
                StampType.UPTIME -> UptimeStampProvider
            }
        }
    }
}
