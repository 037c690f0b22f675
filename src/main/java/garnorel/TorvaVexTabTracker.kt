/*
 * Logs a tab event after an explicit selection, otherwise a swipe event, with each selection flag
 * used once.
 */
package garnorel

import analytics2.log

class TorvaVexTabTracker {
    private var tabSelected = false

    fun sendEvent(tabName: String) {
        if (tabSelected)
            log(TorvaVexAnalytics.torvaVexTab)
        else
            log(TorvaVexAnalytics.torvaVexSwipeHorizontal(tabName))

        tabSelected = false
    }

    fun tabSelected() {
        tabSelected = true
    }
}
