/*
 * Builds and shows AlertDialogs with optional positive and negative buttons, either with a title
 * and message or with an inflated custom layout as content. Both show methods return null on a
 * null activity, then share builder, which adds only the buttons that were given text and forwards
 * their clicks to the optional listener. The Dialog returned is already showing.
 */
package ui.snap

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog

/**
 * A dialog with a positive and a negative button; a button whose text is null is left out. With
 * no activity nothing is shown and null is returned.
 */
object ConfirmationDialog {

    /**
     * Receives button clicks; each callback can fire only when its button was added, that is, when
     * its text was non-null.
     */
    interface ConfirmationDialogListener {
        fun onPositiveClicked()
        fun onNegativeClicked()
    }

    fun show(
        activity: Activity?,
        title: String?,
        description: String?,
        negativeButtonText: String?,
        positiveButtonText: String?,
        listener: ConfirmationDialogListener?
    ): Dialog? {
        activity ?: return null
        return builder(activity, negativeButtonText, positiveButtonText, listener)
            .setTitle(title)
            .setMessage(description)
            .show()
    }

    /** Shows [layoutId] as the dialog's content, after [onViewCreated] has filled it. */
    fun showCustomDialog(
        activity: Activity?,
        @LayoutRes layoutId: Int,
        onViewCreated: (View) -> Unit,
        negativeButtonText: String?,
        positiveButtonText: String?,
        listener: ConfirmationDialogListener?
    ): Dialog? {
        activity ?: return null
        // Inflated with a null parent, so layout params declared on the layout file's root are not
        // applied; the dialog becomes the view's container through setView.
        val view = LayoutInflater.from(activity).inflate(layoutId, null)
        // Runs before the builder shows the dialog, so the caller fills the view before it
        // appears.
        onViewCreated(view)
        return builder(activity, negativeButtonText, positiveButtonText, listener)
            .setView(view)
            .show()
    }

    private fun builder(
        activity: Activity,
        negativeButtonText: String?,
        positiveButtonText: String?,
        listener: ConfirmationDialogListener?
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(activity)
        if (positiveButtonText != null) {
            // With a null listener the button is still added; a click then only dismisses the
            // dialog.
            builder.setPositiveButton(positiveButtonText) { _, _ -> listener?.onPositiveClicked() }
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText) { _, _ -> listener?.onNegativeClicked() }
        }
        return builder
    }
}
