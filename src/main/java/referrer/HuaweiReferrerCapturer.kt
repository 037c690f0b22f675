/*
 * Reads install referrer data for this app from the Huawei app market's content provider and
 * reports it through the ReferrerCapturer callbacks. A missing provider package, a null or empty
 * cursor, or any exception while querying or parsing all end in onReferrerUnavailable, and there
 * is no retry.
 */
package referrer

import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.store2.LogHub
import ir.metrix.referrer.ReferrerData
import ir.metrix.referrer.a_2
import lifecycle.ReferrerLifecycle
import app.advertising.TimeSpan
import utils.PackageChecker
import java.util.concurrent.TimeUnit

class HuaweiReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    private val context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    override val sourceType: a_2 = a_2.HUAWEI

    fun requestReferrer() {
        LogHub.debug("Referrer", "Performing $sourceType referrer data request")
        val contentProviderUri = "content://com.huawei.appmarket.commondata/item/5"
        // Checking the package first reports a device without it as unavailable without touching
        // the content resolver.
        if (!PackageChecker.isInstalled(context, "com.huawei.appmarket.commondata")) {
            onReferrerUnavailable()
            return
        }
        val uri = Uri.parse(contentProviderUri)
        val contentResolver = context.contentResolver
        var cursor: Cursor? = null
        try {
            val packageName = context.applicationContext.packageName
            // The app's package name goes in the selection-arguments position, with no projection,
            // selection string or sort order.
            cursor = contentResolver.query(
                uri,
                null,
                null,
                arrayOf(packageName),
                null
            )
            // Only the first row is read: columns 0, 1 and 2 hold the referrer, the click time and
            // the install time, the times as seconds in text, and toLong throws on non-numeric
            // text, which lands in the catch.
            if (cursor != null && cursor.moveToFirst()) {
                onReferrerCaptured(
                    ReferrerData(
                        isReferrerAPIAvailable = true,
                        store = sourceType.name,
                        installTimeStamp = TimeSpan(cursor.getString(2).toLong(), TimeUnit.SECONDS),
                        clickTimeStamp = TimeSpan(cursor.getString(1).toLong(), TimeUnit.SECONDS),
                        referrer = cursor.getString(0),
                    )
                )
            } else {
                onReferrerUnavailable()
            }
        } catch (e: Exception) {
            //Returning empty referrer data
            onReferrerUnavailable()
        } finally {
            // Closes the cursor on every path; it stays null if query returned null or threw.
            cursor?.close()
        }
    }
}
