package taxi.tap30.passenger.feature.splash.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.startup2.UpdateDeviceInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Sends the device info to the server when it changed or was last sent seven days ago ([UpdateDeviceInfo]). */
class UpdateDeviceInfoWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {

    override suspend fun doWork(): Result {
        UpdateDeviceInfo(get(), get(), get(), get()).execute()
        return Result.success()
    }
}
