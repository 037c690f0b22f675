/*
 * Looks up the device's advertising ID and limit-ad-tracking flag, then caches the result. It
 * binds to the Play services advertising-ID service and makes two raw Binder transactions on the
 * returned binder. fetchAdvertisingInfo is the entry point. It calls queryAdvertisingInfo, which
 * checks the thread and the Play Store package, binds, and hands the binder to
 * readAdvertisingInfo. That method runs the two transactions in turn, and callers read the result
 * through advertisingInfo.
 */
package app.advertising

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import app.store2.LogHub
import playservices.AdServiceConnection
import playservices.PlayServicesContext

internal class AdvertisingInfoFetcher(private val playServiceAdId: PlayServicesContext) {

    /**
     * Stays null until a fetch completes; only this class can set it.
     */
    var advertisingInfo: AdvertisingInfo? = null
        private set

    fun fetchAdvertisingInfo() {
        // Queries only once. A failed lookup still stores an AdvertisingInfo with null fields, so
        // later calls do not retry, while an exception from the main-thread check leaves this
        // null.
        if (advertisingInfo == null) {
            val queriedInfo = queryAdvertisingInfo(playServiceAdId.context)
            advertisingInfo = AdvertisingInfo(advertisingId = queriedInfo.advertisingId,
                isLimitAdTrackingEnabled = queriedInfo.isLimitAdTrackingEnabled)
        }
    }

    private fun queryAdvertisingInfo(context: Context): AdvertisingInfo =
        if (Looper.myLooper() == Looper.getMainLooper())
            throw IllegalStateException("fetchAdvertisingId Cannot be called from the main thread")
        else {
            try {
                // If the Play Store package is not installed, this returns an empty
                // AdvertisingInfo without trying to bind.
                context.packageManager.getPackageInfo("com.android.vending", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                LogHub.warn("Utils", "google play is not installed, package 'com.android.vending' not found", e)
                return AdvertisingInfo()
            }
            val intent = Intent("com.google.android.gms.ads.identifier.service.START")
                .setPackage("com.google.android.gms")
            val connection = AdServiceConnection()
            try {
                // If bindService returns false, or any exception occurs while reading, the result
                // is an empty AdvertisingInfo; the finally block unbinds the connection on each of
                // these paths.
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    readAdvertisingInfo(connection.getBinder())
                } else {
                    AdvertisingInfo()
                }
            } catch (e: Exception) {
                LogHub.error("Utils", e)
                AdvertisingInfo()
            } finally {
                context.unbindService(connection)
            }

        }

    private fun readAdvertisingInfo(binder: IBinder): AdvertisingInfo {
        val advertisingId = getAdvertisingId(binder)
        // Passes true, which is written into the request as the int 1.
        val limitAdTrackingEnabled = isLimitAdTrackingEnabled(binder, true)
        return AdvertisingInfo(advertisingId, limitAdTrackingEnabled)
    }

    @Throws(RemoteException::class)
    private fun getAdvertisingId(iBinder: IBinder): String {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        // Both parcels are recycled in finally, even when the transaction or readException throws.
        return try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            // readException rethrows any remote error before the reply is read as a string.
            iBinder.transact(1, data, reply, 0)
            reply.readException()
            "${reply.readString()}"
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    @Throws(RemoteException::class)
    private fun isLimitAdTrackingEnabled(iBinder: IBinder, requestFlag: Boolean): Boolean {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            data.writeInt(if (requestFlag) 1 else 0)
            iBinder.transact(2, data, reply, 0)
            reply.readException()
            // Any nonzero int in the reply means true.
            0 != reply.readInt()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
