/*
 * Records resumed activity names in an in-memory list, skipping a resume of the activity recorded
 * last, and asks the config manager to check its status on each recorded resume.
 */
package session2

import app.store2.ConfigManager
import lifecycle.ActivityEvents
import reactive2.Observable
import reactive2.justDo

class ActivityTracker(
    private val lifecycle: ActivityEvents,
    private val serverConfig: ConfigManager,
) {

    private var activities: MutableList<String> = mutableListOf()

    init {
        // isEmpty is checked first because last() throws on an empty list. For example, resumes A,
        // A, B, A record [A, B, A].
        observeActivityResumes()
            .filter { activity -> activities.isEmpty() || !isLastActivity(activity) }
            .justDo {
                activities.add(it)
                serverConfig.checkConfigStatus()
            }
    }

    private fun observeActivityResumes(): Observable<String> {
        return lifecycle.onActivityResumed()
    }

    private fun isLastActivity(activity: String): Boolean {
        return activities.last() == activity
    }
}
