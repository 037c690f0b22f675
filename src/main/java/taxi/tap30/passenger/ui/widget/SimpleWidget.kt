package taxi.tap30.passenger.ui.widget

import androidx.annotation.LayoutRes

/**
 * Names the layout a SimpleLayout inflates and, when not empty, the styleable set whose
 * attributes it reads.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SimpleWidget(@LayoutRes val layout: Int, val attrName: String = "")
