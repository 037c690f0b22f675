package app.view

import android.view.View

/** Lets debug builds modify a view before it is used. */
interface ViewModifier {
    fun <T : View> modify(view: T): T
}
