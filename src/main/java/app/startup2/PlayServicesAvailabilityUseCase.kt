/*
 * Reports whether Google Play services can be used, returning the status code from
 * GoogleApiAvailability for the given context.
 */
package app.startup2

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.GoogleApiAvailability
import usecase.CoroutineUseCase

class PlayServicesAvailabilityUseCase(
    val context: Context,
) : CoroutineUseCase<Unit, Int>() {

    override suspend fun coroutine(parameters: Unit): Int {
        val availability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val status: Int = availability.isGooglePlayServicesAvailable(context)

        try {
            // The safe call skips the lookup when packageManager is null, and a missing package is
            // caught; in every case the status read above is returned unchanged.
            context.packageManager?.let { pm ->
                pm.getPackageInfo(
                    "com.google.android.gms",
                    0
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Play services package is not installed; the status above is returned as is
        }

        return status
    }

    companion object
}
