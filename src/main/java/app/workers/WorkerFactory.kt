/*
 * Builds WorkManager workers by matching the requested class name against five known worker
 * classes, constructing each with the context and parameters it receives. Any other name yields
 * null, which WorkManager treats as a cue to fall back to its default worker creation.
 */
package app.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import taxi.tap30.passenger.feature.favorite.suggestion.TorveVikFeedbackWorker
import taxi.tap30.passenger.feature.ride.worker.GetRideStatusV22Worker
import taxi.tap30.passenger.feature.splash.usecase.ReceiptWorker
import taxi.tap30.passenger.feature.splash.usecase.UpdateDeviceInfoWorker
import taxi.tap30.passenger.search.service.SearchSelectFeedbackWorker

internal class WorkerFactory : androidx.work.WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {

        SearchSelectFeedbackWorker::class.java.name -> {
            SearchSelectFeedbackWorker(appContext, workerParameters)
        }

        ReceiptWorker::class.java.name -> {
            ReceiptWorker(appContext, workerParameters)
        }

        UpdateDeviceInfoWorker::class.java.name -> {
            UpdateDeviceInfoWorker(appContext, workerParameters)
        }

        GetRideStatusV22Worker::class.java.name -> {
            GetRideStatusV22Worker(appContext, workerParameters)
        }

        TorveVikFeedbackWorker::class.java.name -> {
            TorveVikFeedbackWorker(appContext, workerParameters)
        }

        else -> {
            // Names are compared as fully qualified class names, so renaming or moving a listed
            // worker sends its already scheduled work to this branch.
            null
        }
    }
}
