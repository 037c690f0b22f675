package ui.snap

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells a listener, on each layout of the target view, whether the soft keyboard is open: open when the visible
 * part of the window ends more than 15% (our threshold) above the bottom of the activity's window.
 */
class KeyboardListener {

    interface Listener {
        fun isKeyBoardOpen(isOpen: Boolean)
    }

    private var targetView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun listenToKeyBoard(targetView: View, activity: Activity, listener: Listener) {
        dispose()
        val windowView = activity.window.decorView
        val onLayout = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            targetView.getWindowVisibleDisplayFrame(visible)
            listener.isKeyBoardOpen(windowView.height - visible.bottom > windowView.height * 0.15)
        }
        targetView.viewTreeObserver.addOnGlobalLayoutListener(onLayout)
        this.targetView = targetView
        layoutListener = onLayout
    }

    fun dispose() {
        layoutListener?.let { targetView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        targetView = null
        layoutListener = null
    }
}
