package ui.snap

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells a listener, on each layout of the activity's window, whether the soft keyboard is open: open when the visible
 * part of the window ends more than 15% (our threshold) above the bottom of the activity's window.
 */
class KeyboardListener {

    interface Listener {
        fun isKeyBoardOpen(isOpen: Boolean)
    }

    private var windowView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun listenToKeyBoard(targetView: View, activity: Activity, listener: Listener) {
        dispose()
        val windowView = activity.window.decorView
        val onLayout = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            targetView.getWindowVisibleDisplayFrame(visible)
            listener.isKeyBoardOpen(windowView.height - visible.bottom > windowView.height * 0.15)
        }
        // On the window's observer: once the target view is detached its own observer is another one, where removing
        // the listener would miss it and leave it on the window.
        windowView.viewTreeObserver.addOnGlobalLayoutListener(onLayout)
        this.windowView = windowView
        layoutListener = onLayout
    }

    fun dispose() {
        layoutListener?.let { windowView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        windowView = null
        layoutListener = null
    }
}
