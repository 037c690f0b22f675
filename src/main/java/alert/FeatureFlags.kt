package alert

import app.result.Result

/** Takes an in-app alert to be shown. */
interface FeatureFlags {
    suspend fun setInAppAlert(alert: Result)
}
