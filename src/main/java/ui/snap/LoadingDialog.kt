package ui.snap

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** A dialog that cannot be cancelled, with a spinner and [show]'s title, until [hide]. */
class LoadingDialog {
    private var dialog: Dialog? = null

    fun isShowing(): Boolean = dialog?.isShowing == true

    /** With no activity nothing is shown. */
    fun show(activity: Activity?, title: String) {
        activity ?: return
        val content = LinearLayout(activity).apply {
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(activity))
            addView(TextView(activity).apply {
                text = title
                setPaddingRelative(padding, 0, 0, 0)
            })
        }
        dialog = AlertDialog.Builder(activity).setView(content).setCancelable(false).show()
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
