/*
 * Shows the receiver text as a toast, then runs block after a fixed delay via a Handler bound to
 * the calling thread's Looper, which that thread must have.
 */
package app.util2

import android.content.Context
import android.os.Handler
import android.widget.Toast

fun String.makeLongToast(context: Context, block: () -> Unit = {}) {
    Toast.makeText(context, this, Toast.LENGTH_LONG).show()
    Handler().postDelayed(4500L) { block.invoke() }
}

fun String.makeShortToast(context: Context, block: () -> Unit = {}) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
    Handler().postDelayed(3000L) { block.invoke() }
}
