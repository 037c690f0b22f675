/*
 * One-line View setters. invisible keeps the view's layout space, gone frees it, and
 * setAvailability sets enabled and clickable together.
 */
package app.ui.input

import android.view.View

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.activate() {
    this.isActivated = true
}

fun View.inActivate() {
    this.isActivated = false
}

fun View.setAvailability(isAvailable: Boolean) {
    this.isEnabled = isAvailable
    this.isClickable = isAvailable
}
