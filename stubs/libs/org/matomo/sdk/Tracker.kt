// Stand-in for the Matomo SDK's Tracker, which no registry serves; it keeps tracked events in memory and sends nothing.
package org.matomo.sdk

class Tracker(val apiUrl: String) {
    var userId: String? = null
    val events = mutableListOf<List<String?>>()

    fun trackEvent(category: String, action: String, name: String?) {
        events.add(listOf(userId, category, action, name))
    }

    fun trackScreen(path: String, title: String?) {
        events.add(listOf(userId, "screen", path, title))
    }
}
