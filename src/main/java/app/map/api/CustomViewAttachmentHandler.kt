package app.map.api

import android.view.View

/** Where a map places the plain views attached to it. */
interface CustomViewAttachmentHandler {
    fun addView(view: View)

    fun removeView(view: View)
}
