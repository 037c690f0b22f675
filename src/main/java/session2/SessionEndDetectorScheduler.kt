/*
 * Schedules a one-time SessionEndDetectorTask through WorkManager, delayed by the configured
 * session-end threshold converted to milliseconds.
 */
package session2

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ir.metrix.session.SessionEndDetectorTask
import java.util.concurrent.TimeUnit

class SessionEndDetectorScheduler(private val sessionFlow: SessionFlow) : (Boolean) -> Unit {

    final override fun invoke(isLastActivityOnHold: Boolean) {
        WorkManager.getInstance(sessionFlow.context)
            .beginUniqueWork(
                "metrix_session_end_detector",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<SessionEndDetectorTask>()
                    .addTag("metrix_session_end_detector")
                    .addTag("metrix")
                    .addTag("SessionNumber: ${sessionFlow.currentSession.sessionNumber}")
                    .setInitialDelay(
                        sessionFlow.configManager.getConfig().getSessionEndThreshold().toMillis(),
                        TimeUnit.MILLISECONDS
                    )
                    .build()
            )
            .enqueue()
    }
}
