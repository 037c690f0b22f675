package alert

import app.result.Result
import kotlinx.coroutines.flow.Flow

/** The in-app alerts to be shown, one at a time. */
interface InAppAlertSource {
    val inAppAlert: Flow<Result>
}
